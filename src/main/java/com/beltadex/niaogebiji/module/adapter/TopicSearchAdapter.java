/*
 * Binds topic search results into list rows. Each row shows the title with a leading "#", a
 * description, an optional icon and a follow control, and a tap on the row opens the topic detail
 * screen. The follow control is two views, and only one is visible at a time: the follow button
 * when the topic isn't followed, the followed badge when it is. Tapping either one calls the
 * follow or unfollow endpoint; the badge asks for confirmation first. On success the bean's flag
 * is flipped, the row is redrawn so convert swaps the visible view, and a TopicFollowChangeEvent
 * is posted on the EventBus. The adapter's context must be an Activity that is also a
 * LifecycleOwner, because both casts are made on it.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.TopicBean;

import androidx.annotation.Nullable;

import androidx.lifecycle.LifecycleOwner;

import app.font.core.FontUtils;
import app.course.dialog.CommonDialog;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.core.base.view.event.TopicFollowChangeEvent;
import app.ui.common.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TopicSearchAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> {

    public TopicSearchAdapter(@Nullable List<TopicBean> data) {
        super(R.layout.item_topic_list_focus_search, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TopicBean item) {
        TextView title = helper.getView(R.id.top_title);
        title.setTypeface(FontUtils.getTitleTypeface(mContext));
        title.setText("#" + item.getTitle());
        helper.setText(R.id.top_focus_num, item.getDesc());
        if (!TextUtils.isEmpty(item.getIcon())) {
            ImageLoader.loadImage(mContext, item.getIcon(), ((ImageView) helper.getView(R.id.one_img_imgs)));
        }
        // The keyboard is hidden before the fast-click check, so even a throttled tap dismisses
        // the soft input.
        helper.itemView.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput((Activity) mContext);
            if (AppUtils.isFastClick()) {
                return;
            }
            if (!TextUtils.isEmpty("" + item.getId())) {
                Navigator.toTopicDetail(mContext, "" + item.getId());
            }
        });


        // Background and visibility are set in both branches because a recycled view keeps
        // whatever state the row it last showed left on it.
        if (!item.isIs_follow()) {
            helper.setBackgroundRes(R.id.focus, R.drawable.bg_corners_8_yellow);
            helper.setVisible(R.id.focus, true);
            helper.setVisible(R.id.focus_aleady, false);
        } else {
            helper.setBackgroundRes(R.id.focus, R.drawable.bg_corners_8_gray);
            helper.setVisible(R.id.focus, false);
            helper.setVisible(R.id.focus_aleady, true);
        }
        // The position is read from the holder at tap time rather than captured at bind, and the
        // bean is then looked up in the current data list, so the flag tested is the live one.
        helper.getView(R.id.focus).setOnClickListener(v -> {
            int position = helper.getAdapterPosition();
            TopicBean o = getData().get(position);
            if (!o.isIs_follow()) {
                followTopic(position, "" + o.getId());

            } else {
                unfollowTopic(position, "" + o.getId());
            }
        });
        // While the topic is followed, this badge is the visible control, and it goes through a
        // confirmation dialog before unfollowing.
        helper.getView(R.id.focus_aleady).setOnClickListener(v -> {
            int position = helper.getAdapterPosition();
            TopicBean o = getData().get(position);
            if (!o.isIs_follow()) {
                followTopic(position, "" + o.getId());

            } else {
                showUnfollowDialog(position, o.getId());
            }
        });


    }

    /**
     * Sends topic_id as params built by ApiClient.buildParams, runs the request on the IO
     * scheduler and delivers the result on the main thread. AutoDispose ties the subscription to
     * the context's lifecycle, so a response that arrives after that scope ends is not delivered.
     * The position is the one read when the tap happened.
     */
    private void unfollowTopic(int position, String topicId) {
        Map<String, String> map = new HashMap<>();
        map.put("topic_id", topicId);
        String content = ApiClient.buildParams(map);
        ApiClient.getService().unfollowTopic(content)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(((LifecycleOwner) this.mContext))))
                .subscribe(new ResponseSubscriber<ApiResponse<String>>() {
                    @Override
                    public void onSuccess(ApiResponse<String> baseResult) {
                        AppUtils.showToast("取关成功，改变状态");

                        // Marks the topic as not followed and redraws the row, which makes convert
                        // show the follow button again.
                        TopicBean bean = TopicSearchAdapter.this.getData().get(position);
                        bean.setIs_follow(false);
                        notifyItemChanged(position);
                        EventBus.getDefault().post(new TopicFollowChangeEvent());

                    }

                    // Overridden with an empty body, so this subscriber displays nothing through
                    // showToast.
                    @Override
                    public void showToast(String message) {

                    }
                });
    }

    /**
     * Outside taps don't close the dialog, and only the positive button calls unfollowTopic; the
     * negative button's handler has an empty body.
     */
    public void showUnfollowDialog(int position, long id) {
        CommonDialog dialog = new CommonDialog(mContext).create();
        dialog.setPositiveButton("取消关注", v -> {
            unfollowTopic(position, "" + id);
        })

                .setNegativeButton("再想想", v -> {

                })
                .setMessage("取消关注?")
                .setOutsideCancelable(false);
        dialog.show();
    }

    /**
     * Works the same way as unfollowTopic but against the follow endpoint; on success the flag
     * becomes true, so convert shows the followed badge.
     */
    private void followTopic(int position, String topicId) {
        Map<String, String> map = new HashMap<>();
        map.put("topic_id", topicId);
        String content = ApiClient.buildParams(map);
        ApiClient.getService().followTopic(content)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(((LifecycleOwner) this.mContext))))
                .subscribe(new ResponseSubscriber<ApiResponse<String>>() {
                    @Override
                    public void onSuccess(ApiResponse<String> baseResult) {
                        AppUtils.showToast("关注成功");

                        TopicBean bean = TopicSearchAdapter.this.getData().get(position);
                        bean.setIs_follow(true);
                        notifyItemChanged(position);
                        EventBus.getDefault().post(new TopicFollowChangeEvent());

                    }

                    @Override
                    public void showToast(String message) {
                    }
                });
    }
}
