package app.model;

public class CourseVisibilityEvent {
    public boolean enabled;

    public CourseVisibilityEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
