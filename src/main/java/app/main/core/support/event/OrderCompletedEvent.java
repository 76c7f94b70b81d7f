package app.main.core.support.event;

/** 微信支付页返回，收银台去查询订单的支付结果。 */
public class OrderCompletedEvent {
}
