/*
 * Event carrying whether a topic was joined (true) or left (false), together with that topic's id.
 */
package app.core.base.view.event;

/** 加入/退出了某个话题。 */
public class TopicFollowChangeEvent {

    public boolean follow;
    public String topicId;

    /**
     * Leaves follow false and topicId null.
     */
    public TopicFollowChangeEvent() {
    }

    public TopicFollowChangeEvent(boolean follow, String topicId) {
        this.follow = follow;
        this.topicId = topicId;
    }

    public boolean isFollow() {
        return follow;
    }

    public String getTopicId() {
        return topicId;
    }
}
