/*
 * Holds a list of saved article entries, each with author, creation time, picture and title
 * strings; there are no setters, so entries are read as filled.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class CollectArticleBean extends BaseModel {

    public List<Collect_list> collect_list;

    public List<Collect_list> getCollect_list() {
        return collect_list;
    }

    public static class Collect_list extends BaseModel {
        public String author;
        /**
         * Time kept as text; nothing here parses it.
         */
        public String created_at;
        public String pic;
        public String title;

        public String getAuthor() {
            return author;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }
    }
}
