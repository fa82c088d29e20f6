/*
 * Holds one notice, with every field a string: id, target, creation time, description and read
 * state. The no-argument constructor and the setters let fastjson fill it.
 */
package com.dalmedor.qjzsj.bean.message;

import com.dalmedor.qjzsj.bean.base.MultipleItem;

/**
 * One notice of the message list, mapped by fastjson from supervisenotice/query.
 * MessageAdapter registers only item type 1 (ItemType.MESSAGE_ITEM), so getItemType returns it.
 */
public class MessageModel implements MultipleItem {

    /**
     * The id is a string, not an int, so it keeps the server's value as sent.
     */
    private String id;
    private String target;
    private String createTime;
    private String description;
    /**
     * The read state is a string rather than a boolean, so it must be compared as text.
     */
    private String isRead;

    public MessageModel() {
    }

    @Override
    public int getItemType() {
        return ItemType.MESSAGE_ITEM;
    }

    @Override
    public int getSpanSize() {
        // Span 1 means one notice per row in a single-column list.
        return 1;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }
}
