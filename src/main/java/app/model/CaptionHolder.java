/*
 * Wraps one caption string in a public field and exposes it through a getter.
 */
package app.model;

public class CaptionHolder {
    public String caption;

    public CaptionHolder(String caption) {
        this.caption = caption;
    }

    public String getCaption() {
        return caption;
    }
}
