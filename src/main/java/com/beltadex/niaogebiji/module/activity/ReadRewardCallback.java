/*
 * Handles the reply to the reading-reward request. On success it only asks NewsDetailActivityV2 to
 * show its reward toast and ignores the TestOkBean payload.
 */
package com.beltadex.niaogebiji.module.activity;

import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.module.bean.TestOkBean;

import app.reply.net.ResponseSubscriber;

/** 阅读奖励的返回：提示获得羽毛 */
class ReadRewardCallback extends ResponseSubscriber<ApiResponse<TestOkBean>> {
    private final NewsDetailActivityV2 activity;

    ReadRewardCallback(NewsDetailActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse<TestOkBean> response) {
        activity.showRewardToast();
    }
}
