/*
 * Declares a single int constant, PLATFORM_ITEM, equal to 1.
 */
package com.dalmedor.qjzsj.bean.platform;

public class ItemType {

    public static final int PLATFORM_ITEM = 1;
}
