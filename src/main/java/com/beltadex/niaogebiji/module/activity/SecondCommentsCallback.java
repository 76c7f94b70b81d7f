/*
 * Fills the second-level comment sheet from one page of replies. The batch is handed to the
 * activity first. The adapter is then reset on page 1 or appended to on later pages, and load-more
 * is ended or completed by batch size.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;

import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.module.bean.CommentBean;

import app.reply.net.ResponseSubscriber;

import java.util.ArrayList;
import java.util.List;

/** 二级评论列表的返回：填进底部弹框 */
class SecondCommentsCallback extends ResponseSubscriber<ApiResponse<CommentBean>> {
    private final NewsDetailActivityV2 activity;

    SecondCommentsCallback(NewsDetailActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse<CommentBean> response) {
        CommentBean bean = response.getReturn_data();
        // A missing payload or list becomes an empty batch. On page 1 that shows the empty layout
        // and ends load-more.
        List<CommentBean.FirstComment> batch = bean == null || bean.getList() == null
                ? new ArrayList<>() : bean.getList();
        activity.setSecondComments(batch);
        if (activity.secondAdapter == null) {
            return;
        }
        // Page 1 replaces the adapter data with a copy of secondCommentsAll, while later pages
        // append secondCommentItems. The empty layout is only updated on page 1.
        if (activity.secondPage == 1) {
            activity.secondAdapter.setNewData(new ArrayList<>(activity.secondCommentsAll));
            activity.sheetEmptyLayout.setVisibility(batch.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            activity.secondAdapter.addData(activity.secondCommentItems);
        }
        // The page size is taken as 10. A batch of 7, or an empty one, ends load-more, while
        // exactly 10 leaves it open for another request.
        if (batch.size() < 10) {
            activity.secondAdapter.loadMoreEnd();
        } else {
            activity.secondAdapter.loadMoreComplete();
        }
    }
}
