/*
 * Binds each RadioShowFileBean to one radio_show_file_item row, filling the icon, author, title,
 * date and size views and making a tap open the file through Navigator. Two private helpers send a
 * follow or unfollow request for a user id. They run the request on an IO thread, handle the
 * result on the main thread and tie it to the lifecycle of mContext. On success they swap the
 * focus and already_focus views, show a toast and post a FollowChangeEvent. The public message
 * field is read only by the follow request.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.RadioShowFileBean;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.model.FollowChangeEvent;
import app.client.core.feature.radio.pc.FileSizeFormatter;
import app.ui.common.ImageLoader;
import com.beltadex.niaogebiji.common.helper.Navigator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RadioShowFileDownAdapter extends BaseQuickAdapter<RadioShowFileBean, BaseViewHolder> {


    /**
     * Extra text sent as the "message" parameter of a follow request; it can be set from outside
     * before follow runs, and string concatenation there turns a null into the text "null".
     */
    public String message = "";


    /**
     * Each row is inflated from radio_show_file_item and filled by convert for its position in
     * data.
     */
    public RadioShowFileDownAdapter(List<RadioShowFileBean> data) {
        super(R.layout.radio_show_file_item, data);

    }

    @Override
    public void convert(BaseViewHolder helper, RadioShowFileBean radioShowFileBean) {
        // A non-empty icon URL is loaded remotely; otherwise AppUtils picks an icon from the bean
        // itself, so every row gets an icon either way.
        ImageView fileIcon = helper.getView(R.id.file_icon);
        if (!TextUtils.isEmpty(radioShowFileBean.getIcon())) {
            ImageLoader.loadImage(mContext, radioShowFileBean.getIcon(), fileIcon);
        } else {
            AppUtils.setFileIcon(radioShowFileBean, fileIcon);
        }
        String nickName = radioShowFileBean.getNickname();
        ((TextView) helper.getView(R.id.file_author)).setText(nickName);
        String fileName = radioShowFileBean.getFile_title();
        ((TextView) helper.getView(R.id.file_name)).setText(fileName);
        TextView fileTime = helper.getView(R.id.file_time);
        com.socks.library.KLog.i("tag", "此文件的时间 " + radioShowFileBean.getShow_date());
        // When show_date has no '-', it must be a decimal millisecond count: for example
        // 1500000000000 goes through millis2String and shows as a yyyy/MM/dd date in the device
        // time zone.
        if (AppUtils.isNotEmpty(radioShowFileBean.getShow_date())) {
            // A date containing '-' is shown as is, anything else is treated as a timestamp
            if (radioShowFileBean.getShow_date().contains("-")) {
                fileTime.setText(radioShowFileBean.getShow_date());
            } else {
                String time = TimeUtils.millis2String(Long.parseLong(radioShowFileBean.getShow_date()), "yyyy/MM/dd");
                // The date view is only written when the conversion yields text; rows are
                // recycled, so a skipped write leaves whatever the view held before.
                if (!TextUtils.isEmpty(time)) {
                    fileTime.setText(time);
                }
            }

        }

        TextView fileSize = helper.getView(R.id.file_size);
        com.socks.library.KLog.i("tag", "此文件的大小 " + radioShowFileBean.getFile_size());
        // Any size containing "B" (so also "KB", "MB" or "1.2 MB") is shown as is; a value such as
        // "2048" is parsed as a byte count and passed to FileSizeFormatter.
        if (!TextUtils.isEmpty(radioShowFileBean.getFile_size())) {
            // A size that already carries a unit is shown as is, a raw byte count gets formatted
            if (radioShowFileBean.getFile_size().contains("KB") || radioShowFileBean.getFile_size().contains("B")) {
                fileSize.setText(radioShowFileBean.getFile_size());
            } else {
                fileSize.setText(FileSizeFormatter.INSTANCE.formatSize(Long.parseLong(radioShowFileBean.getFile_size())));
            }


        }
        // The listener is set again on every bind, so a recycled row always opens the bean it
        // currently shows.
        helper.itemView.setOnClickListener((view -> {
            Navigator.openFile(mContext, radioShowFileBean);
        }));


    }

    /**
     * Precondition: mContext must be a LifecycleOwner, because it is cast for AutoDispose, which
     * drops the response once that lifecycle ends.
     */
    private void follow(BaseViewHolder holder, String fid) {
        Map<String, String> map = new HashMap<>();
        map.put("follow_uid", fid);
        map.put("message", "" + message);
        String param = ApiClient.buildParams(map);
        ApiClient.getService()
                .followUser(param)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {

                    @Override
                    @RequiresApi(api = 21)
                    public void onSuccess(ApiResponse apiResponse) {
                        // The holder is the one captured at call time; if the row has been
                        // recycled by the time the response arrives, the toggle lands on whatever
                        // item it now shows.
                        holder.setVisible(R.id.focus, false);
                        holder.setVisible(R.id.already_focus, true);

                        ToastUtils.showShort("关注成功");
                        // Code of 1 marks a follow, so listeners elsewhere can update the same
                        // user id fid.
                        EventBus.getDefault().post(new FollowChangeEvent(1, fid));
                    }
                });

    }

    /**
     * Mirrors follow without the message parameter; on success it restores the focus view and
     * posts code 0 for fid.
     */
    private void unfollow(BaseViewHolder holder, String fid) {
        Map<String, String> map = new HashMap<>();
        map.put("follow_uid", fid);
        String param = ApiClient.buildParams(map);
        ApiClient.getService()
                .unfollowUser(param)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    @RequiresApi(api = 21)
                    public void onSuccess(ApiResponse apiResponse) {
                        holder.setVisible(R.id.focus, true);
                        holder.setVisible(R.id.already_focus, false);
                        ToastUtils.showShort("取消关注成功");
                        EventBus.getDefault().post(new FollowChangeEvent(0, fid));
                    }
                });
    }


}
