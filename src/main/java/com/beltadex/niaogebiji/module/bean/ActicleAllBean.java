/*
 * Response model holding a list of RecommendBean.Article_list entries, plus a nested Article model
 * with an id, author, favourite count, picture and title.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class ActicleAllBean extends BaseModel {

    public List<RecommendBean.Article_list> list;

    public List<RecommendBean.Article_list> getList() {
        return list;
    }

    /**
     * This is not the element type of list, which holds RecommendBean.Article_list entries.
     */
    public static class Article extends BaseModel {
        public String aid;
        public String author;
        public String favnum;
        public String pic;
        public String title;

        public String getAid() {
            return aid;
        }

        public String getAuthor() {
            return author;
        }

        public String getFavnum() {
            return favnum;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }
    }
}
