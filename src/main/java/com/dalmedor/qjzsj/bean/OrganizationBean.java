package com.dalmedor.qjzsj.bean;

import java.io.Serializable;

/**
 * One entry of the organisation tree: a department (type "organization") or a member.
 * Serializable because it travels as the "organizationBean" and "selectedMember" extras.
 * Two beans are equal when their ids are equal, so a list can tell an already picked person.
 */
public class OrganizationBean implements Serializable {

    private int id;
    private int pId;
    private String type;
    private boolean parent;
    private String name;
    private String adminUserPic;
    private String position;
    private boolean selected;

    public OrganizationBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public void setPId(int pId) {
        this.pId = pId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isParent() {
        return parent;
    }

    /**
     * Takes the Boolean that JSONObject.getBoolean returns; a missing value counts as false.
     */
    public void setParent(Boolean parent) {
        this.parent = parent != null && parent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdminUserPic() {
        return adminUserPic;
    }

    public void setAdminUserPic(String adminUserPic) {
        this.adminUserPic = adminUserPic;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }


    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OrganizationBean)) {
            return false;
        }
        return id == ((OrganizationBean) o).id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
