/*
 * Event object carrying one industry id, set by the constructor; there is no setter, though the
 * public field can still be written.
 */
package com.beltadex.niaogebiji.module.bean;

public class SendCooSuccessEvent {
    public String industry_id;
    public SendCooSuccessEvent(String industry_id){
        this.industry_id=industry_id;
    }

    public String getIndustry_id() {
        return industry_id;
    }
}
