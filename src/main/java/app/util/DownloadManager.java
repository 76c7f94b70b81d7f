/*
 * Downloads a URL into a file in a given directory through one shared OkHttp client, and reports
 * progress, completion or failure through DownloadCallback. download enqueues an asynchronous
 * request and stores it in call so that cancel can abort it. The response handler creates the
 * directory, checks the status, streams the body to disk in 2 KB chunks and records the absolute
 * file path. All callbacks run on OkHttp's background threads, not on the caller's thread.
 */
package app.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.socks.library.KLog;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载工具
 */
public class DownloadManager {
    /**
     * Created on the first getInstance call and reused after that.
     */
    public static DownloadManager instance;
    public final OkHttpClient client = new OkHttpClient();
    /**
     * Holds only the most recently started request, so cancel aborts that one while any earlier
     * download keeps running.
     */
    public Call call;
    private String filePath;

    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /**
     * After a cancel, OkHttp reports the aborted request either through onFailure or as an
     * IOException in the read loop; both paths end in onError.
     */
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Returns at once without blocking, and the callback methods are invoked later.
     */
    public void download(String url, final String destDir, final String fileName
            , final DownloadCallback callback) {
        Request request = new Request.Builder().url(url).build();
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                KLog.d("tag", "destFileDir " + destDir);
                // The directory is created before the status check, so it exists even when the
                // server answers with an error.
                File dir = new File(destDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, fileName);
                filePath = file.getAbsolutePath();

                try {
                    // A non-2xx status closes the response and throws into the catch block, so
                    // onError receives the status code in the message. In that case no file is
                    // opened.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("Unexpected code " + response.code());
                    }
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Progress is a truncated percentage of contentLength; for example, 1,024
                        // of 4,096 bytes gives 25.
                        int progress = (int) (sum * 1.0f / total * 100);
                        // 下载中
                        callback.onProgress(progress);
                    }

                    fos.flush();
                    // 下载完成
                    callback.onSuccess(file);
                } catch (Exception e) {
                    callback.onError(e);
                } finally {
                    // Errors while closing the streams are ignored, so they cannot replace the
                    // outcome already reported to the callback.
                    try {
                        if (is != null) is.close();
                        if (fos != null) fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    public interface DownloadCallback {
        void onSuccess(File file);

        void onProgress(int progress);

        void onError(Exception e);
    }
}
