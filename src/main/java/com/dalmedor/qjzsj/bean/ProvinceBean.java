package com.dalmedor.qjzsj.bean;

import java.io.Serializable;

/**
 * A province, city or district (the name is kept in provinceName at every level).
 * Serializable because it travels as the "provincesbean", "citybean" and "districtBean" extras.
 */
public class ProvinceBean implements Serializable {

    private int id;
    private String provinceName;

    public ProvinceBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
