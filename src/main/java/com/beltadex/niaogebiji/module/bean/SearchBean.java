/*
 * Holds the hot list. getHot returns it as stored, with no copy and no empty default, so callers
 * must handle null.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class SearchBean extends BaseModel {
    /** 热门搜索词 */
    public java.util.List<String> hot;

    public java.util.List<String> getHot() {
        return hot;
    }
}
