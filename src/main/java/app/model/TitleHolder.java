/*
 * Wraps one title string in a public field and exposes it through a getter.
 */
package app.model;

public class TitleHolder {
    public String title;

    public TitleHolder(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
