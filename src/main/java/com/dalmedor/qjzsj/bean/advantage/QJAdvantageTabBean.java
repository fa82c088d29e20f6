/*
 * Holds one article's title, creation time, picture and detail text. It reports itself to a
 * multi-type list as ADVANTAGE_ITEM with span 1, the same type AdvantageModel returns.
 */
package com.dalmedor.qjzsj.bean.advantage;

import com.dalmedor.qjzsj.bean.base.MultipleItem;

/**
 * One article of the 曲靖优势 tab (striped list; AdvantageAdapter registers type 1).
 */
public class QJAdvantageTabBean implements MultipleItem {

    private String title;
    private String createtime;
    private String articlePic;
    private String articleDetail;

    @Override
    public int getSpanSize() {
        return 1;
    }

    @Override
    public int getItemType() {
        // This type must match the one AdvantageAdapter registers for article rows.
        return ItemType.ADVANTAGE_ITEM;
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

    /**
     * articlePic has only a setter, so it can be filled but nothing reads it back through this
     * class.
     */
    public void setArticlePic(String articlePic) {
        this.articlePic = articlePic;
    }

    public String getArticleDetail() {
        return articleDetail;
    }

    public void setArticleDetail(String articleDetail) {
        this.articleDetail = articleDetail;
    }
}
