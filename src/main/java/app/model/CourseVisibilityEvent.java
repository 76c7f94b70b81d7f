/*
 * Carries one boolean; getEnabled and isHideBuyRecord are two names that read the same field.
 */
package app.model;

public class CourseVisibilityEvent {
    public boolean enabled;

    public CourseVisibilityEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

    /** true：隐藏已购课程 */
    public boolean isHideBuyRecord() {
        return enabled;
    }
}
