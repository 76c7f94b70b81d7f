/*
 * Wraps a single token string, read through getToken.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class RoogCloudBean extends BaseModel {

    public String token;

    public String getToken() {
        return token;
    }
}
