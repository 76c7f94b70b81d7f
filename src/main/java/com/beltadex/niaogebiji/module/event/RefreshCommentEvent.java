package com.beltadex.niaogebiji.module.event;

/** 评论发表后刷新评论列表。 */
public class RefreshCommentEvent {
}
