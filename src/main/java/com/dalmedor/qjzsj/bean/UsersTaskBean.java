/*
 * Holds one task row as plain string fields with getters and setters, so callers fill it field by
 * field and read it back with no conversion or checking. Implementing Serializable lets an
 * instance be carried in an Android Bundle or Intent extra. toString prints every field, for
 * logging.
 */
package com.dalmedor.qjzsj.bean;

import java.io.Serializable;

public class UsersTaskBean implements Serializable {

    /**
     * Every field is a String that starts as null, and no setter validates or trims its input, so
     * reading a field that was never set gives null.
     */
    private String taskId;
    /**
     * createTime is kept as the text it was given, not as a parsed date, so its format is whatever
     * the caller supplied.
     */
    private String createTime;
    private String projectName;
    private String taskName;
    private String projectNum;
    private String informationRecordId;
    //extra
    private String departmentName;
    private String questionDesp;
    private String questionLevel;
    /**
     * projectIsExcute is a String rather than a boolean, so whatever text the source sends is
     * stored unchanged.
     */
    private String projectIsExcute;
    private String projectStage;
    private String deploymentName;

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getQuestionLevel() {
        return questionLevel;
    }

    public void setQuestionLevel(String questionLevel) {
        this.questionLevel = questionLevel;
    }

    public String getQuestionDesp() {
        return questionDesp;
    }

    public void setQuestionDesp(String questionDesp) {
        this.questionDesp = questionDesp;
    }

    public String getProjectIsExcute() {
        return projectIsExcute;
    }

    public void setProjectIsExcute(String projectIsExcute) {
        this.projectIsExcute = projectIsExcute;
    }

    public String getProjectStage() {
        return projectStage;
    }

    public void setProjectStage(String projectStage) {
        this.projectStage = projectStage;
    }

    public String getDeploymentName() {
        return deploymentName;
    }

    public void setDeploymentName(String deploymentName) {
        this.deploymentName = deploymentName;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
    }

    public String getProjectNum() {
        return projectNum;
    }

    public void setInformationRecordId(String informationRecordId) {
        this.informationRecordId = informationRecordId;
    }

    public String getInformationRecordId() {
        return informationRecordId;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation, so a null field shows as the word null inside
        // the quotes, e.g. taskId='null', and quotes inside a value are not escaped.
        return "UsersTaskBean{" +
                "taskId='" + taskId + '\'' +
                ", createTime='" + createTime + '\'' +
                ", projectName='" + projectName + '\'' +
                ", taskName='" + taskName + '\'' +
                ", projectNum='" + projectNum + '\'' +
                ", informationRecordId='" + informationRecordId + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", questionDesp='" + questionDesp + '\'' +
                ", questionLevel='" + questionLevel + '\'' +
                ", projectIsExcute='" + projectIsExcute + '\'' +
                ", projectStage='" + projectStage + '\'' +
                ", deploymentName='" + deploymentName + '\'' +
                '}';
    }
}
