/*
 * Builds a VIEW intent for a local file, choosing the MIME type from the file's extension.
 */
package app.feature.util;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * 用系统里能打开该类型文件的应用打开本地文件
 */
public class FileIntentUtils {

    public static Intent getFileIntent(String filePath) {
        File file = new File(filePath);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Takes the text after the last dot, lowercased: "a.Report.PDF" gives "pdf", and a name
        // without a dot gives an empty extension.
        String extension = dot >= 0 ? name.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(Uri.fromFile(file), mimeType == null ? "*/*" : mimeType);
        return intent;
    }
}
