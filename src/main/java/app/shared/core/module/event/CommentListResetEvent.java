package app.shared.core.module.event;

/** 评论有变化，评论列表从第一页重新加载。 */
public class CommentListResetEvent {
}
