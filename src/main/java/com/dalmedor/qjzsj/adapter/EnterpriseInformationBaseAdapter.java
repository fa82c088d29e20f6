/*
 * Lists companies as rows of id and name, shaded alternately, and reports a tap on a row to the
 * listener set with setOnClickCompanyinInfo. The list can be replaced through setList, which
 * rebinds every row; the host maps the reported position to an item in the list it supplied.
 */
package com.dalmedor.qjzsj.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.bean.CompanyinInformaticaBean;

import java.util.List;

public class EnterpriseInformationBaseAdapter extends RecyclerView.Adapter<EnterpriseInformationBaseAdapter.EnterpriseHolder> {

    private Context context;
    private List<CompanyinInformaticaBean> list;

    public void setList(List<CompanyinInformaticaBean> list) {
        // The adapter keeps the given list itself, so later edits to it by the caller show up at
        // the next rebind.
        this.list = list;
        notifyDataSetChanged();
    }

    private OnClickCompanyinInfo onClickCompanyinInfo;

    public EnterpriseInformationBaseAdapter.OnClickCompanyinInfo getOnClickCompanyinInfo() {
        return onClickCompanyinInfo;
    }

    public void setOnClickCompanyinInfo(EnterpriseInformationBaseAdapter.OnClickCompanyinInfo onClickCompanyinInfo) {
        this.onClickCompanyinInfo = onClickCompanyinInfo;
    }

    public EnterpriseInformationBaseAdapter(Context context, List<CompanyinInformaticaBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public EnterpriseInformationBaseAdapter.EnterpriseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_enterprise, parent, false);
        return new EnterpriseHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EnterpriseInformationBaseAdapter.EnterpriseHolder holder, int position) {
        holder.enterprise_num.setText(list.get(position).getId());
        holder.enterprise_name.setText(list.get(position).getCompayName());
        // The shade comes from the bind position: even rows 0 and 2 get #F8F8F8, odd rows white.
        // Both branches set a colour because a recycled view would otherwise keep the previous
        // row's shade.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(Color.parseColor("#F8F8F8"));
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCompanyinInfo != null) {
                    // Uses the position at tap time; a row being removed reports NO_POSITION (-1).
                    onClickCompanyinInfo.onClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * An inner class, so each holder keeps a reference to the adapter that made it.
     */
    public class EnterpriseHolder extends RecyclerView.ViewHolder {

        private TextView enterprise_num;
        private TextView enterprise_name;

        public EnterpriseHolder(View itemView) {
            super(itemView);
            enterprise_num = itemView.findViewById(R.id.enterprise_num);
            enterprise_name = itemView.findViewById(R.id.enterprise_name);
        }
    }

    public interface OnClickCompanyinInfo {
        void onClick(int positon);
    }
}
