/*
 * Holds one filter option or top card: id and title with setters, a select flag with a setter, and
 * card fields for two image ints, a subtitle and a message count.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

/** 合作筛选项（地区、行业、排序、渠道）：id 与名称，及是否选中。 */
public class CooperateTopBean extends BaseModel {

    public String id;
    public String title;
    public boolean select;
    /** 合作页顶部分类卡片：图标（未选中/选中）、副标题、未读数 */
    public int img;
    /**
     * Has only a getter, as do img, subTitle and msgNum, so they are set through the public
     * fields.
     */
    public int selectImg;
    public String subTitle;
    public String msgNum;

    /**
     * The no-argument form leaves every field at its default: null strings, zero images and a
     * false select flag.
     */
    public CooperateTopBean() {
    }

    /**
     * Sets only id and title; select starts false and the card fields stay empty.
     */
    public CooperateTopBean(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getImg() {
        return img;
    }

    public int getSelectImg() {
        return selectImg;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getMsgNum() {
        return msgNum;
    }
}
