/*
 * Lists information articles. Each row shows the title, content and creation time of an
 * InformactionTabBean.ResultData item under the single item type 0. Tapping a row sends its
 * current adapter position to an optional listener.
 */
package com.dalmedor.qjzsj.adapter;

import android.view.View;

import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.bean.base.MultipleItem;
import com.dalmedor.qjzsj.bean.index.InformactionTabBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InfomationAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    public OnInfomationClickLinster getOnInfomationClickLinster() {
        return onInfomationClickLinster;
    }

    public void setOnInfomationClickLinster(OnInfomationClickLinster onInfomationClickLinster) {
        this.onInfomationClickLinster = onInfomationClickLinster;
    }

    private OnInfomationClickLinster onInfomationClickLinster;

    public InfomationAdapter(List<MultipleItem> data) {
        super(data);
        // Every item must report type 0 and be a ResultData, because convert casts to that class.
        addItemType(0, R.layout.item_inffomation);
        openLoadAnimation();
        isFirstOnly(false);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        // Switches on the item's own type rather than on the holder's view type. Any other type
        // leaves the row unfilled.
        switch (item.getItemType()) {
            case 0:
                helper.setText(R.id.tv_news_title, ((InformactionTabBean.ResultData) item).getTitle());
                helper.setText(R.id.tv_news_content, ((InformactionTabBean.ResultData) item).getContent());
                helper.setText(R.id.tv_news_date, ((InformactionTabBean.ResultData) item).getCreatetime());
                // A fresh listener is set on each bind and replaces the previous item's listener.
                // The position is read at tap time, so it is the row's current index.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onInfomationClickLinster != null) {
                            onInfomationClickLinster.onItemClick(helper.getAdapterPosition());
                        }
                    }
                });
                break;
        }
    }


    public interface OnInfomationClickLinster {
        void onItemClick(int position);
    }
}
