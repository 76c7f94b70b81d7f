package com.beltadex.niaogebiji.module.activity;

import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.bean.CommentBean;

import app.reply.net.ResponseSubscriber;

/** 取消评论的赞的返回：更新赞的状态和数量 */
class CancelPraiseCallback extends ResponseSubscriber<ApiResponse> {
    private final NewsDetailActivityV2 activity;
    private final CommentBean.FirstComment comment;

    CancelPraiseCallback(NewsDetailActivityV2 activity, CommentBean.FirstComment comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        comment.is_good = "0";
        // A count that isn't numeric counts as 0, and the result never drops below 0. So "0", ""
        // or "abc" all become "0", not "-1".
        long count = AppUtils.isNumeric(comment.getGood_num()) ? Long.parseLong(comment.getGood_num()) : 0L;
        comment.good_num = String.valueOf(Math.max(0L, count - 1));
        // zanNumSecond may be null. The like view is updated only when it exists, but the comment
        // list is always redrawn.
        if (activity.zanNumSecond != null) {
            AppUtils.showLikeState(activity.zanNumSecond, activity.priaseAnim, comment.getGood_num(), comment.getIs_good());
        }
        activity.commentAdapter.notifyDataSetChanged();
    }
}
