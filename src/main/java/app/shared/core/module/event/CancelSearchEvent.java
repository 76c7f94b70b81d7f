/*
 * Event object that carries a topicName string, read through its getter.
 */
package app.shared.core.module.event;

/** 取消搜索 */
public class CancelSearchEvent {

    public String topicName;

    public String getTopicName() {
        return topicName;
    }
}
