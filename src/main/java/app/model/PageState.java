/*
 * Pairs a page number with a loaded flag. Constructors that omit arguments leave page at zero and
 * loaded false, which are Java's defaults.
 */
package app.model;

public class PageState {
    public int page;
    public boolean loaded;

    public PageState(int page, boolean loaded) {
        this.loaded = loaded;
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public PageState(int page) {
        this.page = page;
    }

    public PageState() {
    }
}
