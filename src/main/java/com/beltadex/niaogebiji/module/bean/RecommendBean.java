/*
 * Holds a recommendation response as three lists: ads, articles and topics. Article_list is the
 * article shape also used by NewsItemBean, MultiNewsBean and TopicActicleBean's own artlist.
 * TopicActicleBean adds counts, favorite status, share text and a showDelete flag. Only a few
 * fields have setters, which allows edits in place such as updating favorites.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class RecommendBean extends BaseModel {

    /**
     * Each of the three lists is null when absent; check before iterating.
     */
    public List<AdvList> adv_list;
    public List<Article_list> article_list;
    public List<TopicActicleBean> topic_list;

    public List<AdvList> getAdv_list() {
        return adv_list;
    }

    public List<Article_list> getArticle_list() {
        return article_list;
    }

    public List<TopicActicleBean> getTopic_list() {
        return topic_list;
    }

    /**
     * One ad, with position, picture and link all as strings.
     */
    public static class AdvList extends BaseModel {
        public String pos;
        public String pic;
        public String link;

        public String getPos() {
            return pos;
        }

        public String getPic() {
            return pic;
        }

        public String getLink() {
            return link;
        }
    }

    public static class Article_list extends BaseModel {
        /**
         * The only int field in Article_list; it defaults to 0 when unset, while the other fields
         * default to null.
         */
        public int act_state;
        public String aid;
        public String author;
        public String cat_name;
        /**
         * dl_point and dl_times are strings, so any arithmetic on them needs parsing first.
         */
        public String dl_point;
        public String dl_times;
        public String favnum;
        public String pic;
        /**
         * pic, pic2 and pic3 are separate string fields rather than a list, and pic_type is a
         * string kept alongside them.
         */
        public String pic2;
        public String pic3;
        public String pic_type;
        public String published_at;
        public String title;

        public int getAct_state() {
            return act_state;
        }

        public String getAid() {
            return aid;
        }

        /**
         * Setters exist only for aid, author, pic, published_at and title, so these are the only
         * fields that can be rewritten through accessors on an existing item.
         */
        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getCat_name() {
            return cat_name;
        }

        public String getDl_point() {
            return dl_point;
        }

        public String getDl_times() {
            return dl_times;
        }

        public String getFavnum() {
            return favnum;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPic2() {
            return pic2;
        }

        public String getPic3() {
            return pic3;
        }

        public String getPic_type() {
            return pic_type;
        }

        public String getPublished_at() {
            return published_at;
        }

        public void setPublished_at(String published_at) {
            this.published_at = published_at;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * A topic holding its own artlist of Article_list items, plus counts, favorite status and
     * share fields.
     */
    public static class TopicActicleBean extends BaseModel {
        /**
         * articlenum, favnum and viewnum are strings, so parse them before comparing them as
         * numbers; as text, "9" compares greater than "10".
         */
        public String articlenum;
        /**
         * Null when absent; check before iterating.
         */
        public List<Article_list> artlist;
        public String favnum;
        /**
         * Has a setter, as favnum does, so a favorite toggle can update the status and the count
         * together on this object.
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
        public String viewnum;
        /**
         * Defaults to false and changes only through setShowDelete or the public field.
         */
        public boolean showDelete;

        public String getArticlenum() {
            return articlenum;
        }

        public List<Article_list> getArtlist() {
            return artlist;
        }

        public String getFavnum() {
            return favnum;
        }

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

        public String getViewnum() {
            return viewnum;
        }

        public boolean isShowDelete() {
            return showDelete;
        }

        public void setShowDelete(boolean showDelete) {
            this.showDelete = showDelete;
        }
    }
}
