/*
 * Flips the locally stored follow state after a successful request. "1" becomes "0", and any other
 * value, including null, becomes "1". The button is redrawn from the new value, and nothing
 * happens while newsDetail is null.
 */
package com.beltadex.niaogebiji.module.activity;

import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.module.bean.IndexFocusBean;

import app.reply.net.ResponseSubscriber;

/** 关注/取关作者（编辑）的返回：切换关注按钮 */
class FollowCancelCallback extends ResponseSubscriber<ApiResponse<IndexFocusBean>> {
    private final NewsDetailActivityV2 activity;

    FollowCancelCallback(NewsDetailActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse<IndexFocusBean> response) {
        if (activity.newsDetail == null) {
            return;
        }
        String state = "1".equals(activity.newsDetail.getIs_follow_author()) ? "0" : "1";
        activity.newsDetail.is_follow_author = state;
        activity.updateFollowButton(state);
    }
}
