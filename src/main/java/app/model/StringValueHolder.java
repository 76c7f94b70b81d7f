/*
 * Wraps a single string value, returned unchanged by getValue.
 */
package app.model;

public class StringValueHolder {

    public String value;

    public StringValueHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
