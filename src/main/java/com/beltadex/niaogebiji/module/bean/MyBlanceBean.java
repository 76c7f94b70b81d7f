/*
 * Built through its three-argument constructor from a display name, an amount and an int icon
 * reference. The fields are public and can be changed after construction.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

/** “我的”页的余额格：图标、名称与金额。 */
public class MyBlanceBean extends BaseModel {

    public String name;
    /**
     * Amount kept as a string, so it is shown exactly as passed in, with no numeric formatting
     * here.
     */
    public String price;
    public int resId;

    public MyBlanceBean(String name, String price, int resId) {
        this.name = name;
        this.price = price;
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getResId() {
        return resId;
    }
}
