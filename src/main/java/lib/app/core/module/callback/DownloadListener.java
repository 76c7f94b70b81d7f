/*
 * DownloadTask callback for saving a file. On completion it asks the media scanner to index the
 * file and shows a toast naming its folder; on failure it shows an error toast. Both toasts go
 * through runOnUiThread, so they show on the main thread whichever thread calls back.
 */
package lib.app.core.module.callback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.beltadex.niaogebiji.common.utils.AppUtils;

import java.io.File;

import app.feature.util.DownloadTask;
import okhttp3.Call;
import okhttp3.Response;

/** 看大图里下载 gif：下完把文件告诉相册并提示保存位置，失败提示。 */
public class DownloadListener implements DownloadTask.DownloadListener {

    public final Activity activity;
    public final File file;

    public DownloadListener(Activity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onFailure(Call call, Exception e) {
        activity.runOnUiThread(() -> AppUtils.showToast("保存失败"));
    }

    @Override
    public void onProgress(Call call, Response response, long total, long current) {
        // Progress before the end is ignored; the save counts as finished once current reaches
        // total, for example 5000 of 5000 bytes.
        if (current < total) {
            return;
        }
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        activity.runOnUiThread(() -> AppUtils.showToast("图片已保存到 " + file.getParent()));
    }
}
