/*
 * Applies a re-fetched article to the open NewsDetailActivityV2 after a rating. It copies the
 * three point fields into the activity's newsDetail, updates the score text and the overall star
 * bar, and, once the user has rated, swaps the rate button for the rated view showing the user's
 * own stars.
 */
package com.beltadex.niaogebiji.module.activity;

import android.text.TextUtils;
import android.view.View;

import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.module.bean.NewsDetailBean;

import app.reply.net.ResponseSubscriber;

/** 打分后重新取文章：显示最新的总分和我的打分 */
class DetailReloadCallback extends ResponseSubscriber<ApiResponse<NewsDetailBean>> {
    private final NewsDetailActivityV2 activity;

    DetailReloadCallback(NewsDetailActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse<NewsDetailBean> response) {
        NewsDetailBean detail = response.getReturn_data();
        // If either object is null there is nothing to update, and the views keep their current
        // state.
        if (detail == null || activity.newsDetail == null) {
            return;
        }
        activity.newsDetail.article_point = detail.getArticle_point();
        activity.newsDetail.is_add_point = detail.getIs_add_point();
        activity.newsDetail.my_add_point = detail.getMy_add_point();
        // An empty article_point leaves the old score view untouched; a non-empty one must parse
        // as a float to drive the star bar.
        if (!TextUtils.isEmpty(detail.getArticle_point())) {
            activity.acticle_point.setText(detail.getArticle_point());
            activity.acticle_point.setVisibility(View.VISIBLE);
            activity.starBar.setStarMark(Float.parseFloat(detail.getArticle_point()));
        }
        // Only "1" switches the views; any other value leaves toRating as it was.
        if ("1".equals(detail.getIs_add_point())) {
            activity.toRating.setVisibility(View.GONE);
            activity.allready_remark.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(detail.getMy_add_point())) {
                activity.starMyBar.setStarMark(Float.parseFloat(detail.getMy_add_point()));
            }
        }
    }
}
