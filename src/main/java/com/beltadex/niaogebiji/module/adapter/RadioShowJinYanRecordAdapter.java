/*
 * Turns a list of mute records into rows that show the avatar, nickname, date and type, an
 * optional reason, and an action or label chosen from the record's status. Tapping the avatar
 * opens that user's profile. An active record's lift button opens a confirmation dialog.
 * Confirming calls removegagUser off the main thread, and on success the row's status becomes "3"
 * and the row redraws with the lifted label. The request is tied to the lifecycle of the hosting
 * context, so its callbacks stop once that lifecycle ends.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.course.dialog.CommonDialog;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.ui.common.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.RadioShowMemberBean;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RadioShowJinYanRecordAdapter extends BaseQuickAdapter<RadioShowMemberBean, BaseViewHolder> {
    public RadioShowJinYanRecordAdapter(List<RadioShowMemberBean> data) {
        // Every row inflates the same layout, and the list passed here becomes the adapter's
        // backing data (mData), which the unmute callback later edits in place.
        super(R.layout.radio_show_jinyan_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RadioShowMemberBean item) {
        ImageView headIcon = helper.getView(R.id.head_icon);
        ImageLoader.loadHeadImage(mContext, item.getAvatar(), headIcon);

        TextView senderName = helper.getView(R.id.sender_name);
        TextView senderTag = helper.getView(R.id.sender_tag);
        TextView reason = helper.getView(R.id.reason);
        senderName.setText(item.getNickname());
        // The tag line joins date and type with one space, and a null getter shows up as the text
        // "null" through string concatenation.
        senderTag.setText(item.getGag_date()+ " " + item.getType());
        // The reason row is set to GONE when the memo is null or empty, so no bare label prefix
        // appears.
        if (!TextUtils.isEmpty(item.getMemo())) {
            reason.setText("原因: "+ item.getMemo());
            reason.setVisibility(View.VISIBLE);
        } else {
            reason.setVisibility(View.GONE);
        }
        TextView releaseJinyan = helper.getView(R.id.release_jinyan);
        TextView alreadyExpired = helper.getView(R.id.already_expired);
        // Status "1" shows the lift button, "2" the expired label and "3" the lifted label; any
        // other value, null included, hides both. Each branch sets both views because recycled
        // holders keep the visibility from their previous bind.
        if ("1".equals(item.getStatus())) {
            releaseJinyan.setVisibility(View.VISIBLE);
            alreadyExpired.setVisibility(View.GONE);
        } else if ("2".equals(item.getStatus())) {
            releaseJinyan.setVisibility(View.GONE);
            alreadyExpired.setVisibility(View.VISIBLE);
            alreadyExpired.setText("已过期");
        } else if ("3".equals(item.getStatus())) {
            releaseJinyan.setVisibility(View.GONE);
            alreadyExpired.setVisibility(View.VISIBLE);
            alreadyExpired.setText("已解除");
        } else {
            releaseJinyan.setVisibility(View.GONE);
            alreadyExpired.setVisibility(View.GONE);
        }
        // The position is read at click time through getAdapterPosition, so it follows the row if
        // items moved after binding. Rebinding replaces the listener, so a recycled holder never
        // acts on its old item.
        helper.getView(R.id.release_jinyan).setOnClickListener(view -> showUnmuteDialog(item, helper.getAdapterPosition()));
        helper.getView(R.id.head_icon).setOnClickListener(view -> {
            // isFastClick drops a second tap that lands too soon after the first, which keeps the
            // profile screen from opening twice.
            if (AppUtils.isFastClick()) {
                return;
            }
            Navigator.toUserInfo(mContext, item.getUid());
        });
    }

    /**
     * The dialog cannot be cancelled, so only its two buttons close it. The negative button does
     * nothing further, and the record's memo is shown as the message.
     */
    private void showUnmuteDialog(RadioShowMemberBean item, int position) {
        CommonDialog commonDialog = new CommonDialog(mContext).create();
        commonDialog.setPositiveButton("解除禁言", view -> {
            unmuteMember(item, position);
        }).setNegativeButton("再想想", view -> {//关闭
        }).setTitle("确认解除对"+ item.getNickname() +"的禁言?").setMessage(item.getMemo())
                .setCancelable(false);
        commonDialog.show();
    }

    /**
     * The uid is packed by ApiClient.buildParams into the single string that removegagUser takes.
     * mContext must be a LifecycleOwner, or the cast throws ClassCastException before the request
     * is made.
     */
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
                        // Writing "3" into the backing list makes the next convert call hide the
                        // lift button and show the lifted label for that row.
                        mData.get(position).setStatus("3");
                        notifyItemChanged(position);
                    }

                    // On a server error nothing is shown and the row keeps its active status.
                    @Override
                    public void showServerError(String code, String message) {

                    }
                });
    }
}
