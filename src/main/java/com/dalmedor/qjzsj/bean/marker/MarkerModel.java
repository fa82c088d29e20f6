/*
 * Holds one company-logo tile, which has only a picture URL and detail text.
 */
package com.dalmedor.qjzsj.bean.marker;

import com.dalmedor.qjzsj.bean.base.MultipleItem;

/**
 * One logo tile of the 企业标识 grid (2 columns, so span 1).
 */
public class MarkerModel implements MultipleItem {

    private String articlePic;
    private String articleDetail;

    @Override
    public int getSpanSize() {
        // With 2 grid columns, span 1 puts two logos per row.
        return 1;
    }

    @Override
    public int getItemType() {
        // This type must match the one the marker adapter registers for logo tiles.
        return ItemType.MARKER_ITEM;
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
