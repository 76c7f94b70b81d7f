/*
 * Handles a first-level comment list response for NewsDetailActivityV2 by writing into that
 * activity's public fields. The batch is empty when the body or its list is null. The batch is
 * stored as commentBatch and passed to setFirstComments. The activity's commentPage then decides
 * the branch: page 1 gives the adapter a copy of allComments, and a later page appends
 * firstPageComments. The activity must set commentPage before starting the request.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;

import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.module.bean.CommentBean;

import app.reply.net.ResponseSubscriber;

import java.util.ArrayList;
import java.util.List;

/** 一级评论列表的返回：第一页替换，之后追加；没有评论时显示空布局 */
class CommentsCallback extends ResponseSubscriber<ApiResponse<CommentBean>> {
    private final NewsDetailActivityV2 activity;

    CommentsCallback(NewsDetailActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse<CommentBean> response) {
        CommentBean bean = response.getReturn_data();
        List<CommentBean.FirstComment> batch = bean == null || bean.getList() == null
                ? new ArrayList<>() : bean.getList();
        activity.commentBatch = batch;
        activity.setFirstComments(batch);
        if (activity.commentPage == 1) {
            activity.commentAdapter.setNewData(new ArrayList<>(activity.allComments));
            // The empty layout reflects only this batch and is updated only on page 1.
            activity.ll_empty.setVisibility(batch.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            activity.commentAdapter.addData(activity.firstPageComments);
        }
        // Fewer than 10 items ends load-more, and exactly 10 allows another page.
        if (batch.size() < 10) {
            activity.commentAdapter.loadMoreEnd();
        } else {
            activity.commentAdapter.loadMoreComplete();
        }
    }
}
