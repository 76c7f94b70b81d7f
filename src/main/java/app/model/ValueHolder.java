/*
 * Wraps one value string in a public field and exposes it through a getter.
 */
package app.model;

public class ValueHolder {
    public String value;

    public ValueHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
