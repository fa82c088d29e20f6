/*
 * Holds a list of ProvinceBean entries for a RecyclerView, one row per entry. Each row is inflated
 * from item_entry_city and shows the entry's province name. Taps on a row are passed to an
 * optional OnClickListener as the row's current adapter position. setList swaps in a new list and
 * redraws every row, so the list must be non-null whenever the RecyclerView asks for its count.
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
import com.dalmedor.qjzsj.bean.ProvinceBean;

import java.util.List;

/**
 * 省的适配器
 */

public class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.ProvinceHolder> {
   private Context context;
   private List<ProvinceBean>list;
   private OnClickListener onClickListener;
    /**
     * Replaces the list reference itself rather than copying into it, then notifies a full data
     * change, because no per-item diff is computed.
     */
    public void setList(List<ProvinceBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public ProvinceAdapter(Context context, List<ProvinceBean> list) {
        this.context = context;
        this.list = list;
    }
    @NonNull
    @Override
    public ProvinceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes the parent so the row gets its layout params, but with attachToRoot false, since
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_entry_city,parent,false);
        return new ProvinceHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull  final ProvinceHolder holder, int position) {
        holder.tv_name.setText(list.get(position).getProvinceName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener!=null){
                    // Reads the position at tap time rather than the bound position, so a row that
                    // has moved still reports its current index; RecyclerView gives NO_POSITION
                    // (-1) if the holder is no longer bound.
                    onClickListener.onClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public static class ProvinceHolder extends RecyclerView.ViewHolder{
        private TextView tv_name;
        public ProvinceHolder(View itemView) {
            super(itemView);
            tv_name= itemView.findViewById(R.id.tv_name) ;
        }
    }
    public interface OnClickListener{
        void onClick(int position);
    }
    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
