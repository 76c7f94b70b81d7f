package com.beltadex.niaogebiji.module.bean;

import app.resources.core.base.bean.LoginHelper;

import java.util.List;

public class CooperateChannelFilterBean extends LoginHelper {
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
