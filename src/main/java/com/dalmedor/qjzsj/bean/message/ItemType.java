/*
 * Holds MESSAGE_ITEM, equal to 1, and also implements MultipleItem, reporting span size 0 and item
 * type 0.
 */
package com.dalmedor.qjzsj.bean.message;

import com.dalmedor.qjzsj.bean.base.MultipleItem;

public class ItemType implements MultipleItem {

    public static final int MESSAGE_ITEM = 1;



    @Override
    public int getSpanSize() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
