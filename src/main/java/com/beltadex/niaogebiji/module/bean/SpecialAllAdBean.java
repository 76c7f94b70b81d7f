/*
 * Holds a list of ad entries for topics, each entry giving a topic id, view and article counts, a
 * title, a pic and an updated_at value. Every value, counts and time included, is kept as a
 * String, and the accessors pass values through unchanged.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class SpecialAllAdBean extends BaseModel {
    public List<SpecialAdBean> adv_list;

    public List<SpecialAdBean> getAdv_list() {
        return adv_list;
    }

    public void setAdv_list(List<SpecialAdBean> adv_list) {
        this.adv_list = adv_list;
    }

    /**
     * Final nested entry type, so it cannot be subclassed; its fields stay null until set.
     */
    public static final class SpecialAdBean extends BaseModel{
        public String topic_id;
        /**
         * Kept as text, like articlenum; parse it before doing arithmetic or sorting by number.
         */
        public String viewnum;
        public String title;
        public String pic;
        public String articlenum;
        public String updated_at;

        public String getArticlenum() {
            return articlenum;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getTopic_id() {
            return topic_id;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getViewnum() {
            return viewnum;
        }

        public void setArticlenum(String articlenum) {
            this.articlenum = articlenum;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setViewnum(String viewnum) {
            this.viewnum = viewnum;
        }
    }
}
