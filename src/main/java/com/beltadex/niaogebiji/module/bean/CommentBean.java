/*
 * Holds a list of top-level comments. Each FirstComment carries author details (uid, username,
 * avatar, company, position, auth status), the message and its dateline, like fields and flags as
 * strings, and commentslist, which is a list of plain strings rather than nested comment objects.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class CommentBean extends BaseModel {

    public List<FirstComment> list;

    public List<FirstComment> getList() {
        return list;
    }

    public static class FirstComment extends BaseModel {
        public String auth_status;
        public String avatar;
        public String cid;
        /**
         * Replies held as raw strings, not FirstComment items; the list is null until filled, so
         * check it before reading its size.
         */
        public List<String> commentslist;
        public String company_name;
        public String dateline;
        public String festival;
        /**
         * good_num and is_good are both strings with no setters, so a changed like state can only
         * be written through the public fields.
         */
        public String good_num;
        public String is_good;
        public String message;
        public String position;
        public String status;
        public String uid;
        public String username;

        public String getAuth_status() {
            return auth_status;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCid() {
            return cid;
        }

        public List<String> getCommentslist() {
            return commentslist;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getDateline() {
            return dateline;
        }

        public String getFestival() {
            return festival;
        }

        public String getGood_num() {
            return good_num;
        }

        public String getIs_good() {
            return is_good;
        }

        public String getMessage() {
            return message;
        }

        public String getPosition() {
            return position;
        }

        public String getStatus() {
            return status;
        }

        public String getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }
    }
}
