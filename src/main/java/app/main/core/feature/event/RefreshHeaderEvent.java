package app.main.core.feature.event;

/** 首页下拉刷新：刷新头部。 */
public class RefreshHeaderEvent {
}
