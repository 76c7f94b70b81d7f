/*
 * Pairs a layout type code with one first-level comment, so a multi-type list adapter can pick the
 * row layout from getItemType and then render the comment.
 */
package com.beltadex.niaogebiji.module.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.core.common.model.base.BaseModel;

/** 文章评论的二级评论列表里的一行。 */
public class MulSecondCommentBean extends BaseModel implements MultiItemEntity {

    /**
     * Read by getItemType; it stays 0 until setItemType is called, so rows never set all share
     * type 0.
     */
    public int itemType;
    public CommentBean.FirstComment acticleComment;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public CommentBean.FirstComment getActicleComment() {
        return acticleComment;
    }

    public void setActicleComment(CommentBean.FirstComment acticleComment) {
        this.acticleComment = acticleComment;
    }
}
