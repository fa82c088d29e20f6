/*
 * Shows industry entries in a grid. Each cell has two title lines and a Glide-loaded picture, and
 * there is only one item type. Each item's own span size sets its width, through this adapter
 * acting as the SpanSizeLookup. Tapping a cell reports its current adapter position to an optional
 * listener.
 */
package com.dalmedor.qjzsj.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.bean.base.MultipleItem;
import com.dalmedor.qjzsj.bean.industry.IndustryTabBean;
import com.dalmedor.qjzsj.bean.industry.ItemType;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IndustryAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder>
        implements BaseQuickAdapter.SpanSizeLookup {


    /**
     * Caches the original and transformed images on disk and turns off Glide's animation. All
     * cells share this object.
     */
    private final static RequestOptions IMAGE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();


    public OnIndustryClickListener getOnIndustryClickListener() {
        return onIndustryClickListener;
    }

    public void setOnIndustryClickListener(OnIndustryClickListener onIndustryClickListener) {
        this.onIndustryClickListener = onIndustryClickListener;
    }

    /**
     * Optional; while it is null, taps on cells are ignored.
     */
    private OnIndustryClickListener onIndustryClickListener;

    public IndustryAdapter(List<MultipleItem> data) {
        super(data);
        addItemType(ItemType.INDUSTRY_ITEM, R.layout.item_industry);
        setSpanSizeLookup(this);
        openLoadAnimation();
        isFirstOnly(false);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        switch (helper.getItemViewType()) {
            case ItemType.INDUSTRY_ITEM:
                // Any item with the industry view type must be an IndustryTabBean, or this cast
                // fails.
                IndustryTabBean industryModel = (IndustryTabBean) item;
                helper.setText(R.id.tv_ch_name, industryModel.getTitle())
                        .setText(R.id.tv_en_name, industryModel.getTitle2());
                Glide.with(helper.itemView.getContext()).load(industryModel.getArticlePic()).apply(IMAGE_OPTIONS.fitCenter()).into((ImageView) helper.getView(R.id.iv_industry_image));
                // A new listener is set on each bind and replaces the one left by a reused view's
                // previous item. It reads the position when the tap happens.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onIndustryClickListener != null) {
                            onIndustryClickListener.onItemClick(helper.getAdapterPosition());
                        }
                    }
                });
                break;
        }
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // The column span comes from the bound item, so a wide item must report the grid's full
        // span count itself.
        return this.getData().get(position).getSpanSize();
    }


    public interface OnIndustryClickListener {
        void onItemClick(int position);
    }
}
