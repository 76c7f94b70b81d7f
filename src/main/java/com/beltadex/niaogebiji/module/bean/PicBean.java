/*
 * All four values can be changed through setters, so the viewer can swap addresses and flip the
 * original-image flag on the same object without rebuilding it.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

/** 看大图里的一张图：缩略图地址、原图地址、是否已换成原图，以及它在来源列表里的位置（-1 为无）。 */
public class PicBean extends BaseModel {

    public String pic;
    public String scalePic;
    /**
     * False by default, meaning the original image is not in use yet.
     */
    public boolean yuanTu;
    /**
     * -1 means there is no source position, so check for -1 before using it as an index; for
     * example, get(-1) on an ArrayList throws IndexOutOfBoundsException.
     */
    public int listPosition = -1;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getScalePic() {
        return scalePic;
    }

    public void setScalePic(String scalePic) {
        this.scalePic = scalePic;
    }

    public boolean isYuanTu() {
        return yuanTu;
    }

    public void setYuanTu(boolean yuanTu) {
        this.yuanTu = yuanTu;
    }

    public int getListPosition() {
        return listPosition;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }
}
