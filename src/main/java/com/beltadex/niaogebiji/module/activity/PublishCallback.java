/*
 * Handles a successful comment publish. It shows a toast, raises the article's comment count and,
 * when the sync option is set, fills the share fields and reposts the comment to the circle. If
 * the reply sheet is open, it reloads that sheet from page 1. It always ends by posting
 * RefreshCommentEvent.
 */
package com.beltadex.niaogebiji.module.activity;

import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.bean.CommentOkBean;
import com.beltadex.niaogebiji.module.event.RefreshCommentEvent;

import app.reply.net.ResponseSubscriber;

import org.greenrobot.eventbus.EventBus;

/** 发表评论的返回：评论数加一、刷新评论，选了同步时再发到圈子 */
class PublishCallback extends ResponseSubscriber<ApiResponse<CommentOkBean>> {
    private final NewsDetailActivityV2 activity;
    private final String target;
    private final String text;

    PublishCallback(NewsDetailActivityV2 activity, String target, String text) {
        this.activity = activity;
        this.target = target;
        this.text = text;
    }

    @Override
    public void onSuccess(ApiResponse<CommentOkBean> response) {
        AppUtils.showToast("评论成功");
        if (activity.newsDetail != null) {
            // A non-numeric count starts from 0, so "7" becomes "8" and an unreadable value
            // becomes "1". The new string is written back to newsDetail before it is displayed.
            long count = AppUtils.isNumeric(activity.newsDetail.getCommentnum()) ? Long.parseLong(activity.newsDetail.getCommentnum()) : 0L;
            activity.newsDetail.commentnum = String.valueOf(count + 1);
            activity.setCommentCount(activity.newsDetail.commentnum);
            // The share fields come from the typed comment text and the current article, and they
            // are all set before shareToCircle is called.
            if (activity.publishFlag) {
                activity.shareBlog = text;
                activity.shareArticleId = activity.newsDetail.getAid();
                activity.shareTitle = activity.newsDetail.getTitle();
                activity.shareImage = activity.newsDetail.getPic();
                activity.shareToCircle();
            }
        }
        // Runs only while replying inside a second-level sheet that is still showing. Paging is
        // reset and the cached replies are cleared so the reload replaces the list from page 1
        // instead of appending.
        if (activity.replyingToSecond && activity.currentComment != null
                && activity.commentSheet != null && activity.commentSheet.isShowing()) {
            activity.secondPage = 1;
            activity.secondCommentsAll.clear();
            activity.loadSecondComments(activity.currentComment.getCid());
        }
        EventBus.getDefault().post(new RefreshCommentEvent());
    }
}
