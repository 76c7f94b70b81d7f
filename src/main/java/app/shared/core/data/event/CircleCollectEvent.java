package app.shared.core.data.event;

/** 圈子收藏有变化（取消收藏之后），圈子收藏列表重新加载。 */
public class CircleCollectEvent {
}
