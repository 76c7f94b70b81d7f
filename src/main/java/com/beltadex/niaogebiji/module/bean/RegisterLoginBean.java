/*
 * Holds the account data returned around registration and login in the nested UserInfo type. The
 * outer class declares no fields of its own, so only UserInfo carries values, and each value is
 * read back through a plain getter.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class RegisterLoginBean extends BaseModel {


    /**
     * Every field here is a String, including point, uid and token. A caller that needs a number
     * must parse the text itself and must handle null or non-numeric values.
     */
    public static class UserInfo extends BaseModel {
        public String and_account;
        public String avatar;
        public String chatroom_manage;
        public String company_name;
        public String coop_num;
        public String last_buy_course_time;
        public String nickname;
        public String point;
        public String position;
        public String token;
        public String uid;
        public String zchn_num;
        public String profile;

        public String getAnd_account() {
            return and_account;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getChatroom_manage() {
            return chatroom_manage;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCoop_num() {
            return coop_num;
        }

        public String getLast_buy_course_time() {
            return last_buy_course_time;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPoint() {
            return point;
        }

        public String getPosition() {
            return position;
        }

        public String getToken() {
            return token;
        }

        public String getUid() {
            return uid;
        }

        public String getZchn_num() {
            return zchn_num;
        }

        public String getProfile() {
            return profile;
        }
    }
}
