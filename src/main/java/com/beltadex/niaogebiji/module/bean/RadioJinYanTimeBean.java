/*
 * Pairs a duration string with a selection flag; the setters let a picker change both in place.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

/** 禁言时长选项（分钟数）与是否选中 */
public class RadioJinYanTimeBean extends BaseModel {

    /**
     * Kept as a string, for example "30", so parse it before doing any arithmetic.
     */
    public String time;
    public boolean select;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
