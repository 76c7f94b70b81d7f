/*
 * Holds one show member: avatar, nickname, memo, uid, type and status, plus gag date, gag memo and
 * gag status. Setters exist only for gag memo, gag status and status, so muting a member or
 * changing their state updates this bean in place.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class RadioShowMemberBean extends BaseModel {

    public String avatar;
    public String gag_date;
    public String gag_memo;
    /**
     * Status values are strings; this class defines no fixed set of allowed values.
     */
    public String gag_status;
    public String memo;
    public String nickname;
    public String status;
    public String type;
    public String uid;

    public String getAvatar() {
        return avatar;
    }

    public String getGag_date() {
        return gag_date;
    }

    public String getGag_memo() {
        return gag_memo;
    }

    public void setGag_memo(String gag_memo) {
        this.gag_memo = gag_memo;
    }

    public String getGag_status() {
        return gag_status;
    }

    public void setGag_status(String gag_status) {
        this.gag_status = gag_status;
    }

    public String getMemo() {
        return memo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }
}
