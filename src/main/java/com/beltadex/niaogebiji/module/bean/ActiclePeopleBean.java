/*
 * Empty model that carries only what BaseModel provides.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class ActiclePeopleBean extends BaseModel {
}
