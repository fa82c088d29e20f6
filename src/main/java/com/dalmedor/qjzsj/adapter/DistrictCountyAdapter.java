/*
 * Lists district or county entries as rows showing a name and a time, shaded alternately by
 * position. It registers a layout only for view type 1, and convert leaves rows of any other type
 * untouched.
 */
package com.dalmedor.qjzsj.adapter;

import android.graphics.Color;

import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.bean.advantage.AdvantageModel;
import com.dalmedor.qjzsj.bean.base.MultipleItem;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DistrictCountyAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    public DistrictCountyAdapter(List<MultipleItem> data) {
        super(data);
        addItemType(1, R.layout.item_district_cunty);
        openLoadAnimation();
        isFirstOnly(false);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setBackgroundColor(R.id.item, helper.getAdapterPosition() % 2 == 0 ? Color.parseColor("#F0F0F0") : Color.parseColor("#FFFFFF"));
                // Items of type 1 must be AdvantageModel instances, or these casts throw.
                helper.setText(R.id.tv_name, ((AdvantageModel) item).getName())
                        .setText(R.id.tv_time, ((AdvantageModel) item).getTime());
                break;
            default:
                break;
        }
    }
}
