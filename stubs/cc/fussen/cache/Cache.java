// Replacement for cc.fussen.cache (not served): only the members this app calls.
package cc.fussen.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;

/**
 * A disk cache of pictures: {@link #saveImage} stores the picture at a url (or local path) in a file named after
 * it, {@link #getImageCache} reads it back. Files live in the folder given to {@link #path} (else the app's cache dir).
 */
public class Cache {

    private File dir;

    private Cache(File dir) {
        this.dir = dir;
    }

    public static Cache with(Context context) {
        return new Cache(new File(context.getCacheDir(), "fussen_cache"));
    }

    public Cache path(String path) {
        if (path != null) dir = new File(path, "fussen_cache");
        return this;
    }

    private File fileFor(String key) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            return new File(dir, String.format("%032x", new BigInteger(1, md5)));
        } catch (Exception e) {
            return new File(dir, String.valueOf(key.hashCode()));
        }
    }

    /** The cached picture for this url or path, or null when it is not cached. */
    public Bitmap getImageCache(String key) {
        if (key == null) return null;
        File file = fileFor(key);
        return file.isFile() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    /** Stores the picture at this url (or local path) in the cache, in the background. */
    public void saveImage(final String url) {
        if (url == null || url.isEmpty()) return;
        final File target = fileFor(url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                File temp = new File(target.getPath() + ".tmp");
                try {
                    dir.mkdirs();
                    String local = url.startsWith("file://") ? url.substring(7) : url;
                    InputStream in = new File(local).isFile() ? new FileInputStream(local) : new URL(url).openStream();
                    OutputStream out = new FileOutputStream(temp);
                    try {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    } finally {
                        in.close();
                        out.close();
                    }
                    if (!temp.renameTo(target)) temp.delete();
                } catch (Exception e) {
                    temp.delete();
                }
            }
        }, "cache-save").start();
    }
}
