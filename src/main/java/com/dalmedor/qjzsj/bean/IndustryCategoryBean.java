package com.dalmedor.qjzsj.bean;

/**
 * One choice of a drop-down or check list: an industry (id + name) or a dictionary entry
 * (dictionaryValue + name). Always built by hand; never put into an Intent.
 */
public class IndustryCategoryBean {

    private int id;
    private String chName;
    private String dictionaryValue;
    private boolean checked;

    public IndustryCategoryBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getChName() {
        return chName;
    }

    public void setChName(String chName) {
        this.chName = chName;
    }

    public String getDictionaryValue() {
        return dictionaryValue;
    }

    public void setDictionaryValue(String dictionaryValue) {
        this.dictionaryValue = dictionaryValue;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        return "IndustryCategoryBean{" +
                "id=" + id +
                ", chName='" + chName + '\'' +
                ", dictionaryValue='" + dictionaryValue + '\'' +
                ", checked=" + checked +
                '}';
    }
}
