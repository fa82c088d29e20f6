/*
 * Adds a span size to the adapter library's MultiItemEntity, so each item reports its own grid
 * width.
 */
package com.dalmedor.qjzsj.bean.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface MultipleItem extends MultiItemEntity {

    int getSpanSize();
}
