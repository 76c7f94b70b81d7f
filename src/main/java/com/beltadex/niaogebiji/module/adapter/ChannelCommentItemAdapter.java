/*
 * Binds one comment or reply record per list row: the texts, a relative time, an anonymous marker,
 * like and comment counts, a review-status banner and tap handlers. For each row, convert runs
 * bindContent, bindStatus and bindActions in that order. A row tap opens the comment detail for
 * level "2" records, or hands level "3" records to an outside listener. A like tap, when logged
 * in, sends a like or unlike request. When that request succeeds, the bound item's like flag and
 * count are changed in place and the row is rebound, so the item object is the state shared
 * between binding and the request.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.DainPingBean;

import androidx.annotation.Nullable;

import com.uber.autodispose.AutoDispose;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;

import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.util.DateUtils2;
import app.stats.ids.Analytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each row uses the item_channel_comment layout, and rows are bound from the list passed to the
 * constructor.
 */
public class ChannelCommentItemAdapter extends BaseQuickAdapter<DainPingBean, BaseViewHolder> {

    public ChannelCommentItemAdapter(@Nullable List<DainPingBean> data) {
        super(R.layout.item_channel_comment, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final DainPingBean item) {

        bindContent(helper, item);

        bindStatus(helper, item);

        bindActions(helper, item);

    }

    /**
     * Status "2" and "3" both show the banner, each with its own background, label, text colour,
     * icon and reason line. Status "1" and "4" hide the banner.
     */
    private void bindStatus(BaseViewHolder helper, DainPingBean item) {
        RelativeLayout shenheing = helper.getView(R.id.shenheing);
        TextView shenheing_text = helper.getView(R.id.shenheing_text);
        TextView shiheshibai_reason = helper.getView(R.id.txt_reason);
        //"2为审核中3为审核失败"
        if ("2".equals(item.getStatus())) {
            shenheing.setVisibility(View.VISIBLE);
            shenheing.setBackgroundResource(R.drawable.bg_corners_8_edf5ff);

            shenheing_text.setText("审核中");
            shenheing_text.setTextColor(Color.parseColor("#ff4d97ff"));
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_coo_shenheing);
            // setCompoundDrawables draws a drawable only if its bounds are already set, so the
            // bounds are set here to the icon's own minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            shenheing_text.setCompoundDrawables(drawable, null, null, null);
            shiheshibai_reason.setText("内容正在审核中，仅自己可见");
        } else if ("3".equals(item.getStatus())) {
            shenheing.setVisibility(View.VISIBLE);
            shenheing.setBackgroundResource(R.drawable.bg_corners_8_fff3f2);
            shenheing_text.setText("审核失败");
            shenheing_text.setTextColor(Color.parseColor("#FFFF5040"));
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_coo_shibai);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            shenheing_text.setCompoundDrawables(drawable, null, null, null);
            // For a failed review, the reason line shows the item's ban memo instead of a fixed
            // text.
            shiheshibai_reason.setText(item.getBan_memo());
        } else if ("1".equals(item.getStatus())) {
            shenheing.setVisibility(View.GONE);
        } else if ("4".equals(item.getStatus())) {
            shenheing.setVisibility(View.GONE);
        }
    }

    private void bindContent(BaseViewHolder helper, final DainPingBean item) {
        final TextView content = helper.getView(R.id.content);

        final TextView content_reply = helper.getView(R.id.content_reply);

        final TextView timeUp = helper.getView(R.id.timeUp);

        final LinearLayout niming_part = helper.getView(R.id.niming_part);


        content.setText(item.getReply_content());
        content_reply.setText(item.getContent());
        // created_at holds seconds as a decimal string and is multiplied by 1000 to get
        // milliseconds, so "1700000000" becomes 1700000000000. It must be numeric, or parseLong
        // throws.
        if (!TextUtils.isEmpty(item.getCreated_at())) {
            timeUp.setText(DateUtils2.formatRelativeTimeOrSlashDate(Long.parseLong(item.getCreated_at()) * 1000));
        }
        //1是, 0, 不是
        if ("1".equals(item.getIs_ano())) {
            niming_part.setVisibility(View.VISIBLE);
        } else {
            niming_part.setVisibility(View.GONE);
        }

        TextView comment = helper.getView(R.id.comment);
        TextView zan_num = helper.getView(R.id.zan_num);
        LottieAnimationView lottieAnimationView = helper.getView(R.id.lottieAnimationView);

        // is_like is parsed to an int here, so it must be a numeric string. In likeComment it is
        // compared as the text "0" or "1".
        AppUtils.bindLikeAndComment(comment, zan_num, lottieAnimationView, item.getLike_num(), Integer.parseInt(item.getIs_like()), item.getCom_num());


    }

    private void bindActions(BaseViewHolder helper, final DainPingBean item) {
        helper.itemView.setOnClickListener(v -> {
            Analytics.onEvent("i_mycomment_myreply_content_2_8_0");
            // The analytics event is sent before the debounce check, so taps that the debounce
            // drops are still counted.
            if (AppUtils.isFastClick()) return;


            // Level "2" opens the comment detail by top id and the row's current adapter position.
            // Level "3" goes to the listener, and nothing happens if no listener is set. Any other
            // level does nothing.
            if ("2".equals(item.getCom_lev())) {
                Navigator.toCommentDetail(mContext, item.getTop_id(), helper.getAdapterPosition(), false);
            } else if ("3".equals(item.getCom_lev())) {
                if (commentClickListener != null) {
                    commentClickListener.onCommentClick(item);
                }
            }


        });

        helper.getView(R.id.circle_priase).setOnClickListener(v -> {
            if (AppUtils.isFastClick()) return;
            // When the device is offline, only a toast is shown and no request is made.
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort("无网络连接");
                return;
            }

            // This check runs in the background and only shows a toast, and the login check and
            // request below go on regardless of its result.
            NetworkUtils.isAvailableAsync(available -> {
                if (!available) {
                    ToastUtils.showShort("当前网络不可用");
                }
            });

            // The login flag comes from shared preferences and counts as false when it has not
            // been stored.
            Boolean is_login = SPUtils.getInstance().getBoolean("is_login", false);
            if (is_login) {

                // The animation plays only when the item is not yet liked, so an unlike shows
                // none. It starts before the request, so it plays even if the request later fails.
                if (("" + 0).equals(item.getIs_like())) {
                    AppUtils.playLikeAnimation((LottieAnimationView) helper.getView(R.id.lottieAnimationView));
                }
                likeComment(item, helper.getAdapterPosition());

            } else {
                Navigator.toLogin(mContext);
            }

        });
    }

    /**
     * This is null until set. While it is null, taps on level "3" rows are ignored.
     */
    public OnCommentClickListener commentClickListener;


    public void setOnCommentClickListener(OnCommentClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

    public interface OnCommentClickListener {
        void onCommentClick(DainPingBean item);
    }


    /**
     * Maps the current like flag to the request type: "0" sends type 1 (like), "1" sends type 2
     * (unlike), and any other value sends type 0.
     */
    private void likeComment(final DainPingBean item, final int position) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", item.getId());
        int postType = 0;
        if (("" + 0).equals(item.getIs_like())) {
            postType = 1; // 点赞
        } else if (("" + 1).equals(item.getIs_like())) {
            postType = 2; //点赞取消
        }
        params.put("type", "" + postType);

        // The id and type map goes through ApiClient.buildParams, and its string result is the
        // only argument of the request.
        String signParams = ApiClient.buildParams(params);
        // The request runs on the io scheduler and its result is handled on the main thread. It is
        // disposed with the lifecycle of mContext, which must be a LifecycleOwner or this cast
        // fails.
        ApiClient.getService().likeComment(signParams)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {

                    @Override
                    public void onSuccess(ApiResponse t) {
                        // The toggle is applied only after success. For example, is_like "0" with
                        // like_num "5" becomes "1" and "6". The position was captured at tap time
                        // and is used to rebind the row.
                        if ("0".equals(item.getIs_like())) {
                            item.setIs_like("1");
                            item.setLike_num("" + (Integer.parseInt(item.getLike_num()) + 1));
                        } else {
                            item.setIs_like("0");
                            item.setLike_num("" + (Integer.parseInt(item.getLike_num()) - 1));
                        }
                        notifyItemChanged(position);
                    }
                });
    }
}
