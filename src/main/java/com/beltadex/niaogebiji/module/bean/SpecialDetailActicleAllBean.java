/*
 * Models a topic detail. topic_data holds the metadata, share texts and counts, plus artlist, a
 * list of ArtList groups that each wrap RecommendBean.Article_list entries. Counts such as
 * articlenum, favnum and viewnum are strings. favnum and favorite_status have setters, so the
 * favorite state can be updated locally after parsing.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class SpecialDetailActicleAllBean extends BaseModel {

    public TopicData topic_data;

    public TopicData getTopic_data() {
        return topic_data;
    }

    public static class ArtList extends BaseModel {
        public String id;
        public List<RecommendBean.Article_list> list;
        /**
         * size is an int with its own setter and is separate from list. Nothing here keeps it
         * equal to list.size(), so code that changes one must update the other.
         */
        public int size;
        public String title;

        public String getId() {
            return id;
        }

        public List<RecommendBean.Article_list> getList() {
            return list;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class TopicData extends BaseModel {
        public String articlenum;
        /**
         * This can be null or empty, and getArtlist returns it as stored.
         */
        public List<ArtList> artlist;
        public String favnum;
        /**
         * favorite_status is a string, so checking it means comparing text. setFavorite_status
         * replaces it without validation.
         */
        public String favorite_status;
        public String id;
        public String moments_share_title;
        public String pic;
        public String share_content;
        public String share_icon;
        public String share_title;
        public String share_url;
        public String summary;
        public String title;
        public String updated_at;
        public String viewnum;

        public String getArticlenum() {
            return articlenum;
        }

        public List<ArtList> getArtlist() {
            return artlist;
        }

        public String getFavnum() {
            return favnum;
        }

        /**
         * This takes a string, so raising the count means parsing, adding and formatting the
         * result back, e.g. "12" becomes "13".
         */
        public void setFavnum(String favnum) {
            this.favnum = favnum;
        }

        public String getFavorite_status() {
            return favorite_status;
        }

        public void setFavorite_status(String favorite_status) {
            this.favorite_status = favorite_status;
        }

        public String getId() {
            return id;
        }

        public String getMoments_share_title() {
            return moments_share_title;
        }

        public String getPic() {
            return pic;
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

        public String getSummary() {
            return summary;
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
