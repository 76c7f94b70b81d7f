package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

/** 首页分类流的时间信息（FirstItemCatogoryAdapter 持有，未读取字段） */
public class Timmm extends BaseModel {
}
