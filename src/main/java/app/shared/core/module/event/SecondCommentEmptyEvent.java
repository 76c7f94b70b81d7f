package app.shared.core.module.event;

/** 二级评论被删光了。 */
public class SecondCommentEmptyEvent {
}
