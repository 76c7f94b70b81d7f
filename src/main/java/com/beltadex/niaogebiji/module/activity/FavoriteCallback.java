/*
 * Handles a successful favorite request: marks the loaded article as favorited, sets the icon to
 * icon_news_love_2 and shows a toast.
 */
package com.beltadex.niaogebiji.module.activity;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;

import app.reply.net.ResponseSubscriber;

/** 收藏文章的返回：更新收藏图标 */
class FavoriteCallback extends ResponseSubscriber<ApiResponse> {
    private final NewsDetailActivityV2 activity;

    FavoriteCallback(NewsDetailActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // The icon and the toast update even when newsDetail is null.
        if (activity.newsDetail != null) {
            activity.newsDetail.is_favorite = "1";
        }
        activity.love.setImageResource(R.mipmap.icon_news_love_2);
        AppUtils.showToast("收藏成功");
    }
}
