/*
 * Describes one row of the payment method picker: its type code, display name, icon reference, and
 * two flags for selection and whether the balance covers the order. Nothing here keeps only one
 * row selected, so the owner of the list must clear the other rows when setting select.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

/** 收银台的一种支付方式：type 为 "balance" / "wxpay" / "alipay"。 */
public class PayBean extends BaseModel {

    public String type;
    public String name;
    /**
     * Icon reference as an int, like the resId fields of the tile beans.
     */
    public int img;
    /**
     * Defaults to false, so no row starts out selected unless a caller sets one.
     */
    public boolean select;
    /** 余额是否够付（只对余额支付有意义） */
    public boolean enoughMoney;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isEnoughMoney() {
        return enoughMoney;
    }

    public void setEnoughMoney(boolean enoughMoney) {
        this.enoughMoney = enoughMoney;
    }
}
