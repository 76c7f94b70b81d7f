/*
 * Holds one comment's fields. Only id, nickname, content, like_num and is_like have getters, so
 * blog_id, uid, avatar and created_at are read through the public fields.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

/** 圈子动态的一条评论 */
public class CommentCircleBean extends BaseModel {
    public String id;
    public String blog_id;
    public String uid;
    public String nickname;
    public String avatar;
    public String content;
    public String like_num;
    /**
     * An int, while like_num is a string, so each needs its own comparison.
     */
    public int is_like;
    public String created_at;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getLike_num() {
        return like_num;
    }

    public int getIs_like() {
        return is_like;
    }
}
