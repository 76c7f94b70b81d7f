/*
 * Receives the server reply after a comment is also posted to a circle; a successful reply only
 * shows a short confirmation toast.
 */
package com.beltadex.niaogebiji.module.activity;

import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.bean.CircleSendOkBean;

import app.reply.net.ResponseSubscriber;

/** 评论同步到圈子的返回 */
class ShareCircleCallback extends ResponseSubscriber<ApiResponse<CircleSendOkBean>> {

    ShareCircleCallback(NewsDetailActivityV2 activity) {
    }

    @Override
    public void onSuccess(ApiResponse<CircleSendOkBean> response) {
        // The returned bean is never read, so any successful reply gives the same toast.
        AppUtils.showToast("已同步到圈子");
    }
}
