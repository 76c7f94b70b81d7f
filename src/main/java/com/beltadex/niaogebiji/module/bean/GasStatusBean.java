/*
 * Carries two String values, gag_status and type. Both have getters only and stay null unless
 * assigned.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class GasStatusBean extends BaseModel {

    public String gag_status;
    public String type;

    public String getGag_status() {
        return gag_status;
    }

    public String getType() {
        return type;
    }
}
