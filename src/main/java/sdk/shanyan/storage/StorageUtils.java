/*
 * Resolves app directories on external storage when it is mounted, otherwise under the app cache,
 * creating them on demand; init stores the application context that decides the root folder name
 * and backs the cache fallback.
 */
package sdk.shanyan.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 描述：存储工具类
 */
public class StorageUtils {
    public static final String SEPARATOR = File.separator;
    public static final String ROOT_DIR_NAME = "contoso_app";
    public static final String DB_DIR_NAME = "database";
    public static File databaseDir = null;

    public static File getOrCreateDir(Context context, String dirName) {
        File appDir = null;
        boolean sdcardMounted = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);

        // Without mounted external storage the directory goes under the given context's cache dir,
        // so the context must be non-null in that case.
        if (!sdcardMounted) {
            // We can only use cache directory
            appDir = new File(context.getCacheDir(), dirName);
        } else {
            // We can use sdcard
            appDir = new File(Environment.getExternalStorageDirectory(), dirName);
        }

        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        return appDir;
    }

    public static File getOrCreateFile(File dir, String fileName) {
        File file = new File(dir, fileName);
        try {
            if (!file.exists()) {
                // A failed create is only printed; the File is still returned and may not exist.
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }


    public static Context appContext = null;

    public static void init(Context appContext) {
        StorageUtils.appContext = appContext;
    }


    public static File getDatabaseDir() {
        // Cached after the first call, so the root name chosen then, which depends on whether init
        // had run, stays for the process.
        if (databaseDir == null) {
            databaseDir = getOrCreateDir(appContext, getRootDirName() + SEPARATOR + DB_DIR_NAME);
        }
        return databaseDir;
    }


    public static String getRootDirName() {
        return appContext != null ? "northwind" : ROOT_DIR_NAME;
    }

    /** 下载目录（SD 卡的 Download，没有 SD 卡时在应用缓存里） */
    public static File getDownloadDir(Context context) {
        return getOrCreateDir(context, Environment.DIRECTORY_DOWNLOADS);
    }

}
