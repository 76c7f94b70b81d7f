/*
 * Holds bulletn_list, a list of Bulletn_list entries. Each entry carries content, id, pub_time,
 * title, top and a user_info, and all of them have getters only.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class IndexBulltin extends BaseModel {

    public List<Bulletn_list> bulletn_list;

    public List<Bulletn_list> getBulletn_list() {
        // Returns the stored list itself, not a copy, and it is null if never assigned.
        return bulletn_list;
    }

    public static class Bulletn_list extends BaseModel {
        public String content;
        public String id;
        public String pub_time;
        public String title;
        /**
         * top is text rather than a boolean, so any check compares its String value.
         */
        public String top;
        /**
         * Same User_info type as the user_info in FlashBulltinBean's items.
         */
        public User_info user_info;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getPub_time() {
            return pub_time;
        }

        public String getTitle() {
            return title;
        }

        public String getTop() {
            return top;
        }

        public User_info getUser_info() {
            return user_info;
        }
    }
}
