/*
 * Holds one page of article results: a status code, whether another page exists, and the articles.
 * Each article implements MultipleItem with span 1 and a fixed type 0, so the list can go straight
 * into a multi-type adapter.
 */
package com.dalmedor.qjzsj.bean.index;

import com.dalmedor.qjzsj.bean.base.MultipleItem;

import java.util.List;

/**
 * fastjson target for an article-list reply of the 信息公开 tabs: {code, nextPage, resultData[]}.
 */
public class InformactionTabBean {

    /**
     * The code is kept as a string, to be compared as text by the caller.
     */
    private String code;
    /**
     * This stays false when the key is absent, which reads as "no further page".
     */
    private boolean nextPage;
    /**
     * Stays null when the reply has no resultData key.
     */
    private List<ResultData> resultData;

    public InformactionTabBean() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isNextPage() {
        return nextPage;
    }

    public void setNextPage(boolean nextPage) {
        this.nextPage = nextPage;
    }

    public List<ResultData> getResultData() {
        return resultData;
    }

    public void setResultData(List<ResultData> resultData) {
        this.resultData = resultData;
    }

    /**
     * One article row. InfomationAdapter registers only type 0.
     */
    public static class ResultData implements MultipleItem {

        private String title;
        private String content;
        private String createtime;
        private String articleDetail;

        public ResultData() {
        }

        @Override
        public int getSpanSize() {
            // Span 1 means one row per article in a single-column list.
            return 1;
        }

        @Override
        public int getItemType() {
            // The literal 0 is used here rather than an ItemType constant. It must stay equal to
            // the type InfomationAdapter registers for article rows.
            return 0;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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
}
