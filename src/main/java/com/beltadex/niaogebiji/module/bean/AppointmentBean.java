/*
 * Model with a numeric date and an integer status, exposed through getters only.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class AppointmentBean extends BaseModel {

    public long date;
    public int status;

    public long getDate() {
        return date;
    }

    public int getStatus() {
        return status;
    }
}
