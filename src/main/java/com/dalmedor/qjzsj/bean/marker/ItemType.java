/*
 * Declares a single int constant, MARKER_ITEM, equal to 0.
 */
package com.dalmedor.qjzsj.bean.marker;

public class ItemType {

    public static final int MARKER_ITEM = 0;
}
