package com.beltadex.niaogebiji.module.bean;

import app.resources.common.framework.base.LoginHelper;

import java.util.List;

public class SpecialSearchBean extends LoginHelper {
    public List<CourseMultiBean.CourseAloneBean> list;

    public List<CourseMultiBean.CourseAloneBean> getList() {
        return list;
    }

    public void setList(List<CourseMultiBean.CourseAloneBean> list) {
        this.list = list;
    }
}
