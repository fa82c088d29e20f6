/*
 * Holds one project-query result as four strings: number, name, industry-category name and stage.
 * The no-argument constructor and the setters let a bean mapper such as fastjson build and fill
 * it.
 */
package com.dalmedor.qjzsj.bean;

import java.io.Serializable;

/**
 * One row of the project query result, mapped by fastjson from informationRecord/query.
 * Serializable because the list travels as the "projectQueryBean" extra.
 */
public class ProjectQueryBean implements Serializable {

    /**
     * Every field is a plain string, so values such as the project number are kept exactly as
     * sent, with no parsing.
     */
    private String projectNum;
    private String projectName;
    private String industryCategoryName;
    private String projectStage;

    /**
     * A mapper that builds objects through setters needs this public no-argument constructor.
     */
    public ProjectQueryBean() {
    }

    public String getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getIndustryCategoryName() {
        return industryCategoryName;
    }

    public void setIndustryCategoryName(String industryCategoryName) {
        this.industryCategoryName = industryCategoryName;
    }

    public String getProjectStage() {
        return projectStage;
    }

    public void setProjectStage(String projectStage) {
        this.projectStage = projectStage;
    }
}
