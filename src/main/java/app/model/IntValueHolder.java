/*
 * Wraps a single int given at construction, returned unchanged by getValue.
 */
package app.model;

public class IntValueHolder {

    public int value;

    public IntValueHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
