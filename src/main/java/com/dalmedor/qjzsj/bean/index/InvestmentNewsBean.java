/*
 * Maps only the article list of a news reply. Each article is a MultipleItem with span 1 whose
 * type comes from the investment package's ItemType. The caller reads code, message and nextPage
 * from a raw JSONObject, so those fields are not present here.
 */
package com.dalmedor.qjzsj.bean.index;

import com.dalmedor.qjzsj.bean.base.MultipleItem;
import com.dalmedor.qjzsj.bean.investment.ItemType;

import java.util.List;

/**
 * fastjson target for the 招商动态 article list. The caller reads code, message and nextPage from
 * a plain JSONObject, so only resultData is mapped here.
 */
public class InvestmentNewsBean {

    /**
     * Stays null when the reply has no resultData key.
     */
    private List<ResultData> resultData;

    public InvestmentNewsBean() {
    }

    public List<ResultData> getResultData() {
        return resultData;
    }

    public void setResultData(List<ResultData> resultData) {
        this.resultData = resultData;
    }

    /**
     * One news row (InvestmentNewsAdapter registers type 0).
     */
    public static class ResultData implements MultipleItem {

        private String title;
        private String content;
        private String createtime;
        private String articleDetail;

        /**
         * The no-argument constructor lets fastjson create each element before filling it through
         * the setters.
         */
        public ResultData() {
        }

        @Override
        public int getSpanSize() {
            return 1;
        }

        @Override
        public int getItemType() {
            // ItemType here is the class imported from the investment package. Its NEWS_ITEM must
            // equal the type InvestmentNewsAdapter registers for news rows.
            return ItemType.NEWS_ITEM;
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
