/*
 * Stores the article-detail reply on NewsDetailActivityV2 and binds it, clearing the loading state
 * on success, on an empty payload, and on server-error or toast failures.
 */
package com.beltadex.niaogebiji.module.activity;

import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.module.bean.NewsDetailBean;

import app.reply.net.ResponseSubscriber;

/** 文章详情返回：保存并绑定到页面 */
class ArticleCallback extends ResponseSubscriber<ApiResponse<NewsDetailBean>> {
    private final NewsDetailActivityV2 activity;

    ArticleCallback(NewsDetailActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse<NewsDetailBean> response) {
        activity.newsDetail = response.getReturn_data();
        if (activity.newsDetail == null) {
            activity.hideLoading();
            return;
        }
        // Related list and question data are copied onto the activity before bindNewsDetail runs;
        // a null payload skips binding entirely and only hides loading.
        activity.relateList = activity.newsDetail.getRelate();
        activity.questionAnswers = activity.newsDetail.getQue_answer_json();
        activity.bindNewsDetail();
        activity.hideLoading();
    }

    @Override
    public void showServerError(String code, String message) {
        super.showServerError(code, message);
        activity.hideLoading();
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        activity.hideLoading();
    }
}
