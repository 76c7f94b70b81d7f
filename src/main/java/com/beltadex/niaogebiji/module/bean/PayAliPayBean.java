/*
 * Holds the nested response object from that result. Only the merchant order number and the trade
 * number are mapped.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

/** 支付宝同步返回的 result（JSON）。 */
public class PayAliPayBean extends BaseModel {

    /**
     * Null until filled, so check it before reading the order numbers.
     */
    public TradeAppPayResponse alipay_trade_app_pay_response;

    public TradeAppPayResponse getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public static class TradeAppPayResponse extends BaseModel {
        public String out_trade_no;
        public String trade_no;

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getTrade_no() {
            return trade_no;
        }
    }
}
