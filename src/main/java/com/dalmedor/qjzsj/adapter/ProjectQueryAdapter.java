/*
 * Shows project search results, one row per ProjectQueryBean, with project number, name, industry
 * category and stage. There is a single row type, so onCreateViewHolder always inflates the same
 * result layout and onBindViewHolder copies four text fields into it.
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
import com.dalmedor.qjzsj.bean.ProjectQueryBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectQueryAdapter extends RecyclerView.Adapter<ProjectQueryAdapter.ProjectQueryHolder> {
    /**
     * Overwritten by the constructor, so the caller's list is the one read. Changes to that list
     * appear only after a notify call on this adapter.
     */
    private List<ProjectQueryBean> list = new ArrayList<>();
    private Context context;

    public ProjectQueryAdapter(Context context, List<ProjectQueryBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ProjectQueryHolder onCreateViewHolder(final @NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_result, parent, false);
        return new ProjectQueryHolder(view);
    }

    @Override
    public void onBindViewHolder(final @NonNull ProjectQueryHolder holder, int position) {
        // Every field is set on each bind, so a recycled row never keeps an earlier project's
        // values.
        holder.project_id.setText(list.get(position).getProjectNum());
        holder.project_name.setText(list.get(position).getProjectName());
        holder.project_type.setText(list.get(position).getIndustryCategoryName());
        holder.project_situation.setText(list.get(position).getProjectStage());
    }

    @Override
    public int getItemCount() {
        // The row count follows the list directly, since there are no header or extra rows.
        return list.size();
    }

    public static class ProjectQueryHolder extends RecyclerView.ViewHolder {
        private TextView project_id, project_name, project_type, project_situation;

        public ProjectQueryHolder(View itemView) {
            super(itemView);
            project_id = itemView.findViewById(R.id.project_id);
            project_name = itemView.findViewById(R.id.project_name);
            project_type = itemView.findViewById(R.id.project_type);
            project_situation = itemView.findViewById(R.id.project_situation);
        }
    }

}
