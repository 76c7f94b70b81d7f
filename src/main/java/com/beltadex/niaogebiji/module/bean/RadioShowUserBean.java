/*
 * Pairs a member count with a list of member entries through public fields and plain accessors
 * that store and return values as given.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class RadioShowUserBean extends BaseModel {
    /**
     * Held as text and never compared with the size of userlist.
     */
    public String count;
    public List<RadioShowMemberBean> userlist;

    public String getCount() {
        return count;
    }

    public List<RadioShowMemberBean> getUserlist() {
        return userlist;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setUserlist(List<RadioShowMemberBean> userlist) {
        this.userlist = userlist;
    }
}
