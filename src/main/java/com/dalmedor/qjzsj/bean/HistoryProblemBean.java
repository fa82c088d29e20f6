/*
 * Carries one question record: its department, description, form id, level, creation time and a
 * picture string for the admin user. Each field has a plain getter and setter, and the class holds
 * no logic of its own. Serializable lets an instance be passed wherever Java serialization is
 * accepted.
 */
package com.dalmedor.qjzsj.bean;

import java.io.Serializable;

public class HistoryProblemBean implements Serializable {
    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    private String departmentName;
    public void setQuestionDesp(String questionDesp) {
        this.questionDesp = questionDesp;
    }

    public String getQuestionDesp() {
        return questionDesp;
    }

    private String adminUserPic;

    private String questionDesp;

    private String questionFormId ;

    public void setQuestionFormId(String questionFormId) {
        this.questionFormId = questionFormId;
    }

    public String getQuestionFormId() {
        return questionFormId;
    }

    /**
     * The level is a String with no range check, so any value a caller sets is kept as given.
     */
    private String questionLevel;

    public void setQuestionLevel(String questionLevel) {
        this.questionLevel = questionLevel;
    }

    public String getQuestionLevel() {
        return questionLevel;
    }

    /**
     * Unlike the String createtime in ArticleAttachmentBean, this time is a long, so records can
     * be compared numerically. An unset value reads as 0.
     */
    private long createtime;

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public String getAdminUserPic() {
        return adminUserPic;
    }

    public void setAdminUserPic(String adminUserPic) {
        this.adminUserPic = adminUserPic;
    }
}
