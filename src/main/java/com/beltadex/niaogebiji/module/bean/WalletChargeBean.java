/*
 * Holds a price string and a select flag. Both are settable, so the selection can move from one
 * charge option to another.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

/** 钱包里可选的一档充值金额。 */
public class WalletChargeBean extends BaseModel {

    public String price;
    public boolean select;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
