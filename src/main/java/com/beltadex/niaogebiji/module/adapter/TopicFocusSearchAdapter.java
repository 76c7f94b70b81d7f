/*
 * Shows topic search results as a list in which each row can open its topic or change whether the
 * user follows it. convert binds a row and wires its click handlers. The follow controls call
 * follow or unfollow, and unfollow runs either directly or after showUnfollowConfirm. Both
 * requests run on an IO thread and return to the main thread. On success each one flips the row's
 * is_follow flag in mData, redraws that row and posts a TopicFollowChangeEvent for other
 * listeners. The casts require the adapter's context to be an Activity that is also a
 * LifecycleOwner.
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

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.course.dialog.CommonDialog;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.core.base.view.event.TopicFollowChangeEvent;
import app.ui.common.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TopicFocusSearchAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> {


    public TopicFocusSearchAdapter(@Nullable List<TopicBean> data) {
        super(R.layout.item_topic_list_focus, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TopicBean item) {
        // The title is prefixed with "#" and drawn with fake bold on the paint, which thickens the
        // glyphs without needing a bold typeface.
        TextView contentText = helper.getView(R.id.top_title);
        contentText.getPaint().setFakeBoldText(true);
        contentText.setText("#" + item.getTitle());

        // The follower count view is hidden here, so the text set into it further down stays
        // invisible for every row.
        helper.setVisible(R.id.top_focus_num, false);

        // Rows without an icon URL skip image loading entirely.
        if (!TextUtils.isEmpty(item.getIcon())) {
            ImageLoader.loadImage(mContext, item.getIcon(), (ImageView) (helper.getView(R.id.one_img_imgs)));
        }

        // Tapping a row first hides the soft keyboard. It then returns early when
        // AppUtils.needLogin reports that a login is needed, so the user reaches topic detail only
        // after that check passes.
        helper.itemView.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput( (Activity)mContext);
            if (AppUtils.needLogin()) return;

            if (!StringUtils.isEmpty(item.getId() + "")) {
                String id = item.getId() + "";
                Navigator.toTopicDetail(mContext, id);
            }
        });

        // Formats follow_num using the given numeric thresholds, with the suffix "人关注" ("people
        // following").
        AppUtils.setCountText(100000, 10000, item.getFollow_num(), helper.getView(R.id.top_focus_num), "人关注", "");

        // Exactly one of the two follow controls is visible. The yellow focus button shows when
        // the user is not following, and focus_aleady shows when they are.
        if (!item.isIs_follow()) {
            helper.setBackgroundRes(R.id.focus, R.drawable.bg_corners_8_yellow);
            helper.setVisible(R.id.focus, true);
            helper.setVisible(R.id.focus_aleady, false);
        } else {
            helper.setBackgroundRes(R.id.focus, R.drawable.bg_corners_8_gray);
            helper.setVisible(R.id.focus, false);
            helper.setVisible(R.id.focus_aleady, true);

        }
        helper.getView(R.id.focus).setOnClickListener(v -> {
            // Position is read at click time rather than captured at bind time, so it matches the
            // row's current place in the list.
            int position = helper.getAdapterPosition();
            TopicBean topic = mData.get(position);

            if (!topic.isIs_follow()) {
                //如果没关注，点击后就关注
                follow(position, topic.getId() + "");
            } else {
                //已关注，点击后取消关注
                unfollow(position, topic.getId() + "");
            }
        });

        // Unlike the focus button, unfollowing from focus_aleady asks for confirmation first.
        helper.getView(R.id.focus_aleady).setOnClickListener(v -> {
            int position = helper.getAdapterPosition();
            TopicBean topic = mData.get(position);

            if (!topic.isIs_follow()) {
                //如果没关注，点击后就关注
                follow(position, topic.getId() + "");
            } else {
                //已关注，点击后取消关注
                showUnfollowConfirm(position,topic.getId());
            }
        });
    }

    private void unfollow(int position, String topicId) {
        // The request carries only topic_id, and ApiClient.buildParams turns the map into the
        // single string that the service call takes.
        Map<String, String> params = new HashMap<>();
        params.put("topic_id", topicId);
        String signature = ApiClient.buildParams(params);
        ApiClient.getService()
                .unfollowTopic(signature)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse<String>>() {
                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        ToastUtils.showShort("取关成功，改变状态");
                        // Updates the position captured when the request started.
                        // notifyItemChanged re-runs convert for that row so the buttons swap.
                        mData.get(position).setIs_follow(false);
                        notifyItemChanged(position);
                        EventBus.getDefault().post(new TopicFollowChangeEvent());

                    }

                    // The empty showToast override means a failed request shows no message and
                    // leaves the row unchanged.
                    @Override
                    public void showToast(String errorString) {
                        // errors are ignored here
                    }
                });
    }

    public void showUnfollowConfirm(int position, long id) {
        // Confirming calls unfollow with the id turned into a string. The "再想想" ("think again")
        // handler does nothing, and touches outside the dialog do not cancel it.
        CommonDialog dialog = new CommonDialog(mContext).create();
        dialog.setPositiveButton("取消关注", v -> unfollow(position,id + ""))
                .setNegativeButton("再想想", v -> {
                })
                .setMessage("取消关注?")
                .setOutsideCancelable(false);
        dialog.show();
    }

    private void follow(int position, String topicId) {
        Map<String, String> params = new HashMap<>();
        params.put("topic_id", topicId);
        String signature = ApiClient.buildParams(params);
        ApiClient.getService()
                .followTopic(signature)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse<String>>() {
                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        // Mirrors the success path of unfollow, but sets the flag to true.
                        ToastUtils.showShort("关注成功");
                        mData.get(position).setIs_follow(true);
                        notifyItemChanged(position);
                        EventBus.getDefault().post(new TopicFollowChangeEvent());
                    }

                    // As in unfollow, failures produce no message here.
                    @Override
                    public void showToast(String errorString) {
                        // errors are ignored here
                    }
                });
    }

}
