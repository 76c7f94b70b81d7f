/*
 * On success the response body is ignored and the reply sheet opens for the activity's
 * currentComment. The activity must set currentComment before the request, and if it is null
 * nothing is shown.
 */
package com.beltadex.niaogebiji.module.activity;

import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.module.bean.ActicleCommentHeadBean;

import app.reply.net.ResponseSubscriber;

/** 评论详情的返回：打开该评论的回复弹框 */
class DeleteCommentCallback extends ResponseSubscriber<ApiResponse<ActicleCommentHeadBean>> {
    private final NewsDetailActivityV2 activity;

    DeleteCommentCallback(NewsDetailActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse<ActicleCommentHeadBean> response) {
        if (activity.currentComment != null) {
            activity.showSecondSheet(activity.currentComment);
        }
    }
}
