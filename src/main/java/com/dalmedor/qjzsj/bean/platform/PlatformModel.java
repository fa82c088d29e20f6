/*
 * Holds one platform article row as a title, a creation time and a detail string, each set and
 * read through plain accessors. getItemType returns PLATFORM_ITEM so a multi-type adapter can
 * choose the row layout, and getSpanSize returns 1 so the row fills a single cell.
 */
package com.dalmedor.qjzsj.bean.platform;

import com.dalmedor.qjzsj.bean.base.MultipleItem;

/**
 * One article row of the 投资平台 tab and of the county list (PlatformAdapter registers type 1).
 */
public class PlatformModel implements MultipleItem {

    private String title;
    private String createtime;
    private String articleDetail;

    @Override
    public int getSpanSize() {
        return 1;
    }

    @Override
    public int getItemType() {
        return ItemType.PLATFORM_ITEM;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getArticleDetail() {
        return articleDetail;
    }

    public void setArticleDetail(String articleDetail) {
        this.articleDetail = articleDetail;
    }
}
