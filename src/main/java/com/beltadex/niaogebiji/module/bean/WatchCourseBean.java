/*
 * Carries a course's id, title, link and code string, each read through a plain getter.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class WatchCourseBean extends BaseModel {

    public String code;
    public String id;
    public String link;
    public String title;

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }
}
