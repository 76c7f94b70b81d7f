/*
 * Pairs a list of channel entries with a list of sort labels. Both start null, are stored by
 * reference and have no link to each other.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class CooperateChannelFilterBean extends BaseModel {
    public List<CooperateTopBean> mChannels;
    public List<String> mSort;

    public List<String> getSort() {
        return mSort;
    }

    public void setSort(List<String> sort) {
        this.mSort = sort;
    }

    public List<CooperateTopBean> getChannels() {
        return mChannels;
    }

    public void setChannels(List<CooperateTopBean> channels) {
        mChannels = channels;
    }
}
