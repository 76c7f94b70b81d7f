/*
 * Models one row of a mixed list for a multi-type adapter: getItemType returns the int type, which
 * the adapter from the imported library uses to choose the row's view type. A row can carry any of
 * several payloads (a banner marker, a book list, a course list, an author list or a SchoolTest),
 * but nothing here ties them to type. The caller sets type and the matching payload separately.
 */
package com.beltadex.niaogebiji.module.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class TestResultMultiBean extends BaseModel implements MultiItemEntity {
    public BannerBean mBannerBean;
    public BookBean mBookBean;
    public CourserNormalBean mCourserNormalBean;
    public CourserAuthorlBean mCourserAuthorlBean;
    /**
     * Defaults to 0 when never set, so a row built without setType reports item type 0.
     */
    public int type;
    public SchoolBean.SchoolTest mSchoolTest;

    public BannerBean getBannerBean() {
        return mBannerBean;
    }

    public BookBean getBookBean() {
        return mBookBean;
    }

    public CourserAuthorlBean getCourserAuthorlBean() {
        return mCourserAuthorlBean;
    }

    public CourserNormalBean getCourserNormalBean() {
        return mCourserNormalBean;
    }

    /**
     * Implements MultiItemEntity by returning type unchanged, with no check against which payload
     * field is filled.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public SchoolBean.SchoolTest getSchoolTest() {
        return mSchoolTest;
    }

    public void setBannerBean(BannerBean bannerBean) {
        mBannerBean = bannerBean;
    }

    public void setBookBean(BookBean bookBean) {
        mBookBean = bookBean;
    }

    public void setCourserAuthorlBean(CourserAuthorlBean courserAuthorlBean) {
        mCourserAuthorlBean = courserAuthorlBean;
    }

    public void setCourserNormalBean(CourserNormalBean courserNormalBean) {
        mCourserNormalBean = courserNormalBean;
    }

    public void setSchoolTest(SchoolBean.SchoolTest schoolTest) {
        mSchoolTest = schoolTest;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Empty nested type: a row using it carries no data beyond the marker object itself.
     */
    public static class BannerBean extends BaseModel {
    }

    /**
     * Each nested holder wraps one list, so one row's payload is a whole group of entries rather
     * than a single one.
     */
    public static class BookBean extends BaseModel {
        public List<CourseMultiBean.CourseAloneBean> mBooks;

        public List<CourseMultiBean.CourseAloneBean> getBooks() {
            return mBooks;
        }

        public void setBooks(List<CourseMultiBean.CourseAloneBean> books) {
            mBooks = books;
        }
    }

    public static class CourserNormalBean extends BaseModel {
        public List<CourseMultiBean.CourseAloneBean> mCourseAlones;

        public List<CourseMultiBean.CourseAloneBean> getCourseAlones() {
            return mCourseAlones;
        }

        public void setCourseAlones(List<CourseMultiBean.CourseAloneBean> courseAlones) {
            mCourseAlones = courseAlones;
        }
    }

    /**
     * Holds PersonUserInfoBean entries, the same type as the users list in TestResultBean.
     */
    public static class CourserAuthorlBean extends BaseModel {
        public List<PersonUserInfoBean> mAuthors;

        public List<PersonUserInfoBean> getAuthors() {
            return mAuthors;
        }

        public void setAuthors(List<PersonUserInfoBean> authors) {
            mAuthors = authors;
        }
    }
}
