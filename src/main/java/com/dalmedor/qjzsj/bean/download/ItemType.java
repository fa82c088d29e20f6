/*
 * Declares a single int constant, DOWNLOAD_ITEM, equal to 0.
 */
package com.dalmedor.qjzsj.bean.download;

public class ItemType {
    
    public static final int DOWNLOAD_ITEM = 0;
}
