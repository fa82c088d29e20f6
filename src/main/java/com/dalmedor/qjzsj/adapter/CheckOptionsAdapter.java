/*
 * Shows industry categories as a list of checkboxes whose ticks are stored on the
 * IndustryCategoryBean objects themselves. When the user toggles a box, the bean for that row is
 * updated, every row is rebound from the beans, and the listener receives the whole list so it can
 * read the current selection. The list passed to the constructor is the one written to, so the
 * caller sees the changes directly.
 */
package com.dalmedor.qjzsj.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.bean.IndustryCategoryBean;

import java.util.List;

public class CheckOptionsAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The source of truth for both labels and check states; the checkboxes only mirror it.
     */
    private List<IndustryCategoryBean> mOptions;
    private OptionsCheckChangeListener optionsCheckChangeListener;

    public OptionsCheckChangeListener getOptionsCheckChangeListener() {
        return optionsCheckChangeListener;
    }

    public void setOptionsCheckChangeListener(OptionsCheckChangeListener optionsCheckChangeListener) {
        this.optionsCheckChangeListener = optionsCheckChangeListener;
    }

    public CheckOptionsAdapter(Context context, List<IndustryCategoryBean> options) {
        this.mContext = context;
        this.mOptions = options;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View optionView = LayoutInflater.from(mContext).inflate(R.layout.check_options_layout, parent, false);
        return new OptionsViewHolder(optionView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OptionsViewHolder optionsViewHolder = (OptionsViewHolder) holder;
        optionsViewHolder.cbOptions.setText(mOptions.get(position).getChName());
        // The box state is set from the bean on every bind so a recycled view never keeps another
        // row's tick, with the last bind's listener taken off first so that it does not hear it.
        optionsViewHolder.cbOptions.setOnCheckedChangeListener(null);
        optionsViewHolder.cbOptions.setChecked(mOptions.get(position).isChecked());
        optionsViewHolder.cbOptions.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position is read when the box changes rather than captured at bind, so a row
                // moved since binding updates the right bean.
                int changePos = optionsViewHolder.getAdapterPosition();
                mOptions.get(changePos).setChecked(isChecked);
                // Rebinding all rows redraws each box from its bean, which keeps the views and the
                // data in step.
                notifyDataSetChanged();
                if (optionsCheckChangeListener != null) {
                    // The listener gets the adapter's own list, not a copy, with the new state
                    // already written in.
                    optionsCheckChangeListener.onChange(mOptions);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mOptions.size();
    }

    /**
     * Static, so it holds no reference to the adapter; it only caches the checkbox lookup.
     */
    private static class OptionsViewHolder extends RecyclerView.ViewHolder {
        private AppCompatCheckBox cbOptions;

        public OptionsViewHolder(View itemView) {
            super(itemView);
            cbOptions = itemView.findViewById(R.id.cb_options);
        }
    }

    public interface OptionsCheckChangeListener {
        void onChange(List<IndustryCategoryBean> options);
    }
}
