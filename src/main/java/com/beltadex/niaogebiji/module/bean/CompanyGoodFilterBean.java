/*
 * Holds two Tag_list picks side by side, a sort choice and a tag choice. Both start null and are
 * only stored and returned, with no checks.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class CompanyGoodFilterBean extends BaseModel {
    public CompanyGoodTagBean.Tag_list mSort;
    public CompanyGoodTagBean.Tag_list mTagList;

    public CompanyGoodTagBean.Tag_list getSort() {
        return mSort;
    }

    public void setSort(CompanyGoodTagBean.Tag_list sort) {
        mSort = sort;
    }

    public CompanyGoodTagBean.Tag_list getTagList() {
        return mTagList;
    }

    public void setTagList(CompanyGoodTagBean.Tag_list tagList) {
        mTagList = tagList;
    }
}
