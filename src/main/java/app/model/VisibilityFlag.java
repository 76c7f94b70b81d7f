package app.model;

public class VisibilityFlag {
    public boolean visible;

    public VisibilityFlag(boolean b) {
        visible = b;
    }

    public boolean isVisible() {
        return visible;
    }
}
