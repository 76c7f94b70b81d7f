package com.beltadex.niaogebiji.module.event;

/** 分享成功（微信回调）。 */
public class ShareSuccessEvent {
}
