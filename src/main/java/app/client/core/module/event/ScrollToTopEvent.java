package app.client.core.module.event;

/** 列表回到顶部。 */
public class ScrollToTopEvent {
}
