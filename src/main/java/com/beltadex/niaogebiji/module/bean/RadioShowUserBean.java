package com.beltadex.niaogebiji.module.bean;

import app.resources.common.framework.base.LoginHelper;

import java.util.List;

public class RadioShowUserBean extends LoginHelper {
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
