/*
 * Wraps a single list of DainPingBean entries under the key com_list as a BaseModel.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class DianPingAllBean extends BaseModel {

    /**
     * Null, not empty, until set.
     */
    public List<DainPingBean> com_list;

    public List<DainPingBean> getCom_list() {
        return com_list;
    }

    public void setCom_list(List<DainPingBean> com_list) {
        this.com_list = com_list;
    }
}
