/*
 * Groups three lists from one result: books and courses share the nested course type of
 * CourseMultiBean, while users holds PersonUserInfoBean entries. Each list is stored and returned
 * as given and is null until set.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class TestResultBean extends BaseModel {
    public List<CourseMultiBean.CourseAloneBean> books;
    public List<CourseMultiBean.CourseAloneBean> courses;
    public List<PersonUserInfoBean> users;

    public List<CourseMultiBean.CourseAloneBean> getBooks() {
        return books;
    }

    public List<CourseMultiBean.CourseAloneBean> getCourses() {
        return courses;
    }

    public List<PersonUserInfoBean> getUsers() {
        return users;
    }

    public void setBooks(List<CourseMultiBean.CourseAloneBean> books) {
        this.books = books;
    }

    public void setCourses(List<CourseMultiBean.CourseAloneBean> courses) {
        this.courses = courses;
    }

    public void setUsers(List<PersonUserInfoBean> users) {
        this.users = users;
    }
}
