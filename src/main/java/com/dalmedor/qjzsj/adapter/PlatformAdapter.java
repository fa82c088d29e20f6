/*
 * Lists platform entries as alternately shaded rows showing a title and a creation time, built on
 * the multi-item quick adapter. The constructor registers the one row type with its layout and
 * turns on the load animation. convert fills each row and sends taps to OnPlatformClickListener
 * with the row's current position.
 */
package com.dalmedor.qjzsj.adapter;

import android.graphics.Color;
import android.view.View;

import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.bean.base.MultipleItem;
import com.dalmedor.qjzsj.bean.platform.ItemType;
import com.dalmedor.qjzsj.bean.platform.PlatformModel;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PlatformAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    private OnPlatformClickListener onPlatformClickListener;

    public OnPlatformClickListener getOnPlatformClickListener() {
        return onPlatformClickListener;
    }

    public void setOnPlatformClickListener(OnPlatformClickListener onPlatformClickListener) {
        this.onPlatformClickListener = onPlatformClickListener;
    }

    public PlatformAdapter(List<MultipleItem> data) {
        super(data);
        addItemType(ItemType.PLATFORM_ITEM, R.layout.item_platform);
        openLoadAnimation();
        // With false, the load animation plays every time a row comes into view, not only the
        // first time.
        isFirstOnly(false);
    }


    @Override
    protected void convert(final BaseViewHolder helper, MultipleItem item) {
        switch (helper.getItemViewType()) {
            case ItemType.PLATFORM_ITEM:

                // Stripes rows by adapter position: 0, 2 and 4 get #F0F0F0, while 1, 3 and 5 get
                // #FFFFFF. Both colors are set explicitly, so a recycled row never keeps its
                // previous stripe.
                if (helper.getAdapterPosition() % 2 == 0) {
                    helper.setBackgroundColor(
                            R.id.item,
                            Color.parseColor("#F0F0F0")
                    );
                } else {
                    helper.setBackgroundColor(
                            R.id.item,
                            Color.parseColor("#FFFFFF")
                    );
                }

                // Items in this case are cast to PlatformModel, so each item registered as
                // PLATFORM_ITEM must be one.
                helper.setText(R.id.tv_name, ((PlatformModel) item).getTitle());
                helper.setText(R.id.tv_time, ((PlatformModel) item).getCreatetime());

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onPlatformClickListener != null) {
                            // The position is read at tap time, so moves since binding are
                            // reflected.
                            onPlatformClickListener.onItemClick(helper.getAdapterPosition());
                        }
                    }
                });

                break;
        }
    }

    public interface OnPlatformClickListener {
        void onItemClick(int position);
    }
}
