/*
 * Holds one navigation cell of the home grid: a label, an icon URL from the server and a local
 * drawable id. id and targetUrl can be set but are not readable here.
 */
package com.dalmedor.qjzsj.bean.index;

import com.dalmedor.qjzsj.bean.base.MultipleItem;

/**
 * One navigation cell of the home grid (4 per row): a name, a server icon and a local placeholder
 * icon.
 */
public class NavModel implements MultipleItem {

    private int id;
    private String name;
    /**
     * A drawable resource id that is set locally rather than mapped from JSON, so a cell has an
     * icon even without iconUrl.
     */
    private int iconResId;
    private String iconUrl;
    private String targetUrl;

    @Override
    public int getSpanSize() {
        // Span 1 out of the grid's 4 columns, so four cells fill one row. An example is four
        // NavModel cells followed by a span-4 NewsModel.
        return 1;
    }

    @Override
    public int getItemType() {
        return ItemType.INDEX_NAV_ITEM;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
