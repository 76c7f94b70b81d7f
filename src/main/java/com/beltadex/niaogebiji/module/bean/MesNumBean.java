/*
 * Carries three counts, under the keys shown in the block comment below, as one data model. Each
 * count is a String with a public field and a matching getter and setter, so callers must parse it
 * and handle null or non-numeric text before doing arithmetic.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class MesNumBean extends BaseModel {

    /**
     * coop_num : 0
     * es_num : 0
     * zchn_num : 0
     */

    public String coop_num;
    public String es_num;
    public String zchn_num;

    public String getCoop_num() {
        return coop_num;
    }

    public void setCoop_num(String coop_num) {
        this.coop_num = coop_num;
    }

    public String getEs_num() {
        return es_num;
    }

    public void setEs_num(String es_num) {
        this.es_num = es_num;
    }

    public String getZchn_num() {
        return zchn_num;
    }

    public void setZchn_num(String zchn_num) {
        this.zchn_num = zchn_num;
    }
}
