/*
 * Holds one plain news row. Only the title can be read back, while id, imageUrl and targetUrl have
 * setters only.
 */
package com.dalmedor.qjzsj.bean.index;

import com.dalmedor.qjzsj.bean.base.MultipleItem;

/**
 * A plain news row (title only). It spans the whole grid.
 */
public class NewsModel implements MultipleItem {

    private int id;
    private String imageUrl;
    private String title;
    private String targetUrl;

    @Override
    public int getSpanSize() {
        // Span 4 fills the whole row of the 4-column home grid, so each news row sits alone on its
        // line.
        return 4;
    }

    @Override
    public int getItemType() {
        return ItemType.INDEX_NEWS;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
