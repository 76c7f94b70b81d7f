/*
 * Event for a picked topic: the name comes with the constructor, while the id and icon stay null
 * until their setters are called.
 */
package app.model;

/** 选中了一个话题。 */
public class TopicSelectEvent {

    public String topicName;
    public String topicId;
    public String topicIcon;

    public TopicSelectEvent(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setIcon(String topicIcon) {
        this.topicIcon = topicIcon;
    }

    public String getTopicIcon() {
        return topicIcon;
    }
}
