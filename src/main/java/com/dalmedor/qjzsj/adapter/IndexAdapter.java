/*
 * Fills the home screen grid from MultipleItem models of five kinds: a banner, navigation icons,
 * news-type headers, hot news with an image, and plain news rows. The constructor registers one
 * layout per item type. convert then casts each item to the model that matches its view type and
 * fills that layout. The adapter acts as its own SpanSizeLookup, so each item's span size decides
 * how many grid columns it covers.
 */
package com.dalmedor.qjzsj.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.widget.ImageView;

import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.bean.base.MultipleItem;
import com.dalmedor.qjzsj.bean.index.BannerModel;
import com.dalmedor.qjzsj.bean.index.HotNewsModel;
import com.dalmedor.qjzsj.bean.index.ItemType;
import com.dalmedor.qjzsj.bean.index.NavModel;
import com.dalmedor.qjzsj.bean.index.NewsModel;
import com.dalmedor.qjzsj.bean.index.NewsTypeModel;
import com.dalmedor.qjzsj.utils.LoggerUtils;
import com.dalmedor.qjzsj.view.banner.BannerCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IndexAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder>
        implements BaseQuickAdapter.SpanSizeLookup {

    /**
     * Shared by every row. It caches both the original and the transformed images on disk and
     * turns off Glide's animation, so reused cells do not animate when their image is set.
     */
    private final static RequestOptions IMAGE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();

    /**
     * Becomes true after the first banner bind. Later binds of a banner row skip setup, so the
     * banner keeps the list it got the first time.
     */
    private boolean mIsInitBanner = false;

    public IndexAdapter(List<MultipleItem> data) {
        super(data);
        addItemType(ItemType.INDEX_BANNER_LIST, R.layout.item_banner_list);
        addItemType(ItemType.INDEX_NAV_ITEM, R.layout.item_nav);
        addItemType(ItemType.INDEX_NEWS_TYPE, R.layout.item_news_type);
        addItemType(ItemType.INDEX_HOT_NEWS, R.layout.item_hot_news);
        addItemType(ItemType.INDEX_NEWS, R.layout.item_news);

        // Sends span lookups to getSpanSize below, so the per-item span takes effect.
        setSpanSizeLookup(this);
        openLoadAnimation();
        // With first-only turned off, the load animation runs every time an item scrolls into
        // view, not only the first time.
        isFirstOnly(false);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        switch (helper.getItemViewType()) {
            case ItemType.INDEX_BANNER_LIST:
                ConvenientBanner banner = helper.getView(R.id.banner);
                if (!mIsInitBanner) {
                    // Banner taps only log the index of the tapped page.
                    BannerCreator.setDefault(banner, ((BannerModel) item).getBannerList(), new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            LoggerUtils.d("onBannerClick: "+position);
                        }
                    });
                    mIsInitBanner = true;
                }
                break;
            case ItemType.INDEX_NAV_ITEM:
                helper.setText(R.id.title, ((NavModel)item).getName());
                // The local resource id from the model is shown as a placeholder while the remote
                // icon URL loads.
                Glide.with(mContext)
                        .load(((NavModel)item).getIconUrl())
                        .apply(IMAGE_OPTIONS.fitCenter().placeholder(((NavModel)item).getIconResId()))
                        .into((ImageView) helper.getView(R.id.iv_icon));
                break;
            case ItemType.INDEX_NEWS_TYPE:
                helper.setText(R.id.tv_news_type, ((NewsTypeModel)item).getNewsTitle());
                break;
            case ItemType.INDEX_HOT_NEWS:
                Glide.with(helper.itemView.getContext()).load(((HotNewsModel)item).getImageUrl()).apply(IMAGE_OPTIONS.fitCenter().placeholder(R.mipmap.ic_back)).into((ImageView) helper.getView(R.id.iv_hot_news_img));
                helper.setText(R.id.tv_news_title, ((HotNewsModel)item).getTitle());
                break;
            case ItemType.INDEX_NEWS:
                helper.setText(R.id.tv_news_title, ((NewsModel)item).getTitle());
                break;
        }
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Reads the span from the item itself. For example, on a 4-column grid an item with span 1
        // sits four to a row, and one with span 4 fills the whole width.
        return this.getData().get(position).getSpanSize();
    }

}
