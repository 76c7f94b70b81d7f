/*
 * Wraps one url string in a public field, with no getter or setter.
 */
package app.model;

public class UrlHolder {
    public String url;

    public UrlHolder(String url) {
        this.url = url;
    }
}
