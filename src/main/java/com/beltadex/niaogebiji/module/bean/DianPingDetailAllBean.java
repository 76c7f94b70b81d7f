/*
 * Gathers one ChannelDetailBean.ChannelInfo, one DainPingBean and a list of DainPingBean into a
 * single BaseModel, each reachable through a plain getter and setter.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class DianPingDetailAllBean extends BaseModel {

    public ChannelDetailBean.ChannelInfo channel_info;
    /**
     * A single entry kept apart from comment_list; nothing here requires it to appear in that
     * list.
     */
    public DainPingBean comment_info;
    /**
     * Null rather than empty when never set, so iterate only after a null check.
     */
    public List<DainPingBean> comment_list;

    public ChannelDetailBean.ChannelInfo getChannel_info() {
        return channel_info;
    }

    public DainPingBean getComment_info() {
        return comment_info;
    }

    public List<DainPingBean> getComment_list() {
        return comment_list;
    }

    public void setChannel_info(ChannelDetailBean.ChannelInfo channel_info) {
        this.channel_info = channel_info;
    }

    public void setComment_info(DainPingBean comment_info) {
        this.comment_info = comment_info;
    }

    public void setComment_list(List<DainPingBean> comment_list) {
        this.comment_list = comment_list;
    }
}
