/*
 * Wraps one int index in a public field, with no getter or setter.
 */
package app.model;

public class IndexHolder {
    public int index;

    public IndexHolder(int index) {
        this.index = index;
    }
}
