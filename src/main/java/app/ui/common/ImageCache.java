/*
 * Process-wide in-memory bitmap cache keyed by string, reached through a lazily created singleton.
 * Once the total byte size of its entries passes an eighth of the maximum heap, it evicts the
 * least recently used entries.
 */
package app.ui.common;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.socks.library.KLog;

public class ImageCache {
    public static volatile ImageCache instance;
    public LruCache<String, Bitmap> cache;

    public ImageCache() {
        // The limit is in bytes because sizeOf returns each bitmap's byte count, so a 256 MB heap
        // gives a 32 MB cache.
        int maxSize = (int) Runtime.getRuntime().maxMemory() / 8;
        cache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            public int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    public static <T> ImageCache getInstance() {
        if (instance == null) {
            synchronized (ImageCache.class) {
                if (instance == null) {
                    instance = new ImageCache();
                }
            }
        }
        return instance;
    }

    public void remove(String key) {
        cache.remove(key);
    }

    public void put(String key, Bitmap value) {

        // A key that is already present keeps its first bitmap, and a repeated put leaves it
        // unchanged.
        if (get(key) == null) {
            cache.put(key, value);
        }
        KLog.d("tag", "图片加入缓存成功 ");

    }

    public Bitmap get(String key) {
        return cache.get(key);
    }
}
