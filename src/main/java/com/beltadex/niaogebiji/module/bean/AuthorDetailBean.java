/*
 * Author header model with profile strings, counts kept as strings, and an integer follow flag.
 * The flag is the only field with a setter.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

/** 作者主页的头部：作者信息与关注状态 */
public class AuthorDetailBean extends BaseModel {
    public String id;
    public String uid;
    public String name;
    public String img;
    public String summary;
    public String type;
    /**
     * Both counts are strings, so callers parse or display them as they are.
     */
    public String article_count;
    public String hit_count;
    public int is_follow;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getSummary() {
        return summary;
    }

    public String getType() {
        return type;
    }

    public String getArticle_count() {
        return article_count;
    }

    public String getHit_count() {
        return hit_count;
    }

    public int getIs_follow() {
        return is_follow;
    }

    /**
     * Changes the follow flag on this object in place; every other field can only be read through
     * its accessor.
     */
    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
