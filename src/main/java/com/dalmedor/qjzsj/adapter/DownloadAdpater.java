/*
 * Binds download rows and reports a tap on a row's download icon to the listener set with
 * setOnClickListener, passing the row's position so the host can look up the item and its url.
 * Binding reads the item's title and url and writes them to the log.
 */
package com.dalmedor.qjzsj.adapter;

import android.view.View;

import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.bean.base.MultipleItem;
import com.dalmedor.qjzsj.bean.download.DownloadModel;
import com.dalmedor.qjzsj.bean.download.ItemType;
import com.dalmedor.qjzsj.utils.LoggerUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DownloadAdpater extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {
    /**
     * Despite its name this is the adapter's own nested interface, not View.OnClickListener.
     */
    private OnClickListener onClickListener;

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public DownloadAdpater(List<MultipleItem> data) {
        super(data);
        addItemType(ItemType.DOWNLOAD_ITEM, R.layout.item_download);
        openLoadAnimation();
        isFirstOnly(false);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        switch (item.getItemType()) {
            case ItemType.DOWNLOAD_ITEM:
                // Items of type DOWNLOAD_ITEM must be DownloadModel.ResultBean instances for these
                // casts to succeed.
                String title = ((DownloadModel.ResultBean) item).getTitle();
                String url = ((DownloadModel.ResultBean) item).getUrl();
                LoggerUtils.d(title);
                LoggerUtils.d(url);
                helper.setOnClickListener(R.id.iv_download, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickListener != null) {
                            // The position is read at tap time, so it reflects any moves since
                            // binding.
                            onClickListener.onDownloadClick(helper.getAdapterPosition());
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    public interface OnClickListener {
        void onDownloadClick(int position);
    }
}
