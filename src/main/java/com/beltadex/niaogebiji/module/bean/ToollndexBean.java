/*
 * Describes a selectable tool item with an icon address, an int resid, a title and a select flag.
 * select has no setter, so it is changed through the public field.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class ToollndexBean extends BaseModel {

    public String icon;
    public int resid;
    public String title;
    public boolean select;

    public String getIcon() {
        return icon;
    }

    public int getResid() {
        return resid;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }
}
