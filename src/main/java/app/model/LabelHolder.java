/*
 * Wraps one label string in a public field, with no getter or setter.
 */
package app.model;

public class LabelHolder {
    public String label;

    public LabelHolder(String label) {
        this.label = label;
    }
}
