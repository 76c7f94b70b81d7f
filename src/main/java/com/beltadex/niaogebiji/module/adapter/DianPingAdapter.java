/*
 * Binds each comment row of a list: author header, optional star score, body text folded to five
 * lines with a clickable tail, up to three images, like and comment counts, the first official
 * reply, and a "more" button that deletes the user's own entry or opens a report popup. convert
 * runs the bind helpers in a fixed order on every bind, and the click listeners read the row
 * position only when tapped. Like, report and delete requests run on the IO scheduler and deliver
 * on the main thread, disposed with the lifecycle of mContext, so mContext must be both an
 * Activity and a LifecycleOwner. Successful likes change the bean in place and rebind its row; a
 * successful delete removes the bean and posts a MarkerKB event. The sourcePage string switches
 * audit display, analytics and delete handling between two screens.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.DainPingBean;
import com.beltadex.niaogebiji.module.widget.StarBar;

import androidx.annotation.Nullable;

import com.uber.autodispose.AutoDispose;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import app.course.dialog.ConfirmDialog2;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.util.DateUtils2;
import app.stats.ids.Analytics;
import app.model.MarkerKB;
import app.ui.common.ImageLoader;
import com.beltadex.niaogebiji.common.utils.LinkSpan;
import com.beltadex.niaogebiji.module.widget.SpaceItemDecoration2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import app.font.core.FontUtils;

public class DianPingAdapter extends BaseQuickAdapter<DainPingBean, BaseViewHolder> {

    /**
     * Compared only against "ChannelDetailActivity" and "UserChannelListFragment"; any other value
     * skips the audit and checking views, the row-click analytics, and makes the delete confirm
     * button do nothing.
     */
    public String sourcePage;
    /**
     * Replaced on every bindPics call with the bound item's list, capped to a three-element view
     * of it, so it holds whatever the most recently bound row had, not any one row's images.
     */
    public List<String> picUrls = new ArrayList<>();
    /**
     * Replaced with a fresh adapter each time a row with images is bound; it refers only to the
     * last such row.
     */
    public CirclePicAdapter picAdapter;

    public DianPingAdapter(@Nullable List<DainPingBean> data, String sourcePage) {
        super(R.layout.channel_dianping_item_adater, data);
        this.sourcePage = sourcePage;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, final DainPingBean item) {
        // Order matters: bindContent stores the estimated line count on the item before it folds
        // the text. The like binding below parses is_like with Integer.parseInt, which throws on a
        // null or non-numeric value.
        initListeners(helper, item);
        bindContent(helper, item);
        bindStarBar(helper, item);
        bindMore(helper, item);
        bindPics(helper, item);
        AppUtils.bindLikeAndComment((TextView) helper.getView(R.id.comment),
                (TextView) helper.getView(R.id.zan_num),
                (LottieAnimationView) helper.getView(R.id.lottieAnimationView),
                item.getLike_num(),
                Integer.parseInt(item.getIs_like()),
                item.getCom_num());
        bindReply(helper, item);

    }


    /**
     * Shows the score section only when com_point is non-empty; the text shows the parsed float,
     * so "4" displays as "4.0" and "4.5" as "4.5". A non-numeric score throws
     * NumberFormatException.
     */
    private void bindStarBar(BaseViewHolder helper, final DainPingBean item) {
        TextView starBar_text = helper.getView(R.id.starBar_text);
        StarBar starBar = helper.getView(R.id.starBar);
        RelativeLayout starBar_part = helper.getView(R.id.starBar_part);

        if (!TextUtils.isEmpty(item.getCom_point())) {
            starBar_part.setVisibility(View.VISIBLE);
            starBar.setStarMark(Float.parseFloat(item.getCom_point()));
            starBar_text.setText("" + Float.parseFloat(item.getCom_point()));
        } else {
            starBar_part.setVisibility(View.GONE);
        }

        // Returning true consumes every touch, so the bar only displays a score and cannot be
        // changed by the user.
        starBar.setOnTouchListener((v, event) -> true);
    }

    /**
     * Only the first entry of chn_reply_list is shown; a null or empty list hides the whole reply
     * block.
     */
    private void bindReply(BaseViewHolder helper, final DainPingBean item) {
        LinearLayout part_reply = helper.getView(R.id.part_reply);
        TextView guanfan_text = helper.getView(R.id.guanfan_text);

        if (item.getChn_reply_list() == null || item.getChn_reply_list().isEmpty()) {
            part_reply.setVisibility(View.GONE);
        } else {
            DainPingBean.ChnReplyList chnReplyList = item.getChn_reply_list().get(0);
            TextView comment = helper.getView(R.id.comment_guanfan);
            TextView zan_num = helper.getView(R.id.zan_num_guanfan);
            LottieAnimationView lottieAnimationView = helper.getView(R.id.lottieAnimationView_guanfan);
            guanfan_text.setText(chnReplyList.getContent());
            // The reply gets its own like, comment and animation views, separate from the ones
            // bound for the parent comment in convert.
            AppUtils.bindLikeAndComment(comment, zan_num, lottieAnimationView,
                    chnReplyList.getLike_num(),
                    Integer.parseInt(chnReplyList.getIs_like()),
                    chnReplyList.getCom_num());
            part_reply.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Listeners are set again on every bind so their lambdas capture the item now in this recycled
     * holder rather than an earlier one.
     */
    private void initListeners(BaseViewHolder helper, final DainPingBean item) {
        // Login state is read from the "is_login" preference, defaulting to false, so a missing
        // key sends the user to login.
        helper.getView(R.id.circle_priase).setOnClickListener(v -> {
            if (SPUtils.getInstance().getBoolean("is_login", false)) {
                Analytics.onEvent("channel_channeldetail_commentlike_2_8_0");
                likeComment(item, helper.getAdapterPosition());
            } else {
                Navigator.toLogin(mContext);
            }
        });

        helper.getView(R.id.circle_priase_guanfan).setOnClickListener(v -> {
            if (SPUtils.getInstance().getBoolean("is_login", false)) {
                if (item.getChn_reply_list() != null && !item.getChn_reply_list().isEmpty()) {
                    DainPingBean.ChnReplyList chnReplyList = item.getChn_reply_list().get(0);
                    // The position is read at tap time and passed on so the request callback can
                    // refresh this row after the reply's like state changes.
                    likeReply(chnReplyList, helper.getAdapterPosition());
                }

            } else {
                Navigator.toLogin(mContext);
            }
        });

        helper.getView(R.id.head_icon).setOnClickListener(v -> {
            // Only non-anonymous authors ("0") open a profile; tapping while the top activity is
            // UserInfoV2Activity, or when there is no top activity, does nothing.
            if ("0".equals(item.getIs_ano())) {
                Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
                if (activity == null || "UserInfoV2Activity".equals(activity.getClass().getSimpleName())) {
                    return;
                }
                if (AppUtils.isFastClick()) return;
                Navigator.toUserInfo(mContext, item.getUid());
            }
        });

        // Analytics are logged before the fast-click check, so a debounced second tap is still
        // counted even though it opens nothing.
        helper.itemView.setOnClickListener(v -> {
            if ("ChannelDetailActivity".equals(sourcePage)) {
                Analytics.onEvent("channel_channeldetail_commentdetail_2_8_0");
            } else if ("UserChannelListFragment".equals(sourcePage)) {
                Analytics.onEvent("i_mycomment_mycomment_content_2_8_0");
            }

            if (AppUtils.isFastClick()) return;
            Navigator.toCommentDetail(mContext, item.getId(), helper.getAdapterPosition(), false);
        });

        // The body text gets its own listener that opens the same detail screen as the row, but
        // without logging analytics.
        helper.getView(R.id.content).setOnClickListener(v -> {
            if (AppUtils.isFastClick()) return;
            Navigator.toCommentDetail(mContext, item.getId(), helper.getAdapterPosition(), false);
        });

    }


    /**
     * Rebinds one row, for example after a detail screen changed that row's data.
     */
    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    private void bindContent(BaseViewHolder helper, final DainPingBean item) {
        ImageView icon_channel_jingxuan = helper.getView(R.id.icon_channel_jingxuan);
        View line_view = helper.getView(R.id.line_view);
        TextView sender_name = helper.getView(R.id.sender_name);
        TextView sender_tag = helper.getView(R.id.sender_tag);
        ImageView head_icon = helper.getView(R.id.head_icon);
        TextView content = helper.getView(R.id.content);
        TextView update_time = helper.getView(R.id.update_time);
        TextView checking = helper.getView(R.id.checking);
        TextView update_time_1 = helper.getView(R.id.update_time_1);
        RelativeLayout shenheing = helper.getView(R.id.shenheing);
        // This plain text is overwritten by bindExpandableText when the body is long enough to
        // fold.
        content.setText(item.getContent());

        // On the channel detail screen, the checking label is visible for status "0" or "2" and
        // hidden for every other value; the audit banner is never shown there.
        if ("ChannelDetailActivity".equals(sourcePage)) {
            shenheing.setVisibility(View.GONE);
            checking.setVisibility(View.VISIBLE);
            if ("0".equals(item.getStatus()) || "2".equals(item.getStatus())) {
                checking.setVisibility(View.VISIBLE);
            } else if ("1".equals(item.getStatus())) {
                checking.setVisibility(View.GONE);
            } else {
                checking.setVisibility(View.GONE);
            }
        } else if ("UserChannelListFragment".equals(sourcePage)) {
            shenheing.setVisibility(View.VISIBLE);
            checking.setVisibility(View.GONE);
            bindAuditStatus(helper, item);
        }

        // A good_lev of "2" shows the featured badge; any other value hides it.
        if ("2".equals(item.getGood_lev())) {
            icon_channel_jingxuan.setVisibility(View.VISIBLE);
        } else {
            icon_channel_jingxuan.setVisibility(View.GONE);
        }

        // computeLines must run first, because bindExpandableText reads the line count it stores
        // on the item.
        if (!TextUtils.isEmpty(item.getContent())) {
            computeLines(content, item.getContent(), item);
            bindExpandableText(content, item.getContent(), item, helper.getAdapterPosition());
            content.setVisibility(View.VISIBLE);
        } else {
            content.setVisibility(View.GONE);
        }

        // The last row hides its divider. The check uses the position at bind time, so the divider
        // of the former last row only changes when that row is rebound.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            line_view.setVisibility(View.GONE);
        } else {
            line_view.setVisibility(View.VISIBLE);
        }


        String timeStr = "";
        if (!TextUtils.isEmpty(item.getCreated_at())) {
            // created_at holds seconds and is multiplied by 1000 for milliseconds, so "60" becomes
            // 60000. An empty value leaves both time views with the text from whichever row last
            // used this holder.
            timeStr += DateUtils2.formatRelativeTimeOrSlashDate((Long.parseLong(item.getCreated_at())) * 1000);
            update_time.setText(timeStr);
            update_time_1.setText(timeStr);
        }

        String positionStr = "";
        // "1" shows the anonymous icon, name and title font; "0" shows the real author. Any other
        // value leaves the header as the recycled holder had it.
        if ("1".equals(item.getIs_ano())) {
            head_icon.setImageResource(R.mipmap.icon_niming);
            sender_tag.setVisibility(View.GONE);
            sender_name.setText("匿名用户");
            sender_name.setTypeface(FontUtils.getTitleTypeface(mContext));
        } else if ("0".equals(item.getIs_ano())) {
            sender_tag.setVisibility(View.VISIBLE);
            sender_name.setText(item.getNickname());
            sender_name.setTypeface(null);
            ImageLoader.loadHeadImage(mContext, item.getAvatar(), head_icon);
            // Company and position are joined with no separator, so "A" and "B" give "AB"; when
            // both are empty the placeholder text is shown instead.
            positionStr += TextUtils.isEmpty(item.getCompany_name()) ? "" : item.getCompany_name();
            positionStr += TextUtils.isEmpty(item.getPosition()) ? "" : item.getPosition();
            sender_tag.setText(positionStr);
            if (TextUtils.isEmpty(item.getCompany_name()) && TextUtils.isEmpty(item.getPosition())) {
                positionStr = "TA还未职业认证";
            }
            sender_tag.setText(positionStr);
            // Either email or card verification equal to "1" adds the verified icon to the right
            // of the tag.
            if ("1".equals(item.getAuth_email_status()) ||
                    "1".equals(item.getAuth_card_status())) {
                Drawable auth_company = mContext.getResources().getDrawable(R.mipmap.icon_authen_company);
                /// 这一步必须要做,否则不会显示.
                auth_company.setBounds(0, 0, auth_company.getMinimumWidth(), auth_company.getMinimumHeight());
                // The padding is converted from sp, not dp, so the gap grows with the system font
                // size.
                sender_tag.setCompoundDrawablePadding(SizeUtils.sp2px(4));
                sender_tag.setCompoundDrawables(null, null, auth_company, null);
            } else {
                sender_tag.setCompoundDrawables(null, null, null, null);
            }
        }


    }

    /**
     * Status "2" shows the blue in-review banner with a fixed message, and "3" shows the red
     * failed banner with ban_memo as the reason. Statuses "1" and "4" hide it, and any other value
     * keeps the VISIBLE state set by the caller.
     */
    private void bindAuditStatus(BaseViewHolder helper, DainPingBean item) {
        RelativeLayout shenheing = helper.getView(R.id.shenheing);
        TextView shenheing_text = helper.getView(R.id.shenheing_text);
        TextView txt_reason = helper.getView(R.id.txt_reason);

        if ("2".equals(item.getStatus())) {
            shenheing.setVisibility(View.VISIBLE);
            shenheing.setBackgroundResource(R.drawable.bg_corners_8_edf5ff);
            shenheing_text.setText("审核中");
            shenheing_text.setTextColor(Color.parseColor("#ff4d97ff"));
            Drawable icon_coo_shenheing = mContext.getResources().getDrawable(R.mipmap.icon_coo_shenheing);
            icon_coo_shenheing.setBounds(0, 0, icon_coo_shenheing.getMinimumWidth(), icon_coo_shenheing.getMinimumHeight());
            shenheing_text.setCompoundDrawables(icon_coo_shenheing, null, null, null);
            txt_reason.setText("内容正在审核中，仅自己可见");
        } else if ("3".equals(item.getStatus())) {
            shenheing.setVisibility(View.VISIBLE);
            shenheing.setBackgroundResource(R.drawable.bg_corners_8_fff3f2);
            shenheing_text.setText("审核失败");
            shenheing_text.setTextColor(Color.parseColor("#FFFF5040"));
            Drawable icon_coo_shibai = mContext.getResources().getDrawable(R.mipmap.icon_coo_shibai);
            icon_coo_shibai.setBounds(0, 0, icon_coo_shibai.getMinimumWidth(), icon_coo_shibai.getMinimumHeight());
            shenheing_text.setCompoundDrawables(icon_coo_shibai, null, null, null);
            txt_reason.setText(item.getBan_memo());

        } else if ("1".equals(item.getStatus())) {
            shenheing.setVisibility(View.GONE);
        } else if ("4".equals(item.getStatus())) {
            shenheing.setVisibility(View.GONE);
        }

    }


    /**
     * The request type is 1 to like when is_like is "0", 2 to unlike when it is "1", and 0
     * otherwise. Local state changes only after the server reports success.
     */
    private void likeComment(DainPingBean item, int pos) {
        Map<String, String> params = new HashMap<>();
        params.put("id", item.getId());
        int type = 0;
        if ("0".equals(item.getIs_like() + "")) {
            type = 1;
        } else if ("1".equals(item.getIs_like() + "")) {
            type = 2;
        }
        params.put("type", type + "");
        String bodyStr = ApiClient.buildParams(params);
        // mContext is cast to LifecycleOwner so the subscription is disposed with that screen's
        // lifecycle; a context that is not one throws ClassCastException.
        ApiClient.getService().likeComment(bodyStr)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(((androidx.lifecycle.LifecycleOwner) mContext))))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    // Flips the like flag and adjusts the count by one, so "5" becomes "6" on a
                    // like. Any is_like other than "0" is treated as already liked and
                    // decremented.
                    @Override
                    public void onSuccess(ApiResponse result) {
                        //刷新当前点赞item
                        if ("0".equals(item.getIs_like())) {
                            //点赞量+1
                            item.setIs_like("1");
                            item.setLike_num((Integer.parseInt(item.getLike_num()) + 1) + "");
                        } else {
                            //点赞量-1
                            item.setIs_like("0");
                            item.setLike_num((Integer.parseInt(item.getLike_num()) - 1) + "");
                        }
                        // pos was captured when the user tapped; if rows shifted while the request
                        // ran, a different row is rebound.
                        notifyItemChanged(pos);
                    }

                });
    }

    /**
     * Shows at most three images in a three-column grid. The image count passed to the adapter is
     * the full list size, so five images show three cells with a count of 5.
     */
    private void bindPics(BaseViewHolder helper, DainPingBean item) {
        LinearLayout part_yc_pic = helper.getView(R.id.part_yc_pic);
        picUrls = item.getImg_list();
        if (picUrls.isEmpty()) {
            part_yc_pic.setVisibility(View.GONE);
        } else {
            part_yc_pic.setVisibility(View.VISIBLE);
            // subList returns a view backed by the item's list, not a copy.
            if (picUrls != null && picUrls.size() > 3) {
                picUrls = picUrls.subList(0, 3);//截取图片
            }
            //圈子图片
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            final RecyclerView pic_recyler = helper.getView(R.id.pic_recyler);
            pic_recyler.setLayoutManager(layoutManager);
            // Recycled grids keep their decorations, so the check stops the 8dp spacing from being
            // added again on every rebind.
            if (pic_recyler.getItemDecorationCount() == 0) {
                pic_recyler.addItemDecoration(new SpaceItemDecoration2(SizeUtils.dp2px(8)));//添加分割线
            }
            picAdapter = new CirclePicAdapter(picUrls);
            picAdapter.setImageCount(item.getImg_list().size());
            ((androidx.recyclerview.widget.SimpleItemAnimator) pic_recyler.getItemAnimator()).setSupportsChangeAnimations(false);
            pic_recyler.setAdapter(picAdapter);
            //点击图片
            picAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (AppUtils.isFastClick()) return;
                //查看大图
                if (!item.getImg_list().isEmpty()) {
                    // The preview receives the full uncapped list, starting at the tapped cell;
                    // the list must really be an ArrayList or the cast throws.
                    Navigator.toImagePreview(mContext, (ArrayList<String>) item.getImg_list(), position, true);
                }
            });
        }
    }

    /**
     * Sends the same like endpoint as likeComment but with the reply's id. On success it updates
     * the reply bean and rebinds the whole parent row.
     */
    private void likeReply(DainPingBean.ChnReplyList chnReplyList, int pos) {
        Map<String, String> params = new HashMap<>();
        params.put("id", chnReplyList.getId());
        int type = 0;
        if ("0".equals(chnReplyList.getIs_like() + "")) {
            type = 1;
        } else if ("1".equals(chnReplyList.getIs_like() + "")) {
            type = 2;
        }
        params.put("type", type + "");
        String bodyStr = ApiClient.buildParams(params);
        ApiClient.getService().likeComment(bodyStr)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(((androidx.lifecycle.LifecycleOwner) mContext))))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse result) {
                        //刷新当前点赞item
                        if ("0".equals(chnReplyList.getIs_like())) {
                            //点赞量+1
                            chnReplyList.setIs_like("1");
                            chnReplyList.setLike_num((Integer.parseInt(chnReplyList.getLike_num()) + 1) + "");
                        } else {
                            //点赞量-1
                            chnReplyList.setIs_like("0");
                            chnReplyList.setLike_num((Integer.parseInt(chnReplyList.getLike_num()) - 1) + "");
                        }
                        notifyItemChanged(pos);
                    }

                });
    }


    /**
     * 点击更多 dialog
     */
    private void showPopupMenu(final DainPingBean item, View view) {
        // The popup is 80dp by 44dp and offset 64dp left and 10dp down from the anchor; it is
        // shown only on API 19 and above.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_report, null);
        final PopupWindow popupWindow = new PopupWindow(contentView);
        TextView report = (TextView) contentView.findViewById(R.id.report);
        TextView share = (TextView) contentView.findViewById(R.id.share);
        popupWindow.setWidth(SizeUtils.dp2px(80));
        popupWindow.setHeight(SizeUtils.dp2px(44));
        popupWindow.setFocusable(true);
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            popupWindow.showAsDropDown(view, -SizeUtils.dp2px(64), SizeUtils.dp2px(10));
        }
        popupWindow.update();
        // bindMore dims the window to 0.6 after this popup opens; dismissing restores full
        // opacity.
        popupWindow.setOnDismissListener(() -> {
            if (mContext != null) {
                AppUtils.setBackgroundAlpha((Activity) mContext, 1f);
            }
        });
        // The popup is dismissed after the tap whether the user was logged in or not.
        report.setOnClickListener(v -> {
            if (SPUtils.getInstance().getBoolean("is_login", false)) {
                reportComment(item); //进行举报
            } else {
                Navigator.toLogin(mContext);
            }
            popupWindow.dismiss();
        });
    }

    /**
     * 判断是有显示更多
     *
     * @param helper
     * @param item
     */
    private void bindMore(BaseViewHolder helper, final DainPingBean item) {
        // The entry is the user's own when its uid equals the logged-in uid. With no user the uid
        // stays "", and an empty comment uid never matches.
        String comment_uid = item.getUid();
        String uid = "";
        if (AppUtils.getUserInfo() != null) {
            uid = AppUtils.getUserInfo().getUid();
        }

        boolean isMine = false;
        if (!TextUtils.isEmpty(comment_uid) && comment_uid.equals(uid)) {
            isMine = true;
            helper.setImageResource(R.id.icon_more, R.mipmap.icon_circle_remove);
        } else {
            //举报
            isMine = false;
            helper.setImageResource(R.id.icon_more, R.mipmap.icon_down11);
        }

        // A final copy is needed so the click lambda can capture the ownership result.
        final boolean canDelete = isMine;
        helper.getView(R.id.icon_more).setOnClickListener(v -> {
            if (canDelete) {
                // Own entries show the delete icon and open the confirm dialog; all others show
                // the down arrow and the report popup.
                showDeleteDialog(item, helper.getAdapterPosition());
            } else {
                showPopupMenu(item, helper.getView(R.id.icon_more));
                AppUtils.setBackgroundAlpha((Activity) mContext, 0.6f);
            }
        });
    }


    /**
     * 举报评论
     */
    private void reportComment(DainPingBean item) {
        // Reports send the comment id under "blog_id" with a fixed type of "3", and show a toast
        // only on success.
        Map<String, String> params = new HashMap<>();
        params.put("blog_id", item.getId());
        params.put("type", "3");
        String bodyStr = ApiClient.buildParams(params);
        ApiClient.getService().reportBlog(bodyStr)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(((androidx.lifecycle.LifecycleOwner) mContext))))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse object) {
                        AppUtils.showToast("举报成功");
                    }
                });
    }


    /**
     * 删除点评弹窗
     */
    private void showDeleteDialog(final DainPingBean item, int itemPosition) {
        // ChannelDetailActivity passes itemPosition minus one, while the user list passes it
        // unchanged and logs analytics. deleteComment removes by item, not by position.
        ConfirmDialog2 commonDialog2 = new ConfirmDialog2(mContext).create();
        commonDialog2.setPositiveButton("删除", v -> {
            if ("ChannelDetailActivity".equals(sourcePage)) {
                deleteComment(item, itemPosition - 1);
            } else if ("UserChannelListFragment".equals(sourcePage)) {
                Analytics.onEvent("i_mycomment_mycomment_delete_2_8_0");
                deleteComment(item, itemPosition);
            }
        }).setNegativeButton("取消", v -> {
        }).setMessage("确认删除这条点评？")
                .setCancelable(false);
        commonDialog2.show();
    }

    /**
     * 删除点评
     */
    private void deleteComment(DainPingBean item, int itemPosition) {
        Map<String, String> params = new HashMap<>();
        params.put("id", item.getId());
        com.socks.library.KLog.i("tag", params.toString());
        String bodyStr = ApiClient.buildParams(params);
        ApiClient.getService().deleteComment(bodyStr)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(((androidx.lifecycle.LifecycleOwner) mContext))))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse object) {

                        // Removal finds the bean by equals in mData; a full notifyDataSetChanged
                        // rebinds every row, so the last-row divider is recalculated too. The
                        // MarkerKB event goes to EventBus subscribers elsewhere.
                        mData.remove(item);
                        notifyDataSetChanged();
                        AppUtils.showToast("删除成功 ");
                        org.greenrobot.eventbus.EventBus.getDefault().post(new MarkerKB());
                    }
                });
    }

    /**
     * Estimates lines by measuring the whole text as one line and dividing by the screen width
     * minus 32dp, rounded up. A 2000px text at 1000px width gives 2 lines. Line breaks inside the
     * text are not counted.
     */
    private void computeLines(TextView textView, String content, DainPingBean item) {
        if (textView == null || TextUtils.isEmpty(content)) {
            return;
        }
        // 测量文本宽度，估算行数
        float textViewWidth = textView.getPaint().measureText(content);
        int contentWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32);
        int textViewHeight = (int) Math.ceil(textViewWidth / contentWidth);
        //记录文本行数
        item.setLines(textViewHeight);

        // The stored count is capped at 5 only when the text is longer than 140 by
        // AppUtils.getTextLength and the estimate is 5 or more; otherwise the raw estimate is
        // kept.
        if (AppUtils.getTextLength(content) <= 140 || textViewHeight < 5) {
            item.setLines(textViewHeight);
        } else {
            item.setLines(5);
        }

    }

    /**
     * Folds the text only when it is over 140 in length and computeLines stored at least 5 lines;
     * shorter texts are set as plain text and returned early.
     */
    private void bindExpandableText(TextView textView, String content, DainPingBean item, int adapterPosition) {
        if (textView == null || TextUtils.isEmpty(content)) {
            return;
        }
        int textViewHeight = item.getLines();
        if (AppUtils.getTextLength(content) <= 140 || textViewHeight < 5) { //不超过140字则正常显示，不需要处理
            textView.setText(content);
            return;
        }
        //---超过140字得处理折叠展开
        // 创建一个StaticLayout，用于测量文件内容指定某行的结束位置
        int textViewWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32);
        // The layout uses the same width as computeLines so its line breaks match the estimate;
        // getLineEnd(4) is the character offset just after the fifth line.
        StaticLayout layout = new StaticLayout(content, textView.getPaint(), textViewWidth, Layout.Alignment.ALIGN_NORMAL,
                1.0F, 0.0F, false);
        int lineEnd = layout.getLineEnd(4);
        String text = content.substring(0, lineEnd);
        // Drops the last three characters of the fifth line and adds "...全文". If line five ends at
        // 120, the result keeps 117 characters plus 5, giving 122, and the last two (120 to 122)
        // turn blue and clickable.
        String ss = text.substring(0, text.length() - 3) + "...全文";
        SpannableString spannableString = new SpannableString(ss);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_blue)),
                ss.length() - 2, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Tapping "全文" opens the same comment detail screen as tapping the row, using the position
        // captured when the row was bound.
        spannableString.setSpan(new LinkSpan() {

            @Override
            public void onClick(View v) {
                // 跳转详情
                Navigator.toCommentDetail(mContext, item.getId(), adapterPosition,false);
            }
        }, ((ss.length() - 2 >= 0) ? (ss.length() - 2) : 0), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        //设置setMovementMethod后链接才能响应点击
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
