/*
 * Holds one buy_result value as a String, stored and returned by plain accessors without checks.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class ZeroOrderBean extends BaseModel {
    public String buy_result;

    public String getBuy_result() {
        return buy_result;
    }

    public void setBuy_result(String buy_result) {
        this.buy_result = buy_result;
    }
}
