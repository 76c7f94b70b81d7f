/*
 * Declares a model type with no fields beyond what BaseModel provides.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class SearchAllActicleBean extends BaseModel {
}
