/*
 * Wraps one string; getName and getChainId both return that same stored value.
 */
package app.model;

public class CategorySelectEvent {

    public String name;

    public CategorySelectEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** 选中的分类 id（构造时传入的就是 id） */
    public String getChainId() {
        return name;
    }
}
