/*
 * Describes a program entry: owner details (uid, nickname, avatar, position), a picture, a memo,
 * start_time and end_time strings, and an expired flag.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class ShowProgramBean extends BaseModel {

    public String avatar;
    public String end_time;
    public String memo;
    public String nickname;
    public String pic;
    public String position;
    public String program_id;
    public String start_time;
    public String title;
    public String uid;
    /**
     * expired is read exactly as given. This class does not derive it from start_time or end_time,
     * and it stays false when absent.
     */
    public boolean expired;

    public String getAvatar() {
        return avatar;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getMemo() {
        return memo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPic() {
        return pic;
    }

    public String getPosition() {
        return position;
    }

    public String getProgram_id() {
        return program_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public boolean isExpired() {
        return expired;
    }
}
