/*
 * Wraps a single title string, returned unchanged by getTitle.
 */
package app.model;

public class TitleHolder2 {

    public String title;

    public TitleHolder2(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

}
