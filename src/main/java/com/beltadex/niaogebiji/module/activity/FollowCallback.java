/*
 * After a successful follow request, marks the loaded news detail as followed ("1") if it exists.
 * It then sets the follow button to "1" whether or not detail is loaded, and shows a success
 * toast.
 */
package com.beltadex.niaogebiji.module.activity;

import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;

import app.reply.net.ResponseSubscriber;

/** 关注作者（自媒体用户）的返回 */
class FollowCallback extends ResponseSubscriber<ApiResponse> {
    private final NewsDetailActivityV2 activity;

    FollowCallback(NewsDetailActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (activity.newsDetail != null) {
            activity.newsDetail.is_follow_author = "1";
        }
        activity.updateFollowButton("1");
        AppUtils.showToast("关注成功");
    }
}
