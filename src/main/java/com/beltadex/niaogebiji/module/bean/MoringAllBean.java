/*
 * Wraps a list of morning entries, each carrying an article id, a publish time and a summary, all
 * as strings read through getters only.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class MoringAllBean extends BaseModel {

    /**
     * Null until assigned, so callers iterating it should check for null first.
     */
    public java.util.List<MoringBean> list;

    public java.util.List<MoringBean> getList() {
        return list;
    }

    public static class MoringBean extends BaseModel {
        public String aid;
        public String published_at;
        public String summary;

        public String getAid() {
            return aid;
        }

        public String getPublished_at() {
            return published_at;
        }

        public String getSummary() {
            return summary;
        }
    }
}
