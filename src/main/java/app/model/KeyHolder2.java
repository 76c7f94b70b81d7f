/*
 * Wraps a single key string, returned unchanged by getKey.
 */
package app.model;

public class KeyHolder2 {

    public String key;

    public KeyHolder2(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

}
