/*
 * Carries industry and area choices as Sets and sort labels as a List; all three start null and
 * are stored by reference.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;
import java.util.Set;

public class CooperateFilterBean extends BaseModel {
    /**
     * Because these are Sets, duplicate entries collapse according to the equals method of
     * CooperateTopBean, and also its hashCode for hash-based sets; the caller chooses which Set
     * type to pass.
     */
    public Set<CooperateTopBean> mIndustrys;
    public Set<CooperateTopBean> mAreas;
    public List<String> mSort;

    public Set<CooperateTopBean> getIndustrys() {
        return mIndustrys;
    }

    public void setIndustrys(Set<CooperateTopBean> industrys) {
        mIndustrys = industrys;
    }

    public Set<CooperateTopBean> getAreas() {
        return mAreas;
    }

    public void setAreas(Set<CooperateTopBean> areas) {
        mAreas = areas;
    }

    public List<String> getSort() {
        return mSort;
    }

    public void setSort(List<String> sort) {
        this.mSort = sort;
    }
}
