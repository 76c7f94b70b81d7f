/*
 * Handles the reply to reporting reading time. Success only writes a debug log line, and showToast
 * is overridden with an empty body so that ResponseSubscriber's messages never reach the user.
 */
package com.beltadex.niaogebiji.module.activity;

import com.beltadex.niaogebiji.common.net.response.ApiResponse;

import app.reply.net.ResponseSubscriber;

/** 上报浏览记录的返回：不打扰用户 */
class ReadTimeCallback extends ResponseSubscriber<ApiResponse> {

    ReadTimeCallback(NewsDetailActivityV2 activity) {
    }

    @Override
    public void onSuccess(ApiResponse response) {
        com.socks.library.KLog.d("tag", "浏览记录已上报");
    }

    @Override
    public void showToast(String msg) {
    }
}
