/*
 * Lists messages. Each row gets one of two fixed captions, chosen by the message target, plus the
 * creation time, the description and an unread marker. Only one item type is registered, and
 * convert casts items to MessageModel. Tapping a row reports its current adapter position to an
 * optional listener.
 */
package com.dalmedor.qjzsj.adapter;

import android.view.View;

import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.bean.base.MultipleItem;
import com.dalmedor.qjzsj.bean.message.ItemType;
import com.dalmedor.qjzsj.bean.message.MessageModel;
import com.dalmedor.swipedel.SwipeDelLayout;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    public OnItemClickListenerType getOnItemClickListenerType() {
        return onItemClickListenerType;
    }

    public void setOnItemClickListenerType(OnItemClickListenerType onItemClickListenerType) {
        this.onItemClickListenerType = onItemClickListenerType;
    }

    private OnItemClickListenerType onItemClickListenerType;

    public MessageAdapter(List<MultipleItem> data) {
        super(data);
        addItemType(ItemType.MESSAGE_ITEM, R.layout.item_message);
        openLoadAnimation();
        isFirstOnly(false);
    }

    private SwipeDelLayout mCurrentOpenSwipeDelLayout;

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        switch (helper.getItemViewType()) {
            case ItemType.MESSAGE_ITEM:
                // The equals call is made on the literal, so a null target does not throw. Any
                // target other than exactly that value, null included, gets the second caption.
                String msgType = "superviseNotice".equals(((MessageModel)item).getTarget()) ? "督办消息" : "待办消息";
                helper.setText(R.id.tv_message_name, msgType);
                helper.setText(R.id.tv_message_time, ((MessageModel) item).getCreateTime());
                helper.setText(R.id.tv_message_detail, ((MessageModel) item).getDescription());

                // The marker is visible only when the read status equals the fixed string exactly.
                // getIsRead() must not be null here, since equals is called on it.
                helper.setVisible(R.id.is_read, ((MessageModel) item).getIsRead().equals("未阅"));



                mCurrentOpenSwipeDelLayout = null;
                // A new listener is set on each bind, and the position is read at tap time.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListenerType != null) {
                            onItemClickListenerType.onItemClick(helper.getAdapterPosition());
                        }
                    }
                });
                break;
        }
    }


    public interface OnItemClickListenerType {
        void onItemClick(int position);
    }

}
