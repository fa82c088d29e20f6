/*
 * Shows a grid of image-only cells, each loading a MarkerModel's picture with Glide. The item's
 * own span size sets how many columns each cell covers, because this adapter is its own
 * SpanSizeLookup. Tapping a cell reports its current adapter position to an optional listener.
 */
package com.dalmedor.qjzsj.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.bean.base.MultipleItem;
import com.dalmedor.qjzsj.bean.marker.ItemType;
import com.dalmedor.qjzsj.bean.marker.MarkerModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MarkerAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder>
        implements BaseQuickAdapter.SpanSizeLookup {

    /**
     * One shared options object for every cell. It caches images on disk and turns off Glide's
     * animation.
     */
    private final static RequestOptions IMAGE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();

    public OnMarkerClickListener getOnMarkerClickListener() {
        return onMarkerClickListener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener onMarkerClickListener) {
        this.onMarkerClickListener = onMarkerClickListener;
    }

    private OnMarkerClickListener onMarkerClickListener;

    public MarkerAdapter(List<MultipleItem> data) {
        super(data);
        addItemType(ItemType.MARKER_ITEM, R.layout.item_marker);
        setSpanSizeLookup(this);
        openLoadAnimation();
        isFirstOnly(false);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        switch (helper.getItemViewType()) {
            case ItemType.MARKER_ITEM:
                // Any item with the marker view type must be a MarkerModel, or this cast fails.
                MarkerModel markerModel = (MarkerModel) item;
                Glide.with(helper.itemView.getContext()).load(markerModel.getArticlePic()).apply(IMAGE_OPTIONS.fitCenter()).into((ImageView) helper.getView(R.id.iv_marker_img));
                // Replaces the listener from the view's previous binding. The index is read at tap
                // time, so it follows later inserts and removals.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onMarkerClickListener != null) {
                            onMarkerClickListener.onItemClick(helper.getAdapterPosition());
                        }
                    }
                });
                break;
        }
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // The span comes from the item. For example, on a 2-column grid an item with span 2 fills
        // a full row.
        return this.getData().get(position).getSpanSize();
    }


    public interface OnMarkerClickListener {
        void onItemClick(int position);
    }
}
