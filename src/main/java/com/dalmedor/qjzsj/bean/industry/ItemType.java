/*
 * Declares a single int constant, INDUSTRY_ITEM, equal to 0.
 */
package com.dalmedor.qjzsj.bean.industry;

public class ItemType {

    public static final int INDUSTRY_ITEM = 0;
}
