/*
 * Pairs a file count with a list of file entries through public fields and plain accessors that
 * store and return values as given.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class RadioShowTotalFileBean extends BaseModel {

    /**
     * Kept as text; nothing here ties it to the size of filelist.
     */
    public String count;
    public List<RadioShowFileBean> filelist;

    public String getCount() {
        return count;
    }

    public List<RadioShowFileBean> getFilelist() {
        return filelist;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setFilelist(List<RadioShowFileBean> filelist) {
        this.filelist = filelist;
    }
}
