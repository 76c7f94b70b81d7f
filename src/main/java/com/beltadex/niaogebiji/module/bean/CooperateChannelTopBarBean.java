/*
 * Holds three option lists (categories, comment sorts and sorts), where each item is an id and a
 * title. The three nested types share that shape but are distinct classes, so converting between
 * them, or into CooperateTopBean, means copying id and title by hand.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class CooperateChannelTopBarBean extends BaseModel {

    public List<Cate_list> cate_list;
    /**
     * Separate from sort_list; each list is null until filled and has getters only.
     */
    public List<Comment_sort_list> comment_sort_list;
    public List<Sort_list> sort_list;

    public List<Cate_list> getCate_list() {
        return cate_list;
    }

    public List<Comment_sort_list> getComment_sort_list() {
        return comment_sort_list;
    }

    public List<Sort_list> getSort_list() {
        return sort_list;
    }

    public static class Cate_list extends BaseModel {
        public String id;
        public String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class Comment_sort_list extends BaseModel {
        public String id;
        public String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class Sort_list extends BaseModel {
        public String id;
        public String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
