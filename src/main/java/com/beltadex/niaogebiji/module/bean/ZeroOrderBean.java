package com.beltadex.niaogebiji.module.bean;

import app.resources.common.framework.base.LoginHelper;

public class ZeroOrderBean extends LoginHelper {
    public String buy_result;

    public String getBuy_result() {
        return buy_result;
    }

    public void setBuy_result(String buy_result) {
        this.buy_result = buy_result;
    }
}
