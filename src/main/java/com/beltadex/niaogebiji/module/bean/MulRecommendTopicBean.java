/*
 * Lets topics and radio shows share one multi-type list. Each row carries an item type for the
 * adapter plus two payload slots.
 */
package com.beltadex.niaogebiji.module.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.core.common.model.base.BaseModel;

public class MulRecommendTopicBean extends BaseModel implements MultiItemEntity {

    public int itemType;
    /**
     * Both slots can be set at once. Nothing here ties the item type to which slot is filled, so
     * readers must tolerate null in either.
     */
    public TopicBean mTopicBean;
    public RadioShowBean mRadioShowBean;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public TopicBean getTopicBean() {
        return mTopicBean;
    }

    public void setTopicBean(TopicBean topicBean) {
        mTopicBean = topicBean;
    }

    public RadioShowBean getRadioShowBean() {
        return mRadioShowBean;
    }

    public void setRadioShowBean(RadioShowBean radioShowBean) {
        mRadioShowBean = radioShowBean;
    }
}
