package app.main.core.support.event;

/** 充值完成，收银台按新的余额刷新支付方式。 */
public class PayRefreshEvent {
}
