package app.main.core.feature.event;

/** 关闭首页的弹出视图。 */
public class CloseViewEvent {
}
