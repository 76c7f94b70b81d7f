/*
 * Carries one boolean; getFlag and isShow are two names that read the same field.
 */
package app.model;

public class RefreshStateEvent {

    public boolean flag;

    public RefreshStateEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }

    /** true：显示学院顶部图 */
    public boolean isShow() {
        return flag;
    }
}
