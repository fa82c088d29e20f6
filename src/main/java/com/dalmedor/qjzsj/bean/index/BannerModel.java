package com.dalmedor.qjzsj.bean.index;

import com.dalmedor.qjzsj.bean.base.MultipleItem;

import java.util.List;

/**
 * The home page's banner row: one item holding every banner picture. It spans the whole grid.
 */
public class BannerModel implements MultipleItem {

    private List<Banner> bannerList;

    @Override
    public int getSpanSize() {
        return 4;
    }

    @Override
    public int getItemType() {
        return ItemType.INDEX_BANNER_LIST;
    }

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    /**
     * One banner picture. Only imageUrl is shown; id and targetUrl are stored.
     */
    public static class Banner {

        private int id;
        private String imageUrl;
        private String targetUrl;

        public void setId(int id) {
            this.id = id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }
    }
}
