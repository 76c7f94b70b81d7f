/*
 * Holds two independent lists: article_list of Article_list entries and auther_list of Auther_list
 * entries. Every value is a String except Auther_list.is_follow, an int. setIs_follow is the only
 * setter in the file, so follow state is the one value the shown methods change after loading.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class IndexFocusBean extends BaseModel {

    public List<Article_list> article_list;
    /**
     * Either list may be null when absent. The getters return the stored lists directly.
     */
    public List<Auther_list> auther_list;

    public List<Article_list> getArticle_list() {
        return article_list;
    }

    public List<Auther_list> getAuther_list() {
        return auther_list;
    }

    public static class Article_list extends BaseModel {
        public String aid;
        public String title;
        public String author;
        public String pic;
        /**
         * published_at is kept as text, so ordering by time needs a parse first.
         */
        public String published_at;

        public String getAid() {
            return aid;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getPic() {
            return pic;
        }

        public String getPublished_at() {
            return published_at;
        }
    }

    public static class Auther_list extends BaseModel {
        /**
         * hit_count is a String, so showing or comparing it as a number needs a parse.
         */
        public String hit_count;
        /**
         * id and uid are two distinct fields, so lookups must pick the right one.
         */
        public String id;
        public String img;
        /**
         * is_follow defaults to 0. It is the one field here that has a setter.
         */
        public int is_follow;
        public String name;
        public String uid;

        public String getHit_count() {
            return hit_count;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public int getIs_follow() {
            return is_follow;
        }

        /**
         * Lets a follow toggle update the stored entry in place, for example from 0 to 1.
         */
        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public String getName() {
            return name;
        }

        public String getUid() {
            return uid;
        }
    }
}
