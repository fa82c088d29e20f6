/*
 * Holds one industry tile: two title lines, a picture and the detail text. The id can be set but
 * has no getter.
 */
package com.dalmedor.qjzsj.bean.industry;

import com.dalmedor.qjzsj.bean.base.MultipleItem;

/**
 * One tile of the 重点产业 grid (2 columns, so span 1).
 */
public class IndustryTabBean implements MultipleItem {

    private int id;
    private String title;
    /**
     * title2 is a second text line shown under title on the tile.
     */
    private String title2;
    private String articlePic;
    private String articleDetail;

    @Override
    public int getSpanSize() {
        // With 2 grid columns, span 1 puts two tiles side by side.
        return 1;
    }

    @Override
    public int getItemType() {
        // This type must match the one the industry adapter registers for tiles.
        return ItemType.INDUSTRY_ITEM;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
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
