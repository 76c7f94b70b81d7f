/*
 * Holds one text string. The no-argument constructor leaves it null, so getText returns null until
 * the field is set.
 */
package app.model;

public class OptionalTextHolder {
    public String text;

    public OptionalTextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public OptionalTextHolder() {
    }
}
