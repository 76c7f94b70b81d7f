/*
 * Binds second-level replies into item_article_second_comment rows, taking the avatar, name, text
 * and time from each item's wrapped comment. It also stores the parent first-level comment and an
 * OnReduceListener for its owner, but convert uses neither.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.bean.CommentBean;
import com.beltadex.niaogebiji.module.bean.MulSecondCommentBean;

import app.ui.common.ImageLoader;
import app.util.DateUtils2;

import java.util.List;

/**
 * 文章评论底部弹框里的二级评论
 */
public class CommentSecondAdapter extends BaseQuickAdapter<MulSecondCommentBean, BaseViewHolder> {

    /**
     * Stored through setOnReduceListener; nothing in this adapter calls it.
     */
    public interface OnReduceListener {
        void onReduce();
    }

    /** 这些回复所属的一级评论 */
    public CommentBean.FirstComment firstComment;
    public OnReduceListener reduceListener;

    public CommentSecondAdapter(List<MulSecondCommentBean> data) {
        super(R.layout.item_article_second_comment, data);
    }

    public void setFirstComment(CommentBean.FirstComment firstComment) {
        this.firstComment = firstComment;
    }

    /** 回复删完时调用 */
    public void setOnReduceListener(OnReduceListener listener) {
        this.reduceListener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, MulSecondCommentBean item) {
        // Each reply item must wrap a comment in the same shape as a first-level comment; a null
        // one fails at getAvatar.
        CommentBean.FirstComment comment = item.getActicleComment();
        ImageLoader.loadHeadImage(mContext, comment.getAvatar(), (ImageView) helper.getView(R.id.head_icon));
        helper.setText(R.id.nickname, comment.getUsername());
        helper.setText(R.id.comment_text, comment.getMessage());
        // A numeric dateline in seconds is converted to milliseconds. A non-numeric value skips
        // setting the time.
        if (AppUtils.isNumeric(comment.getDateline())) {
            helper.setText(R.id.time, DateUtils2.formatRelativeTimeOrChineseDate(Long.parseLong(comment.getDateline()) * 1000L));
        }
    }
}
