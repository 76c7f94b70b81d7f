/*
 * Tab item whose id and name are fixed at construction, plus optional count and season strings.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

/** 页内切换项（tab）：id 与名称，可带数量。 */
public class ChannelBean extends BaseModel {

    public String chaid;
    public String chaname;
    public String num;
    public String season;

    /**
     * The only constructor; num and season stay null unless the public fields are assigned
     * directly, since they have no setters.
     */
    public ChannelBean(String chaid, String chaname) {
        this.chaid = chaid;
        this.chaname = chaname;
    }

    public String getChaid() {
        return chaid;
    }

    public String getChaname() {
        return chaname;
    }

    public String getNum() {
        return num;
    }

    public String getSeason() {
        return season;
    }
}
