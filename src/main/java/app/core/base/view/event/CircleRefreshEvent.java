package app.core.base.view.event;

/** 圈子列表需要刷新（加入/退出话题、关注变化之后）。 */
public class CircleRefreshEvent {
}
