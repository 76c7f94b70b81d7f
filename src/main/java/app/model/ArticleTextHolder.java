/*
 * Mutable holder for a title, subtitle and content string. The one-argument constructor leaves
 * subtitle and content null until they are set.
 */
package app.model;

public class ArticleTextHolder {
    public String title;
    public String content;
    public String subtitle;

    public ArticleTextHolder(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Arguments come in the order title, subtitle, content, which differs from the field order, so
     * callers must pass subtitle second.
     */
    public ArticleTextHolder(String title, String subtitle, String content) {
        this.title = title;
        this.content = content;
        this.subtitle = subtitle;
    }
}
