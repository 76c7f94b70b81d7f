package app.main.core.module.event;

/** 渠道点评列表从第一页重新加载 */
public class RefreshCommentsEvent {
}
