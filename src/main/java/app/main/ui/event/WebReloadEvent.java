package app.main.ui.event;

/** 让正在显示的网页重新加载（如登录状态变化后）。 */
public class WebReloadEvent {
}
