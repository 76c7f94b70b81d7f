package app.core.base.view.event;

/** 话题列表需要刷新。 */
public class TopicRefreshEvent {
}
