/*
 * Declares a model type with no fields of its own beyond BaseModel.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class VipBean extends BaseModel {
}
