/*
 * Lists advantage entries as rows of title and creation time with alternating background shades,
 * and forwards a tap on a row to the listener set through setAdvantageClickListener. Taps are
 * ignored while no listener is set.
 */
package com.dalmedor.qjzsj.adapter;

import android.graphics.Color;
import android.view.View;

import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.bean.advantage.ItemType;
import com.dalmedor.qjzsj.bean.advantage.QJAdvantageTabBean;
import com.dalmedor.qjzsj.bean.base.MultipleItem;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AdvantageAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {
    /**
     * Optional; it is read at tap time, so it can be set or replaced after rows are bound.
     */
    private OnAdvantageClickListener onAdvantageClickListener;

    public OnAdvantageClickListener getAdvantageClickListener() {
        return onAdvantageClickListener;
    }

    public void setAdvantageClickListener(OnAdvantageClickListener onAdvantageClickListener) {
        this.onAdvantageClickListener = onAdvantageClickListener;
    }

    public AdvantageAdapter(List<MultipleItem> data) {
        super(data);
        addItemType(ItemType.ADVANTAGE_ITEM, R.layout.item_advantage);
        openLoadAnimation();
        isFirstOnly(false);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        switch (helper.getItemViewType()) {
            // The shade alternates on the position at bind time: rows 0, 2 and 4 get #F0F0F0, rows
            // 1 and 3 get white. Rows that shift after an insert keep their old shade until they
            // are rebound.
            case ItemType.ADVANTAGE_ITEM:
                /*QJColumn标签*/
                helper.setBackgroundColor(R.id.item, helper.getAdapterPosition() % 2 == 0 ? Color.parseColor("#F0F0F0") : Color.parseColor("#FFFFFF"));

                // Each item of this type must be a QJAdvantageTabBean for these casts to succeed.
                helper.setText(R.id.tv_name, ((QJAdvantageTabBean) item).getTitle())
                        .setText(R.id.tv_time, ((QJAdvantageTabBean) item).getCreatetime());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onAdvantageClickListener != null) {
                            // The position is taken when tapped, not when bound, so it follows
                            // later moves; RecyclerView gives NO_POSITION (-1) for a row being
                            // removed, and that value is passed on unchanged.
                            onAdvantageClickListener.onItemClick(helper.getAdapterPosition());
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    public interface OnAdvantageClickListener {
        void onItemClick(int position);
    }
}
