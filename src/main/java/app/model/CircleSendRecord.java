/*
 * Mutable holder for one CircleSendOkBean. With no explicit constructor, the record starts null
 * until setRecord runs.
 */
package app.model;

import com.beltadex.niaogebiji.module.bean.CircleSendOkBean;

public class CircleSendRecord {
    public CircleSendOkBean record;

    public CircleSendOkBean getRecord() {
        return record;
    }

    public void setRecord(CircleSendOkBean record) {
        this.record = record;
    }
}
