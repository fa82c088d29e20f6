/*
 * Declares a single int constant, NEWS_ITEM, equal to 0.
 */
package com.dalmedor.qjzsj.bean.investment;

public class ItemType {
    public static final int NEWS_ITEM = 0;
}
