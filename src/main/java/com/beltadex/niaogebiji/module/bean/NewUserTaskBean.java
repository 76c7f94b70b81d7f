/*
 * Holds a list of point-earning tasks, each with an id, a title and a point amount, all kept as
 * strings.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class NewUserTaskBean extends BaseModel {

    /**
     * Null until assigned; check before iterating.
     */
    public List<PointTask> list;

    public List<PointTask> getList() {
        return list;
    }

    /** 一个赚羽毛的任务 */
    public static class PointTask extends BaseModel {
        public String id;
        public String title;
        /**
         * Point reward as a string; parse it before doing any arithmetic with it.
         */
        public String point;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPoint() {
            return point;
        }
    }
}
