package app.main.core.support.event;

/** 支付结果页已跳转，关闭收银台。 */
public class DestroyPageEvent {
}
