/*
 * Wraps a list of CircleBean posts under the blog_list name; the list is null until filled.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class CircleCollectBean extends BaseModel {

    public List<CircleBean> blog_list;

    public List<CircleBean> getBlog_list() {
        return blog_list;
    }
}
