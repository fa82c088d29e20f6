/*
 * Holds one task entry as a serializable bean whose setters and getters only store and return
 * fields, with no checks. Its start and end times are boxed Long values, while
 * InformationRecordBean keeps its times as text.
 */
package com.dalmedor.qjzsj.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing any field changes the derived stream version and
 * breaks reading data written under the old shape.
 */
public class ProjectProgressBean implements Serializable {

    /**
     * A boxed Long, so null means not set. Unboxing it into a long, or computing endTime minus
     * startTime while either is null, throws NullPointerException, and nothing here ensures that
     * endTime comes after startTime.
     */
    private Long startTime;
    private String deploymentName;
    private String opinion;
    private String toLoginName;
    private String assigneeName;
    private String taskResult;
    private Long endTime;
    private String taskName;
    private String adminUserPic;

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setDeploymentName(String deploymentName) {
        this.deploymentName = deploymentName;
    }

    public String getDeploymentName() {
        return deploymentName;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setToLoginName(String toLoginName) {
        this.toLoginName = toLoginName;
    }

    public String getToLoginName() {
        return toLoginName;
    }

    public void setAssigneeName(String assigneeName) {
        this.assigneeName = assigneeName;
    }

    public String getAssigneeName() {
        return assigneeName;
    }

    public void setTaskResult(String taskResult) {
        this.taskResult = taskResult;
    }

    public String getTaskResult() {
        return taskResult;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getAdminUserPic() {
        return adminUserPic;
    }

    public void setAdminUserPic(String adminUserPic) {
        this.adminUserPic = adminUserPic;
    }
}
