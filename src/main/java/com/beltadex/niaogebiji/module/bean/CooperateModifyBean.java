/*
 * Holds industry and area choices plus brand and identity text; every field starts null and is
 * only stored and returned, with no checks.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.Set;

public class CooperateModifyBean extends BaseModel {

    /**
     * Set membership, and so which duplicates drop out, follows the equals and hashCode of
     * CooperateTopBean.
     */
    public Set<CooperateTopBean> mIndustrys;
    /**
     * A single area held next to the mAreas set; nothing here keeps it inside that set or in step
     * with it, so each must be set on its own.
     */
    public CooperateTopBean mOneArea;
    public Set<CooperateTopBean> mAreas;
    public String brand_name;
    public String brand_type;
    public String identity_title;
    /**
     * Held as a String, not a boolean, so checks on it are string comparisons that must allow for
     * null.
     */
    public String is_show_brand;

    public String getIs_show_brand() {
        return is_show_brand;
    }

    public void setIs_show_brand(String is_show_brand) {
        this.is_show_brand = is_show_brand;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getBrand_type() {
        return brand_type;
    }

    public void setBrand_type(String brand_type) {
        this.brand_type = brand_type;
    }

    public String getIdentity_title() {
        return identity_title;
    }

    public void setIdentity_title(String identity_title) {
        this.identity_title = identity_title;
    }

    public Set<CooperateTopBean> getAreas() {
        return mAreas;
    }

    public void setAreas(Set<CooperateTopBean> areas) {
        this.mAreas = areas;
    }

    public Set<CooperateTopBean> getIndustrys() {
        return mIndustrys;
    }

    public void setIndustrys(Set<CooperateTopBean> industrys) {
        mIndustrys = industrys;
    }

    public CooperateTopBean getOneArea() {
        return mOneArea;
    }

    public void setOneArea(CooperateTopBean oneArea) {
        mOneArea = oneArea;
    }
}
