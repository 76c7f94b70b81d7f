/*
 * Holds two filter lists, areas and industries, where each item is an id and a title string. The
 * two nested types have the same shape but are separate classes, so one list cannot hold the
 * other's items.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class CooperateAllTopBarBean extends BaseModel {

    /**
     * Each of the two lists is null until filled.
     */
    public List<CooperateAreaBean> area;
    public List<CooperateIndustryBean> industry;

    public List<CooperateAreaBean> getArea() {
        return area;
    }

    public List<CooperateIndustryBean> getIndustry() {
        return industry;
    }

    public static class CooperateAreaBean extends BaseModel {
        public String id;
        public String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class CooperateIndustryBean extends BaseModel {
        public String id;
        public String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
