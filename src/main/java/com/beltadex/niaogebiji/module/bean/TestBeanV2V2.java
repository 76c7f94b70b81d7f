/*
 * Holds sup_cate_list, a list of SupCateList entries, each with a string id and title.
 * getSup_cate_list returns the list as stored, so it may be null.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class TestBeanV2V2 extends BaseModel {

    public List<SupCateList> sup_cate_list;

    public List<SupCateList> getSup_cate_list() {
        return sup_cate_list;
    }

    public static class SupCateList extends BaseModel {
        public String id;
        public String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
