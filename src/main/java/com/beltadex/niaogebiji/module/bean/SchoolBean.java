/*
 * Groups the nested types used for tests: RecTestBean, Record, SchoolBaiDu and SchoolTest, and the
 * outer class has no fields. SchoolTest embeds a Record. SchoolTest is also the only type here
 * with setters, for myScore and showBg, so those two values can change after parsing while the
 * rest stay as received.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class SchoolBean extends BaseModel {


    public static class RecTestBean extends BaseModel {
        public String anum;
        public String sup_cate_id;
        public String title;
        public String tnum;

        public String getAnum() {
            return anum;
        }

        public String getSup_cate_id() {
            return sup_cate_id;
        }

        public String getTitle() {
            return title;
        }

        public String getTnum() {
            return tnum;
        }
    }

    /**
     * Both is_tested and score are strings. This type is reached through SchoolTest.getRecord.
     */
    public static class Record extends BaseModel {
        public String is_tested;
        public String score;

        public String getIs_tested() {
            return is_tested;
        }

        public String getScore() {
            return score;
        }
    }

    public static class SchoolBaiDu extends BaseModel {
        public String icon;
        public String title;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Most fields are strings, including id, num and pass_score. Comparing a score with pass_score
     * therefore needs both values parsed first.
     */
    public static class SchoolTest extends BaseModel {
        public String badge_name;
        public String desc;
        public String icon;
        public String id;
        public String is_limit_time;
        public String moments_share_title;
        /**
         * Unlike most fields here, myScore can be written through setMyScore, so a score can be
         * filled in after the object is built.
         */
        public String myScore;
        public String num;
        public String pass_score;
        /**
         * This is null when the data has no record, so check it before reading is_tested or score.
         */
        public Record record;
        public String share_content;
        public String share_title;
        public String share_url;
        public String title;
        /**
         * A boolean left out of the data stays false, so a missing is_reservation or showBg reads
         * as false rather than null.
         */
        public boolean is_reservation;
        public boolean showBg;

        public String getBadge_name() {
            return badge_name;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getIs_limit_time() {
            return is_limit_time;
        }

        public String getMoments_share_title() {
            return moments_share_title;
        }

        public String getMyScore() {
            return myScore;
        }

        public void setMyScore(String myScore) {
            this.myScore = myScore;
        }

        public String getNum() {
            return num;
        }

        public String getPass_score() {
            return pass_score;
        }

        public Record getRecord() {
            return record;
        }

        public String getShare_content() {
            return share_content;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getTitle() {
            return title;
        }

        public boolean isIs_reservation() {
            return is_reservation;
        }

        public boolean isShowBg() {
            return showBg;
        }

        public void setShowBg(boolean showBg) {
            this.showBg = showBg;
        }
    }
}
