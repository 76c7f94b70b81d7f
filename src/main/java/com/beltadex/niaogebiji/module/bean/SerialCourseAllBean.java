/*
 * Holds series_list, a list of SerialCourseBean items. Each item has string ids, a title and a
 * view_status, plus a select flag.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class SerialCourseAllBean extends BaseModel {

    public List<SerialCourseBean> series_list;

    public List<SerialCourseBean> getSeries_list() {
        return series_list;
    }

    public static class SerialCourseBean extends BaseModel {
        public String course_id;
        public String id;
        public String room_id;
        public String title;
        public String view_status;
        /**
         * select has only a setter, so it is read through the public field. It stays false unless
         * something sets it.
         */
        public boolean select;

        public String getCourse_id() {
            return course_id;
        }

        public String getId() {
            return id;
        }

        public String getRoom_id() {
            return room_id;
        }

        public String getTitle() {
            return title;
        }

        public String getView_status() {
            return view_status;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
