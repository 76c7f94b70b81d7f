/*
 * Binds first-level article comments into item_article_comment rows. A tap on the reply summary
 * goes to OnSecondCommentListener, which receives the item and its index in the data list. Taps on
 * toFirstComment and comment_delete go to the host's child-click listener.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.bean.CommentBean;

import app.ui.common.ImageLoader;
import app.util.DateUtils2;

import java.util.List;

/**
 * 文章的一级评论：头像、昵称、内容、时间、赞数，有回复时显示“共 n 条回复”
 */
public class CommentActicleAdapter extends BaseQuickAdapter<CommentBean.FirstComment, BaseViewHolder> {

    /**
     * Called when a comment's reply summary is tapped. The position excludes header rows.
     */
    public interface OnSecondCommentListener {
        void onSecondComment(CommentBean.FirstComment item, int position);
    }

    public OnSecondCommentListener secondCommentListener;

    public CommentActicleAdapter(List<CommentBean.FirstComment> data) {
        super(R.layout.item_article_comment, data);
    }

    public void setOnSecondCommentListener(OnSecondCommentListener listener) {
        this.secondCommentListener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, CommentBean.FirstComment item) {
        // These are registered as child clicks, so the owner's OnItemChildClickListener receives
        // them.
        helper.addOnClickListener(R.id.toFirstComment).addOnClickListener(R.id.comment_delete);
        ImageLoader.loadHeadImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.head_icon));
        helper.setText(R.id.nickname, item.getUsername());
        helper.setText(R.id.comment_text, item.getMessage());
        // The time is shown only for a numeric dateline. The value is in seconds and is multiplied
        // into milliseconds, e.g. 1500 becomes 1500000.
        if (AppUtils.isNumeric(item.getDateline())) {
            helper.setText(R.id.time, DateUtils2.formatRelativeTimeOrChineseDate(Long.parseLong(item.getDateline()) * 1000L));
        }
        helper.setText(R.id.zan_num, item.getGood_num());
        // A null reply list counts as zero, which hides the summary. The count text is set in
        // either case.
        int replies = item.getCommentslist() == null ? 0 : item.getCommentslist().size();
        helper.setVisible(R.id.ll_has_second_comment, replies > 0);
        helper.setText(R.id.second_comment_num, "共" + replies + "条回复");
        helper.getView(R.id.ll_has_second_comment).setOnClickListener(v -> {
            if (secondCommentListener != null) {
                // The position is read when the tap happens, so it stays correct after rows shift.
                // Subtracting the header count gives the data index, e.g. adapter row 3 with 1
                // header is item 2.
                secondCommentListener.onSecondComment(item, helper.getAdapterPosition() - getHeaderLayoutCount());
            }
        });
    }
}
