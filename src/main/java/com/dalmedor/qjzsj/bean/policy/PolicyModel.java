/*
 * Holds one policy article row as a title, a creation time and a detail string. It differs from
 * the platform row only in reporting POLICY_ITEM, which lets an adapter that shows both kinds pick
 * the policy layout. The span is one cell.
 */
package com.dalmedor.qjzsj.bean.policy;

import com.dalmedor.qjzsj.bean.base.MultipleItem;

/**
 * One article row of the 投资政策 tab (PolicyAdapter registers type 1).
 */
public class PolicyModel implements MultipleItem {

    private String title;
    private String createtime;
    private String articleDetail;

    @Override
    public int getSpanSize() {
        return 1;
    }

    @Override
    public int getItemType() {
        return ItemType.POLICY_ITEM;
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

    public String getArticleDetail() {
        return articleDetail;
    }

    public void setArticleDetail(String articleDetail) {
        this.articleDetail = articleDetail;
    }
}
