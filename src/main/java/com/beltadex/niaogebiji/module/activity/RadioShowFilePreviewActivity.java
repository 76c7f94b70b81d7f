/*
 * Shows one file passed in the launching intent under the key "radioShowFileBean" and lets the
 * user download it or open it. initData looks up a database record by the file's title to decide
 * whether the file is already on disk, then shows either the download button or the open button.
 * startDownload saves the file into a "Ngbj" folder under the public Downloads directory through
 * DownloadTask, whose listener drives the CircleProgressBar and, once every byte has arrived,
 * calls recordFile to store the path and switch the buttons. Tapping the bar while it is loading
 * pauses the task and shows a continue button that resumes it. downloadFromUrl is a second
 * download route through DownloadManager; it reports through the Handler with message codes 0, 1
 * and 11. radioShowFile and destDir are set in initData, so both download routes rely on it having
 * run.
 */
package com.beltadex.niaogebiji.module.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.bean.LocalDownFileBean;
import com.beltadex.niaogebiji.module.bean.RadioShowFileBean;
import com.beltadex.niaogebiji.module.widget.CircleProgressBar;

import app.course.dialog.OptionDialog;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.util.DownloadManager;
import app.feature.util.DownloadTask;
import app.feature.util.FileIntentUtils;
import app.db.DbManager;
import app.client.core.feature.radio.pc.FileSizeFormatter;
import app.ui.common.ImageLoader;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 直播文件预览与下载
 *
 */
public class RadioShowFilePreviewActivity extends BaseActivity {

    @BindView(R.id.file_img)
    public ImageView file_img;

    @BindView(R.id.file_name)
    public TextView file_name;

    @BindView(R.id.file_size)
    public TextView file_size;

    @BindView(R.id.iv_right)
    public ImageView iv_right;

    @BindView(R.id.file_open_other)
    public TextView file_open_other;

    @BindView(R.id.file_down)
    public TextView file_down;

    @BindView(R.id.file_down_continue)
    public TextView file_down_continue;

    @BindView(R.id.cp_progress)
    public CircleProgressBar cpProgress;

    public boolean downloading;

    public RadioShowFileBean radioShowFile;//文件所有信息
    /**
     * Null until a database record for this title is found or recordFile creates one; recordFile
     * uses this to choose between updating and inserting a record.
     */
    public LocalDownFileBean localDownFile;//本地下载相关信息

    /**
     * Created only by startLoading, and cancelled by markFinished, pauseLoading and onDestroy.
     */
    public Timer progressTimer;
    /**
     * Replaced by a new task on every startDownload and null before the first one; the continue
     * button and onDestroy check it for null before using it.
     */
    public DownloadTask downloadTask;

    /**
     * Empty until initData sets it to the Ngbj folder under the public Downloads directory.
     */
    public String destDir = "";

    /**
     * True only when a record with a non-empty path exists and that path points to an existing
     * file; it is recomputed each time the open button is tapped.
     */
    public boolean fileExists;//是否在本地存储

    @Override
    public int getLayoutId() {
        return R.layout.activity_radio_show_file_preview;
    }


    public List<File> downloadedFiles = new ArrayList<>();

    /**
     * 开始显示进度条
     */
    private void startLoading() {
        cpProgress.setStatus(CircleProgressBar.Status.Loading);
        // Requires downloadTask to be already set; this method never creates one.
        downloadTask.resume();

        // Each tick runs on the Timer's own thread every 100 ms with no initial delay and adds one
        // percent. Starting from 0, the bar reaches 100 after 100 ticks, and on the next tick,
        // about ten seconds in, markFinished stops the timer.
        progressTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if (cpProgress != null) {
                    int progress = cpProgress.getProgress();
                    if (progress >= 100) {
                        markFinished();
                    } else {
                        cpProgress.setProgress(++progress);
                    }
                }
            }
        };
        progressTimer.schedule(task, 0, 100);
    }

    /**
     * 显示完成
     */
    private void markFinished() {
        // A cancelled java.util.Timer cannot take new tasks, which is why startLoading builds a
        // fresh Timer each time.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        cpProgress.setStatus(CircleProgressBar.Status.Finish);
    }

    /**
     * 暂停显示
     */
    private void pauseLoading() {
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        cpProgress.setStatus(CircleProgressBar.Status.Pause);

    }

    /**
     * 重置进度
     */
    private void resetProgress() {
        // Used after a failure so that a retry starts from an empty bar in the Waiting state.
        cpProgress.setProgress(0);
        cpProgress.setStatus(CircleProgressBar.Status.Waiting);
    }

    /**
     * 开始下载文件
     */
    private void startDownload() {
        // This connectivity check runs at once and is the only network check that stops the
        // download.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("无网络连接");
            return;
        }
        // The availability result arrives later and only shows a toast; the download below goes
        // ahead either way.
        NetworkUtils.isAvailableAsync(isAvailable -> {
            if (!isAvailable) {
                ToastUtils.showShort("当前网络不可用");
            }
        });
        // The download button is hidden first and shown again only on an invalid title or a failed
        // download.
        file_down.setVisibility(View.GONE);
        com.socks.library.KLog.d("tag", "下载的文件的地址是 " + radioShowFile.getFile_name());
        // getFile_name holds the address that is downloaded, so an empty value means there is
        // nothing to fetch.
        if (cpProgress != null && !TextUtils.isEmpty(radioShowFile.getFile_name())) {
            cpProgress.setVisibility(View.VISIBLE);
            cpProgress.setStatus(CircleProgressBar.Status.Loading);
            com.socks.library.KLog.i("tag", "destFileDir " + destDir);
            // This local File shadows the field; this.destDir is the plain path string from
            // initData.
            File destDir = new File(this.destDir);
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
            // The file is saved under its display title, so the title decides the name on disk.
            File destFile = new File(destDir, radioShowFile.getFile_title());
            // A title such as "../x" resolves outside the folder; in that case the bar is hidden,
            // the button comes back, and nothing is downloaded.
            if (!isInsideDir(destDir, destFile)) {
                com.socks.library.KLog.i("tag", "文件名无效 " + radioShowFile.getFile_title());
                cpProgress.setVisibility(View.GONE);
                file_down.setVisibility(View.VISIBLE);
                return;
            }
            downloadTask = new DownloadTask();
            downloadTask.download(radioShowFile.getFile_name(), destFile, new DownloadTask.DownloadListener() {
                @Override
                public void onFailure(Call call, Exception e) {
                    com.socks.library.KLog.i("tag 1111 ", e.getMessage());
                    // Listener callbacks may arrive off the main thread, so all view changes are
                    // posted with runOnUiThread.
                    runOnUiThread(() -> {
                        ToastUtils.showShort("文件下载失败");
                        if (cpProgress != null) {
                            resetProgress();
                            cpProgress.setVisibility(View.GONE);
                            file_down_continue.setVisibility(View.GONE);
                            file_down.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onProgress(Call call, Response response, long total, long current) {
                    com.socks.library.KLog.i("tag", "总的大小 " + total + " 已下载的大小 " + current);
                    // Multiplying by 1.0f makes the division floating point, so partial progress
                    // is not lost to integer division; for example current 512 of total 2048 gives
                    // 0.25 × 100 = 25.
                    cpProgress.setProgress((int) ((1.0f * current / total) * 100));
                    // A finished transfer is detected when current equals total, and only then is
                    // the file recorded.
                    if (total == current) {
                        com.socks.library.KLog.i("tag", "1111111");
                        recordFile(destFile);
                    }
                }
            });
        }

    }


    /**
     * 更多功能弹框
     */
    private void showOptionDialog() {
        OptionDialog optionDialog = new OptionDialog(RadioShowFilePreviewActivity.this).create();
        // Only item 0 is handled. It either tells the user the file is already saved or starts the
        // same download as the download button. fileExists here is the value from initData or from
        // the last open tap.
        optionDialog.setOnDialogItemClickListener(index -> {
            if (index == 0) {
                if (fileExists) {
                    AppUtils.showToast("文件已存在 内部存储/Download/Ngbj 目录下");
                } else {
                    startDownload();
                }
            }
        });
        optionDialog.show();
    }

    /**
     * 在onDestroy中取消timer定时任务
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled and cleared so that no more ticks touch the bar after the screen
        // is gone.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (downloadTask != null) {
            // The running task is paused rather than dropped when the activity is destroyed.
            downloadTask.pause();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        this.radioShowFile = (RadioShowFileBean) bundle.getSerializable("radioShowFileBean");
        // Records are matched by file title, the same value recordFile stores as the file name.
        localDownFile = DbManager.getInstance().findLocalDownFile(radioShowFile.getFile_title());
        if (localDownFile == null) {
            fileExists = false;
        } else {
            String file_path = localDownFile.getFile_path();
            if (TextUtils.isEmpty(file_path)) {
                fileExists = false;
            } else {
                fileExists = FileUtils.isFileExists(file_path);
            }
        }
        // The folder is built by appending "/Ngbj" to the absolute path of the public Downloads
        // directory; startDownload creates it if it is missing.
        destDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/Ngbj";
        // Exactly one of the two buttons is made visible, depending on whether a usable local copy
        // was found.
        if (!fileExists) {
            file_down.setVisibility(View.VISIBLE);
        } else {
            file_open_other.setVisibility(View.VISIBLE);
        }
        if (radioShowFile != null) {
            if (!TextUtils.isEmpty(radioShowFile.getIcon())) {
                ImageLoader.loadImage(mContext, radioShowFile.getIcon(), file_img);
            } else {
                /** 根据文件类型显示标签*/
                AppUtils.setFileIcon(radioShowFile, file_img);
            }
            file_name.setText(radioShowFile.getFile_title());
            com.socks.library.KLog.i("tag", "此文件的大小 " + radioShowFile.getFile_size());
            if (!TextUtils.isEmpty(radioShowFile.getFile_size())) {
                // Any size text containing "B" is shown as is, which also covers "KB" and "MB".
                // For example, "2.5MB" is displayed unchanged, while "1048576" has no "B", so it
                // is parsed as a byte count and formatted.
                if (radioShowFile.getFile_size().contains("KB") || radioShowFile.getFile_size().contains("B")) {
                    file_size.setText(radioShowFile.getFile_size());
                } else {
                    file_size.setText(FileSizeFormatter.Companion.formatSize(Long.parseLong(radioShowFile.getFile_size())));
                }
            }
        }
    }

    /**
     * Fills the record with the saved path and the file's metadata, then updates the existing row
     * or inserts a new one. Only the insert branch also stores the remote address.
     */
    private void recordFile(File file) {
        if (localDownFile != null) {
            localDownFile.setFile_path(file.getAbsolutePath());
            localDownFile.setFile_id(radioShowFile.getId());
            localDownFile.setFile_name(radioShowFile.getFile_title());
            localDownFile.setFile_size(radioShowFile.getFile_size());
            localDownFile.setFile_time(radioShowFile.getShow_date());
            DbManager.getInstance().updateLocalDownFile(localDownFile);
            com.socks.library.KLog.i("tag", "更新");
        } else {
            localDownFile = new LocalDownFileBean();
            localDownFile.setFile_path(file.getAbsolutePath());
            localDownFile.setFile_id(radioShowFile.getId());
            localDownFile.setFile_name(radioShowFile.getFile_title());
            localDownFile.setFile_size(radioShowFile.getFile_size());
            localDownFile.setFile_time(radioShowFile.getShow_date());
            localDownFile.setRemote_path(radioShowFile.getFile_name());
            DbManager.getInstance().insertLocalDownFile(localDownFile);
            com.socks.library.KLog.i("tag", "加入");
        }
        com.socks.library.KLog.i("tag", "222222");
        // View changes are posted to the main thread because this method is called from the
        // download listener.
        if (cpProgress != null) {
            AppUtils.showToast("下载成功 文件保存到内部存储/Download/Ngbj 目录下");
            runOnUiThread(() -> {
                com.socks.library.KLog.i("tag", "加加加啊");
                file_down.setVisibility(View.GONE);
                cpProgress.setVisibility(View.GONE);
                file_down_continue.setVisibility(View.GONE);
                file_open_other.setVisibility(View.VISIBLE);
            });
        }


    }

    /**
     * Canonical paths resolve ".." and links before comparing. Adding the separator stops a
     * sibling folder from passing: with a base of /d/Ngbj, the path /d/Ngbj2/x fails. An empty
     * title resolves to the folder itself and also fails, and an IOException counts as outside.
     */
    private boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            return file.getCanonicalPath().startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private void downloadFromUrl(String url) {

        // The same title check as in startDownload is applied before anything is requested.
        if (!isInsideDir(new File(destDir), new File(destDir, radioShowFile.getFile_title()))) {
            com.socks.library.KLog.i("tag", "文件名无效 " + radioShowFile.getFile_title());
            return;
        }
        // DownloadManager gets the folder and the file name separately. Its callbacks only post
        // messages: 0 carries the saved path, 11 the integer percent, and 1 the exception.
        DownloadManager.getInstance().download(url, destDir, radioShowFile.getFile_title(), new DownloadManager.DownloadCallback() {
            @Override
            public void onSuccess(File file) {
                com.socks.library.KLog.i("tag", "file " + file.getAbsolutePath());
                /**
                 * 下载成功
                 */
                Message message = handler.obtainMessage();
                message.what = 0;
                message.obj = file.getAbsolutePath();
                handler.sendMessage(message);
            }

            @Override
            public void onProgress(int progress) {
                com.socks.library.KLog.i("tag", "progress " + progress);
                Message message = handler.obtainMessage();
                message.what = 11;
                message.obj = progress;
                handler.sendMessage(message);
            }

            @Override
            public void onError(Exception e) {
                com.socks.library.KLog.i("tag", "Exception " + e.getMessage());
                Message message = handler.obtainMessage();
                message.what = 1;
                message.obj = e;
                handler.sendMessage(message);
            }
        });

    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Stores the path from the message in the same way recordFile does, then marks the
                // bar finished and switches to the open button.
                case 0:
                    /**
                     * 下载成功
                     */
                    if (localDownFile != null) {
                        localDownFile.setFile_path((String) msg.obj);
                        localDownFile.setFile_id(radioShowFile.getId());
                        localDownFile.setFile_name(radioShowFile.getFile_title());
                        localDownFile.setFile_size(radioShowFile.getFile_size());
                        localDownFile.setFile_time(radioShowFile.getShow_date());
                        DbManager.getInstance().updateLocalDownFile(localDownFile);
                    } else {
                        localDownFile = new LocalDownFileBean();
                        localDownFile.setId((localDownFile.getId() + 1));
                        localDownFile.setFile_path((String) msg.obj);
                        localDownFile.setFile_id(radioShowFile.getId());
                        localDownFile.setFile_name(radioShowFile.getFile_title());
                        localDownFile.setFile_size(radioShowFile.getFile_size());
                        localDownFile.setFile_time(radioShowFile.getShow_date());
                        localDownFile.setRemote_path(radioShowFile.getFile_name());
                        DbManager.getInstance().insertLocalDownFile(localDownFile);
                    }
                    if (cpProgress != null) {
                        AppUtils.showToast("下载成功 文件保存到内部存储/Download/Ngbj 目录下");
                        cpProgress.setStatus(CircleProgressBar.Status.Finish);
                        file_down.setVisibility(View.GONE);
                        file_open_other.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    /**
                     * 下载失败
                     */
                    com.socks.library.KLog.i("tag", "文件下载失败 " + msg.obj);
                    // On failure this route only logs the error and cancels the manager's
                    // download.
                    DownloadManager.getInstance().cancel();
                    break;
                case 11:
                    /**
                     * 进度
                     */
                    if (cpProgress != null) {
                        cpProgress.setProgress((Integer) msg.obj);
                    }
                    break;
            }
        }
    };

    @OnClick({R.id.iv_right, R.id.file_open_other, R.id.file_down, R.id.file_down_continue, R.id.cp_progress, R.id.iv_back})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showOptionDialog();
                break;
            case R.id.file_open_other:
                // The record is read again because the file may have been downloaded or deleted
                // since initData ran.
                localDownFile = DbManager.getInstance().findLocalDownFile(radioShowFile.getFile_title());
                if (localDownFile == null) {
                    fileExists = false;
                } else {
                    String file_path = localDownFile.getFile_path();
                    if (TextUtils.isEmpty(file_path)) {
                        fileExists = false;
                    } else {
                        fileExists = FileUtils.isFileExists(file_path);
                    }
                }
                // A local copy is opened through Navigator. Otherwise the remote address is handed
                // to any app that can view it, and if that is empty the bean's own file_path is
                // tried. If both are empty, the tap does nothing.
                if (fileExists) {
                    /**
                     * 文件已下载
                     */
                    Navigator.openFile((Activity) mContext, localDownFile.getFile_path());
                } else {
                    /**
                     * 文件未下载
                     */
                    if (!TextUtils.isEmpty(radioShowFile.getFile_name())) {
                        com.socks.library.KLog.i("tag", "网络  获取文件七牛名称是 " + radioShowFile.getFile_name());
                        Uri uri = Uri.parse(radioShowFile.getFile_name());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);

                    } else if (!TextUtils.isEmpty(radioShowFile.getFile_path())) {
                        Intent intent = FileIntentUtils.getFileIntent(radioShowFile.getFile_path());
                        mContext.startActivity(intent);
                    }
                }
                break;
            case R.id.file_down:
                startDownload();
                break;
            case R.id.file_down_continue:
                /**
                 * 继续下载
                 */
                if (downloadTask != null) {
                    downloadTask.resume();
                }
                cpProgress.setVisibility(View.VISIBLE);
                file_down_continue.setVisibility(View.GONE);
                break;
            case R.id.cp_progress:
                // Only the Loading status reacts to a tap. Pausing here does not change that
                // status, so the bar is still Loading when the continue button shows it again, and
                // a later tap can pause it once more.
                CircleProgressBar.Status status = cpProgress.getStatus();
                com.socks.library.KLog.i("tag", "当前状态是 " + status);
                switch (status) {
                    case Loading:
                        /**
                         * 暂停
                         */
                        downloadTask.pause();
                        file_down_continue.setVisibility(View.VISIBLE);
                        cpProgress.setVisibility(View.GONE);
                        break;
                }
                break;
        }
    }
}
