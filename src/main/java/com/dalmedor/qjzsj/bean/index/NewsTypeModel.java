/*
 * A news-type label item for the index list. It always reports item type INDEX_NEWS_TYPE (2) and
 * span size 4, and getNewsTitle returns the text stored by setNewsType.
 */
package com.dalmedor.qjzsj.bean.index;

import com.dalmedor.qjzsj.bean.base.MultipleItem;

public class NewsTypeModel implements MultipleItem {


    private String newsType;

    @Override
    public int getSpanSize() {
        return 4;
    }

    @Override
    public int getItemType() {
        return ItemType.INDEX_NEWS_TYPE;
    }

    public String getNewsTitle() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;

    }
}
