/*
 * Holds a single morning article with its id, publish time, summary, title and video, all as
 * strings. The nested MoringBean here is a separate type from the one in MoringAllBean despite the
 * shared name, and it adds title and video.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class MoringIndexBean extends BaseModel {

    /**
     * Null until assigned; getMorning_article returns it as is.
     */
    public MoringBean morning_article;

    public MoringBean getMorning_article() {
        return morning_article;
    }

    public static class MoringBean extends BaseModel {
        public String aid;
        public String published_at;
        public String summary;
        public String title;
        public String video;

        public String getAid() {
            return aid;
        }

        public String getPublished_at() {
            return published_at;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public String getVideo() {
            return video;
        }
    }
}
