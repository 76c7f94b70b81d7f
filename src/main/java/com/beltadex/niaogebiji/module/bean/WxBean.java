/*
 * Holds WeChat pay order fields as public strings. Only order_no has a getter, so the others are
 * read from the fields directly.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

/** 微信支付下单的返回：调起微信支付（PayReq）的字段和订单号；收银台转成 JSON 读取。 */
public class WxBean extends BaseModel {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String packagestr;
    public String sign;
    public String order_no;

    public String getOrder_no() {
        return order_no;
    }
}
