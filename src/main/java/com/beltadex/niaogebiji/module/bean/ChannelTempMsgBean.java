/*
 * Collects what makes up a message for a channel: text, two lists of picked media files, a rating,
 * and optional attached items such as a video, a column, a course, an article, a link, a topic and
 * a parent id. content, star_rating, linkurl and linkTitle start as empty strings, blog_type and
 * blog_is_comment start at 0, and every other field starts null. Callers testing whether something
 * was set must therefore check emptiness for the first group, zero for the ints and null for the
 * rest. Fields are public and paired with getters and setters that only read or assign.
 */
package com.beltadex.niaogebiji.module.bean;

import com.xzh.imagepicker.bean.MediaFile;
import app.core.common.model.base.BaseModel;

import java.util.List;

public class ChannelTempMsgBean extends BaseModel {

    /**
     * Null until set; nothing here requires a channel id before the other fields are filled.
     */
    public String channel_id;

    /**
     * Plain int defaulting to 0; no range is enforced, so an unset type cannot be told apart from
     * an explicit 0.
     */
    public int blog_type;
    /**
     * Same as blog_type: an int that defaults to 0, with no check on which values are allowed.
     */
    public int blog_is_comment;

    /**
     * Starting at the empty string lets callers call isEmpty() on a fresh bean, but
     * setContent(null) makes it null again.
     */
    public String content="";//文本内容
    /**
     * Both image lists start null and are separate objects; filling one leaves the other
     * untouched.
     */
    public List<MediaFile> imgPath;//本地图片路径
    public List<MediaFile> imgPath2;//本地图片路径
    /**
     * A string rather than a number, starting empty, so any numeric use must parse it and handle
     * the empty case.
     */
    public String star_rating="";//评分

    //视频
    public String video_first_frame;
    /**
     * The three video strings default to null and are set one by one; nothing checks that they are
     * filled together.
     */
    public String video_link;
    public String video_params;

    //绑定专栏
    public String special_id;
    /**
     * Title and image of the bound column are stored apart from its id, with no check that all
     * three match or are present.
     */
    public String special_title;
    public String special_image;

    //绑定课程
    public String course_id;
    /**
     * Like the column fields, course id, title and image are independent strings that each default
     * to null.
     */
    public String course_title;
    public String course_image;

    //转发文章
    public String article_id;
    /**
     * Article id, title and image are each null until set, with no link enforced between them.
     */
    public String article_title;
    public String article_img;

    //添加链接
    public String linkurl = "";
    /**
     * Starts empty like linkurl, so a link with a URL but no title reads as an empty title rather
     * than null.
     */
    public String linkTitle = "";

    //话题
    public String topicId;
    /**
     * topicId and topicName are set separately; a name without an id, or the reverse, is accepted.
     */
    public String topicName;

    //父级id
    public String pid;

    /**
     * A string defaulting to null; no allowed values are enforced here.
     */
    public String is_ano;


    public String getArticle_id() {
        return article_id;
    }

    public String getArticle_img() {
        return article_img;
    }

    public String getArticle_title() {
        return article_title;
    }

    public int getBlog_is_comment() {
        return blog_is_comment;
    }

    public int getBlog_type() {
        return blog_type;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getContent() {
        return content;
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

    /**
     * Returns the stored list itself, so callers that add files through it change this bean.
     */
    public List<MediaFile> getImgPath() {
        return imgPath;
    }

    public List<MediaFile> getImgPath2() {
        return imgPath2;
    }

    public String getIs_ano() {
        return is_ano;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public String getPid() {
        return pid;
    }

    public String getSpecial_id() {
        return special_id;
    }

    public String getSpecial_image() {
        return special_image;
    }

    public String getSpecial_title() {
        return special_title;
    }

    public String getStar_rating() {
        return star_rating;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getVideo_first_frame() {
        return video_first_frame;
    }

    public String getVideo_link() {
        return video_link;
    }

    public String getVideo_params() {
        return video_params;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public void setArticle_img(String article_img) {
        this.article_img = article_img;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public void setBlog_is_comment(int blog_is_comment) {
        this.blog_is_comment = blog_is_comment;
    }

    public void setBlog_type(int blog_type) {
        this.blog_type = blog_type;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setCourse_image(String course_image) {
        this.course_image = course_image;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setImgPath(List<MediaFile> imgPath) {
        this.imgPath = imgPath;
    }

    public void setImgPath2(List<MediaFile> imgPath2) {
        this.imgPath2 = imgPath2;
    }

    public void setIs_ano(String is_ano) {
        this.is_ano = is_ano;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSpecial_id(String special_id) {
        this.special_id = special_id;
    }

    public void setSpecial_image(String special_image) {
        this.special_image = special_image;
    }

    public void setSpecial_title(String special_title) {
        this.special_title = special_title;
    }

    public void setStar_rating(String star_rating) {
        this.star_rating = star_rating;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setVideo_first_frame(String video_first_frame) {
        this.video_first_frame = video_first_frame;
    }

    public void setVideo_link(String video_link) {
        this.video_link = video_link;
    }

    public void setVideo_params(String video_params) {
        this.video_params = video_params;
    }
}
