/*
 * Holds a single id string, readable through getId.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class CircleSendOkBean extends BaseModel {

    public String id;

    public String getId() {
        return id;
    }
}
