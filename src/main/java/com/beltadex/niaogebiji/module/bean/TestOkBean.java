/*
 * Holds result and is_show_tip as Strings; only is_show_tip has accessors, so result is read and
 * written through the public field.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class TestOkBean extends BaseModel {
    public String result;
    public String is_show_tip;

    public String getIs_show_tip() {
        return is_show_tip;
    }

    public void setIs_show_tip(String is_show_tip) {
        this.is_show_tip = is_show_tip;
    }
}
