package com.dalmedor.qjzsj.bean.download;

import com.dalmedor.qjzsj.bean.base.MultipleItem;

/**
 * Holder of the download row bean.
 */
public class DownloadModel {

    /**
     * One downloadable file: title is the file name, url its server-relative path.
     */
    public static class ResultBean implements MultipleItem {

        private String title;
        private String url;

        public ResultBean() {
        }

        @Override
        public int getSpanSize() {
            return 1;
        }

        @Override
        public int getItemType() {
            return ItemType.DOWNLOAD_ITEM;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
