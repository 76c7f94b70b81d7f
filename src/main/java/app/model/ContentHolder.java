/*
 * Wraps one content string in a public field and exposes it through a getter.
 */
package app.model;

public class ContentHolder {
    public String content;

    public ContentHolder(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
