/*
 * Binds one cooperation post per list row: optional provider and needer text blocks with
 * collapsible previews, the title, a relative time, type, industry and area labels, and the
 * poster's avatar, name and tag. convert wires the listeners first, then fills the post fields,
 * then the user fields. A tap on the right part opens one of two popups, chosen by whether the
 * logged-in uid equals the post's uid. The own-post popup leads through confirm dialogs to delete,
 * online or offline requests, whose success handlers edit mData or the bean and refresh the list.
 * Expand flags live on each bean, so a recycled row restores the state its bean had.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.CooperateAllBean;
import com.beltadex.niaogebiji.module.bean.User_info;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import app.course.dialog.ConfirmDialog2;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.util.DateUtils2;
import app.stats.ids.Analytics;
import app.model.TokenHolder;
import app.ui.common.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 合作适配器
 */
public class CooperateHomeItemAdapter extends BaseQuickAdapter<CooperateAllBean.CooperateBean, BaseViewHolder> {

    /**
     * Number of wrapped lines a provider or needer text keeps while collapsed. Both text binders
     * compare the measured line count with it and cut at the start offset of line index maxLines.
     * It is public, and a change applies from the next bind.
     */
    public int maxLines = 2;

    public CooperateHomeItemAdapter(@Nullable List<CooperateAllBean.CooperateBean> data) {
        // The inflated layout must hold every view id that the binders and popups look up.
        super(R.layout.item_cooperate_home, data);
    }

    @Override
    public void convert(BaseViewHolder holder, CooperateAllBean.CooperateBean items) {
        // The three binders set separate views and listeners, so their order does not change the
        // result.
        bindClickActions(holder, items);
        bindInfo(holder, items);
        bindUserInfo(holder, items);
    }

    private void bindInfo(BaseViewHolder holder, CooperateAllBean.CooperateBean items) {
        TextView timeUp = holder.getView(R.id.timeUp);
        TextView title = holder.getView(R.id.title);
        TextView type = holder.getView(R.id.cooperate_show_type);
        TextView cooperateShowIdentity = holder.getView(R.id.cooperate_show_identity);
        TextView area = holder.getView(R.id.cooperate_show_area);
        RelativeLayout ly1 = holder.getView(R.id.provider);
        RelativeLayout ly2 = holder.getView(R.id.needer);
        // Each block is filled only when its title is non-empty, so the text binders never measure
        // an empty title. Visibility is set on both branches so a recycled row does not keep the
        // previous post's state.
        if (!TextUtils.isEmpty(items.getProvide_title())) {
            bindProviderText(holder, items);
            ly1.setVisibility(View.VISIBLE);
        } else {
            ly1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(items.getNeed_title())) {
            bindNeederText(holder, items);
            ly2.setVisibility(View.VISIBLE);
        } else {
            ly2.setVisibility(View.GONE);
        }

        title.setText(items.getTitle());
        // The flag picks the creation time with a "发布" suffix or the update time with a "顶过"
        // suffix. Both are parsed as seconds and scaled to milliseconds, e.g. "1700000000" becomes
        // 1700000000000. A non-numeric value makes Long.parseLong throw NumberFormatException.
        if (items.isShowNewToOld()) {
            if (!TextUtils.isEmpty(items.getCreated_at())) {
                timeUp.setText(DateUtils2.formatRelativeTimeOrSlashDate(Long.parseLong(items.getCreated_at()) * 1000) + " 发布");
            }
        } else {
            if (!TextUtils.isEmpty(items.getUpdated_at())) {
                timeUp.setText(DateUtils2.formatRelativeTimeOrSlashDate(Long.parseLong(items.getUpdated_at()) * 1000) + " 顶过");
            }
        }
        type.setText(items.getShow_type());
        cooperateShowIdentity.setText(items.getShow_industry());
        area.setText(items.getShow_area());
    }

    private void bindClickActions(BaseViewHolder holder, CooperateAllBean.CooperateBean items) {
        String item_uid = items.getUid();
        // you becomes true only when user info exists, the post uid is non-empty and the two uids
        // match. Any other case counts as someone else's post.
        boolean you = false;
        String uid = "";
        if (AppUtils.getUserInfo() != null) {
            uid = AppUtils.getUserInfo().getUid();
            you = TextUtils.isEmpty(item_uid) ? false : item_uid.equals(uid);
        }
        boolean self_created = you;
        if (self_created) {
            holder.setImageResource(R.id.icon_more, R.mipmap.icon_down11);
        } else {
            holder.setImageResource(R.id.icon_more, R.mipmap.icon_down11);
        }
        // The fast-click guard drops repeated taps. Either branch dims the activity to 0.60 alpha,
        // and the popup's dismiss listener restores it to 1.0.
        holder.getView(R.id.right_part).setOnClickListener(s -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            if (self_created) {//自己发布的合作
                // The adapter position is read at tap time rather than at bind time, so the
                // network callbacks get the row's current index.
                showMorePopup(items, holder.getView(R.id.icon_more), holder.getAdapterPosition());
                AppUtils.setBackgroundAlpha((Activity) mContext, 0.60f);
            } else {
                showReportPopup(items, holder.getView(R.id.icon_more));//其他人发布的合作
                AppUtils.setBackgroundAlpha((Activity) mContext, 0.60f);
            }
        });
        // Status "0" or "2" shows the checking marker, and every other value hides it. The
        // more-popup treats "2" as offline, offering "上线" in its place.
        if ("0".equals(items.getStatus()) || "2".equals(items.getStatus())) {
            holder.setVisible(R.id.checking, true);
        } else if ("1".equals(items.getStatus())) {
            holder.setVisible(R.id.checking, false);
        } else {
            holder.setVisible(R.id.checking, false);
        }
        holder.itemView.setOnClickListener(s -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            Analytics.onEvent("coop_list_content_2_8_0");
            Navigator.toCooperateDetail(mContext, items.getId());
        });
        holder.getView(R.id.cooperate_show_type).setOnClickListener(s -> {
            Analytics.onEvent("coop_list_industry_2_8_0");
            // Posts the post's type on the default EventBus. Whatever subscribes to TokenHolder
            // decides what happens next.
            EventBus.getDefault().post(new TokenHolder(items.getType()));
        });
        // Tapping the area label only logs an analytics event.
        holder.getView(R.id.cooperate_show_area).setOnClickListener(s -> {
            Analytics.onEvent("coop_list_area_2_8_0");
        });
        holder.getView(R.id.head_icon).setOnClickListener(s -> {
            // The login flag in SharedPreferences is checked before the fast-click guard, so a
            // logged-out tap always reaches the login screen.
            if (!SPUtils.getInstance().getBoolean("is_login", false)) {
                Navigator.toLogin(mContext);
                return;
            }
            if (AppUtils.isFastClick()) {
                return;
            }
            Navigator.toUserInfo(mContext, items.getUid());
        });
    }

    /**
     * Measures the needer text with the view's own paint at screen width minus 64dp. Only text
     * wrapping past maxLines gets the collapsed and expanded versions.
     */
    private void bindNeederText(BaseViewHolder holder, CooperateAllBean.CooperateBean item) {
        TextView tvNeeder = holder.getView(R.id.needer_text);
        TextPaint paint = tvNeeder.getPaint();
        String tips = "    收起";
        String title = item.getNeed_title();
        int maxWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(64.0f);
        StaticLayout staticLayout = new StaticLayout(title, paint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

        if (staticLayout.getLineCount() > maxLines) {
            // Expanded form: full text plus four spaces and "收起", with the last two characters
            // colored.
            SpannableString spanHide = new SpannableString(title + tips);
            spanHide.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5675A7")),
                    spanHide.length() - 2, spanHide.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Trims one character plus two for the "展开" label. Example: if the first two lines
            // hold 40 chars, getLineStart(2) is 40 and end is 37. The collapsed text is then the
            // first 37 chars, "..." and "展开".
            int end = staticLayout.getLineStart(maxLines) - 1 - 2;// 末尾留出“展开”两个汉字的位置
            if (end < title.length()) {
                SpannableString spanShow = new SpannableString(title.substring(0, end) + "..." + "展开");

                spanShow.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5675A7")),
                        spanShow.length() - 2, spanShow.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvNeeder.setText(spanShow);

                // Each tap swaps between the two spans and flips the bean's flag, so the choice
                // survives recycling.
                tvNeeder.setOnClickListener(v -> {
                    if (item.isNeederTitleExpand()) {
                        tvNeeder.setText(spanShow);
                        item.setNeederTitleExpand(false);
                    } else {
                        tvNeeder.setText(spanHide);
                        item.setNeederTitleExpand(true);
                    }
                });

                // A rebind restores the expanded span when the bean was left expanded. Otherwise
                // the collapsed span set above stays.
                if (item.isNeederTitleExpand()) {
                    tvNeeder.setText(spanHide);
                    item.setNeederTitleExpand(true);
                } else {
                    item.setNeederTitleExpand(false);
                }
            } else {
                tvNeeder.setText(title);
                // Clears any toggle left by a recycled row that had long text.
                tvNeeder.setOnClickListener(null);
            }
        } else {
            // Short text is shown whole, with no toggle.
            tvNeeder.setText(title);
            tvNeeder.setOnClickListener(null);
        }
    }


    /**
     * Works like the needer binder, but for the provider text and the bean's provide expand flag.
     */
    private void bindProviderText(BaseViewHolder holder, CooperateAllBean.CooperateBean item) {
        TextView tvProvider = holder.getView(R.id.provider_text);
        TextPaint paint = tvProvider.getPaint();
        String tips = "    收起";
        String title = item.getProvide_title();
        int maxWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(64.0f);
        StaticLayout staticLayout = new StaticLayout(item.getProvide_title(), paint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

        if (staticLayout.getLineCount() > maxLines) {
            SpannableString spanHide = new SpannableString(title + tips);
            spanHide.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5675A7")),
                    spanHide.length() - 2, spanHide.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            int end = staticLayout.getLineStart(maxLines) - 1 - 2;// 末尾留出“展开”两个汉字的位置
            if (end < title.length()) {
                SpannableString spanShow = new SpannableString(title.substring(0, end) + "..." + "展开");

                spanShow.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5675A7")),
                        spanShow.length() - 2, spanShow.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvProvider.setText(spanShow);

                tvProvider.setOnClickListener(v -> {
                    if (item.isProvideTitleExpand()) {
                        tvProvider.setText(spanShow);
                        item.setProvideTitleExpand(false);
                    } else {
                        tvProvider.setText(spanHide);
                        item.setProvideTitleExpand(true);
                    }
                });

                if (item.isProvideTitleExpand()) {
                    tvProvider.setText(spanHide);
                    item.setProvideTitleExpand(true);
                } else {
                    item.setProvideTitleExpand(false);
                }
            }
        } else {
            tvProvider.setText(title);
            tvProvider.setOnClickListener(null);
        }
    }


    /**
     * Returns early when the post has no user info. Otherwise it loads the avatar and nickname and
     * builds the tag line.
     */
    private void bindUserInfo(BaseViewHolder holder, CooperateAllBean.CooperateBean items) {
        if (items.getUser_info() == null) {
            return;
        }
        User_info user_info = items.getUser_info();
        TextView senderName = holder.getView(R.id.sender_name);
        ImageView headIcon = holder.getView(R.id.head_icon);
        TextView cooSenderTag = holder.getView(R.id.sender_tag);
        ImageLoader.loadImage(mContext, user_info.getAvatar(), headIcon);
        senderName.setText(user_info.getNickname());
        // Company and position are joined with no separator, e.g. "A" and "B" give "AB". An empty
        // part adds nothing.
        String sender_tag = (TextUtils.isEmpty(user_info.getCompany_name()) ? "" : user_info.getCompany_name())
                + (!TextUtils.isEmpty(user_info.getPosition()) ? user_info.getPosition() : "");
        cooSenderTag.setText(sender_tag);
        if (TextUtils.isEmpty(user_info.getCompany_name()) && TextUtils.isEmpty(user_info.getPosition())) {
            // Replaces the tag with the not-certified notice only when both company and position
            // are empty.
            cooSenderTag.setText("TA还未职业认证");
        }
        // The badge shows when either email or card authentication status is "1".
        if ("1".equals(user_info.getAuth_email_status()) || "1".equals(user_info.getAuth_card_status())) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_authen_company);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            cooSenderTag.setCompoundDrawablePadding(SizeUtils.sp2px(4.0f));//设置图片与文字间隙
            cooSenderTag.setCompoundDrawables(null, null, drawable, null);
        } else {
            // Removes the badge so a recycled row does not keep a previous poster's icon.
            cooSenderTag.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Builds the own-post menu with edit, online/offline and delete entries. The online/offline
     * row is hidden for status "0" or "3", and for status "2" its label reads "上线".
     */
    private void showMorePopup(CooperateAllBean.CooperateBean items, View parent, int position) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.pw_coo, null);
        PopupWindow popupWindow = new PopupWindow(rootView);
        TextView modify = rootView.findViewById(R.id.modify);
        TextView down_up = rootView.findViewById(R.id.xiaxian);
        LinearLayout ly = rootView.findViewById(R.id.xiaxian_part);
        TextView delete = rootView.findViewById(R.id.delete);
        modify.setVisibility(View.VISIBLE);
        if ("0".equals(items.getStatus())) {
            ly.setVisibility(View.GONE);
        } else if ("2".equals(items.getStatus())) {
            down_up.setText("上线");
        } else if ("3".equals(items.getStatus())) {
            ly.setVisibility(View.GONE);
        }
        // Measuring with zero (UNSPECIFIED) specs yields the content's natural size, which becomes
        // the popup size.
        rootView.measure(0, 0);
        int mRootViewH = rootView.getMeasuredHeight();
        int mRootViewW = rootView.getMeasuredWidth();
        popupWindow.setWidth(mRootViewW);
        popupWindow.setHeight(mRootViewH);
        popupWindow.setFocusable(true);
        // The popup opens below the anchor, shifted 64dp left and 10dp down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            popupWindow.showAsDropDown(parent, -SizeUtils.dp2px(64.0f), SizeUtils.dp2px(10.0f));
        }
        popupWindow.update();
        // Restores full background alpha however the popup closes, undoing the dim set by the
        // row's tap handler.
        popupWindow.setOnDismissListener(() -> {
            if (mContext != null) {
                AppUtils.setBackgroundAlpha((Activity) mContext, 1.0f);
            }
        });
        modify.setOnClickListener(s -> {
            // Editing requires the login flag, otherwise it opens login. The popup closes either
            // way.
            if (SPUtils.getInstance().getBoolean("is_login", false)) {
                Navigator.openCooperateEdit(mContext, items);
            } else {
                Navigator.toLogin(mContext);
            }
            popupWindow.dismiss();
        });
        down_up.setOnClickListener(s -> {
            // Chooses by the bean's status at tap time: "2" asks to go online, and any other
            // status asks to go offline.
            if ("2".equals(items.getStatus())) {
                showOnlineConfirm(items, position);
            } else {
                showOfflineConfirm(items, position);
            }
            popupWindow.dismiss();
        });
        delete.setOnClickListener(s -> {
            showDeleteConfirm(items, position);
            popupWindow.dismiss();
        });
    }


    /**
     * Non-cancelable confirm dialog. Only the positive button sends the offline request, and the
     * negative handler is empty.
     */
    private void showOfflineConfirm(CooperateAllBean.CooperateBean bean, int position) {
        ConfirmDialog2 dialog = new ConfirmDialog2(mContext).create();
        dialog.setPositiveButton("确定", v1 -> {
                    offlineCooperate(bean, position);
                }
        ).setNegativeButton("取消", v -> {
            // 取消按钮
        }).setMessage("确认要下线吗？").setCancelable(false);
        dialog.show();
    }

    /**
     * Same dialog shape as the offline confirm, but it sends the online request.
     */
    private void showOnlineConfirm(CooperateAllBean.CooperateBean bean, int position) {
        ConfirmDialog2 dialog = new ConfirmDialog2(mContext).create();
        dialog.setPositiveButton("确定", v1 -> {
                    onlineCooperate(bean, position);
                }
        ).setNegativeButton("取消", v -> {
            // 取消按钮
        }).setMessage("确认要上线吗？").setCancelable(false);
        dialog.show();
    }


    /**
     * The positive button is labelled "删除" and starts the delete request.
     */
    private void showDeleteConfirm(CooperateAllBean.CooperateBean bean, int position) {
        ConfirmDialog2 dialog = new ConfirmDialog2(mContext).create();
        dialog.setPositiveButton("删除", v1 -> {
                    deleteCooperate(bean, position);
                }
        ).setNegativeButton("取消", v -> {
            // 取消按钮
        }).setMessage("确认删除这条合作？").setCancelable(false);
        dialog.show();
    }


    /**
     * Sends the post id as coop_id through ApiClient.buildParams. The request runs on the IO
     * scheduler and is delivered on the main thread. It is auto-disposed with the lifecycle of
     * mContext, so the context must be a LifecycleOwner or the cast throws.
     */
    private void deleteCooperate(CooperateAllBean.CooperateBean items, final int position) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("coop_id", items.getId());
        String s = ApiClient.buildParams(params);
        ApiClient.getService().deleteCooperation(s).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) mContext))).
                subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // Removes the bean object itself rather than the index, then refreshes the
                        // whole list.
                        mData.remove(items);
                        CooperateHomeItemAdapter.this.notifyDataSetChanged();
                        AppUtils.showToast("删除成功");
                    }
                });
    }

    /**
     * On success the bean is marked "1", its update time is stamped with the current clock, and
     * only that row is rebound.
     */
    private void onlineCooperate(CooperateAllBean.CooperateBean items, int position) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("coop_id", items.getId());
        String s = ApiClient.buildParams(params);
        ApiClient.getService().goOnline(s).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    public void onSuccess(ApiResponse response) {
                        AppUtils.showToast("上线找合作成功");
                        items.setStatus("1");
                        items.setUpdated_at("" + System.currentTimeMillis());
                        notifyItemChanged(position);
                    }
                });
    }

    /**
     * On success the bean is marked "2", matching the status the more-popup reads as offline, and
     * that row is rebound.
     */
    private void offlineCooperate(CooperateAllBean.CooperateBean items, int position) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("coop_id", items.getId());
        String s = ApiClient.buildParams(params);
        ApiClient.getService().takeCooperationOffline(s).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    public void onSuccess(ApiResponse response) {
                        AppUtils.showToast("下线找合作成功");
                        items.setStatus("2");
                        items.setUpdated_at("" + System.currentTimeMillis());
                        notifyItemChanged(position);
                    }
                });

    }

    /**
     * Reports the post through the blog report endpoint, sending its id as blog_id with type "2".
     * Subscription and disposal work as in the delete request.
     */
    private void reportCooperate(CooperateAllBean.CooperateBean items) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("blog_id", items.getId());
        params.put("type", "2");
        String s = ApiClient.buildParams(params);
        ApiClient.getService().reportBlog(s).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) mContext))).
                subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        AppUtils.showToast("举报成功");
                    }
                });
    }

    /**
     * Menu for other users' posts, sized at a fixed 80dp by 44dp instead of being measured. Only
     * the report entry gets a listener.
     */
    private void showReportPopup(CooperateAllBean.CooperateBean items, View parent) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_report, null);
        PopupWindow popupWindow = new PopupWindow(rootView);
        TextView report = rootView.findViewById(R.id.report);
        TextView share = rootView.findViewById(R.id.share);
        int mRootViewW = SizeUtils.dp2px(80.0f);
        int mRootViewH = SizeUtils.dp2px(44.0f);
        popupWindow.setWidth(mRootViewW);
        popupWindow.setHeight(mRootViewH);
        popupWindow.setFocusable(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            popupWindow.showAsDropDown(parent, -SizeUtils.dp2px(64.0f), SizeUtils.dp2px(10.0f));
        }
        popupWindow.update();
        popupWindow.setOnDismissListener(() -> {
            if (mContext != null) {
                AppUtils.setBackgroundAlpha((Activity) mContext, 1.0f);
            }
        });
        report.setOnClickListener(s -> {
            // Reporting requires the login flag, otherwise it opens login. The popup closes in
            // both cases.
            if (SPUtils.getInstance().getBoolean("is_login", false)) {
                reportCooperate(items);
            } else {
                Navigator.toLogin(mContext);
            }
            popupWindow.dismiss();
        });
    }
}
