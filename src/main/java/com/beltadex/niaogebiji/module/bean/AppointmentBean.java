package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class AppointmentBean extends BaseModel {

    public String date;
    public int status;

    public String getDate() {
        return date;
    }

    public int getStatus() {
        return status;
    }
}
