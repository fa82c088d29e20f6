/*
 * Has the same three string fields as InformationFragmentBean, but feeds ProjectFragment. That
 * fragment reads a list of these from its arguments and builds one ProjectTabFragment per entry
 * from its id and name. It never reads the picture field.
 */
package com.dalmedor.qjzsj.bean.index;

import java.io.Serializable;

public class ProjectFragmentBean implements Serializable {

    private String newsClassId;
    private String newsClassName;
    private String newsClassPic;


    public String getNewsClassId() {
        return newsClassId;
    }

    public void setNewsClassId(String newsClassId) {
        this.newsClassId = newsClassId;
    }

    public String getNewsClassPic() {
        return newsClassPic;
    }

    public void setNewsClassPic(String newsClassPic) {
        this.newsClassPic = newsClassPic;
    }

    public String getNewsClassName() {
        return newsClassName;
    }

    public void setNewsClassName(String newsClassName) {
        this.newsClassName = newsClassName;
    }
}
