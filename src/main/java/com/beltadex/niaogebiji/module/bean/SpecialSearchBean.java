/*
 * Wraps one list of course entries typed by the nested class of CourseMultiBean; the accessors
 * store and return the same list reference.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class SpecialSearchBean extends BaseModel {
    public List<CourseMultiBean.CourseAloneBean> list;

    public List<CourseMultiBean.CourseAloneBean> getList() {
        return list;
    }

    public void setList(List<CourseMultiBean.CourseAloneBean> list) {
        this.list = list;
    }
}
