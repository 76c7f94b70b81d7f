/*
 * Turns a list of members into rows with avatar, nickname and mute or lift-mute actions chosen by
 * gag_status. The mute action reads comma-separated entries stored under the SPUtils key
 * "jinyantime" into the shared gagConfigs list. It then opens a GagTimeDialog with that list, the
 * member and the row position. The lift action opens a confirmation dialog; confirming calls
 * removegagUser, and on success gag_status becomes "0" and the row redraws. gagMember sends
 * gagUser with the uid and empty type and memo. Every network call is bound to the lifecycle of
 * mContext, which must be a LifecycleOwner.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.course.dialog.CommonDialog;
import app.course.dialog.GagTimeDialog;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.ui.common.ImageLoader;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.RadioShowBean;
import com.beltadex.niaogebiji.module.bean.RadioShowMemberBean;
import com.socks.library.KLog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RadioShowMemberAdapter extends BaseQuickAdapter<RadioShowMemberBean, BaseViewHolder> {
    public RadioShowMemberAdapter(List<RadioShowMemberBean> data) {
        super(R.layout.radio_show_member_item, data);
    }

    /**
     * The list is shared by every row and is cleared and refilled from preferences each time a
     * mute dialog is about to open.
     */
    public List<RadioShowBean.GagConfig> gagConfigs = new ArrayList<>();

    @Override
    public void convert(BaseViewHolder helper, RadioShowMemberBean item) {
        ImageView headIcon = helper.getView(R.id.head_icon);
        ImageLoader.loadHeadImage(mContext, item.getAvatar(), headIcon);

        TextView senderName = helper.getView(R.id.sender_name);
        senderName.setText(item.getNickname());

        TextView jinyan = helper.getView(R.id.jinyan);
        TextView jiechujinyan = helper.getView(R.id.jiechujinyan);



        KLog.i("tag", "状态 " + item.getGag_status());
        // "0" hides the lift button and "1" shows it; any other value, null included, shows the
        // mute button and hides the lift button. The first two branches leave the mute button's
        // visibility as the layout or an earlier bind set it.
        if ("0".equals(item.getGag_status())) {
            jiechujinyan.setVisibility(View.GONE);
        } else if("1".equals(item.getGag_status())){
            jiechujinyan.setVisibility(View.VISIBLE);

        } else {
            jinyan.setVisibility(View.VISIBLE);
            jiechujinyan.setVisibility(View.GONE);
        }

        // The avatar tap is guarded by isFastClick like the two action buttons, so only one of
        // several quick taps takes effect.
        helper.getView(R.id.head_icon).setOnClickListener(view -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            Navigator.toUserInfo(mContext, item.getUid());
        });
        // The position is taken at tap time, so the dialog gets the row's current adapter index.
        helper.getView(R.id.jinyan).setOnClickListener(view -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            KLog.i("tag", "uid "+ item.getUid());
            // 显示禁言弹窗
            showGagConfigDialog(item, helper.getAdapterPosition());
        });

        helper.getView(R.id.jiechujinyan).setOnClickListener(view -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            KLog.i("tag", "uid "+ item.getUid());
            showUnmuteDialog(item, helper.getAdapterPosition());
        });
    }

    /**
     * Each comma-separated piece of the stored value becomes one GagConfig. For example, a value
     * with two commas gives three entries. String.split drops trailing empty pieces, so "x,y,"
     * gives two. An empty or missing value leaves the list empty.
     */
    private void showGagConfigDialog(RadioShowMemberBean item, int position) {
        gagConfigs.clear();
        String jinyantime = SPUtils.getInstance().getString("jinyantime");

        if (!TextUtils.isEmpty(jinyantime)) {
            String[] split = jinyantime.split(",");
            if (split != null) {
                for (int i = 0; i < split.length; i++) {
                    gagConfigs.add(new RadioShowBean.GagConfig(split[i]));
                }
            }
        }

        // With no configured entries the dialog does not open at all, and the tap has no visible
        // effect.
        if (!gagConfigs.isEmpty()) {
            GagTimeDialog gagConfigDialog = new GagTimeDialog(mContext).create();
            gagConfigDialog.setGagConfigs(gagConfigs);
            gagConfigDialog.setGagType(position);
            gagConfigDialog.setMember(item);
            gagConfigDialog.setNegativeButton("再想想", view -> {

            }).setPositiveButton("对TA禁言", view -> {

            });
            gagConfigDialog.show();
        }
    }

    /**
     * This matches the record adapter's confirmation, but the message here comes from gag_memo.
     */
    private void showUnmuteDialog(RadioShowMemberBean item, int position) {
        CommonDialog commonDialog = new CommonDialog(mContext).create();
        commonDialog.setPositiveButton("解除禁言", view -> {
            unmuteMember(item, position);
        }).setNegativeButton("再想想", view -> {//关闭
        }).setTitle("确认解除对"+ item.getNickname() +"的禁言?").setMessage(item.getGag_memo())
                .setCancelable(false);
        commonDialog.show();
    }

    private void unmuteMember(RadioShowMemberBean item, int position) {
        Map<String,String> params=new HashMap<>();
        params.put("uid",item.getUid());
        String ts= ApiClient.buildParams(params);
        ApiClient.getService().removegagUser(ts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        AppUtils.showToast("解除禁言成功");
                        // Setting "0" makes the next convert call take the first branch, which
                        // hides the lift button for that row.
                        mData.get(position).setGag_status("0");
                        notifyItemChanged(position);
                    }

                    // On a server error nothing is shown and gag_status stays unchanged.
                    @Override
                    public void showServerError(String code, String message) {

                    }
                });
    }

    /**
     * The type and memo are sent as empty strings alongside the uid. On success the method logs
     * the response and shows a toast, but it does not change gag_status or redraw any row.
     */
    private void gagMember(RadioShowMemberBean item) {
        Map<String,String> params=new HashMap<>();
        params.put("uid",item.getUid());
        params.put("type","");
        params.put("memo","");
        String ts= ApiClient.buildParams(params);
        ApiClient.getService().gagUser(ts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        KLog.i("tag", "response "+ apiResponse.toString());
                        AppUtils.showToast("禁言成功");
                    }

                    @Override
                    public void showServerError(String code, String message) {

                    }
                });
    }
}
