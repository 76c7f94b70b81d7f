package com.beltadex.niaogebiji.module.bean;

import app.resources.common.framework.base.LoginHelper;

import java.util.List;

public class TestResultBean extends LoginHelper {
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
