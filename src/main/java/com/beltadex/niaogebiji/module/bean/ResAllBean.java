/*
 * Carries a list of mixed resource entries, each of which labels itself with a type string and
 * holds up to three payloads of different types from other bean classes. Nothing here links type
 * to which payload is filled, so any payload may be null.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class ResAllBean extends BaseModel {
    public List<ResEveryBean> list;

    public List<ResEveryBean> getList() {
        return list;
    }

    public void setList(List<ResEveryBean> list) {
        this.list = list;
    }

    /**
     * One entry; all four fields start null, and the setters neither validate type nor clear the
     * other payloads.
     */
    public static class ResEveryBean extends BaseModel {
        public String type;
        public CooperateAllBean.CooperateBean coop;
        public CompanyGoodAllBean.CompanyEsBean es;
        public CooperateChannelBean.ListBean zchn;

        public CooperateAllBean.CooperateBean getCoop() {
            return coop;
        }

        public CompanyGoodAllBean.CompanyEsBean getEs() {
            return es;
        }

        public String getType() {
            return type;
        }

        public CooperateChannelBean.ListBean getZchn() {
            return zchn;
        }

        public void setCoop(CooperateAllBean.CooperateBean coop) {
            this.coop = coop;
        }

        public void setEs(CompanyGoodAllBean.CompanyEsBean es) {
            this.es = es;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setZchn(CooperateChannelBean.ListBean zchn) {
            this.zchn = zchn;
        }
    }
}
