/*
 * Holds one month's entries, each an id, a title and a date string, all read through getters.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

/** 某月的营销节日 */
public class CalendarMonthHolidayAllBenan extends BaseModel {
    public List<Holiday> list;

    public List<Holiday> getList() {
        return list;
    }

    public static class Holiday extends BaseModel {
        public String id;
        public String title;
        /** yyyy-MM-dd */
        public String date;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDate() {
            // Returns the date text as stored; nothing here checks it against the yyyy-MM-dd form,
            // so parse it defensively.
            return date;
        }
    }
}
