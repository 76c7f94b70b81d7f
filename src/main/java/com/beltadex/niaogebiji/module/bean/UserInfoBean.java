/*
 * Holds a user's profile and contact data as strings: two auth statuses, avatar, company, email,
 * mobile, nickname, position, qq and weixin.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class UserInfoBean extends BaseModel {

    /**
     * The auth statuses are strings and this class gives no meaning to their values, so compare
     * them as text.
     */
    public String auth_card_status;
    public String auth_email_status;
    public String avatar;
    public String company_name;
    public String email;
    public String mobile;
    public String nickname;
    public String position;
    public String qq;
    public String weixin;

    public String getAuth_card_status() {
        return auth_card_status;
    }

    public String getAuth_email_status() {
        return auth_email_status;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPosition() {
        return position;
    }

    public String getQq() {
        return qq;
    }

    public String getWeixin() {
        return weixin;
    }
}
