/*
 * Wraps one item's detail record: title, summary, content, price, image list, tag list and share
 * texts. Only is_favorite has a setter, so it is the one value here meant to change after the
 * record is filled.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class CompanyGoodDetailBean extends BaseModel {

    public CompanyEsData es_data;

    public CompanyEsData getEs_data() {
        return es_data;
    }

    public static class CompanyEsData extends BaseModel {
        public String content;
        public String id;
        /**
         * Null until filled; check it before reading its size or items.
         */
        public List<String> img_list;
        /**
         * A string state, not a boolean. setIs_favorite stores whatever string the caller passes,
         * so use the same encoding as the filled value.
         */
        public String is_favorite;
        /**
         * The moments share title is a separate string from share_title, and the share texts that
         * follow have getters only.
         */
        public String moments_share_title;
        public String price;
        public String share_content;
        public String share_icon;
        public String share_title;
        public String share_url;
        public String summary;
        /**
         * Uses this file's own Taglist, not CompanyGoodAllBean.Taglist, even though both hold only
         * a title.
         */
        public List<Taglist> tag_list;
        public String title;
        public String uid;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public List<String> getImg_list() {
            return img_list;
        }

        public String getIs_favorite() {
            return is_favorite;
        }

        public void setIs_favorite(String is_favorite) {
            this.is_favorite = is_favorite;
        }

        public String getMoments_share_title() {
            return moments_share_title;
        }

        public String getPrice() {
            return price;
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

        public List<Taglist> getTag_list() {
            return tag_list;
        }

        public String getTitle() {
            return title;
        }

        public String getUid() {
            return uid;
        }
    }

    public static class Taglist extends BaseModel {
        public String title;

        public String getTitle() {
            return title;
        }
    }
}
