/*
 * Wraps one boolean visibility value that is set at construction.
 */
package app.model;

public class VisibilityFlag {
    public boolean visible;

    public VisibilityFlag(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
