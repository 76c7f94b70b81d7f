/*
 * Holds a list of BuilltinBean flash items. Each item carries text, two time values, several
 * picture fields, share fields and a user_info of type User_info. Only good_num, images and
 * is_good have setters. That makes the like count, the like flag and the image list the values a
 * caller updates after loading. Everything else is exposed through getters or the public fields.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class FlashBulltinBean extends BaseModel {

    public List<BuilltinBean> list;

    public List<BuilltinBean> getList() {
        return list;
    }

    public static class BuilltinBean extends BaseModel {
        public String content;
        public String created_at;
        /**
         * good_num is a String while is_good is an int. A like update therefore touches two fields
         * of different types, for example is_good going from 0 to 1 while good_num goes from "5"
         * to "6".
         */
        public String good_num;
        public String id;
        /**
         * images is the one List in the item. It can be replaced as a whole through setImages.
         * getImages returns the stored list itself, so edits through it change this item.
         */
        public List<String> images;
        /**
         * is_good defaults to 0 when never set.
         */
        public int is_good;
        public String link;
        /**
         * pic, pic2 and pic3 are three separate String fields next to the images list. pic_type is
         * also text, so checks on it compare strings.
         */
        public String pic;
        public String pic2;
        public String pic3;
        public String pic_type;
        public String pub_time;
        public String qrcode_url;
        public String share_pic;
        public String share_summary;
        public String share_title;
        public String share_url;
        public String title;
        /**
         * top is a String, not a boolean, so callers compare its text value.
         */
        public String top;
        public String url;
        /**
         * Shares the User_info type with IndexBulltin's Bulletn_list entries.
         */
        public User_info user_info;

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getGood_num() {
            return good_num;
        }

        /**
         * Takes the count as text, so a caller changing it has to format the new number as a
         * String.
         */
        public void setGood_num(String good_num) {
            this.good_num = good_num;
        }

        public String getId() {
            return id;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public int getIs_good() {
            return is_good;
        }

        public void setIs_good(int is_good) {
            this.is_good = is_good;
        }

        public String getLink() {
            return link;
        }

        public String getPic() {
            return pic;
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

        public String getPub_time() {
            return pub_time;
        }

        public String getQrcode_url() {
            return qrcode_url;
        }

        public String getShare_pic() {
            return share_pic;
        }

        public String getShare_summary() {
            return share_summary;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getTitle() {
            return title;
        }

        public String getTop() {
            return top;
        }

        public String getUrl() {
            return url;
        }

        public User_info getUser_info() {
            return user_info;
        }
    }
}
