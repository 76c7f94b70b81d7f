/*
 * Holds an unread count and a last blog time, both as Strings passed through unchanged; callers
 * must parse them before comparing or doing arithmetic.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class UnreadInfoBean extends BaseModel {
    public String unread_num;
    public String last_blog_time;

    public String getLast_blog_time() {
        return last_blog_time;
    }

    public String getUnread_num() {
        return unread_num;
    }

    public void setLast_blog_time(String last_blog_time) {
        this.last_blog_time = last_blog_time;
    }

    public void setUnread_num(String unread_num) {
        this.unread_num = unread_num;
    }
}
