/*
 * Carries a response that pairs two account summaries, newer and older, with a merge_qa string.
 * Newer and Older share avatar, course_num, dist_acct, nickname and point, and Older also has
 * merge_course_num. Every value is a string behind a plain getter.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class ResultNewBean extends BaseModel {

    public String merge_qa;
    /**
     * Either nested object is null if the data leaves it out. getNewer and getOlder return the
     * field as stored, with no default.
     */
    public Newer newer;
    public Older older;

    public String getMerge_qa() {
        return merge_qa;
    }

    public Newer getNewer() {
        return newer;
    }

    public Older getOlder() {
        return older;
    }

    public static class Newer extends BaseModel {
        public String avatar;
        public String course_num;
        public String dist_acct;
        public String nickname;
        public String point;

        public String getAvatar() {
            return avatar;
        }

        public String getCourse_num() {
            return course_num;
        }

        public String getDist_acct() {
            return dist_acct;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPoint() {
            return point;
        }
    }

    public static class Older extends BaseModel {
        public String avatar;
        public String course_num;
        public String dist_acct;
        /**
         * Only Older has this field. Like the other counts it is a string, so it must be parsed
         * before any arithmetic.
         */
        public String merge_course_num;
        public String nickname;
        public String point;

        public String getAvatar() {
            return avatar;
        }

        public String getCourse_num() {
            return course_num;
        }

        public String getDist_acct() {
            return dist_acct;
        }

        public String getMerge_course_num() {
            return merge_course_num;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPoint() {
            return point;
        }
    }
}
