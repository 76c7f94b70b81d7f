/*
 * Wraps one row of a mixed list. setType picks the row kind that getItemType reports to the
 * multi-type adapter, and one of the payload fields carries that row's data. Nothing here ties a
 * type value to a payload, so the code that builds a row must set both, and readers must check the
 * matching field for null. MyTopicBean only wraps a list of topics.
 */
package com.beltadex.niaogebiji.module.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class CircleMultiBean extends BaseModel implements MultiItemEntity {
    /**
     * Defaults to 0 when setType is never called, and because it is public it can also be written
     * directly, bypassing setType.
     */
    public int type;
    public CircleAllAdvBean.CircleAdvBean mCircleAdvBean;
    public CircleBean mCircleBean;
    public FlashBulltinBean.BuilltinBean mFlashBean;
    public MyTopicBean mTopicBean;
    public MyTopicBean mRecommendTopicBean;

    public CircleAllAdvBean.CircleAdvBean getCircleAdvBean() {
        return mCircleAdvBean;
    }

    public void setCircleAdvBean(CircleAllAdvBean.CircleAdvBean circleAdvBean) {
        mCircleAdvBean = circleAdvBean;
    }

    public MyTopicBean getRecommendTopicBean() {
        return mRecommendTopicBean;
    }

    public void setRecommendTopicBean(MyTopicBean recommendTopicBean) {
        mRecommendTopicBean = recommendTopicBean;
    }

    public MyTopicBean getTopicBean() {
        return mTopicBean;
    }

    public void setTopicBean(MyTopicBean topicBean) {
        mTopicBean = topicBean;
    }

    public FlashBulltinBean.BuilltinBean getFlashBean() {
        return mFlashBean;
    }

    public void setFlashBean(FlashBulltinBean.BuilltinBean builltinBean) {
        this.mFlashBean = builltinBean;
    }

    public CircleBean getCircleBean() {
        return mCircleBean;
    }

    public void setCircleBean(CircleBean circleBean) {
        mCircleBean = circleBean;
    }

    /**
     * Returns the raw type field unchanged, so any int stored there, including the default 0,
     * becomes the view type.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class MyTopicBean extends BaseModel{
        /**
         * Null until set; setTopicBeans stores the caller's list itself, so later changes to that
         * list show through getTopicBeans.
         */
        public List<TopicBean> mTopicBeans;

        public List<TopicBean> getTopicBeans() {
            return mTopicBeans;
        }

        public void setTopicBeans(List<TopicBean> topicBeans) {
            mTopicBeans = topicBeans;
        }
    }
}
