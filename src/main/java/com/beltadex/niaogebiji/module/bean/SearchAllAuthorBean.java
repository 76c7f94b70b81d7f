/*
 * Declares a model type that adds no fields to BaseModel.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class SearchAllAuthorBean extends BaseModel {
}
