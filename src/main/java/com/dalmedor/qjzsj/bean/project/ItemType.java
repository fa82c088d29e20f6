/*
 * Declares a single int constant, PROJECT_ITEM, equal to 0.
 */
package com.dalmedor.qjzsj.bean.project;

public class ItemType {

    public static final int PROJECT_ITEM = 0;
}
