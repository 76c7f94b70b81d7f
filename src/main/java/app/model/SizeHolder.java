/*
 * Wraps one int size in a public field, with no getter or setter.
 */
package app.model;

public class SizeHolder {
    public int size;

    public SizeHolder(int size) {
        this.size = size;
    }
}
