/*
 * Wraps one source string in a public field and exposes it through a getter.
 */
package app.model;

public class SourceHolder {
    public String source;

    public SourceHolder(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
