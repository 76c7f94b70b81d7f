/*
 * Carries a list of purchase records, each with amount, order and payment type, payment method,
 * display time, status and title, and every one of them is kept as a string.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class BuyRecordAllBean extends BaseModel {

    public List<BuyRecordBean> list;

    public List<BuyRecordBean> getList() {
        return list;
    }

    public static class BuyRecordBean extends BaseModel {
        /**
         * Kept as text, not a number, so any sum or comparison needs parsing first and must cope
         * with null or non-numeric values.
         */
        public String money;
        public String order_type;
        public String pay_type;
        public String pay_method;
        public String show_time;
        public String status;
        public String title;

        public String getMoney() {
            return money;
        }

        public String getOrder_type() {
            return order_type;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getPay_method() {
            return pay_method;
        }

        /**
         * Display text as stored; nothing here parses or formats it.
         */
        public String getShow_time() {
            return show_time;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }
    }
}
