/*
 * Handles the reply to rating an article. It stores the returned point data on the activity, shows
 * a success toast, then reloads the article so that the new score is displayed.
 */
package com.beltadex.niaogebiji.module.activity;

import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.bean.ActiclePointBean;

import app.reply.net.ResponseSubscriber;

/** 给文章打分的返回：重新取文章以显示新的分数 */
class RatingCallback extends ResponseSubscriber<ApiResponse<ActiclePointBean>> {
    private final NewsDetailActivityV2 activity;
    private final double rating;

    RatingCallback(NewsDetailActivityV2 activity, double rating) {
        this.activity = activity;
        this.rating = rating;
    }

    @Override
    public void onSuccess(ApiResponse<ActiclePointBean> response) {
        activity.pointBean = response.getReturn_data();
        AppUtils.showToast("评分成功");
        // Runs after pointBean has been set, so anything the reload reads from it sees the new
        // value.
        activity.reloadNewsDetail();
    }
}
