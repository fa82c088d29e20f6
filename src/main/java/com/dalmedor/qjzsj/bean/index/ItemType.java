/*
 * Numbers five index-page item kinds from 0 to 4, and NewsTypeModel reports INDEX_NEWS_TYPE, which
 * is 2.
 */
package com.dalmedor.qjzsj.bean.index;

public class ItemType {
    public static final int INDEX_BANNER_LIST = 0;
    public static final int INDEX_NAV_ITEM = 1;
    public static final int INDEX_NEWS_TYPE = 2;
    public static final int INDEX_HOT_NEWS = 3;
    public static final int INDEX_NEWS = 4;

}
