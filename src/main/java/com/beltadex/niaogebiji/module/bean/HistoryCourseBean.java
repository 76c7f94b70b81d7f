/*
 * Records one course entry with a course id, a room id, two titles (motherTitle and title) and a
 * serialCourse flag. Every field has a getter and a setter, so a caller can fill it step by step.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class HistoryCourseBean extends BaseModel {

    /**
     * courseId and roomId are kept as Strings, so matching entries compares text.
     */
    public String courseId;
    public String motherTitle;
    public String roomId;
    public String title;
    /**
     * serialCourse is false unless set. motherTitle is kept as a separate field from title.
     */
    public boolean serialCourse;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getMotherTitle() {
        return motherTitle;
    }

    public void setMotherTitle(String motherTitle) {
        this.motherTitle = motherTitle;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSerialCourse() {
        return serialCourse;
    }

    public void setSerialCourse(boolean serialCourse) {
        this.serialCourse = serialCourse;
    }
}
