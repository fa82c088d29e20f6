/*
 * Declares a single int constant, ABOUT_US_ITEM, equal to 0.
 */
package com.dalmedor.qjzsj.bean.aboutus;

public class ItemType {

    public static final int ABOUT_US_ITEM = 0;
}
