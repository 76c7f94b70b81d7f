/*
 * Models a topic with display text, share texts and follow state. Unlike the nested TopicBean in
 * SpecialTopicAllBean, it keeps id and currentTime as long and is_select as int. Setters exist for
 * currentTime, icon, id, is_select, title and is_follow, so those can change after parsing while
 * the others stay as received. CircleFragment wraps each topic from its recommended-topic request
 * in a MulRecommendTopicBean.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class TopicBean extends BaseModel {

    /**
     * currentTime is a long set only through its setter or the public field. No other field in
     * this class feeds it.
     */
    public long currentTime;
    public String desc;
    public String follow_num;
    public String icon;
    public long id;
    /**
     * is_select is an int, not a boolean, so callers test it by comparing numbers.
     */
    public int is_select;
    public String moments_share_title;
    public String name;
    public String share_content;
    public String share_icon;
    public String share_title;
    public String share_url;
    public String title;
    public String type;
    public String updated_at;
    /**
     * is_follow is a boolean while follow_num is a string. Toggling is_follow therefore does not
     * change the count here.
     */
    public boolean is_follow;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public String getDesc() {
        return desc;
    }

    public String getFollow_num() {
        return follow_num;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIs_select() {
        return is_select;
    }

    public void setIs_select(int is_select) {
        this.is_select = is_select;
    }

    public String getMoments_share_title() {
        return moments_share_title;
    }

    public String getName() {
        return name;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_icon() {
        return share_icon;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }
}
