/*
 * Reuses the ChannelBean tab type for each entry rather than a holiday type of its own; the list
 * is null until filled.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

/** 全年的营销节日（chaid 节日 id，chaname 名称，season 季度） */
public class CalendarHolidayAllBean extends BaseModel {

    public List<ChannelBean> list;

    public List<ChannelBean> getList() {
        return list;
    }
}
