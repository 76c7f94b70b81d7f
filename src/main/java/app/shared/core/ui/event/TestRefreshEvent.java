package app.shared.core.ui.event;

/** 测试列表需要刷新 */
public class TestRefreshEvent {
}
