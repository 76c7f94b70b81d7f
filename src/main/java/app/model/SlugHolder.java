/*
 * Wraps one slug string in a public field and exposes it through a getter.
 */
package app.model;

public class SlugHolder {
    public String slug;

    public SlugHolder(String slug) {
        this.slug = slug;
    }

    public String getSlug() {
        return slug;
    }
}
