/*
 * Shows industry category names as a plain RecyclerView list and tells the listener which position
 * was tapped; the listener is optional and taps are dropped while it is unset. The data list is
 * kept by reference and the adapter offers no method to replace it, so a caller that changes it
 * must notify the adapter itself.
 */
package com.dalmedor.qjzsj.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.bean.IndustryCategoryBean;

import java.util.List;

public class ExpandListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<IndustryCategoryBean> mDatas;
    private OnItemClickListener onItemClickListener;

    public ExpandListAdapter(Context context, List<IndustryCategoryBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_expand_item, parent, false);
        return new ExpandItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ExpandItemViewHolder expandItemViewHolder = (ExpandItemViewHolder) holder;
        expandItemViewHolder.tvExpandItemName.setText(mDatas.get(position).getChName());
        // A new listener is set on each bind, replacing the one from the row's previous use, so a
        // recycled view never reports for its old item.
        expandItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position comes from the holder at tap time, so it stays right after
                    // inserts or moves that have been notified.
                    onItemClickListener.onItemClick(expandItemViewHolder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Non-static, so each holder refers back to this adapter.
     */
    private class ExpandItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tvExpandItemName;

        public ExpandItemViewHolder(View itemView) {
            super(itemView);
            tvExpandItemName = itemView.findViewById(R.id.tv_expand_item_name);
        }
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
