package com.beltadex.niaogebiji.bus.event;

/** 关注页下拉刷新了。 */
public class PullRefreshEvent {
}
