/*
 * Carries the single String field is_award as a BaseModel.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class FlashOkBean extends BaseModel {

    /**
     * Stored as text, not boolean, so callers compare string values.
     */
    public String is_award;

    public String getIs_award() {
        return is_award;
    }

    public void setIs_award(String is_award) {
        this.is_award = is_award;
    }
}
