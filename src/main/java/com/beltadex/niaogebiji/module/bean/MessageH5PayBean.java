/*
 * Declares two empty BaseModel subclasses, an outer type and a nested one.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class MessageH5PayBean extends BaseModel {


    public static class MessagePayBean extends BaseModel {
    }
}
