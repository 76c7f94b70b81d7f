/*
 * Downloads one URL into a file on OkHttp's worker thread, streaming the body in chunks and
 * reporting progress. pause() and resume() set a flag under a lock, and the worker checks that
 * flag before writing each chunk, so a paused download keeps its connection open. Every failure,
 * including an interrupt while paused, ends in listener.onFailure.
 */
package app.feature.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载一个文件到指定位置；可暂停 / 继续（暂停时下载线程等待，不断开连接）
 */
public class DownloadTask {

    public interface DownloadListener {
        void onFailure(Call call, Exception e);

        /** 在下载线程回调 */
        void onProgress(Call call, Response response, long total, long current);
    }

    /**
     * One client is shared by every task, so all tasks share its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Object lock = new Object();
    private boolean paused;
    private Call call;

    public void download(String url, final File destFile, final DownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            // A malformed URL is reported at once, on the caller's thread, with a null call.
            listener.onFailure(null, e);
            return;
        }
        call = CLIENT.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    listener.onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                File parent = destFile.getParentFile();
                if (parent != null && !parent.exists()) {
                    // Missing parent folders are created here, and an existing file at destFile is
                    // overwritten by the stream.
                    parent.mkdirs();
                }
                byte[] buf = new byte[8192];
                try (InputStream is = response.body().byteStream();
                     FileOutputStream fos = new FileOutputStream(destFile)) {
                    long total = response.body().contentLength();
                    long current = 0;
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        // Blocks here while paused; the chunk already read is written once the
                        // download resumes.
                        waitWhilePaused();
                        fos.write(buf, 0, len);
                        current += len;
                        // With a known length, progress is reported per chunk. For example, 20000
                        // bytes read as 8192, 8192 and 3616 reports 8192, 16384 and 20000 against
                        // a total of 20000.
                        if (total > 0) {
                            listener.onProgress(call, response, total, current);
                        }
                    }
                    fos.flush();
                    // If the length is unknown (-1), a single final report gives the byte count as
                    // both total and current.
                    if (total <= 0) {
                        listener.onProgress(call, response, current, current);
                    }
                } catch (Exception e) {
                    listener.onFailure(call, e);
                }
            }
        });
    }

    public void pause() {
        synchronized (lock) {
            paused = true;
        }
    }

    public void resume() {
        synchronized (lock) {
            paused = false;
            lock.notifyAll();
        }
    }

    private void waitWhilePaused() throws InterruptedException {
        synchronized (lock) {
            while (paused) {
                lock.wait();
            }
        }
    }
}
