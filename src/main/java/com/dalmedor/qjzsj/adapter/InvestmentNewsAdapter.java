/*
 * Lists investment news items. Each row shows title, content and creation time, and the content
 * line is hidden when the item has no content. Only one item type is registered, and convert casts
 * each item to InvestmentNewsBean.ResultData. Tapping a row sends its current adapter position to
 * an optional listener.
 */
package com.dalmedor.qjzsj.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.bean.base.MultipleItem;
import com.dalmedor.qjzsj.bean.index.InvestmentNewsBean;
import com.dalmedor.qjzsj.bean.investment.ItemType;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InvestmentNewsAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    public OnInvestmentNewsClickListener getOnInvestmentNewsClickListener() {
        return onInvestmentNewsClickListener;
    }

    public void setOnInvestmentNewsClickListener(OnInvestmentNewsClickListener onInvestmentNewsClickListener) {
        this.onInvestmentNewsClickListener = onInvestmentNewsClickListener;
    }

    private OnInvestmentNewsClickListener onInvestmentNewsClickListener;

    public InvestmentNewsAdapter(List<MultipleItem> data) {
        super(data);
        // Items must report NEWS_ITEM as their type and be ResultData instances, since convert
        // casts them without a check.
        addItemType(ItemType.NEWS_ITEM, R.layout.item_investment_news);
        openLoadAnimation();
        isFirstOnly(false);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        switch (item.getItemType()) {
            case ItemType.NEWS_ITEM:
                helper.setText(R.id.tv_news_title, ((InvestmentNewsBean.ResultData) item).getTitle());
                helper.setText(R.id.tv_news_content, ((InvestmentNewsBean.ResultData) item).getContent());
                helper.setText(R.id.tv_news_date, ((InvestmentNewsBean.ResultData) item).getCreatetime());
                // TextUtils.isEmpty is true for both null and empty content. The explicit else
                // makes the line visible again in a reused view that hid it for an earlier item.
                if (TextUtils.isEmpty(((InvestmentNewsBean.ResultData) item).getContent())) {
                    helper.setVisible(R.id.tv_news_content, false);
                } else {
                    helper.setVisible(R.id.tv_news_content, true);
                }
                // A new listener is set per bind, and the position is read at tap time rather than
                // captured at bind time.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onInvestmentNewsClickListener != null) {
                            onInvestmentNewsClickListener.onItemClick(helper.getAdapterPosition());
                        }
                    }
                });
                break;
        }
    }

    public interface OnInvestmentNewsClickListener {
        void onItemClick(int position);
    }

}
