package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

/** 融云聊天室消息的附加信息（RadioShowChatBean 持有；应用里没有读取它的字段） */
public class RongYunExtraBean extends BaseModel {
}
