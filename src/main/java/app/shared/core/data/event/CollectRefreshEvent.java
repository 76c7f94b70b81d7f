package app.shared.core.data.event;

/** 收藏列表需要刷新。 */
public class CollectRefreshEvent {
}
