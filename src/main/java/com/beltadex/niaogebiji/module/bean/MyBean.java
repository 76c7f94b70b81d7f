/*
 * Built through its constructor from a display name and an int icon reference. The fields are
 * public, so they can still change after construction.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

/** “我的”页的一格：图标与名称。 */
public class MyBean extends BaseModel {

    public String name;
    /**
     * Icon reference stored as an int, the same way Android resource ids are kept.
     */
    public int resId;

    public MyBean(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }
}
