/*
 * Declares a single int constant, ADVANTAGE_ITEM, equal to 1.
 */
package com.dalmedor.qjzsj.bean.advantage;

public class ItemType {

    public static final int ADVANTAGE_ITEM = 1;
}
