/*
 * Combines one Topic header with a list of ActicleAllBean.Article items. Topic keeps its counts
 * (articlenum, viewnum) and its update time as plain strings, so they arrive unformatted and
 * unchecked.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class CalendarNewActicleAllBean extends BaseModel {

    public List<ActicleAllBean.Article> artlist;
    public Topic topic;

    public List<ActicleAllBean.Article> getArtlist() {
        return artlist;
    }

    public Topic getTopic() {
        return topic;
    }

    public static class Topic extends BaseModel {
        /**
         * A count held as text: convert it before comparing or summing, since string order puts
         * "10" before "9".
         */
        public String articlenum;
        public String id;
        public String pic;
        public String title;
        public String updated_at;
        public String viewnum;

        public String getArticlenum() {
            return articlenum;
        }

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getViewnum() {
            return viewnum;
        }
    }
}
