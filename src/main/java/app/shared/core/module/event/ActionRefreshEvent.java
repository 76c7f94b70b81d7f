package app.shared.core.module.event;

/** 活动列表刷新了 */
public class ActionRefreshEvent {
}
