/*
 * Wraps two BaiKeBean payloads and a DetailIntroduceBean as rows of one multi-type list. Each row
 * has an item type, which the adapter reads through getItemType to choose a view type, and its own
 * payload slots.
 */
package com.beltadex.niaogebiji.module.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.core.common.model.base.BaseModel;

public class MultiBaiKeBean extends BaseModel implements MultiItemEntity {
    public int itemType;
    /**
     * mWordList and mArtList have the same type, so only the field used tells the two apart.
     * Swapping setWordList and setArtList would still compile without any error.
     */
    public BaiKeBean mWordList;
    public BaiKeBean mArtList;
    public BaiKeCateDetailBean.DetailIntroduceBean mIntroduceBean;

    @Override
    public int getItemType() {
        return itemType;
    }

    public BaiKeBean getWordList() {
        return mWordList;
    }

    public void setWordList(BaiKeBean wordList) {
        mWordList = wordList;
    }

    public BaiKeBean getArtList() {
        return mArtList;
    }

    public void setArtList(BaiKeBean artList) {
        mArtList = artList;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public BaiKeCateDetailBean.DetailIntroduceBean getIntroduceBean() {
        return mIntroduceBean;
    }

    public void setIntroduceBean(BaiKeCateDetailBean.DetailIntroduceBean introduceBean) {
        mIntroduceBean = introduceBean;
    }
}
