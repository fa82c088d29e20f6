/*
 * Binds a list of UsersTaskBean rows to item_total_project_points views, showing each row's
 * number, name, stage and creation time. setList swaps the whole list and redraws it. A click on a
 * row is passed out only as its adapter position to an optional OnItemClickListener, so the caller
 * must look up the bean in its own copy of the list.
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
import com.dalmedor.qjzsj.bean.UsersTaskBean;

import java.util.List;

/**
 * 某一阶段的项目列表
 */
public class TotalProjecPointsAdapter extends RecyclerView.Adapter<TotalProjecPointsAdapter.TotalProjecPointsHolder> {

    /**
     * Used only to get a LayoutInflater when rows are created.
     */
    private Context context;
    /**
     * getItemCount and onBindViewHolder read this reference directly, so it must be non-null
     * whenever the RecyclerView asks for items. The list given in is held as is, so later changes
     * to it appear only after a notify call.
     */
    private List<UsersTaskBean> list;
    private OnItemClickListener onItemClickListener;

    public TotalProjecPointsAdapter(Context context, List<UsersTaskBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, with no per-item change animation.
     */
    public void setList(List<UsersTaskBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public TotalProjecPointsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without attaching it, because the RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_total_project_points, parent, false);
        return new TotalProjecPointsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final TotalProjecPointsHolder holder, int position) {
        UsersTaskBean usersTaskBean = list.get(position);
        holder.projectNum.setText(usersTaskBean.getProjectNum());
        holder.projectName.setText(usersTaskBean.getProjectName());
        holder.projectStage.setText(usersTaskBean.getProjectStage());
        holder.createTime.setText(usersTaskBean.getCreateTime());
        // The position is read from the holder at click time rather than taken from the bind
        // parameter, because rows can move without being rebound. During a pending removal it can
        // be RecyclerView.NO_POSITION (-1).
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, so clicks are ignored until setOnItemClickListener is
                // called.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Finds the four text views once per inflated row, so binding only sets their text.
     */
    static class TotalProjecPointsHolder extends RecyclerView.ViewHolder {
        private TextView projectNum, projectName, projectStage, createTime;

        TotalProjecPointsHolder(View itemView) {
            super(itemView);
            projectNum = itemView.findViewById(R.id.projectNum);
            projectName = itemView.findViewById(R.id.projectName);
            projectStage = itemView.findViewById(R.id.projectStage);
            createTime = itemView.findViewById(R.id.createTime);
        }
    }
}
