/*
 * Carries one article's data as plain String fields with a getter and setter for each, and holds
 * no logic of its own. Implementing Serializable lets an instance travel wherever Java
 * serialization is accepted, with every field written as it stands. The setters store values
 * without checks, so null or empty values pass straight through to readers.
 */
package com.dalmedor.qjzsj.bean;

import java.io.Serializable;

public class ArticleAttachmentBean implements Serializable {
 /**
  * Display name of the attachment; it is set separately from articleAttachmentPath, so nothing
  * keeps the two in step.
  */
 private String articleAttachmentName;
    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
    /**
     * The creation time is kept as text here, unlike the long createtime in HistoryProblemBean, so
     * sorting or comparing it needs parsing first.
     */
    private String createtime;
    public String getArticleDetail() {
        return articleDetail;
    }

    public void setArticleDetail(String articleDetail) {
        this.articleDetail = articleDetail;
    }

    private String articleDetail;
    public String getArticleAttachmentName() {
        return articleAttachmentName;
    }

    public void setArticleAttachmentName(String articleAttachmentName) {
        this.articleAttachmentName = articleAttachmentName;
    }


    private String content;

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    private String id;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    private String author;

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthor() {
        return author;
    }

    /**
     * The hit count is a String, so a value such as "120" must be parsed before arithmetic, and a
     * non-numeric value will fail that parse.
     */
    private String hits;

    public void setHits(String hits) {
        this.hits = hits;
    }

    public String getHits() {
        return hits;
    }

    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    private String source;

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    private String articleVideoPath;

    public void setArticleVideoPath(String articleVideoPath) {
        this.articleVideoPath = articleVideoPath;
    }

    public String getArticleVideoPath() {
        return articleVideoPath;
    }

    /**
     * A second title field, stored independently of title with no rule linking them.
     */
    private String title2;

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getTitle2() {
        return title2;
    }

    /**
     * Attachment, video and picture locations are stored exactly as received, with no check that
     * they are well formed.
     */
    private String articleAttachmentPath;

    public void setArticleAttachmentPath(String articleAttachmentPath) {
        this.articleAttachmentPath = articleAttachmentPath;
    }

    public String getArticleAttachmentPath() {
        return articleAttachmentPath;
    }

    private String introduce;

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getIntroduce() {
        return introduce;
    }

    private String articlePic;

    public void setArticlePic(String articlePic) {
        this.articlePic = articlePic;
    }

    public String getArticlePic() {
        return articlePic;
    }

}
