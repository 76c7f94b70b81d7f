package app.client.core.module.event;

/** 充值支付完成，余额变了（钱包刷新余额）。 */
public class BalanceChangedEvent {
}
