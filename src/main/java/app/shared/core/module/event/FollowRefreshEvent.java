package app.shared.core.module.event;

/** 关注的话题有变化，关注列表需要刷新。 */
public class FollowRefreshEvent {
}
