/*
 * Wraps one key string in a public field, with no getter or setter.
 */
package app.model;

public class KeyHolder {
    public String key;

    public KeyHolder(String key) {
        this.key = key;
    }
}
