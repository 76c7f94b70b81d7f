/*
 * Wraps a single topic entry of the same nested type that SpecialAllBean lists, stored and
 * returned as given.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class SpecialOneBean extends BaseModel {
    public RecommendBean.TopicActicleBean topic_data;

    public RecommendBean.TopicActicleBean getTopic_data() {
        return topic_data;
    }

    public void setTopic_data(RecommendBean.TopicActicleBean topic_data) {
        this.topic_data = topic_data;
    }
}
