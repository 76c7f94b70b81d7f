/*
 * Upload-token payload; RadioShowMyFileActivity stores its token in AppConfig.qiniuToken before
 * handing picked files over.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class QINiuTokenBean extends BaseModel {
    public String token;
    public String domain;

    public String getToken() {
        return token;
    }

    public String getDomain() {
        return domain;
    }
}
