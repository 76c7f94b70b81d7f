package common.app.core.feature.event;

/** 切到首页的“专题”tab。 */
public class TopicTabEvent {
}
