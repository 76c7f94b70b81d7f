/*
 * Pairs an id with a display name, both given to the constructor.
 */
package app.ui.emoji.input;

/**
 * 输入框 @ 提及的对象（回复某人时以 "@name:" 开头）
 */
public class MentionTarget {
    public String id;
    public String name;

    public MentionTarget(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
