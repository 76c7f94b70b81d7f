/*
 * Holds a list of categories, each with a title, its BaiKeBean.WordList entries and an allShow
 * flag; that flag is the only field with a setter, so it is the one value meant to change after
 * filling.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class BaiKeCateBean extends BaseModel {

    public List<CateBean> list;

    public List<CateBean> getList() {
        return list;
    }

    public static class CateBean extends BaseModel {
        public String cate_title;
        public List<BaiKeBean.WordList> word_list;
        /**
         * Starts false on every new CateBean, and only setAllShow or a direct write changes it.
         */
        public boolean allShow;

        public String getCate_title() {
            return cate_title;
        }

        public List<BaiKeBean.WordList> getWord_list() {
            return word_list;
        }

        public boolean isAllShow() {
            return allShow;
        }

        public void setAllShow(boolean allShow) {
            this.allShow = allShow;
        }
    }
}
