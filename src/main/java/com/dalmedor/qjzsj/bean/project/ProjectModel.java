/*
 * Holds one project card: a title, a creation time, a picture string and a detail string. All use
 * plain accessors with no checks, so any of them may be null until set. getItemType returns
 * PROJECT_ITEM and getSpanSize returns 1, so in a two-column grid each card takes one column and
 * two cards share a row.
 */
package com.dalmedor.qjzsj.bean.project;

import com.dalmedor.qjzsj.bean.base.MultipleItem;

/**
 * One card of a 招商项目 tab grid (2 columns, so span 1).
 */
public class ProjectModel implements MultipleItem {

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
        return ItemType.PROJECT_ITEM;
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

    public String getArticlePic() {
        return articlePic;
    }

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
