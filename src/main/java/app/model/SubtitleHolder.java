/*
 * Wraps one subtitle string in a public field and exposes it through a getter.
 */
package app.model;

public class SubtitleHolder {
    public String subtitle;

    public SubtitleHolder(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
