/*
 * Pairs a layout type code with one circle entry, so a multi-type list adapter can choose a row
 * layout through getItemType.
 */
package com.beltadex.niaogebiji.module.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.core.common.model.base.BaseModel;

/** 圈子搜索结果的一行：itemType 决定布局。 */
public class MultiCircleNewsBean extends BaseModel implements MultiItemEntity {

    /**
     * Defaults to 0 when setItemType is never called.
     */
    public int itemType;
    public CircleBean circleBean;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public CircleBean getCircleBean() {
        return circleBean;
    }

    public void setCircleBean(CircleBean circleBean) {
        this.circleBean = circleBean;
    }
}
