/*
 * Lists policy entries as striped rows of title and creation time using the multi-item quick
 * adapter. The constructor registers the single row type and enables the load animation. convert
 * binds each row and forwards taps to OnPolicyClickListener with the current adapter position.
 */
package com.dalmedor.qjzsj.adapter;

import android.graphics.Color;
import android.view.View;

import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.bean.base.MultipleItem;
import com.dalmedor.qjzsj.bean.policy.ItemType;
import com.dalmedor.qjzsj.bean.policy.PolicyModel;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PolicyAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    private OnPolicyClickListener onPolicyClickListener;

    public OnPolicyClickListener getOnPolicyClickListener() {
        return onPolicyClickListener;
    }

    public void setOnPolicyClickListener(OnPolicyClickListener onPolicyClickListener) {
        this.onPolicyClickListener = onPolicyClickListener;
    }

    public PolicyAdapter(List<MultipleItem> data) {
        super(data);
        addItemType(ItemType.POLICY_ITEM, R.layout.item_policy);
        openLoadAnimation();
        // Passing false makes rows animate each time they scroll into view, not only on first
        // display.
        isFirstOnly(false);
    }


    @Override
    protected void convert(final BaseViewHolder helper, MultipleItem item) {
        switch (helper.getItemViewType()) {
            case ItemType.POLICY_ITEM:

                // Even adapter positions get #F0F0F0 and odd ones #FFFFFF; for example, row 3 is
                // white. Setting the color in both branches clears the stripe a recycled row
                // carried before.
                if (helper.getAdapterPosition() % 2 == 0) {
                    helper.setBackgroundColor(
                            R.id.item,
                            Color.parseColor("#F0F0F0")
                    );
                } else {
                    helper.setBackgroundColor(
                            R.id.item,
                            Color.parseColor("#FFFFFF")
                    );
                }

                // Each POLICY_ITEM item must be a PolicyModel for this cast to hold.
                helper.setText(R.id.tv_name, ((PolicyModel) item).getTitle());
                helper.setText(R.id.tv_time, ((PolicyModel) item).getCreatetime());

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onPolicyClickListener != null) {
                            // Uses the position current at the tap, not the one captured at bind
                            // time.
                            onPolicyClickListener.onItemClick(helper.getAdapterPosition());
                        }
                    }
                });

                break;
        }
    }

    public interface OnPolicyClickListener {
        void onItemClick(int position);
    }
}
