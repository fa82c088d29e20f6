/*
 * Lists UsersTaskBean tasks. Each row shows project number, project name, stage and creation time,
 * and has three actions: handle, progress query and delete. Whether the handle action shows
 * depends on the dealted flag, fixed at construction, and on each task's execute status. All
 * action taps go to one OnClickLinster with the row's current adapter position. setList swaps the
 * list and rebinds every row.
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

public class MyDoneAdapter extends RecyclerView.Adapter<MyDoneAdapter.MyDoneHolder>{


    private OnClickLinster onClickLinster;
    private Context context;
    /**
     * Must not be null: getItemCount calls size() on it without a check.
     */
    private List<UsersTaskBean>list;
    /**
     * When true, the handle action is hidden in every row, whatever the task's status.
     */
    private boolean dealted;
    /**
     * Replaces the list reference and redraws all rows. The new list must not be null, for the
     * same reason as the field.
     */
    public void setList(List<UsersTaskBean>list){
        this.list=list;
        notifyDataSetChanged();
    }
    public MyDoneAdapter(Context context,List<UsersTaskBean>list,boolean dealted){
        this.context=context;
        this.list=list;
        this.dealted=dealted;
    }
    @NonNull
    @Override
    public MyDoneHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_users_data,null,false);

        return new MyDoneHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyDoneHolder holder, final int position) {
        holder.project_num.setText(list.get(position).getProjectNum());
        holder.project_name.setText(list.get(position).getProjectName());
        // The task's stage is what fills the task-name view.
        holder.task_name.setText(list.get(position).getProjectStage());
        holder.create_time.setText(list.get(position).getCreateTime());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });



        // The handle action is shown only when dealted is false and the execute status equals
        // exactly "success". Every other case, null included, hides it. Each branch sets
        // visibility so that reused holders do not carry over an earlier row's state.
        if (dealted){
            holder.tv_handle.setVisibility(View.GONE);
        }else {
            if ("success".equals(list.get(position).getProjectIsExcute())){
                holder.tv_handle.setVisibility(View.VISIBLE);
            }else {
                holder.tv_handle.setVisibility(View.GONE);
            }
        }

        // All three actions read holder.getAdapterPosition() at tap time, so they report the row's
        // current index even if the list shifted after binding.
        holder.tv_handle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickLinster!=null){
                    onClickLinster.onClick(holder.getAdapterPosition());
                }

            }
        });

        holder.tv_progress_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickLinster!=null){
                    onClickLinster.onClickProgress(holder.getAdapterPosition());
                }
            }
        });




        // This view comes from the tv_progress_delete id in the layout.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onClickLinster!=null){
                    onClickLinster.onDelete(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public OnClickLinster getOnClickLinster() {
        return onClickLinster;
    }

    public void setOnClickLinster(OnClickLinster onClickLinster) {
        this.onClickLinster = onClickLinster;
    }

    public static class MyDoneHolder extends RecyclerView.ViewHolder{
        /**
         * The views are looked up once per holder in the constructor and reused on every bind.
         */
        private TextView project_num,project_name,task_name,create_time,tv_handle,tv_progress_query,tv_delete;

        public MyDoneHolder(View itemView) {
            super(itemView);
            project_num=itemView.findViewById(R.id.projectNum);
            task_name=itemView.findViewById(R.id.taskName);
            project_name=itemView.findViewById(R.id.projectName);
            create_time=itemView.findViewById(R.id.createTime);
            tv_handle=itemView.findViewById(R.id.tv_handle);
            tv_progress_query=itemView.findViewById(R.id.tv_progress_query);
            tv_delete=itemView.findViewById(R.id.tv_progress_delete);
        }
    }

    /**
     * onClick is for the handle action, onClickProgress for the progress query, and onDelete for
     * the delete action. Each receives the adapter position.
     */
    public interface OnClickLinster{
        void onClick(int position);
        void onClickProgress(int position);

        void onDelete(int adapterPosition);
    }
}
