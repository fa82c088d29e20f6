/*
 * Renders departments and people mixed in one list of OrganizationBean, choosing each row's layout
 * from the bean's type string. getItemViewType maps the type "organization" to a department row
 * and every other type to a member row. onCreateViewHolder inflates the matching layout and
 * onBindViewHolder fills it. Department rows show a name and a drill-down area that is visible
 * only for beans flagged as parents. Member rows show an avatar, a name and position text. Taps
 * are forwarded through OnClickListener with the row's current adapter position.
 */
package com.dalmedor.qjzsj.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.bean.OrganizationBean;
import com.dalmedor.qjzsj.utils.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class OrganizationDepartmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * onCreateViewHolder treats any type other than ORG_DEPARTMENT_TYPE as a member row.
     */
    private static final int ORG_DEPARTMENT_TYPE=0;
    private static final int ORG_MEMBER_TYPE=1;

    /**
     * The same disk caching, no fade and default header placeholder are applied to every member
     * avatar.
     */
    private static final RequestOptions IMAGE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .placeholder(R.drawable.ic_default_header);

    private OnClickListener onClickListener;
    private Context context;

    private List<OrganizationBean> list;

    /**
     * Keeps the caller's list object and redraws every row; later edits to that object appear only
     * after another notify call.
     */
    public void setList(List<OrganizationBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public OrganizationDepartmentAdapter(Context context, List<OrganizationBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ORG_DEPARTMENT_TYPE) {//部门
            View view = LayoutInflater.from(context).inflate(R.layout.item_organization_department, parent, false);
            holder = new OrganizationDepartmentHolder(view);
        } else {//成员
            View view = LayoutInflater.from(context).inflate(R.layout.item_organization_peple, parent, false);
            holder = new OrganizationMemberHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Reads the bean at the bound position, the one the row type was chosen by.
        if (getItemViewType(position) == ORG_DEPARTMENT_TYPE){
            OrganizationDepartmentHolder organizationDepartmentHolder = (OrganizationDepartmentHolder) holder;
            organizationDepartmentHolder.tvDepartment.setText(list.get(position).getName());
            organizationDepartmentHolder.ll_next_organization.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null){
                        // The position is taken at tap time, so it matches the current index.
                        // RecyclerView returns NO_POSITION (-1) if the row was removed.
                        onClickListener.onDepartmentClick(holder.getAdapterPosition());
                    }
                }
            });

            // Holders are recycled, so visibility is set in both directions on every bind. Without
            // the GONE branch, a reused row for a non-parent bean could keep a parent's drill-down
            // area. While the area is GONE, the listener attached above cannot fire.
            organizationDepartmentHolder.ll_next_organization.setVisibility(list.get(position).isParent() ? View.VISIBLE : View.GONE);
        } else {
            final OrganizationMemberHolder organizationMemberHolder = (OrganizationMemberHolder) holder;

            Glide.with(context)
                    .load(list.get(position).getAdminUserPic())
                    .apply(IMAGE_OPTIONS.fitCenter())
                    .into(organizationMemberHolder.ivPeopleHeader);
            organizationMemberHolder.tvPeopleName.setText(list.get(position).getName());
            // The member row's second text field is filled from getPosition(), the bean's position
            // text.
            organizationMemberHolder.tvDepartment.setText(list.get(position).getPosition());
            // The whole member row is the tap target; on department rows only the drill-down area
            // responds.
            organizationMemberHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null){
                        onClickListener.onMemberClick(holder.getAdapterPosition());
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The comparison is exact and case-sensitive: "organization" gives a department row, while
        // "Organization" or any other string gives a member row. getType() must not return null
        // here, because equals is called on its result.
        return list.get(position).getType().equals("organization") ? ORG_DEPARTMENT_TYPE : ORG_MEMBER_TYPE;
    }

    public static class OrganizationDepartmentHolder extends RecyclerView.ViewHolder {

        private TextView tvDepartment;
        private LinearLayout ll_next_organization;


        public OrganizationDepartmentHolder(View itemView) {
            super(itemView);
            tvDepartment= itemView.findViewById(R.id.tv_department);
            ll_next_organization = itemView.findViewById(R.id.ll_next_organization);
        }

    }

    public static class OrganizationMemberHolder extends RecyclerView.ViewHolder {

        private CircleImageView ivPeopleHeader;

        private TextView tvPeopleName;

        private TextView tvDepartment;

        private LinearLayout llMemberInfo;

        public OrganizationMemberHolder(View itemView) {
            super(itemView);
            ivPeopleHeader= itemView.findViewById(R.id.iv_people_header);
            tvPeopleName= itemView.findViewById(R.id.tv_people_name);
            tvDepartment= itemView.findViewById(R.id.tv_department);
            llMemberInfo = itemView.findViewById(R.id.ll_member_info);
        }
    }

    public interface OnClickListener {
        void onDepartmentClick(int position);

        void onMemberClick(int position);

    }
}
