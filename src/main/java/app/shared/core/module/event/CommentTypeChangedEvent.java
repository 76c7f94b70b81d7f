package app.shared.core.module.event;

/** 点评的公开/私密类型改了。 */
public class CommentTypeChangedEvent {
}
