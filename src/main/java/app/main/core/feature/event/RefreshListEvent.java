package app.main.core.feature.event;

/** 首页下拉刷新：刷新列表。 */
public class RefreshListEvent {
}
