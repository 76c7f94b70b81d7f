/*
 * Wraps one list of topic entries whose element type is nested in RecommendBean; the list
 * reference is stored and returned as given.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class SpecialAllBean extends BaseModel {
    public List<RecommendBean.TopicActicleBean> topic_list;

    public List<RecommendBean.TopicActicleBean> getTopic_list() {
        return topic_list;
    }

    public void setTopic_list(List<RecommendBean.TopicActicleBean> topic_list) {
        this.topic_list = topic_list;
    }
}
