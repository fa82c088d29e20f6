/*
 * Shows organization members as rows of avatar and name, followed by an extra "add" row while the
 * list holds fewer entries than maxSelect. getItemCount and isAdd together decide whether that
 * extra slot exists and where it sits. getItemViewType turns each position into one of the two row
 * types, and onCreateViewHolder and onBindViewHolder inflate and fill the matching holder. Taps on
 * the add icon or on an avatar are passed to the single OnClickListener, if one is set.
 */
package com.dalmedor.qjzsj.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.bean.OrganizationBean;
import com.dalmedor.qjzsj.utils.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class OrganizationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row type of the add slot; onCreateViewHolder treats any other type value as a member row.
     */
    private static final int ADD_TYPE=0;
    private static final int ORGAN_TYPE=1;

    /**
     * Shared by every member avatar load: caches on disk, skips the fade-in and shows the default
     * header drawable until the picture arrives.
     */
    private static final RequestOptions IMAGE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .placeholder(R.drawable.ic_default_header);

    /**
     * Member count at which the add slot disappears; with the default of one, an empty list shows
     * only the add row and a single member hides it.
     */
    private int maxSelect =1;

    private OnClickListener onClickListener;
    private Context context;

    private List<OrganizationBean> list;

    public void setList(List<OrganizationBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the view, so a new limit shows only after the next setList or other refresh.
     */
    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public OrganizationAdapter(Context context, List<OrganizationBean> list) {
        this.context = context;
        this.list = list;
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ADD_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_organization_add, parent, false);
            holder =new AddHolder(view);
        } else {
            View view= LayoutInflater.from(context).inflate(R.layout.item_organization_list, parent, false);
            holder =new OrganizationHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Data is read at the bound position, the one the row type was chosen by.
        if (getItemViewType(position) == ADD_TYPE){//新增
            AddHolder addHolder = (AddHolder) holder;
            addHolder.iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null){
                        onClickListener.onAddClick();
                    }
                }
            });
        } else {//成员
            OrganizationHolder organizationHolder = (OrganizationHolder) holder;


            organizationHolder.circleImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null){
                        // The position is read when the avatar is tapped rather than when the row
                        // was bound, so it matches the current list index even after rows moved.
                        // RecyclerView reports NO_POSITION (-1) for a row that is already gone.
                        onClickListener.onOrganClick(holder.getAdapterPosition());
                    }
                }
            });
            Glide.with(context)
                    .load(list.get(position).getAdminUserPic())
                    .apply(IMAGE_OPTIONS.fitCenter())
                    .into(organizationHolder.circleImageView);
            organizationHolder.tvMemberName.setText(list.get(position).getName());
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add row only while below the limit. With maxSelect 3, two members
        // give a count of 3 and index 2 is the add row; three members also give 3, with no add
        // row.
        return list.size() < maxSelect ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isAdd(position) ? ADD_TYPE : ORGAN_TYPE;
    }

    private boolean isAdd(int position) {
        // The add slot is index list.size(). When the list is full, that index equals the count
        // and is never bound, so no add row appears.
        int add_position = list.size() == 0 ? 0 : list.size();
        return position == add_position;
    }

    public static class AddHolder extends RecyclerView.ViewHolder {

        private ImageView iv_add;

        public AddHolder(View itemView) {
            super(itemView);
            iv_add = itemView.findViewById(R.id.iv_add);
        }
    }

    public static class OrganizationHolder extends RecyclerView.ViewHolder {

        private CircleImageView circleImageView;

        private TextView tvMemberName;

        public OrganizationHolder(View itemView) {
            super(itemView);
            circleImageView= itemView.findViewById(R.id.iv_organization);
            tvMemberName= itemView.findViewById(R.id.tv_member_name);
        }
    }

    /**
     * onOrganClick receives the member's adapter position, which equals its list index because the
     * add row only ever comes after the members.
     */
    public interface OnClickListener {
        void onAddClick();

        void onOrganClick(int position);

    }
}
