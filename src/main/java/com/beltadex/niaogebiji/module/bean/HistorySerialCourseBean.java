/*
 * Carries one course entry with a long currentPosition and a selection flag. It can be built field
 * by field through the no-argument constructor and setters, or at once through the twelve-argument
 * constructor. Most values, including identifiers and num, are kept as Strings, so callers parse
 * them when they need numbers. The flag isSelect has two getter names and two setter names that
 * all touch the same field, so code using either naming style sees one shared state.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class HistorySerialCourseBean extends BaseModel {

    /**
     * Primitive long, so an unset position reads as 0 rather than null.
     */
    public long currentPosition;
    /**
     * Boxed Long, unlike currentPosition, so an entry can carry no id; both constructors allow
     * null here.
     */
    public Long id;
    public String self_id;
    public String course_id; // 课程id
    public String room_id;
    public String title;
    public String image;
    public String porder;
    public String coefficient;
    public String num;
    public String view_status;
    /**
     * The initializer only matters for the no-argument constructor; the full constructor always
     * overwrites it.
     */
    public boolean isSelect = false;

    /**
     * Arguments follow the field declaration order. Swapping two adjacent Strings, such as porder
     * and coefficient, compiles cleanly and silently stores each value in the other field.
     */
    public HistorySerialCourseBean(long currentPosition, Long id, String self_id, String course_id, String room_id,
                                   String title, String image, String porder, String coefficient, String num,
                                   String view_status, boolean isSelect) {
        this.currentPosition = currentPosition;
        this.id = id;
        this.self_id = self_id;
        this.course_id = course_id;
        this.room_id = room_id;
        this.title = title;
        this.image = image;
        this.porder = porder;
        this.coefficient = coefficient;
        this.num = num;
        this.view_status = view_status;
        this.isSelect = isSelect;
    }

    /**
     * Leaves every String and id null, currentPosition 0 and isSelect false, for code that fills
     * the entry through setters.
     */
    public HistorySerialCourseBean() {
    }

    public String getCoefficient() {
        return coefficient;
    }

    public String getCourse_id() {
        return course_id;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    public Long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns the same field as isSelect(), so either name gives the same answer.
     */
    public boolean getIsSelect() {
        return isSelect;
    }

    public String getNum() {
        return num;
    }

    public String getPorder() {
        return porder;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getSelf_id() {
        return self_id;
    }

    public String getTitle() {
        return title;
    }

    public String getView_status() {
        return view_status;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCoefficient(String coefficient) {
        this.coefficient = coefficient;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPorder(String porder) {
        this.porder = porder;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    /**
     * Same effect as setIsSelect; either call changes the value both getters return.
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setSelf_id(String self_id) {
        this.self_id = self_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setView_status(String view_status) {
        this.view_status = view_status;
    }
}
