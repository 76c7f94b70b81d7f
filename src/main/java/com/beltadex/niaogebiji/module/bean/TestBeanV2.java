/*
 * Wraps a list of SchoolBean.SchoolTest entries, and getList returns it as stored.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class TestBeanV2 extends BaseModel {

    public List<SchoolBean.SchoolTest> list;

    public List<SchoolBean.SchoolTest> getList() {
        return list;
    }
}
