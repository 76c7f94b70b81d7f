/*
 * Binds the rows of a radio-show file upload list and drives each file's upload to Qiniu storage.
 * convert turns each bean's status string into the visible controls and labels, and status "4"
 * starts an upload through startFileUpload. startFileUpload either builds a fresh UploadManager
 * and runs a sensitive-word check on the title, uploading only if that check returns a replacement
 * word, or uploads straight away when the bean is already marked as filtered. uploadToQiniu writes
 * progress into the row, calls submitFileInfo when progress reaches 100 percent, and on success
 * marks the bean "1" and posts it on EventBus. The paused flag, fileName, uploadManager and
 * uploadProgress are single adapter-wide fields that every row reads and writes.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.qiniu.android.utils.UrlSafeBase64;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.FilterTextBean;
import com.beltadex.niaogebiji.module.bean.RadioShowFileBean;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.core.base.common.config.AppConfig;
import app.course.dialog.DeleteFileDialog;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.model.RadioShowFileHolder;
import app.ui.common.ImageLoader;
import app.ui.view.FileUploadClickListener;
import app.client.core.feature.radio.pc.FileSizeFormatter;
import com.socks.library.KLog;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Rows are RadioShowFileBean items bound by BaseQuickAdapter; the hosting screen supplies removal
 * and success handling through the two listener interfaces at the bottom.
 */
public class RadioShowFileUploadAdapter extends BaseQuickAdapter<RadioShowFileBean, BaseViewHolder> {
    /**
     * Middle part of every Qiniu key; with a mime type of "mp3" initUploadManager produces
     * "<current millis>niaogebiji_file.mp3".
     */
    public String filePrefix = "niaogebiji_file";
    /**
     * Qiniu key of the upload and the file_name sent by submitFileInfo; initUploadManager
     * overwrites it, so the latest call decides the key for every later upload.
     */
    public String fileName = "";

    /**
     * Created in initUploadManager; uploadToQiniu dereferences it, so a bean already marked
     * filtered relies on a manager built by an earlier unfiltered start.
     */
    public UploadManager uploadManager;

    public CancelListener cancelListener;

    /**
     * Last whole percent written to a progress bar, kept so an unchanged percent does not trigger
     * another setProgress call.
     */
    public int uploadProgress;

    public SuccessListener successListener;

    public RadioShowFileUploadAdapter(List<RadioShowFileBean> data) {
        super(R.layout.radio_show_file_upload_item, data);
    }

    @Override
    public void convert(final BaseViewHolder holder, final RadioShowFileBean bean) {
        ImageView file_icon = holder.getView(R.id.file_icon);
        // A server icon URL takes precedence; otherwise AppUtils picks an icon from the bean.
        if (!TextUtils.isEmpty(bean.getIcon())) {
            ImageLoader.loadImage(mContext, bean.getIcon(), file_icon);

        } else {
            AppUtils.setFileIcon(bean,file_icon);
        }
        final ImageView delete_icon = holder.getView(R.id.icon_radio_show_file_delete);
        final ImageView play_icon = holder.getView(R.id.icon_radio_show_file_play);
        final ImageView pause_icon = holder.getView(R.id.icon_radio_show_file_pause);
        final ImageView cancel_icon = holder.getView(R.id.icon_radio_show_file_cancle);
        final LinearLayout reupload_layout = holder.getView(R.id.file_reupload);
        final LinearLayout cancel_layout = holder.getView(R.id.file_cancle_play);
        final LinearLayout upload_later = holder.getView(R.id.file_upload_later);
        // Status "1" hides the operate area and the delete icon and shows "审核中" (under review);
        // markPendingReview moves a finished upload into this state.
        if ("1".equals(bean.getStatus())) {
            holder.setVisible(R.id.file_operate_rl, false);
            holder.setVisible(R.id.file_status, true);

            holder.setVisible(R.id.icon_radio_show_file_delete, false);
            holder.setVisible(R.id.text_weigui, false);
            holder.setText(R.id.file_status, "审核中");
            holder.setTextColor(R.id.file_status, mContext.getResources().getColor(R.color.text_first_color));

        } else if ("2".equals(bean.getStatus())) {
            holder.setVisible(R.id.file_operate_rl, false);
            holder.setVisible(R.id.file_status, false);

            holder.setVisible(R.id.icon_radio_show_file_delete, true);
            holder.setVisible(R.id.text_weigui, false);
        } else if ("3".equals(bean.getStatus())) {
            holder.setVisible(R.id.file_operate_rl, false);
            holder.setVisible(R.id.file_status, false);

            holder.setVisible(R.id.icon_radio_show_file_delete, true);
            if (!TextUtils.isEmpty(bean.getMemo())) {
                holder.setVisible(R.id.text_weigui, true);
                holder.setText(R.id.text_weigui, "审核拒绝: " + bean.getMemo());
            } else {
                holder.setVisible(R.id.text_weigui, false);
            }

        } else if ("4".equals(bean.getStatus())) {
            holder.setVisible(R.id.file_operate_rl, true);
            holder.setVisible(R.id.file_status, false);

            holder.setVisible(R.id.icon_radio_show_file_delete, false);
            holder.setVisible(R.id.text_weigui, false);

            cancel_layout.setVisibility(View.GONE);
            pause_icon.setVisibility(View.VISIBLE);

            reupload_layout.setVisibility(View.GONE);
            upload_later.setVisibility(View.GONE);
            upload_later.setVisibility(View.GONE);

            // 开始上传
            startFileUpload(bean,holder);
        } else if ("5".equals(bean.getStatus())) {
            holder.setVisible(R.id.file_operate_rl, true);
            holder.setVisible(R.id.file_status, false);

            holder.setVisible(R.id.icon_radio_show_file_delete, false);
            holder.setVisible(R.id.text_weigui, false);

            holder.setProgress(R.id.file_progressBar, 0);
            cancel_layout.setVisibility(View.GONE);
            upload_later.setVisibility(View.VISIBLE);
            pause_icon.setVisibility(View.GONE);
            reupload_layout.setVisibility(View.GONE);
        } else if ("6".equals(bean.getStatus())) {
            holder.setVisible(R.id.file_operate_rl, true);
            holder.setVisible(R.id.file_status, true);

            holder.setVisible(R.id.icon_radio_show_file_delete, false);
            holder.setVisible(R.id.text_weigui, false);

            reupload_layout.setVisibility(View.VISIBLE);
            holder.setText(R.id.file_status, "上传失败");
            holder.setTextColor(R.id.file_status, mContext.getResources().getColor(R.color.red_main));

            cancel_layout.setVisibility(View.GONE);
            pause_icon.setVisibility(View.GONE);
            upload_later.setVisibility(View.GONE);
        } else if ("7".equals(bean.getStatus())) {
            holder.setVisible(R.id.file_operate_rl, false);
            holder.setVisible(R.id.file_status, true);

            holder.setVisible(R.id.icon_radio_show_file_delete, false);
            holder.setVisible(R.id.text_weigui, false);
            holder.setText(R.id.file_status, "已删除");
            holder.setTextColor(R.id.file_status, mContext.getResources().getColor(R.color.red_main));
        } else {
            // Any other status, including null, hides every control and label.
            holder.setVisible(R.id.file_operate_rl, false);
            holder.setVisible(R.id.file_status, false);

            holder.setVisible(R.id.icon_radio_show_file_delete, false);
            holder.setVisible(R.id.text_weigui, false);
            cancel_layout.setVisibility(View.GONE);
            pause_icon.setVisibility(View.GONE);
            reupload_layout.setVisibility(View.GONE);
            upload_later.setVisibility(View.GONE);
            upload_later.setVisibility(View.GONE);

        }

        TextView file_name = holder.getView(R.id.file_name);
        file_name.setText(bean.getFile_title());

        TextView file_time = holder.getView(R.id.file_time);
        // show_date is shown as-is if it contains "-"; otherwise it is parsed as epoch
        // milliseconds, so it must then be numeric or Long.parseLong throws.
        if (AppUtils.isNotEmpty(bean.getShow_date())) {
            if (bean.getShow_date().contains("-")) {
                file_time.setText(bean.getShow_date());
            } else {
                String time = TimeUtils.millis2String(Long.parseLong(bean.getShow_date()), "yyyy/MM/dd");
                if (!TextUtils.isEmpty(time)) {
                    file_time.setText(time);
                }
            }
        }

        TextView file_size = holder.getView(R.id.file_size);
        if (!TextUtils.isEmpty(bean.getFile_size())) {
            // A value that already contains a unit is shown unchanged, since "KB", "MB" and "GB"
            // all contain "B". A bare byte count such as "2048" is parsed and formatted by
            // FileSizeFormatter.
            if (bean.getFile_size().contains("KB") || bean.getFile_size().contains("B")) {
                file_size.setText(bean.getFile_size());
            } else {
                file_size.setText(FileSizeFormatter.Companion.formatSize(Long.parseLong(bean.getFile_size())));
            }
        }

        delete_icon.setOnClickListener(v -> {
            KLog.d("tag", "申请删除文件 ");
            showDeleteDialog(bean, holder);
        });

        // The play listener receives this adapter and the row's control views, so it can restart
        // the upload and toggle the same controls the listeners below use.
        play_icon.setOnClickListener(new FileUploadClickListener(this,bean,holder,cancel_layout,pause_icon,reupload_layout,upload_later));

        reupload_layout.setOnClickListener(v -> {
            KLog.d("tag", "上传失败 点击可以重新上传 ,点击重新设置状态");
            // Restarts through the same path as status "4", so an unfiltered title runs the word
            // check again and gets a new key.
            startFileUpload(bean,holder);
            cancel_layout.setVisibility(View.GONE);
            cancel_icon.setVisibility(View.GONE);
            pause_icon.setVisibility(View.VISIBLE);
            reupload_layout.setVisibility(View.VISIBLE);
            upload_later.setVisibility(View.GONE);
        });

        pause_icon.setOnClickListener(v -> {
            KLog.d("tag", "单文件断点上传 暂停 ");
            // Sets the shared flag that the Qiniu cancellation signal polls, so an upload in
            // flight stops at its next check.
            paused = true;
            cancel_layout.setVisibility(View.VISIBLE);
            pause_icon.setVisibility(View.GONE);
            reupload_layout.setVisibility(View.GONE);
            upload_later.setVisibility(View.GONE);
        });

        cancel_icon.setOnClickListener(v -> {
            KLog.d("tag", "文件断点上传 取消 ");
            AppUtils.showToast("文件取消上传");
            // Stops the running upload the same way pause does, then lets the host remove the row
            // at its current position.
            paused = true;
            if (cancelListener != null) {
                cancelListener.onCancel(bean, holder.getAdapterPosition());
            }
        });

        upload_later.setOnClickListener(v -> {
            KLog.d("tag", "待上传 删除  ");
            if (cancelListener != null) {
                cancelListener.onCancel(bean, holder.getAdapterPosition());
            }
        });


        holder.getView(R.id.icon_radio_show_file_delete).setOnClickListener(v -> showDeleteDialog(bean, holder));
    }

    /**
     * Index 0 is the confirming choice. A bean whose deleteFirst is already set gets a toast
     * instead of a second server request.
     */
    private void showDeleteDialog(RadioShowFileBean bean, BaseViewHolder holder) {
        DeleteFileDialog deleteFileDialog = new DeleteFileDialog(mContext).create();
        deleteFileDialog.setOnDialogItemClickListener(index -> {
            if (index == 0) {
                if (bean.isDeleteFirst()) {
                    AppUtils.showToast("请勿重复提交申请");
                } else {
                    deleteFileOnServer(bean, holder);
                }
            }
        });
        deleteFileDialog.show();
    }

    /**
     * Clears paused first, so a start after a pause or cancel is not cancelled immediately by the
     * shared signal.
     */
    private void startFileUpload(RadioShowFileBean bean,BaseViewHolder holder) {
        paused = false;

        // 先在开始的时候做个是否是敏感词的判断
        KLog.d("tag", "单文件断点上传 开始 先检查过滤文件名称 " + bean.getFile_title() + " " + bean.isFilterName());
        // Unfiltered titles go through initUploadManager and checkFilterName, which reaches
        // uploadFile only on a qualifying server answer; filtered titles reuse the existing
        // manager and fileName.
        if (!bean.isFilterName()) {
            initUploadManager(bean);
            checkFilterName(bean, holder);
        } else {
            uploadFile(bean,holder);
        }
    }

    private void uploadFile(RadioShowFileBean bean,BaseViewHolder holder) {
        uploadToQiniu(bean, holder);
    }

    /**
     * Public entry for restarting a paused upload: it calls startFileUpload and restores the
     * in-progress control layout, with pause visible and the other controls hidden.
     */
    public void resumeUpload(RadioShowFileBean bean,BaseViewHolder holder,LinearLayout cancel_layout,ImageView pause_icon,LinearLayout reupload_layout,LinearLayout upload_later,View cancle){
        startFileUpload(bean,holder);
        cancel_layout.setVisibility(View.GONE);
        pause_icon.setVisibility(View.VISIBLE);
        reupload_layout.setVisibility(View.GONE);
        upload_later.setVisibility(View.GONE);
    }


    /**
     * volatile because the main thread writes it while Qiniu's upload threads read it through
     * isCancelled.
     */
    public volatile boolean paused = false;
    /** files whose Qiniu upload is running; binding the row again must not start a second one */
    private final Set<RadioShowFileBean> uploadingFiles = Collections.newSetFromMap(new IdentityHashMap<RadioShowFileBean, Boolean>());
    /**
     * Pauses every running upload, since all rows share the one flag.
     */
    public void pause() {
        paused = true;
    }

    /**
     * Returns the lowercase hex MD5 of the string's default-charset bytes, which is always 32
     * characters; if MD5 is unavailable it falls back to the decimal String.hashCode.
     */
    private String md5(String str) {
        String value = null;
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(str.getBytes());
            value = toHex(md5.digest());
        } catch (NoSuchAlgorithmException e) {
            value = String.valueOf(str.hashCode());
        }
        return value;
    }

    private String toHex(byte[] digest) {
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xff turns a signed byte into 0..255, so byte -1 becomes 255 and prints
            // "ff" instead of a negative value.
            int num = (int) (b & 0xff);
            String hexString = Integer.toHexString(num);
            // Pads single-digit values so each byte takes two characters: 10 prints "a" and
            // becomes "0a".
            if (hexString.length() == 1) {
                sb.append('0');
            }
            sb.append(hexString);
        }
        return sb.toString();
    }


    /**
     * Sets fileName and uploadManager for the next upload; the FileRecorder stores resume records,
     * so an interrupted put can continue from saved progress.
     */
    private void initUploadManager(RadioShowFileBean bean) {
        fileName = System.currentTimeMillis() + filePrefix + "." + bean.getFile_mine_type();
        // Fallback record directory, kept only if creating the temp file below fails.
        String dirPath = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

        FileRecorder fileRecorder = null;
        try {
            // The temp file is created only to learn the platform temp directory, whose parent
            // becomes the record folder. If this throws, fileRecorder stays null and Configuration
            // gets no usable recorder.
            File file_temp = File.createTempFile("qiniu_" + bean.getFile_title(), ".tmp");
            KLog.d("tag", file_temp.getAbsolutePath().toString());
            dirPath = file_temp.getParent();
            fileRecorder = new FileRecorder(dirPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        KLog.d("tag", "11 断点记录文件保存的文件夹位置 " + dirPath);
        final String recordDir = dirPath;
        // Record names are key + "_._" + absolute file path, and the record file is that string in
        // URL-safe Base64 under recordDir. Because fileName carries the current millis, a record
        // is found again only while the same fileName is reused.
        KeyGenerator myGen = new KeyGenerator() {
            @Override
            public String gen(String key, File file) {
                String keyStr = key + "_._" + new StringBuffer(file.getAbsolutePath());
                KLog.d("tag", keyStr);
                File file1 = new File(recordDir, UrlSafeBase64.encodeToString(keyStr));
                try {
                    // Reads the existing record only to log its lines; a missing record is an
                    // ordinary first upload and only prints the FileNotFoundException.
                    BufferedReader reader = new BufferedReader(new FileReader(file1));
                    String line = null;
                    int i = 1;
                    try {
                        while ((line = reader.readLine()) != null) {
                            KLog.d("qiniu", "line " + i + ": " + line);
                            i++;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            reader.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                return keyStr;
            }
        };
        // A configured upload host pins the zone to that host; without one, AutoZone picks it from
        // the token.
        Configuration config = new Configuration.Builder().recorder(fileRecorder, myGen)
                .zone(AppConfig.qiniuUpHost == null ? AutoZone.autoZone : new FixedZone(new String[]{AppConfig.qiniuUpHost})).build();
        uploadManager = new UploadManager(config);
    }

    private void uploadToQiniu(RadioShowFileBean bean,BaseViewHolder holder) {
        // Set.add returns false when this bean instance is already uploading. The set compares by
        // identity, so an equal but distinct bean is not blocked.
        if (!uploadingFiles.add(bean)) {
            return;
        }
        // Uploads the local file at file_path under fileName with the shared token; the options
        // pass the mime type, with null params and CRC checking off.
        uploadManager.put(bean.getFile_path(), fileName, AppConfig.qiniuToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // Removed before handling the result, so a later bind or retry can start a new put
                // for the bean.
                uploadingFiles.remove(bean);
                KLog.d("tag  ", "七牛上传文件信息 " + info + ",\n " + res + " thread " + Thread.currentThread());
                // A failed or cancelled upload, including one stopped by paused, goes to
                // onUploadFailed; success goes to markPendingReview.
                if (!info.isOK()) {
                    KLog.d("tag", "上传失败： Upload Fail " + info);
                    onUploadFailed(bean, holder);
                } else {
                    KLog.d("tag", "上传成功： Upload Success");
                    markPendingReview(bean, holder);

                }
            }
        }, new UploadOptions(null, bean.getFile_mine_type(), false,
                new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        // percent runs from 0.0 to 1.0 and the cast truncates, so 0.457 gives 45,
                        // and 100 is reached only at exactly 1.0.
                        int temp = (int) (percent * 100);
                        if (100 == temp) {
                            KLog.d("tag ", " 七牛上传文件进度100,哈哈哈 ");
                            // Server registration is triggered here by full progress, separately
                            // from the completion handler, with the adapter position read at this
                            // moment.
                            submitFileInfo(bean, holder.getAdapterPosition());

                        }
                        // Skips redundant redraws: a callback with the same whole percent as the
                        // last one writes nothing.
                        if (holder.getView(R.id.file_progressBar) != null && uploadProgress != temp) {
                            holder.setProgress(R.id.file_progressBar, temp, 100);
                            uploadProgress = temp;

                            KLog.d("tag ", " 七牛上传文件进度 " + temp);
                        }

                    }
                }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                // Polled by Qiniu during the transfer; returning true makes the put end with a
                // cancelled result.
                if (paused) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        ));
    }

    private void onUploadFailed(RadioShowFileBean bean, BaseViewHolder holder) {
    }

    /**
     * Sends the bean id as a delete request; AutoDispose ends the subscription with mContext's
     * lifecycle, which requires mContext to be a LifecycleOwner or the cast throws.
     */
    private void deleteFileOnServer(RadioShowFileBean bean, BaseViewHolder holder) {
        KLog.d("tag", "删除文件的id " + bean.getId());

        Map<String, String> map = new HashMap<>();
        map.put("id", bean.getId());
        String params = ApiClient.buildParams(map);
        ApiClient.getService().applyDelete(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        AppUtils.showToast("文件删除申请已提交");
                        // Sets deleteFirst on the item at the row's current position and rebinds
                        // it, which is what later blocks a repeat request in showDeleteDialog.
                        mData.get(holder.getAdapterPosition()).setDeleteFirst(true);
                        notifyItemChanged(holder.getAdapterPosition());
                    }

                    @Override
                    public void showServerError(String code, String msg) {

                    }
                });
    }


    /**
     * Status "1" rebinds the row as under review, and the EventBus post hands the same bean to
     * whichever subscriber handles finished uploads.
     */
    private void markPendingReview(RadioShowFileBean bean, BaseViewHolder holder) {
        bean.setStatus("1");
        notifyItemChanged(holder.getAdapterPosition());
        EventBus.getDefault().post(new RadioShowFileHolder(bean));

    }

    /**
     * Registers the stored object with the server: the title, size and type from the bean, plus
     * fileName as the Qiniu key.
     */
    private void submitFileInfo(RadioShowFileBean bean, int adapterPosition) {
        Map<String, String> map = new HashMap<>();
        map.put("file_title", bean.getFile_title());
        map.put("file_size", bean.getFile_size());
        map.put("file_name", fileName);
        map.put("file_type", bean.getFile_mine_type());
        String params = ApiClient.buildParams(map);
        ApiClient.getService().uploadFile(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        AppUtils.showToast("上传成功");
                        // Deletes the app's whole external cache directory after registration
                        // succeeds, not just the uploaded file.
                        if (FileUtils.isFileExists(mContext.getExternalCacheDir())) {
                            FileUtils.delete(mContext.getExternalCacheDir());
                            KLog.d("tag", " 文件删除成功 ");
                        }
                        // adapterPosition is the value captured when progress reached 100, so a
                        // list that has changed since then can make it stale.
                        if (successListener != null) {
                            successListener.onSuccess(bean, adapterPosition);
                        }
                    }

                    @Override
                    public void showServerError(String code, String msg) {

                    }
                });

    }

    /**
     * Sends the title as "word" to the filter service; this subscription is not tied to any
     * lifecycle.
     */
    private void checkFilterName(RadioShowFileBean bean, BaseViewHolder holder) {
        Map<String, String> map = new HashMap<>();
        map.put("word", bean.getFile_title());
        String params = ApiClient.buildParams(map);
        ApiClient.getService().filterWords(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<FilterTextBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<FilterTextBean> apiResponse) {
                        FilterTextBean filterTextBean = apiResponse.getReturn_data();
                        // The upload continues only when the server returns a non-empty new_word.
                        // Any other answer leaves the bean unfiltered and nothing is uploaded.
                        if (filterTextBean != null && !TextUtils.isEmpty(filterTextBean.getNew_word())) {
                            bean.setFilterName(true);
                            uploadFile(bean, holder);
                        }
                    }

                    @Override
                    public void showServerError(String code, String msg) {

                    }
                });
    }

    /**
     * Host callback used by the cancel icon and the upload_later control to remove a row.
     */
    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public interface CancelListener {
        void onCancel(RadioShowFileBean bean, int position);
    }

    /**
     * Host callback invoked after submitFileInfo's server registration succeeds.
     */
    public void setSuccessListener(SuccessListener successListener) {
        this.successListener = successListener;
    }

    public interface SuccessListener {
        void onSuccess(RadioShowFileBean bean, int position);
    }
}
