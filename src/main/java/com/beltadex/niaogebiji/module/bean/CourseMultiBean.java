/*
 * Wraps one row of a mixed course list for a multi-type adapter from the
 * BaseRecyclerViewAdapterHelper library: getItemType returns the value stored by setType, and the
 * adapter uses it to pick a layout. The wrapper has one slot for each kind of payload (banners, a
 * single course, a category, a recommended course and a test block). Nothing here links a type
 * value to which slot is filled, so code that builds rows must set both together. Further nested
 * types describe course lists, banners, resources and wiki words.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CourseMultiBean extends BaseModel implements MultiItemEntity {

    /**
     * Each payload slot has a getter and setter and stays null unless set.
     */
    public BannerBean bannerBean;
    public CourseAloneBean courseAloneBean;
    public CourserCategoryBean courserCategoryBean;
    /**
     * Typed as Recommend_banners, the same class used for banner entries, so a recommended course
     * reuses those fields.
     */
    public Recommend_banners coursrRecommendBean;
    public TestInfoBean testInfoBean;
    /**
     * Defaults to 0 when setType is never called, so a row built without it reports item type 0.
     */
    public int type;

    public BannerBean getBannerBean() {
        return bannerBean;
    }

    public void setBannerBean(BannerBean bannerBean) {
        this.bannerBean = bannerBean;
    }

    public CourseAloneBean getCourseAloneBean() {
        return courseAloneBean;
    }

    public void setCourseAloneBean(CourseAloneBean courseAloneBean) {
        this.courseAloneBean = courseAloneBean;
    }

    public CourserCategoryBean getCourserCategoryBean() {
        return courserCategoryBean;
    }

    public void setCourserCategoryBean(CourserCategoryBean courserCategoryBean) {
        this.courserCategoryBean = courserCategoryBean;
    }

    public Recommend_banners getCoursrRecommendBean() {
        return coursrRecommendBean;
    }

    public void setCoursrRecommendBean(Recommend_banners coursrRecommendBean) {
        this.coursrRecommendBean = coursrRecommendBean;
    }

    public TestInfoBean getTestInfoBean() {
        return testInfoBean;
    }

    public void setTestInfoBean(TestInfoBean testInfoBean) {
        this.testInfoBean = testInfoBean;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Required by MultiItemEntity; returns the raw type field with no mapping.
     */
    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Two banner lists: recommend_banners carries full course fields, while top_banners carries
     * only link, image and type fields.
     */
    public static class BannerBean extends BaseModel {
        public List<Recommend_banners> recommend_banners;
        public List<Top_banners> top_banners;

        public List<Recommend_banners> getRecommend_banners() {
            return recommend_banners;
        }

        public List<Top_banners> getTop_banners() {
            return top_banners;
        }
    }

    /**
     * One course's data, all held as strings, including several prices and activity times; only
     * show_price can be changed through a setter.
     */
    public static class CourseAloneBean extends BaseModel {
        public String activity_district;
        public String activity_end_time;
        public String activity_start_time;
        public String desc;
        public String id;
        public String image;
        public String num;
        /**
         * original_price, price and show_price are three separate strings, and nothing here
         * derives one from another.
         */
        public String original_price;
        public String price;
        public String provider;
        public String show_price;
        public String sub_course_num;
        public String tag;
        public String teacher;
        public String teacher_desc;
        public String title;
        public String type;
        public String wh_status;

        public String getActivity_district() {
            return activity_district;
        }

        public String getActivity_end_time() {
            return activity_end_time;
        }

        public String getActivity_start_time() {
            return activity_start_time;
        }

        public String getDesc() {
            return desc;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getNum() {
            return num;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getPrice() {
            return price;
        }

        public String getProvider() {
            return provider;
        }

        public String getShow_price() {
            return show_price;
        }

        /**
         * Replaces the display price string directly, with no formatting or check.
         */
        public void setShow_price(String show_price) {
            this.show_price = show_price;
        }

        public String getSub_course_num() {
            return sub_course_num;
        }

        public String getTag() {
            return tag;
        }

        public String getTeacher() {
            return teacher;
        }

        public String getTeacher_desc() {
            return teacher_desc;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getWh_status() {
            return wh_status;
        }
    }

    /**
     * Category node whose list holds more CourserCategoryBean items, so categories can nest to any
     * depth; setList replaces a node's children.
     */
    public static class CourserCategoryBean extends BaseModel {
        public String icon;
        public String id;
        /**
         * Null on a node whose children were never filled, so recursive code must stop on null as
         * well as on an empty list.
         */
        public List<CourserCategoryBean> list;
        public String title;

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public List<CourserCategoryBean> getList() {
            return list;
        }

        public void setList(List<CourserCategoryBean> list) {
            this.list = list;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Groups banners, a list of CourseAloneBean items and a start_class_url string; the row
     * wrapper has no slot for this type.
     */
    public static class CourserNormalBean extends BaseModel {
        public List<Recommend_banners> banners;
        public List<CourseAloneBean> list;
        public String start_class_url;

        public List<Recommend_banners> getBanners() {
            return banners;
        }

        public List<CourseAloneBean> getList() {
            return list;
        }

        public String getStart_class_url() {
            return start_class_url;
        }
    }

    /**
     * Carries a course's fields plus link fields; lines is the only int here and the only field
     * with a setter.
     */
    public static class Recommend_banners extends BaseModel {
        public String activity_district;
        public String activity_end_time;
        public String activity_jump_link;
        public String activity_link_type;
        public String activity_start_time;
        public String course_type;
        public String id;
        public String image;
        /**
         * Starts at 0 and changes only through setLines; it is not derived from any text field.
         */
        public int lines;
        public String num;
        public String original_price;
        public String price;
        public String provider;
        public String show_price;
        public String sub_course_num;
        public String tag;
        public String teacher;
        public String teacher_desc;
        public String title;
        public String type;
        public String url;
        public String wh_status;

        public String getActivity_district() {
            return activity_district;
        }

        public String getActivity_end_time() {
            return activity_end_time;
        }

        public String getActivity_jump_link() {
            return activity_jump_link;
        }

        public String getActivity_link_type() {
            return activity_link_type;
        }

        public String getActivity_start_time() {
            return activity_start_time;
        }

        public String getCourse_type() {
            return course_type;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getLines() {
            return lines;
        }

        public void setLines(int lines) {
            this.lines = lines;
        }

        public String getNum() {
            return num;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getPrice() {
            return price;
        }

        public String getProvider() {
            return provider;
        }

        public String getShow_price() {
            return show_price;
        }

        public String getSub_course_num() {
            return sub_course_num;
        }

        public String getTag() {
            return tag;
        }

        public String getTeacher() {
            return teacher;
        }

        public String getTeacher_desc() {
            return teacher_desc;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getWh_status() {
            return wh_status;
        }
    }

    /**
     * Holds aid, a title and a count kept as a string, all with getters only.
     */
    public static class Resource_list extends BaseModel {
        public String aid;
        public String dl_mat_title;
        public String dl_times;

        public String getAid() {
            return aid;
        }

        public String getDl_mat_title() {
            return dl_mat_title;
        }

        public String getDl_times() {
            return dl_times;
        }
    }

    /**
     * Groups four lists: rec_test and test_list use SchoolBean's nested types, while resource_list
     * and wiki_list use this file's types. Each list may be null independently.
     */
    public static class TestInfoBean extends BaseModel {
        public List<SchoolBean.RecTestBean> rec_test;
        public List<Resource_list> resource_list;
        public List<SchoolBean.SchoolTest> test_list;
        public List<Wiki_list> wiki_list;

        public List<SchoolBean.RecTestBean> getRec_test() {
            return rec_test;
        }

        public List<Resource_list> getResource_list() {
            return resource_list;
        }

        public List<SchoolBean.SchoolTest> getTest_list() {
            return test_list;
        }

        public List<Wiki_list> getWiki_list() {
            return wiki_list;
        }
    }

    /**
     * Holds id, image, type, url and two activity link fields, without any of the course fields.
     */
    public static class Top_banners extends BaseModel {
        public String activity_jump_link;
        public String activity_link_type;
        public String id;
        public String image;
        public String type;
        public String url;

        public String getActivity_jump_link() {
            return activity_jump_link;
        }

        public String getActivity_link_type() {
            return activity_link_type;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * A word and its detail_id, plus a lines int that changes only through setLines.
     */
    public static class Wiki_list extends BaseModel {
        public String detail_id;
        public int lines;
        public String word;

        public String getDetail_id() {
            return detail_id;
        }

        public int getLines() {
            return lines;
        }

        public void setLines(int lines) {
            this.lines = lines;
        }

        public String getWord() {
            return word;
        }
    }
}
