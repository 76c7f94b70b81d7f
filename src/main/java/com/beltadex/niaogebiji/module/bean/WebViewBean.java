/*
 * Holds one url, set in the constructor. There is no no-argument constructor, so each instance
 * needs a url.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

/** 列表里的一个网页：地址。 */
public class WebViewBean extends BaseModel {

    public String url;

    public WebViewBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
