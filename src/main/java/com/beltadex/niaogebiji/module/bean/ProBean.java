/*
 * Holds a profession's id and title as strings, read through getters only.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

/** 一个职业（“更懂你”里选） */
public class ProBean extends BaseModel {

    public String id;
    public String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
