/*
 * String-keyed LRU cache with a lazily created shared instance, guarded by double-checked locking
 * on a volatile field.
 */
package app.ui.common;

import android.util.LruCache;

public class StringLruCache<T> extends LruCache<String, T> {
    public static volatile StringLruCache instance;

    public StringLruCache(int maxSize) {
        super(maxSize);
    }

    public static <T> StringLruCache getInstance() {
        if (instance == null) {
            synchronized (StringLruCache.class) {
                if (instance == null) {
                    // sizeOf is not overridden, so each entry counts as one and this limit caps
                    // the number of entries, not bytes.
                    instance = new StringLruCache<T>(20971520);
                }
            }
        }
        return instance;
    }
}
