/*
 * Draws a timeline of a problem's history: each row shows department, description, level, a
 * creation time and the handling person's picture, with a vertical connector line under every row
 * except the last. Images load through Glide with one shared set of request options. The
 * constructor replaces the default empty list with the caller's list, which is used by reference.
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
import com.dalmedor.qjzsj.bean.HistoryProblemBean;
import com.dalmedor.qjzsj.utils.CircleImageView;
import com.dalmedor.qjzsj.utils.DateUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class HistoryProblemAdapter extends RecyclerView.Adapter<HistoryProblemAdapter.HistoryProblemHolder> {
    private Context context;
    private List<HistoryProblemBean> list = new ArrayList<>();
    /**
     * Shared by all rows: it caches both source and resized images on disk, shows the default
     * header drawable while loading and skips the fade-in.
     */
    private static final RequestOptions IMAGE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .placeholder(R.drawable.ic_default_header);

    public HistoryProblemAdapter(Context context, List<HistoryProblemBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public HistoryProblemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        //获取布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_project_questions, parent, false);
        //实例化holder
        return new HistoryProblemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryProblemHolder holder, int position) {
        holder.tv_questions.setText(list.get(position).getDepartmentName());
        holder.tv_difficulty.setText(list.get(position).getQuestionDesp());
        holder.tv_question_type.setText(list.get(position).getQuestionLevel());
        // The creation time is a long turned into text with the pattern MM-dd HH:mm, so the year
        // and seconds are not shown.
        holder.tv_progress_time.setText(DateUtils.longToDateStr(list.get(position).getCreatetime(), "MM-dd HH:mm"));

        //  进度列表的 头像
        Glide.with(context).load(list.get(position).getAdminUserPic())
                .apply(IMAGE_OPTIONS.fitCenter()).into(holder.civ_photo);
        // The last row has no following entry to link to, so its line is hidden; with three items
        // only position 2 hides it. The else branch matters because a recycled view may come from
        // a former last row.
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

    public static class HistoryProblemHolder extends RecyclerView.ViewHolder {
        private CircleImageView civ_photo;
        private TextView tv_questions;
        private TextView tv_question_type;
        private TextView tv_difficulty;
        private TextView tv_progress_time;
        /**
         * A TextView used only as the connector line; its text is never set.
         */
        private TextView line_vertical;

        public HistoryProblemHolder(View itemView) {
            super(itemView);
            civ_photo = itemView.findViewById(R.id.civ_photo);
            tv_questions = itemView.findViewById(R.id.tv_questions);
            tv_question_type = itemView.findViewById(R.id.tv_question_type);
            tv_difficulty = itemView.findViewById(R.id.tv_difficulty);
            tv_progress_time = itemView.findViewById(R.id.tv_progress_time);
            line_vertical = itemView.findViewById(R.id.line_vertical);
        }
    }
}
