/*
 * Models a list of cooperation entries and the details of each entry. CooperateAllBean only wraps
 * the list, while CooperateBean is a flat record of public fields. Each field has a plain getter
 * and setter that read or write that same field, so the field and its accessors always agree. Most
 * values, counts and prices included, are held as Strings and never parsed here, and a few flags
 * are real booleans.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class CooperateAllBean extends BaseModel {
    /**
     * Null until setList is called; the list is stored by reference, not copied.
     */
    public List<CooperateBean> list;

    public List<CooperateBean> getList() {
        return list;
    }

    public void setList(List<CooperateBean> list) {
        this.list = list;
    }

    /**
     * Every field is public, so code can skip the accessors, and nothing checks formats, ranges or
     * null on either route.
     */
    public static class CooperateBean extends BaseModel {
        public String id;
        public String uid;
        public String title;
        /**
         * Both image lists hold plain Strings and are null until set; their getters return the
         * stored list itself, so edits made through a getter change this entry.
         */
        public List<String> provide_img;
        public List<String> need_img;
        /**
         * A flag kept as a String rather than a boolean, so any check on it is a string comparison
         * that must allow for null; is_buy and is_show_brand work the same way.
         */
        public String is_hot;
        /**
         * A count held as a String, so callers must parse it before doing arithmetic, and parsing
         * a null or non-numeric value throws.
         */
        public String pv_num;
        /**
         * Unlike the int type in CircleMultiBean, this type is a String, and this class does not
         * implement MultiItemEntity, so it picks no list row.
         */
        public String type;
        public String provide_title;
        public String need_title;
        public String reason;
        public String area;
        public String industry;
        public String brand;
        /**
         * tag, tag_title, tag_pic and tag_color are four separate Strings; nothing here keeps them
         * describing the same tag, so setting one leaves the others as they were.
         */
        public String tag;//标签id
        public String tag_title;
        public String tag_pic;
        public String tag_color;
        public String status;
        public String show_area;
        public String show_industry;
        public String is_buy;//是否购买
        public String show_type;
        /**
         * Another numeric-looking value kept as a String, like pv_num and promotion_num.
         */
        public String count;
        public String coop_id;
        /**
         * Held by reference and null until set; getUser_info hands back that same object.
         */
        public User_info user_info;
        public String mobile;
        public String wechat;
        public String qq;
        /**
         * Each _filter String is stored apart from the field it is named after, so setting title
         * does not change title_filter, and the reverse holds too.
         */
        public String provide_title_filter;
        public String need_title_filter;
        public String brand_filter;
        public String title_filter;
        /**
         * This field and is_refresh, is_expired and is_collect are real booleans, unlike the
         * String flags above, so an entry that never sets them reads false rather than null.
         */
        public boolean is_first_buy;
        public String updated_at;
        public String promotion_num;
        public String is_show_brand;
        public String activity_rules;
        /**
         * Both prices stay Strings, and neither is derived from the other here, so a caller
         * showing both must set both.
         */
        public String price_rmb;
        public String price_point;
        public boolean is_refresh;
        public String share_url;
        public String share_title;
        public String share_icon;
        public String share_content;
        public String email;
        public String created_at;
        public String identity;
        public String moments_share_title;
        /**
         * An int that defaults to 0; only getLine and setLine touch it in this file.
         */
        public int line;
        public boolean is_expired;
        /**
         * expiration is a String set separately from the boolean is_expired, and nothing here
         * derives one from the other.
         */
        public String expiration;
        public boolean is_collect;

        /**
         * These three booleans start false and change only when a caller sets them, either
         * directly or through the setters below.
         */
        public boolean showNewToOld;

        /**
         * provideTitleExpand and neederTitleExpand are independent, so toggling one leaves the
         * other unchanged.
         */
        public boolean provideTitleExpand;

        public boolean neederTitleExpand;

        public String getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }

        public boolean isShowNewToOld() {
            return showNewToOld;
        }

        public void setShowNewToOld(boolean showNewToOld) {
            this.showNewToOld = showNewToOld;
        }

        public boolean isProvideTitleExpand() {
            return provideTitleExpand;
        }

        public void setProvideTitleExpand(boolean provideTitleExpand) {
            this.provideTitleExpand = provideTitleExpand;
        }

        public boolean isNeederTitleExpand() {
            return neederTitleExpand;
        }

        public void setNeederTitleExpand(boolean neederTitleExpand) {
            this.neederTitleExpand = neederTitleExpand;
        }

        public String getTag_pic() {
            return tag_pic;
        }

        public void setTag_pic(String tag_pic) {
            this.tag_pic = tag_pic;
        }

        public int getLine() {
            return line;
        }

        public void setLine(int line) {
            this.line = line;
        }

        public String getMoments_share_title() {
            return moments_share_title;
        }

        public void setMoments_share_title(String moments_share_title) {
            this.moments_share_title = moments_share_title;
        }

        /**
         * The doubled Is comes from adding the boolean getter prefix is to a field already named
         * is_expired; isIs_first_buy, isIs_refresh and isIs_collect follow the same pattern.
         */
        public boolean isIs_expired() {
            return is_expired;
        }

        public void setIs_expired(boolean is_expired) {
            this.is_expired = is_expired;
        }

        public String getExpiration() {
            return expiration;
        }

        public boolean isIs_collect() {
            return is_collect;
        }

        public void setIs_collect(boolean is_collect) {
            this.is_collect = is_collect;
        }

        public void setExpiration(String expiration) {
            this.expiration = expiration;
        }

        public String getShare_icon() {
            return share_icon;
        }

        public void setShare_icon(String share_icon) {
            this.share_icon = share_icon;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getShare_content() {
            return share_content;
        }

        public void setShare_content(String share_content) {
            this.share_content = share_content;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public boolean isIs_refresh() {
            return is_refresh;
        }

        public void setIs_refresh(boolean is_refresh) {
            this.is_refresh = is_refresh;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        /**
         * Returns the price text as stored; no currency formatting or conversion to or from
         * price_point happens here.
         */
        public String getPrice_rmb() {
            return price_rmb;
        }

        public void setPrice_rmb(String price_rmb) {
            this.price_rmb = price_rmb;
        }

        public String getPrice_point() {
            return price_point;
        }

        public void setPrice_point(String price_point) {
            this.price_point = price_point;
        }

        public String getActivity_rules() {
            return activity_rules;
        }

        public void setActivity_rules(String activity_rules) {
            this.activity_rules = activity_rules;
        }

        public boolean isIs_first_buy() {
            return is_first_buy;
        }

        public void setIs_first_buy(boolean is_first_buy) {
            this.is_first_buy = is_first_buy;
        }

        public String getIs_show_brand() {
            return is_show_brand;
        }

        public void setIs_show_brand(String is_show_brand) {
            this.is_show_brand = is_show_brand;
        }

        /**
         * The filter getters return only their own _filter field and never fall back to brand or
         * the title fields when that field is null.
         */
        public String getBrand_filter() {
            return brand_filter;
        }

        public void setBrand_filter(String brand_filter) {
            this.brand_filter = brand_filter;
        }

        public String getNeed_title_filter() {
            return need_title_filter;
        }

        public void setNeed_title_filter(String need_title_filter) {
            this.need_title_filter = need_title_filter;
        }

        public String getProvide_title_filter() {
            return provide_title_filter;
        }

        public void setProvide_title_filter(String provide_title_filter) {
            this.provide_title_filter = provide_title_filter;
        }

        public String getTitle_filter() {
            return title_filter;
        }

        public void setTitle_filter(String title_filter) {
            this.title_filter = title_filter;
        }

        /**
         * The contact getters for qq, wechat, mobile and email return whatever was stored, null
         * included, with no format check.
         */
        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * coop_id is a separate String from id, and the two getters never substitute one for the
         * other.
         */
        public String getCoop_id() {
            return coop_id;
        }

        public void setCoop_id(String coop_id) {
            this.coop_id = coop_id;
        }

        public User_info getUser_info() {
            return user_info;
        }

        public void setUser_info(User_info user_info) {
            this.user_info = user_info;
        }

        /**
         * Returns count as text, so parse it before comparing values, since String order puts "10"
         * before "9".
         */
        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getShow_type() {
            return show_type;
        }

        public void setShow_type(String show_type) {
            this.show_type = show_type;
        }

        public String getShow_area() {
            return show_area;
        }

        public void setShow_area(String show_area) {
            this.show_area = show_area;
        }

        public String getShow_industry() {
            return show_industry;
        }

        public void setShow_industry(String show_industry) {
            this.show_industry = show_industry;
        }

        public String getTag_color() {
            return tag_color;
        }

        public void setTag_color(String tag_color) {
            this.tag_color = tag_color;
        }

        public String getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(String is_buy) {
            this.is_buy = is_buy;
        }

        /**
         * Like count, promotion_num is text, so an empty or null value must be handled before
         * parsing it.
         */
        public String getPromotion_num() {
            return promotion_num;
        }

        public void setPromotion_num(String promotion_num) {
            this.promotion_num = promotion_num;
        }

        /**
         * Returns only the tag String; tag_title, tag_pic and tag_color must each be read on their
         * own.
         */
        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag_title() {
            return tag_title;
        }

        public void setTag_title(String tag_title) {
            this.tag_title = tag_title;
        }

        public String getNeed_title() {
            return need_title;
        }

        public void setNeed_title(String need_title) {
            this.need_title = need_title;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getProvide_title() {
            return provide_title;
        }

        public void setProvide_title(String provide_title) {
            this.provide_title = provide_title;
        }

        /**
         * A String type, so compare it with equals rather than ==, since two equal Strings need
         * not be the same object.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getPv_num() {
            return pv_num;
        }

        public void setPv_num(String pv_num) {
            this.pv_num = pv_num;
        }

        /**
         * Returns the stored list itself, or null when it was never set, so iterating it needs a
         * null check first.
         */
        public List<String> getNeed_img() {
            return need_img;
        }

        public void setNeed_img(List<String> need_img) {
            this.need_img = need_img;
        }

        public List<String> getProvide_img() {
            return provide_img;
        }

        public void setProvide_img(List<String> provide_img) {
            this.provide_img = provide_img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * id is a String, so ids "7" and "07" are unequal under String equals even though they are
         * numerically the same.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * updated_at and created_at are unparsed Strings, so sorting them as text gives the right
         * order only when every value uses the same fixed-width format.
         */
        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }
}
