/*
 * Collects what checkout needs to know about one order: display data (id, name, price, image), the
 * chosen payment method, the outcome, and flags that change the flow. Status and method are plain
 * strings that hold the literal values listed above, not enums, so nothing here checks them.
 * Image, H5 origin and redirect have getters but no setters, so they are assigned through the
 * public fields.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

/**
 * 收银台订单：收银台、支付结果页之间用 Intent 的 "bean" 传递。
 * orderStatus："success" / "fail"；orderType：支付方式 "wxpay" / "alipay" / "balance"。
 */
public class OrderBean extends BaseModel {

    public String orderId;
    public String orderName;
    public String orderPrice;
    public String orderImg;
    public String orderStatus;
    public String orderType;
    /** 是否可以用余额支付（充值订单不可以） */
    public boolean showBlancePay;
    /** 网页发起的订单 */
    public boolean fromH5;
    /** 支付完成后打开的网页 */
    public String redirect;

    /**
     * Order id as a string, passed through unchanged.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    /**
     * Price stays a string; this class does no parsing or rounding.
     */
    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    /**
     * Read-only accessor; since there is no setter, the image is assigned through the public
     * field.
     */
    public String getOrderImg() {
        return orderImg;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Defaults to false, so balance payment stays off unless a caller turns it on.
     */
    public boolean isShowBlancePay() {
        return showBlancePay;
    }

    public void setShowBlancePay(boolean showBlancePay) {
        this.showBlancePay = showBlancePay;
    }

    /**
     * No setter; it is false unless the public field is assigned.
     */
    public boolean isFromH5() {
        return fromH5;
    }

    /**
     * Null by default when no redirect has been assigned.
     */
    public String getRedirect() {
        return redirect;
    }
}
