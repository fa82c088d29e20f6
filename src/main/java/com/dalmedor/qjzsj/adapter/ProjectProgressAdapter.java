/*
 * Draws a timeline of workflow steps, one row per ProjectProgressBean, showing the assignee, step
 * name, result, avatar and a time label. onBindViewHolder picks the time label from whether the
 * step has ended. Finished steps show their end time, and open steps show how long they have
 * waited since their start. The vertical connector line is hidden on the last row, so the timeline
 * stops there.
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
import com.dalmedor.qjzsj.bean.ProjectProgressBean;
import com.dalmedor.qjzsj.utils.CircleImageView;
import com.dalmedor.qjzsj.utils.DateUtils;
import com.dalmedor.qjzsj.utils.LoggerUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class ProjectProgressAdapter extends RecyclerView.Adapter<ProjectProgressAdapter.ProjectProgressHolder> {

    /**
     * Uses the same disk caching, no fade and default header placeholder as the other avatar
     * lists.
     */
    private static final RequestOptions IMAGE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .placeholder(R.drawable.ic_default_header);
    /**
     * The constructor replaces this empty list with its argument, so the caller's list is the one
     * displayed.
     */
    private List<ProjectProgressBean> list = new ArrayList<>();
    private Context context;

    public ProjectProgressAdapter(Context context, List<ProjectProgressBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ProjectProgressHolder onCreateViewHolder(final @NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_project_progress, parent, false);
        return new ProjectProgressHolder(view);
    }

    @Override
    public void onBindViewHolder(final @NonNull ProjectProgressHolder holder, int position) {
        holder.tv_transactor.setText(list.get(position).getAssigneeName());
        holder.tv_progress.setText(list.get(position).getTaskName());
        holder.tv_describe.setText(list.get(position).getTaskResult());
        // A null end time marks a step that is still in progress.
        if (list.get(position).getEndTime() == null) {
            long startTime = list.get(position).getStartTime();
            long time = System.currentTimeMillis();
            LoggerUtils.d("data"+ DateUtils.diffMs(startTime, time));
            // The wait text is the fixed prefix followed by the DateUtils.diffMs result for the
            // start time and now. It is computed at bind time, so it changes only when the row is
            // rebound.
            holder.tv_progress_time.setText("已等待"+ DateUtils.diffMs(startTime,time));
        } else {
            // The pattern gives month-day and 24-hour hour:minute, with no year.
            holder.tv_progress_time.setText(DateUtils.longToDateStr(list.get(position).getEndTime(), "MM-dd HH:mm"));
        }
        Glide.with(context)
            .load(list.get(position).getAdminUserPic())
            .apply(IMAGE_OPTIONS.fitCenter())
            .into(holder.civ_photo);
        // Compares against the count: with five steps, only position 4 hides the line. The VISIBLE
        // branch restores the line when a holder last used at the end is reused higher up.
        if (position == getItemCount() - 1) {
            holder.line_vertical.setVisibility(View.GONE);
        } else {
            holder.line_vertical.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ProjectProgressHolder extends RecyclerView.ViewHolder {
        private CircleImageView civ_photo;
        private TextView tv_transactor, tv_progress, tv_describe, tv_progress_time, line_vertical;

        public ProjectProgressHolder(View itemView) {
            super(itemView);
            civ_photo = itemView.findViewById(R.id.civ_photo);
            tv_transactor = itemView.findViewById(R.id.tv_transactor);
            tv_progress = itemView.findViewById(R.id.tv_progress);
            tv_describe = itemView.findViewById(R.id.tv_describe);
            tv_progress_time = itemView.findViewById(R.id.tv_progress_time);
            // The layout must declare line_vertical as a TextView, or this assignment throws.
            line_vertical = itemView.findViewById(R.id.line_vertical);
        }
    }

}
