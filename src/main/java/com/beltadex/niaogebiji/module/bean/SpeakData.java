/*
 * Plain holder for a custom message type and its text. Unlike the other types in this package it
 * does not extend BaseModel.
 */
package com.beltadex.niaogebiji.module.bean;

/**
 * 直播间自定义消息内容（type：userForbidChat / userPermitChat / forbidAllChat ...，content：说明文字）
 */
public class SpeakData {
    public String type;
    public String content;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
