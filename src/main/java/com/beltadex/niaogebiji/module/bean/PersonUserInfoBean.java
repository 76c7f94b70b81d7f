/*
 * Holds another user's public profile: verification statuses, avatar, badge icons, company,
 * position, nickname, uid and follow status. Only follow_status has a setter, so following or
 * unfollowing can update this bean in place while the other values stay as loaded.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class PersonUserInfoBean extends BaseModel {

    /**
     * Both verification statuses are strings and are not interpreted here.
     */
    public String auth_card_status;
    public String auth_email_status;
    public String avatar;
    /**
     * Null when no badges were assigned; each Badges entry carries only an icon.
     */
    public List<Badges> badge;
    public String company_name;
    /**
     * An int, unlike the string status fields, so it defaults to 0 when unset.
     */
    public int follow_status;
    public String nickname;
    public String position;
    public String uid;

    public String getAuth_card_status() {
        return auth_card_status;
    }

    public String getAuth_email_status() {
        return auth_email_status;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<Badges> getBadge() {
        return badge;
    }

    public String getCompany_name() {
        return company_name;
    }

    public int getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPosition() {
        return position;
    }

    public String getUid() {
        return uid;
    }

    public static class Badges extends BaseModel {
        public String icon;

        public String getIcon() {
            return icon;
        }
    }
}
