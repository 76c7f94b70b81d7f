/*
 * Model for a list of authors. Each author has profile strings and an integer follow flag, which
 * is the only field with a setter, so the follow state can change in place on a list entry.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class AuthorBean extends BaseModel {

    public List<Author> list;

    public List<Author> getList() {
        return list;
    }

    public static class Author extends BaseModel {
        /**
         * Counts and ids are kept as strings, as received.
         */
        public String hit_count_weekly;
        public String id;
        public String img;
        /**
         * The follow state as an int, not a boolean; callers compare and set the raw number.
         */
        public int is_follow;
        public String name;
        public String summary;
        public String title;
        public String type;
        public String uid;

        public String getHit_count_weekly() {
            return hit_count_weekly;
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
         * Changes the flag on this list entry itself; a bound list only shows the change after the
         * row is bound again.
         */
        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public String getName() {
            return name;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUid() {
            return uid;
        }
    }
}
