/*
 * Lists files from a fixed set of app download folders under external storage on a background
 * thread. It keeps only files whose path matches one of the file types in the FilePickerConfig
 * singleton and wraps each as a FileEntity. The list is then sorted newest first and handed to the
 * ScanResultListener on the UI thread. The same singleton's selectedFiles marks entries that were
 * already chosen. The task is started with AsyncTask.execute, and onPostExecute delivers what
 * doInBackground returned.
 */
package app.filepicker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.beltadex.niaogebiji.module.fragment.filepicker.model.FileEntity;
import com.beltadex.niaogebiji.module.fragment.filepicker.model.FileType;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FileScanTask extends AsyncTask<Void, Void, List<FileEntity>> {
    public ScanResultListener listener;
    public Context context;
    /**
     * Columns for a MediaStore files query. entriesFromCursor looks up _ID, DATA, TITLE, MIME_TYPE
     * and SIZE by name.
     */
    public final String[] projection = new String[]{
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.MediaColumns.TITLE
    };

    /**
     * Gets the deduplicated, newest-first list, on the UI thread because it is called from
     * onPostExecute.
     */
    public interface ScanResultListener {
        void onResult(List<FileEntity> entries);
    }

    public FileScanTask(Context context, ScanResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public List<FileEntity> doInBackground(Void... voids) {
        List<FileEntity> result = new ArrayList<>();

        String[] mimeTypes = {
                "text/plain",
                "application/msword",
                "application/pdf",
                "application/vnd.ms-powerpoint",
                "application/vnd.ms-excel",
                "image/jpeg",
                "image/gif",
                "image/png"
        };

        for (String selectionArg : mimeTypes) {
            Log.i("selectionArgs", selectionArg);
        }
        // Runs off the UI thread, so file-system listing here does not block the interface.
        Uri queryUri = MediaStore.Files.getContentUri("external");
        com.socks.library.KLog.i("tag", "查询的地址是 " + queryUri);

        // 路径查找
        File path = Environment.getExternalStorageDirectory();
        com.socks.library.KLog.i("tag", "原路径是 " + path.toString());

        // 扫描
        result = scanFiles(path);
        if (result != null) {
            com.socks.library.KLog.i("tag", "遍历的数量是 " + result.size());
        }
        // AsyncTask passes this value to onPostExecute on the UI thread.
        return result;
    }

    /**
     * Returns the part of the path after the last dot, as computed by utilcode's FileUtils, not a
     * MIME string. For example, "x/report.pdf" gives "pdf".
     */
    private String getMimeType(String url) {
        return FileUtils.getFileExtension(url);
    }

    /**
     * 扫描钉钉、微信、QQ 的下载目录，结果按修改时间从新到旧排列
     */
    public List<FileEntity> scanFiles(File dir) {
        // The folders are appended in the order below, and each entry carries its folder's source
        // label as the title. A file already in the list is skipped by addEntry's contains check,
        // which relies on FileEntity equality.
        List<FileEntity> result = new ArrayList<>();
        // 扫DingTalk文件
        for (File file : FileUtils.listFilesInDir(Environment.getExternalStorageDirectory() + "/DingTalk")) {
            com.socks.library.KLog.i("钉钉 tag", "" + file.getAbsolutePath());
            addEntry(file, result, "钉钉");
        }
        // 扫微信文件
        for (File file : FileUtils.listFilesInDir(Environment.getExternalStorageDirectory() + "/Download/WeiXin")) {
            com.socks.library.KLog.i("微信 tag", "" + file.getAbsolutePath());
            addEntry(file, result, "微信");
        }                // 扫微信文件
        for (File file : FileUtils.listFilesInDir(Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.mm/MicroMsg/Download")) {
            com.socks.library.KLog.i("微信文件 tag", "" + file.getAbsolutePath());
            addEntry(file, result, "微信");
        }                // 扫微信文件
        for (File file : FileUtils.listFilesInDir(Environment.getExternalStorageDirectory() + "/tencent/MicroMsg/WeiXin")) {
            addEntry(file, result, "微信");
        }
        // 扫QQ文件
        for (File file : FileUtils.listFilesInDir(Environment.getExternalStorageDirectory() + "/tencent/QQ_Images")) {
            com.socks.library.KLog.i("QQ图片 tag", "" + file.getAbsolutePath());
            addEntry(file, result, "QQ");
        }
        // 扫QQ文件
        for (File file : FileUtils.listFilesInDir(Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv")) {
            com.socks.library.KLog.i("QQ文件 tag", "" + file.getAbsolutePath());
            addEntry(file, result, "QQ");
        }


        // Collections.sort is a stable merge sort, so entries with equal modification times keep
        // their folder order.
        if (!result.isEmpty()) {
            Collections.sort(result, new Comparator<FileEntity>() {
                @Override
                public int compare(FileEntity lhs, FileEntity rhs) {

                    // This orders newer files first. For example, lhs 2000 ms and rhs 1000 ms
                    // returns -1, so lhs goes before rhs.
                    if (rhs.getFile().lastModified() < lhs.getFile().lastModified()) {
                        return -1;
                    } else if (rhs.getFile().lastModified() == lhs.getFile().lastModified()) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            });
        }
        return result;
    }

    /**
     * Adds one file to result only if its absolute path matches a configured FileType. A null
     * match means the type is not wanted and the file is dropped. Several FileEntity fields carry
     * other data, and UploadFileAdapter reads them back that way.
     */
    private void addEntry(final File file, List<FileEntity> result, String title) {

        FileType fileType = app.filepicker2.FileUtils.matchFileType(FilePickerConfig.getInstance().getFileTypes(),
                file.getAbsolutePath());
        if (fileType != null) {
            com.socks.library.KLog.i("tag", "addEntry fileType " + fileType.getTypeName());
            // The File itself is stored because both adapters read getFile() for names and lengths
            // when binding.
            FileEntity entry = new FileEntity(file.getName(), file.getAbsolutePath());
            entry.setFile(file);
            entry.setType(fileType);
            com.socks.library.KLog.i("tag", "addEntry lastModified() " + file.lastModified());
            // 存放修改时间，列表中按日期显示
            entry.setSize("" + file.lastModified());
            entry.setTitle(title );

            // 获取文件类型
            String mimeType = getMimeType(file.getAbsolutePath());
            com.socks.library.KLog.i("tag", "addEntry mimeType " + mimeType);
            // The directory field receives the extension text from getMimeType.
            entry.setDirectory(mimeType);
            // The extension field receives the byte length as a decimal string. UploadFileAdapter
            // parses it for the upload size limit.
            entry.setExtension("" + file.length());
            // Restores the checked state for files already present in the shared selection,
            // matched by FileEntity equality.
            if (FilePickerConfig.getInstance().selectedFiles.contains(entry)) {
                entry.setSelected(true);
            }
            if (!result.contains(entry)) { // 去重
                result.add(entry);
            }
        }
    }

    /**
     * Runs on the UI thread after doInBackground. Without a listener, the scan result is
     * discarded.
     */
    @Override
    public void onPostExecute(List<FileEntity> fileEntities) {
        super.onPostExecute(fileEntities);
        if (listener != null) {
            com.socks.library.KLog.i("tag", "size " + fileEntities.size());
            listener.onResult(fileEntities);
        }
    }

    /**
     * Converts MediaStore rows into entries. Rows with a null path, no matching configured type,
     * or a path that is a directory are skipped. The id comes from _ID, a null or empty MIME type
     * becomes "", and the SIZE column string goes into the extension field.
     */
    private List<FileEntity> entriesFromCursor(Cursor c) {
        List<FileEntity> result = new ArrayList<>();
        while (c.moveToNext()) {
            int id = c.getInt(c.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
            String path = c.getString(c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
            String title = c.getString(c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE));
            com.socks.library.KLog.i("tag", "path " + path);
            if (path == null) continue;
            FileType fileType = app.filepicker2.FileUtils.matchFileType(FilePickerConfig.getInstance().getFileTypes(),
                    path);
            if (fileType == null) continue;
            File file = new File(path);
            if (file.isDirectory()) continue;
            FileEntity entry = new FileEntity(id, title, path);
            entry.setType(fileType);
            String mimeType = c.getString(c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE));
            if (mimeType == null || TextUtils.isEmpty(mimeType))
                entry.setDirectory("");
            else
                entry.setDirectory(mimeType);
            entry.setExtension(c.getString(c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)));
            if (FilePickerConfig.getInstance().selectedFiles.contains(entry)) {
                entry.setSelected(true);
            }
            // Two rows that resolve to equal entities produce one entry, keeping the first.
            if (!result.contains(entry)) {
                result.add(entry);
            }
        }
        return result;
    }

    private void skipFile(final File file) {
    }


}
