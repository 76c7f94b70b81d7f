/*
 * Holds a user summary as strings: auth statuses, real_auth, name and nickname, company, position,
 * uid and festival. It also holds a list of Badge items, each carrying only an icon.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class User_info extends BaseModel {

    public String auth_card_status;
    public String auth_email_status;
    public String avatar;
    /**
     * badge can be null or empty, and getBadge returns it as stored with no copy.
     */
    public List<Badge> badge;
    public String company_name;
    public String festival;
    public String name;
    public String nickname;
    public String position;
    public String real_auth;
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

    public List<Badge> getBadge() {
        return badge;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getFestival() {
        return festival;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPosition() {
        return position;
    }

    public String getReal_auth() {
        return real_auth;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Each badge carries only an icon string, read through getIcon.
     */
    public static class Badge extends BaseModel {
        public String icon;

        public String getIcon() {
            return icon;
        }
    }
}
