/*
 * Carries the data for one course as a mutable bean: each field is public and every outer field
 * also has a getter and setter that read or assign it with no check, conversion or copy, so direct
 * access and the accessors always see the same value. Reference fields, the two lists included,
 * stay null until assigned, while the int, float and boolean fields start at 0, 0.0 or false, so
 * an absent number cannot be told apart from a real zero. Four nested inner classes hold smaller
 * records, and only Buyer and ShareUser are reached from the outer bean, through buy_list and
 * newest_share_users.
 */
package app.chat.contract;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class CourseBean extends BaseModel{

    public String id;
    public String title;
    public String image;
    public String tag;
    /**
     * An int, so a missing value reads as 0, while the count-like weights_num and sub_course_num
     * are text and read as null when missing.
     */
    public int num;
    public String desc;
    public String info;
    public String tip;
    /**
     * Prices, including show_price and original_price, are kept as text exactly as assigned;
     * comparing or adding them needs parsing by the caller, and an unset price is null rather than
     * 0.
     */
    public String price;
    public String show_price;
    public String original_price;
    public String url;
    public String type;
    /**
     * The boolean flags here and below read false when never assigned, so an unset flag and an
     * explicit false look the same.
     */
    public boolean is_collect;
    public boolean is_remind;
    /**
     * start_time and last_blog_time are kept as raw strings with no parsing, so their format is
     * whatever was assigned.
     */
    public String start_time;
    public boolean isfenxiao;
    public boolean is_bought;//是否购买
    public String weights_num;//科目个数
    public String wh_status;//开播状态
    public String res_id;//科目号
    public String room_id;//房间号
    /**
     * Null until assigned; the setter keeps the caller's list itself, so later changes to that
     * list show up here, and code iterating it must check for null first.
     */
    public List<Buyer> buy_list;//最新购买列表
    public String last_blog_time; //最新讲义上传时间

    public String dist_income;//分销佣金
    public String dist_rule;//分销规则
    public String buy_notice_url;//购买须知
    public String moments_share_title;

    /**
     * The field keeps the is prefix while setHasCourseSection drops it, so the field name and the
     * setter's property name differ and anything matching by name has to use the right one.
     */
    public boolean isHasCourseSection;

    public float coefficient;
    /**
     * Same ownership as buy_list: null until set, and the setter keeps the given list rather than
     * a copy.
     */
    public List<ShareUser> newest_share_users;
    public String share_url; //分享h5页面的url
    public String share_title; //分享朋友圈标题
    public String share_icon; // 分享朋友的icon
    public String share_content; // 分享朋友圈的内容


    /**
     * An int starting at 0; the setter accepts any value without checking it.
     */
    public int pay_type;
    public String rank_url; //排行链接
    public String back_share_pic;
    public String topic_title; //话题标题
    public String topic_id;  //话题id
    public String provider;
    public String sub_course_num;

    /**
     * Written in camelCase unlike the snake_case fields around it, so a name-based mapping sees it
     * under this exact spelling; it defaults to 0.
     */
    public int serverPeopleNum;

    public float getCoefficient() {
        return coefficient;
    }

    public void setCoefficient(float coefficient) {
        this.coefficient = coefficient;
    }

    public String getBack_share_pic() {
        return back_share_pic;
    }

    public void setBack_share_pic(String back_share_pic) {
        this.back_share_pic = back_share_pic;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getId() {
        return id;
    }

    public List<ShareUser> getNewest_share_users() {
        return newest_share_users;
    }

    public void setNewest_share_users(List<ShareUser> newest_share_users) {
        this.newest_share_users = newest_share_users;
    }

    public String getRank_url() {
        return rank_url;
    }

    public void setRank_url(String rank_url) {
        this.rank_url = rank_url;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_icon() {
        return share_icon;
    }

    public void setShare_icon(String share_icon) {
        this.share_icon = share_icon;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Boolean getters mix prefixes: this one and getIs_bought use get, while isIs_remind and
     * isIsfenxiao use is, so reflective or generated callers must use these exact names.
     */
    public boolean getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    public boolean isIs_remind() {
        return is_remind;
    }

    public void setIs_remind(boolean is_remind) {
        this.is_remind = is_remind;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public boolean isIsfenxiao() {
        return isfenxiao;
    }

    public void setIsfenxiao(boolean isfenxiao) {
        this.isfenxiao = isfenxiao;
    }

    public boolean getIs_bought() {
        return is_bought;
    }

    public void setIs_bought(boolean is_bought) {
        this.is_bought = is_bought;
    }

    public String getRes_id() {
        return res_id;
    }

    public void setRes_id(String res_id) {
        this.res_id = res_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getWh_status() {
        return wh_status;
    }

    public void setWh_status(String wh_status) {
        this.wh_status = wh_status;
    }

    public String getWeights_num() {
        return weights_num;
    }

    public void setWeights_num(String weights_num) {
        this.weights_num = weights_num;
    }

    /**
     * Stores the reference as given, with no copy or null check; passing null clears the list.
     */
    public void setBuy_list(List<Buyer> buy_list) {
        this.buy_list = buy_list;
    }

    public List<Buyer> getBuy_list() {
        return buy_list;
    }

    public String getShow_price() {
        return show_price;
    }

    public void setShow_price(String show_price) {
        this.show_price = show_price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    /**
     * 设置最新讲义的时间
     * @param last_blog_time
     */
    public void setLast_blog_time(String last_blog_time){
        this.last_blog_time = last_blog_time;
    }

    public String getLast_blog_time(){
        return last_blog_time;
    }

    public String getMoments_share_title() {
        return moments_share_title;
    }

    public void setMoments_share_title(String moments_share_title) {
        this.moments_share_title = moments_share_title;
    }

    public String getDist_income(){
        return dist_income;
    }

    public void setDist_income(String dist_income){
        this.dist_income = dist_income;
    }

    public String getDist_rule(){
        return dist_rule;
    }

    public void setDist_rule(String dist_rule){
        this.dist_rule = dist_rule;
    }

    public String getBuy_notice_url(){
        return buy_notice_url;
    }

    public void setBuy_notice_url(String buy_notice_url){
        this.buy_notice_url = buy_notice_url;
    }

    public boolean isHasCourseSection() {
        return isHasCourseSection;
    }

    /**
     * Assigns without this. because the parameter lacks the is prefix and so does not hide the
     * field.
     */
    public void setHasCourseSection(boolean hasCourseSection) {
        isHasCourseSection = hasCourseSection;
    }

    public int getServerPeopleNum(){
        return serverPeopleNum;
    }

    public void setServerPeopleNum(int serverPeopleNum) {
        this.serverPeopleNum = serverPeopleNum;
    }

    public String getTopic_title() {
        return topic_title;
    }

    public void setTopic_title(String topic_title) {
        this.topic_title = topic_title;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getSub_course_num() {
        return sub_course_num;
    }

    public void setSub_course_num(String sub_course_num) {
        this.sub_course_num = sub_course_num;
    }

    /**
     * An inner, non-static class, so each ShareUser needs an enclosing CourseBean, is created as
     * course.new ShareUser(), and keeps a hidden reference to that course; the same holds for
     * Buyer, CourseChapter and Item.
     */
    public class ShareUser extends BaseModel {
        public String nickname;

        public String avatar;

        /**
         * Spelled create_at here but created_at in Buyer, so the two records do not share a key
         * name for this field.
         */
        public String create_at;



        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }
    }

    /**
     * Element type of buy_list; unlike ShareUser it also carries uid.
     */
    public class Buyer extends BaseModel {
        public String nickname;
        public String created_at;
        public String uid;
        public String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /**
     * No field of the outer class holds this type; dl_times is an int and reads 0 when unset.
     */
    public class CourseChapter extends BaseModel {
        public String aid;
        public String dl_point;
        public String dl_mat_title;
        public String dl_pic;
        public int dl_times;

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getDl_point() {
            return dl_point;
        }

        public void setDl_point(String dl_point) {
            this.dl_point = dl_point;
        }

        public String getDl_mat_title() {
            return dl_mat_title;
        }

        public void setDl_mat_title(String dl_mat_title) {
            this.dl_mat_title = dl_mat_title;
        }

        public String getDl_pic() {
            return dl_pic;
        }

        public void setDl_pic(String dl_pic) {
            this.dl_pic = dl_pic;
        }

        public int getDl_times() {
            return dl_times;
        }

        public void setDl_times(int dl_times) {
            this.dl_times = dl_times;
        }
    }

    /** 课程下的一讲 */
    public class Item extends BaseModel {
        /**
         * These fields hide the outer id and title, so inside Item a bare id means the item's own
         * value and the course's is reached as CourseBean.this.id.
         */
        public String id;
        public String title;

        /**
         * Item has getters only; its fields can be set only by direct assignment to the public
         * fields.
         */
        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
