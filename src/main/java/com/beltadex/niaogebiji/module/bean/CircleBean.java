/*
 * Describes one feed post: author details, text, images, links to an article, course or other
 * item, share texts and counters. It nests a P_blog record that carries its own copy of the same
 * kinds of fields along with its own P_user_info. Besides that data, it keeps view state
 * (circleType, lines, perSize and several show/hide flags) that only setters or direct writes
 * change. Counters and several flags are strings, while is_like and is_follow_user are ints, so
 * callers must compare each one with the right type.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class CircleBean extends BaseModel {

    public String article_id;
    public String article_image;
    public String article_title;
    public String avatar;
    public String blog;
    /**
     * Starts at 0 and changes only through setCircleType or a direct write. P_blog has its own
     * separate copy, and setting one does not change the other.
     */
    public int circleType;
    public String comment_nickname;
    /**
     * A count kept as a string, with no setter; parse it before doing arithmetic.
     */
    public String comment_num;
    public String comment_uid;
    public String company_name;
    public String course_id;
    public String course_image;
    public String course_title;
    /**
     * Time kept as text; nothing here parses or formats it.
     */
    public String created_at;
    public String id;
    /**
     * Null until filled; check it before iterating or reading its size.
     */
    public List<String> images;
    public String is_auth;
    /**
     * A string, unlike the int is_like and is_follow_user, so compare it as text; it has no
     * setter.
     */
    public String is_favorite;
    /**
     * An int flag that can be changed in place through setIs_follow_user after the post is loaded.
     */
    public int is_follow_user;
    /**
     * When changing the like state, update like_num through setLike_num as well; the two are
     * separate fields and nothing here keeps them in step.
     */
    public int is_like;
    public String like_num;
    /**
     * Starts at 0; a plain holder set through setLines, not derived from blog or any other text.
     */
    public int lines;
    public String link;
    public String link_title;
    public String moments_share_title;
    public String name;
    /**
     * Nested record with its own text, media and link fields; it is null when not filled, so check
     * it before reading.
     */
    public P_blog p_blog;
    /**
     * Unlike most list fields, it has a setter, so callers can replace the whole list.
     */
    public List<String> pcLinks;
    public String position;
    public String qrcode_url;
    /**
     * The share fields from here through share_url have getters only, so they are read as filled.
     */
    public String share_content;
    public String share_icon;
    public String share_title;
    public String share_url;
    public String status;
    public String title;
    public Topic_info topic_info;
    public String uid;
    public User_info user_info;
    public String video_link;
    public String video_params;
    public String zt_id;
    public String zt_image;
    public String zt_title;
    /**
     * A boolean, unlike the int follow flag for the user; it can be changed through
     * setIs_follow_topic.
     */
    public boolean is_follow_topic;
    /**
     * Has a getter but no setter, so only a direct write to the public field changes it; defaults
     * to false.
     */
    public boolean noShowFocus;
    /**
     * Both this and showTopFlashTime have setters and default to false on a new instance.
     */
    public boolean noShowTopicText;
    public boolean showTopFlashTime;
    /**
     * Has a setter but no getter, so readers must use the public field; it starts at 0.
     */
    public int perSize;

    public String getArticle_id() {
        return article_id;
    }

    public String getArticle_image() {
        return article_image;
    }

    public String getArticle_title() {
        return article_title;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBlog() {
        return blog;
    }

    public int getCircleType() {
        return circleType;
    }

    public void setCircleType(int circleType) {
        this.circleType = circleType;
    }

    public String getComment_nickname() {
        return comment_nickname;
    }

    public String getComment_num() {
        return comment_num;
    }

    public String getComment_uid() {
        return comment_uid;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_image() {
        return course_image;
    }

    public String getCourse_title() {
        return course_title;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getId() {
        return id;
    }

    public List<String> getImages() {
        return images;
    }

    public String getIs_auth() {
        return is_auth;
    }

    public String getIs_favorite() {
        return is_favorite;
    }

    public int getIs_follow_user() {
        return is_follow_user;
    }

    public void setIs_follow_user(int is_follow_user) {
        this.is_follow_user = is_follow_user;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public int getLines() {
        return lines;
    }

    public void setLines(int lines) {
        this.lines = lines;
    }

    public String getLink() {
        return link;
    }

    public String getLink_title() {
        return link_title;
    }

    public String getMoments_share_title() {
        return moments_share_title;
    }

    public String getName() {
        return name;
    }

    public P_blog getP_blog() {
        return p_blog;
    }

    public List<String> getPcLinks() {
        return pcLinks;
    }

    public void setPcLinks(List<String> pcLinks) {
        this.pcLinks = pcLinks;
    }

    public String getPosition() {
        return position;
    }

    public String getQrcode_url() {
        return qrcode_url;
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

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public Topic_info getTopic_info() {
        return topic_info;
    }

    public String getUid() {
        return uid;
    }

    public User_info getUser_info() {
        return user_info;
    }

    public String getVideo_link() {
        return video_link;
    }

    public String getVideo_params() {
        return video_params;
    }

    public String getZt_id() {
        return zt_id;
    }

    public String getZt_image() {
        return zt_image;
    }

    public String getZt_title() {
        return zt_title;
    }

    public boolean isIs_follow_topic() {
        return is_follow_topic;
    }

    public void setIs_follow_topic(boolean is_follow_topic) {
        this.is_follow_topic = is_follow_topic;
    }

    public boolean isNoShowFocus() {
        return noShowFocus;
    }

    public boolean isNoShowTopicText() {
        return noShowTopicText;
    }

    public void setNoShowTopicText(boolean noShowTopicText) {
        this.noShowTopicText = noShowTopicText;
    }

    public boolean isShowTopFlashTime() {
        return showTopFlashTime;
    }

    public void setShowTopFlashTime(boolean showTopFlashTime) {
        this.showTopFlashTime = showTopFlashTime;
    }

    public void setPerSize(int perSize) {
        this.perSize = perSize;
    }

    /**
     * Holds another post's data in nested form. It repeats the outer type's text, media, link and
     * course fields but uses p_user_info instead of avatar and user_info, and it has no counters
     * or share fields.
     */
    public static class P_blog extends BaseModel {
        public String article_id;
        public String article_image;
        public String article_title;
        public String blog;
        public String comment_nickname;
        public String comment_uid;
        public String course_id;
        public String course_image;
        public String course_title;
        public String created_at;
        public String id;
        public List<String> images;
        public String link;
        public String link_title;
        /**
         * Null when not filled; check it before reading the author fields.
         */
        public P_user_info p_user_info;
        public List<String> pcLinks;
        public String title;
        public String video_link;
        public String video_params;
        public String zt_id;
        public String zt_image;
        public String zt_title;
        /**
         * Has a setter but no getter, so read it through the public field; it is independent of
         * the outer circleType.
         */
        public int circleType;

        public String getArticle_id() {
            return article_id;
        }

        public String getArticle_image() {
            return article_image;
        }

        public String getArticle_title() {
            return article_title;
        }

        public String getBlog() {
            return blog;
        }

        public String getComment_nickname() {
            return comment_nickname;
        }

        public String getComment_uid() {
            return comment_uid;
        }

        public String getCourse_id() {
            return course_id;
        }

        public String getCourse_image() {
            return course_image;
        }

        public String getCourse_title() {
            return course_title;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getId() {
            return id;
        }

        public List<String> getImages() {
            return images;
        }

        public String getLink() {
            return link;
        }

        public String getLink_title() {
            return link_title;
        }

        public P_user_info getP_user_info() {
            return p_user_info;
        }

        public List<String> getPcLinks() {
            return pcLinks;
        }

        public void setPcLinks(List<String> pcLinks) {
            this.pcLinks = pcLinks;
        }

        public String getTitle() {
            return title;
        }

        public String getVideo_link() {
            return video_link;
        }

        public String getVideo_params() {
            return video_params;
        }

        public String getZt_id() {
            return zt_id;
        }

        public String getZt_image() {
            return zt_image;
        }

        public String getZt_title() {
            return zt_title;
        }

        public void setCircleType(int circleType) {
            this.circleType = circleType;
        }
    }

    /**
     * Author details for P_blog: name, company, position and two status strings, all read-only
     * through getters.
     */
    public static class P_user_info extends BaseModel {
        public String auth_card_status;
        public String auth_email_status;
        public String company_name;
        public String name;
        public String position;

        public String getAuth_card_status() {
            return auth_card_status;
        }

        public String getAuth_email_status() {
            return auth_email_status;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getName() {
            return name;
        }

        public String getPosition() {
            return position;
        }
    }

    /**
     * Topic reference made of icon, id and title strings, with getters only.
     */
    public static class Topic_info extends BaseModel {
        public String icon;
        public String id;
        public String title;

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
