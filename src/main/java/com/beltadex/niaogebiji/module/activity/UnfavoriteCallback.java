/*
 * Handles a successful unfavorite request for the article: it updates the activity's cached
 * favorite flag and its heart icon and shows a toast.
 */
package com.beltadex.niaogebiji.module.activity;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;

import app.reply.net.ResponseSubscriber;

/** 取消收藏文章的返回：更新收藏图标 */
class UnfavoriteCallback extends ResponseSubscriber<ApiResponse> {
    private final NewsDetailActivityV2 activity;

    UnfavoriteCallback(NewsDetailActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // The cached detail is updated so later checks of is_favorite see "0"; when no detail is
        // loaded only the icon and toast change.
        if (activity.newsDetail != null) {
            activity.newsDetail.is_favorite = "0";
        }
        activity.love.setImageResource(R.mipmap.icon_news_love_1);
        AppUtils.showToast("取消收藏成功");
    }
}
