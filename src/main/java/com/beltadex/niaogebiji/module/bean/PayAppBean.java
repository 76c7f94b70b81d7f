/*
 * Holds two string values, form and succ, exposed through getters only.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class PayAppBean extends BaseModel {

    public String form;
    public String succ;

    public String getForm() {
        return form;
    }

    public String getSucc() {
        return succ;
    }
}
