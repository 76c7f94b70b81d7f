/*
 * Binds each cooperation post in the list to one row: status banner, provide and need sections,
 * author header and action controls. convert runs for every bind and hands off to bindActions,
 * bindAuditStatus, bindType and the two title binders. User actions go from a row through the
 * more-actions popup and a confirm dialog to a network call. On success that call changes the bean
 * (status, updated_at, is_refresh) or removes it, then notifies the adapter so convert redraws the
 * row from the new state. Status codes "0" to "3" decide both the row layout and the popup
 * entries, and expand flags stored on each bean survive view recycling.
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

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.CooperateAllBean;
import com.beltadex.niaogebiji.module.bean.User_info;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.course.dialog.ConfirmDialog2;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.util.DateUtils2;
import app.stats.ids.Analytics;
import app.ui.common.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each row's bean is both the display source and the state that the network callbacks change
 * before the row is redrawn.
 */
public class CooperateCreatedItemAdapter extends BaseQuickAdapter<CooperateAllBean.CooperateBean, BaseViewHolder> {


    /**
     * Every row is inflated from item_cooperate_created.
     */
    public CooperateCreatedItemAdapter(@Nullable List<CooperateAllBean.CooperateBean> data) {
        super(R.layout.item_cooperate_created, data);
    }

    /**
     * Runs on first bind and again after every notifyItemChanged from the network callbacks. The
     * helper binders run first, so the title checks further down can override the visibility that
     * bindType set.
     */
    @Override
    public void convert(final BaseViewHolder helper, final CooperateAllBean.CooperateBean item) {
        bindActions(helper, item);
        bindAuditStatus(helper,item);
        bindType(helper,item);
        final TextView providerText = helper.getView(R.id.provider_text);
        final TextView neederText = helper.getView(R.id.needer_text);
        TextView timeUpText = helper.getView(R.id.timeUp);
        TextView title = helper.getView(R.id.title);
        TextView cooperateShowType = helper.getView(R.id.cooperate_show_type);
        TextView cooperateShowIdentity = helper.getView(R.id.cooperate_show_identity);
        TextView cooperateShowArea = helper.getView(R.id.cooperate_show_area);

        RelativeLayout providerLayout = helper.getView(R.id.provider);
        RelativeLayout neederLayout = helper.getView(R.id.needer);
        TextView toUpOne = helper.getView(R.id.toUpOne);

        //是否顶一下
        if(item.isIs_refresh()) {
            // refreshCooperate sets is_refresh after a successful bump; the row then shows a
            // disabled "bumped today" state. The else branch resets every property because a
            // recycled view may still carry the disabled look.
            toUpOne.setEnabled(false);
            toUpOne.setTextColor(mContext.getResources().getColor(R.color.text_second_color));
            toUpOne.setText("今日已顶");
            toUpOne.setBackgroundResource(R.drawable.bg_corners_8_half_yellow);
        } else {
            toUpOne.setEnabled(true);
            toUpOne.setTextColor(mContext.getResources().getColor(R.color.text_first_color));
            toUpOne.setText("顶一下");
            toUpOne.setBackgroundResource(R.drawable.bg_corners_8_yellow);
        }

        //去编辑
        helper.getView(R.id.toModify).setOnClickListener(v -> {
            Analytics.onEvent("i_coop_pub_edit_2_8_0");
            Navigator.openCooperateEdit(mContext,item);
        });

        //顶一下
        helper.getView(R.id.toUpOne).setOnClickListener(v -> {
            Analytics.onEvent("i_coop_pub_update_2_8_0");
            // The adapter position is read when the button is tapped, not at bind time.
            // refreshCooperate uses it to redraw only this row.
            refreshCooperate(item,helper.getAdapterPosition());
        });


        // This runs after bindType, so title content decides the final visibility. For example,
        // type "3" hides the provider block in bindType, but a non-blank provide title makes it
        // visible again here.
        if (!TextUtils.isEmpty(item.getProvide_title())) {
            bindProviderText(helper, item);
            providerLayout.setVisibility(View.VISIBLE);
        } else {
            providerLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getNeed_title())) {

            bindNeederText(helper, item);
            neederLayout.setVisibility(View.VISIBLE);
        } else {
            neederLayout.setVisibility(View.GONE);
        }

        title.setText(item.getTitle());
        if (!TextUtils.isEmpty(item.getUpdated_at())) {
            // A 10-digit value is read as Unix seconds and multiplied by 1000. Any other length,
            // such as the 13-digit millisecond string written by offlineCooperate or
            // onlineCooperate, is used as milliseconds. A non-numeric value makes Long.parseLong
            // throw NumberFormatException, and an empty value leaves the label as it was.
            if (item.getUpdated_at().length() == 10) { //发布时间
                timeUpText.setText(DateUtils2.formatRelativeTimeShort(Long.parseLong(item.getUpdated_at()) * 1000) + "顶过");
            } else {
                timeUpText.setText(DateUtils2.formatRelativeTimeShort(Long.parseLong(item.getUpdated_at())) + "顶过");
            }
        }


        cooperateShowType.setText(item.getShow_type());
        cooperateShowIdentity.setText(item.getShow_industry());
        cooperateShowArea.setText(item.getShow_area());
        if (item.getUser_info() != null) {
            User_info user_info = item.getUser_info();
            TextView sender_name = helper.getView(R.id.sender_name);
            ImageView head_icon = helper.getView(R.id.head_icon);
            TextView sender_tag = helper.getView(R.id.sender_tag);
            ImageLoader.loadImage(mContext, user_info.getAvatar(), head_icon);
            sender_name.setText(user_info.getNickname());
            // Company and position are joined with no separator. If both are blank, the next check
            // replaces the text with a note that the user has no professional verification.
            sender_tag.setText((TextUtils.isEmpty(user_info.getCompany_name()) ? "" : user_info.getCompany_name()) + (!TextUtils.isEmpty(user_info.getPosition()) ? user_info.getPosition() : ""));
            if (TextUtils.isEmpty(user_info.getCompany_name()) && TextUtils.isEmpty(user_info.getPosition())) {
                sender_tag.setText("TA还未职业认证");
            }
            // The company badge appears when either the email or the card verification status is
            // "1". setBounds is required because setCompoundDrawables draws with the drawable's
            // current bounds. The else branch clears a badge left on a recycled view.
            if ("1".equals(user_info.getAuth_email_status()) || "1".equals(user_info.getAuth_card_status())) {
                Drawable mipmap_company = mContext.getResources().getDrawable(R.mipmap.icon_authen_company);
                mipmap_company.setBounds(0, 0, mipmap_company.getMinimumWidth(), mipmap_company.getMinimumHeight());
                sender_tag.setCompoundDrawables(null, null, mipmap_company, null);
            } else {
                sender_tag.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    /**
     * Line limit shared by bindProviderText and bindNeederText. A title that lays out to more
     * lines than this gets a truncated form and a tap toggle.
     */
    public int maxCollapseLines = 2;

    /**
     * 重新布局textview
     */
    private void  bindProviderText(BaseViewHolder helper, CooperateAllBean.CooperateBean item) {
        // The title is measured with the view's own paint at screen width minus 64dp. The line
        // count matches what the TextView draws only as far as that width equals the view's real
        // text width.
        final TextView providerText = helper.getView(R.id.provider_text);
        TextPaint paint = providerText.getPaint();
        final String text = item.getProvide_title();
        final StaticLayout staticLayout = new StaticLayout(item.getProvide_title(), paint, ScreenUtils.getScreenWidth() - SizeUtils.dp2px(64.0F), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);

        //是否超出最大折叠行数
        if(staticLayout.getLineCount()>maxCollapseLines) {
            //收起
            String collapseString = text + "    收起" ;
            // Expanded form: the full text, four spaces, then a two-character collapse label. The
            // span colours that label by covering the last 2 characters.
            final SpannableString collapseSpannableString = new SpannableString(collapseString);
            collapseSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5675A7")), collapseSpannableString.length() - 2, collapseSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 非用黑色显示的文字
            //为避免重叠预留空间
            int lineEnd = staticLayout.getLineStart(maxCollapseLines) - 1 - 2;
            // lineEnd is the start index of the line after the limit, minus 3. For example, if the
            // third line begins at index 40, lineEnd is 37 and the truncated form is 37 characters
            // plus "...展开", 42 characters in all, with the last 2 coloured. The characters given
            // up leave room for the appended suffix.
            if (lineEnd < text.length()) {
                //展开
                final String tmpString = text.substring(0, lineEnd) + "...展开";
                final SpannableString expandSpannableString = new SpannableString(tmpString);
                expandSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5675A7")), tmpString.length() - 2, tmpString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 非用黑色显示的文字
                providerText.setText(expandSpannableString);
                // Each tap swaps between the two prebuilt strings and records the choice on the
                // bean. The state is therefore kept per item, not per recycled view.
                providerText.setOnClickListener(v -> {
                    if (item.isProvideTitleExpand()) {
                        providerText.setText(expandSpannableString);
                        item.setProvideTitleExpand(false);
                        return;
                    }

                    providerText.setText(collapseSpannableString);
                    item.setProvideTitleExpand(true);
                });

                // On rebind the saved flag picks which form to show, so a row scrolled away while
                // expanded comes back expanded.
                if (item.isProvideTitleExpand()) {
                    providerText.setText(collapseSpannableString);
                    item.setProvideTitleExpand(true);
                } else {
                    item.setProvideTitleExpand(false);
                }
            }
        } else {
            // Short titles are shown as plain text. The listener is cleared so a recycled view
            // cannot toggle text that belonged to another item.
            providerText.setText(text);
            providerText.setOnClickListener(null);
        }
    }


    /**
     * The confirm dialog cannot be cancelled by back or an outside tap. Only the positive button
     * acts: it calls offlineCooperate with the position captured when the row's popup was opened.
     */
    private void showOfflineDialog(CooperateAllBean.CooperateBean item,int position) {
        ConfirmDialog2 dialog = new ConfirmDialog2(mContext).create();
        dialog.setPositiveButton("确定", v -> offlineCooperate(item,position))
                .setNegativeButton("取消", v -> {
                })
                .setMessage("确认要下线吗？")
                .setCancelable(false);
        dialog.show();
    }

    /**
     * Same pattern as showOfflineDialog; the positive button calls deleteCooperate.
     */
    private void showDeleteDialog(CooperateAllBean.CooperateBean item,int position) {
        ConfirmDialog2 dialog = new ConfirmDialog2(mContext).create();
        dialog.setPositiveButton("删除", v -> deleteCooperate(item,position))
                .setNegativeButton("取消", v -> {
                })
                .setMessage("确认删除这条合作？")
                .setCancelable(false);
        dialog.show();
    }

    /**
     * Counterpart of showOfflineDialog for status "2" rows; the positive button calls
     * onlineCooperate.
     */
    private void showOnlineDialog(CooperateAllBean.CooperateBean item,int position) {
        ConfirmDialog2 dialog = new ConfirmDialog2(mContext).create();
        dialog.setPositiveButton("确定", v -> onlineCooperate(item,position))
                .setNegativeButton("取消", v -> {
                })
                .setMessage("确认要上线吗？")
                .setCancelable(false);
        dialog.show();
    }


    /**
     * 重新布局textview
     */
    private void  bindNeederText(BaseViewHolder helper, CooperateAllBean.CooperateBean item) {
        // Same algorithm as bindProviderText, applied to need_title with its own
        // isNeederTitleExpand flag. The two sections therefore expand and collapse independently.
        final TextView neederText = helper.getView(R.id.needer_text);
        TextPaint paint = neederText.getPaint();
        final String text = item.getNeed_title();
        final StaticLayout staticLayout = new StaticLayout(item.getNeed_title(), paint, ScreenUtils.getScreenWidth() - SizeUtils.dp2px(64.0F), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);

        //是否超出最大折叠行数
        if(staticLayout.getLineCount()>maxCollapseLines) {
            //收起
            String collapseString = text + "    收起";
            final SpannableString collapseSpannableString = new SpannableString(collapseString);
            collapseSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5675A7")), collapseSpannableString.length() - 2, collapseSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 非用黑色显示的文字
            //为避免重叠预留空间
            int lineEnd = staticLayout.getLineStart(maxCollapseLines) - 1 - 2;
            if (lineEnd < text.length()) {
                //展开
                final String tmpString = text.substring(0, lineEnd) + "...展开";
                final SpannableString expandSpannableString = new SpannableString(tmpString);
                expandSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5675A7")), tmpString.length() - 2, tmpString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 非用黑色显示的文字
                neederText.setText(expandSpannableString);
                neederText.setOnClickListener(v -> {
                    if (item.isNeederTitleExpand()) {
                        neederText.setText(expandSpannableString);
                        item.setNeederTitleExpand(false);
                        return;
                    }

                    neederText.setText(collapseSpannableString);
                    item.setNeederTitleExpand(true);
                });

                if (item.isNeederTitleExpand()) {
                    neederText.setText(collapseSpannableString);
                    item.setNeederTitleExpand(true);
                } else {
                    item.setNeederTitleExpand(false);
                }
            }
        } else {
            neederText.setText(text);
            neederText.setOnClickListener(null);
        }
    }


    /**
     * Shows a fixed 80x44dp popup below the anchor, shifted 64dp left and 10dp down; on API levels
     * below 19 it is never shown. Dismissing it restores the window alpha to 1, and tapping the
     * report label only closes it.
     */
    private void showReportPopup(final CooperateAllBean.CooperateBean item, View view) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_report, null);
        PopupWindow mPopupWindow = new PopupWindow(contentView);

        TextView report = contentView.findViewById(R.id.report);

        mPopupWindow.setWidth(SizeUtils.dp2px(80.0F));
        mPopupWindow.setHeight(SizeUtils.dp2px(44.0F));
        mPopupWindow.setFocusable(true);
        if (Build.VERSION.SDK_INT >= 19) {
            mPopupWindow.showAsDropDown(view, -SizeUtils.dp2px(64.0F), SizeUtils.dp2px(10.0F));
        }
        mPopupWindow.update();
        //关闭后恢复整体布局透明度
        mPopupWindow.setOnDismissListener(() -> {
            if (mContext != null)
                AppUtils.setBackgroundAlpha((Activity) mContext, 1f);
        });


        report.setOnClickListener( v -> {
            mPopupWindow.dismiss();
        });
    }

    /**
     * 下线
     */
    private void offlineCooperate(CooperateAllBean.CooperateBean item,int pos) {
        // Sends coop_id through ApiClient.buildParams, makes the call on the io scheduler and
        // handles the result on the main thread. On success the bean becomes status "2" and
        // updated_at becomes the current milliseconds. The next convert then shows the offline
        // label and takes the millisecond branch for the time text.
        Map<String, String> map = new HashMap<>();
        map.put("coop_id", item.getId());
        String params = ApiClient.buildParams(map);
        ApiClient.getService().takeCooperationOffline(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onSuccess(ApiResponse response) {
                        AppUtils.showToast("下线找合作成功");
                        item.setStatus("2");
                        item.setUpdated_at(""+System.currentTimeMillis());
                        notifyItemChanged(pos);
                    }
                });
    }

    /**
     * 上线
     */
    private void onlineCooperate(CooperateAllBean.CooperateBean item,int pos) {
        // Reverse of offlineCooperate: on success it sets status "1", refreshes updated_at and
        // redraws the row at pos.
        Map<String, String> map = new HashMap<>();
        map.put("coop_id", item.getId());
        String params = ApiClient.buildParams(map);
        ApiClient.getService().goOnline(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onSuccess(ApiResponse response) {
                        AppUtils.showToast("上线找合作成功");
                        item.setStatus("1");
                        item.setUpdated_at(""+System.currentTimeMillis());
                        notifyItemChanged(pos);
                    }
                });
    }

    /**
     * This call is tied to the host's lifecycle through AutoDispose, so mContext must be a
     * LifecycleOwner or the cast throws ClassCastException. On success it removes the bean from
     * mData by object, not by pos, and redraws the whole list.
     */
    private void deleteCooperate(CooperateAllBean.CooperateBean item,int pos) {
        Map<String, String> map = new HashMap<>();
        map.put("coop_id", item.getId());
        String params = ApiClient.buildParams(map);
        ApiClient.getService().deleteCooperation(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner)mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse data) {
                        mData.remove(item);
                        notifyDataSetChanged();
                        AppUtils.showToast("删除成功");
                    }
                });
    }

    /**
     * Bump request. On success it only sets is_refresh to true; notifyItemChanged reruns convert,
     * which disables the bump button and shows the already-bumped text.
     */
    private void refreshCooperate(CooperateAllBean.CooperateBean item,int pos) {
        Map<String, String> map = new HashMap<>();
        map.put("coop_id", item.getId());
        String params = ApiClient.buildParams(map);
        ApiClient.getService().refreshCooperation(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onSuccess(ApiResponse response) {
                        item.setIs_refresh(true);
                        notifyItemChanged(pos);
                    }
                });
    }


    /**
     * Builds the more-actions popup for one row. pos is passed on to the confirm dialogs so the
     * later network callback can redraw the right row.
     */
    private void showMorePopup(final CooperateAllBean.CooperateBean item, View view, int pos) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pw_coo, null);
        PopupWindow mPopupWindow = new PopupWindow(contentView);

        TextView modify = contentView.findViewById(R.id.modify);
        TextView xiaxian = contentView.findViewById(R.id.xiaxian);
        LinearLayout xiaxianPart = contentView.findViewById(R.id.xiaxian_part);
        TextView delete = contentView.findViewById(R.id.delete);
        // Pending ("0") and failed ("3") posts hide both the online/offline entry and the edit
        // entry. Offline ("2") relabels the entry as "上线" (go online) and keeps edit visible.
        if("0".equals(item.getStatus()) || "3".equals(item.getStatus())) {
            xiaxianPart.setVisibility(View.GONE);
            modify.setVisibility(View.GONE);
        }
        if("2".equals(item.getStatus())) { //下线
            xiaxian.setText("上线");
            modify.setVisibility(View.VISIBLE);
        }

        //测量
        contentView.measure(0,0);
        // measure(0,0) passes UNSPECIFIED specs, so the measured size is the content's natural
        // size after the visibility changes above. The popup is sized to exactly that.
        int height = contentView.getMeasuredHeight();

        mPopupWindow.setWidth(contentView.getMeasuredWidth());
        mPopupWindow.setHeight(height);
        mPopupWindow.setFocusable(true);
        // Below API 19 the popup is not shown, though update() and the listeners are still set.
        if (Build.VERSION.SDK_INT >= 19) {
            mPopupWindow.showAsDropDown(view, -SizeUtils.dp2px(64.0F), SizeUtils.dp2px(10.0F));
        }
        mPopupWindow.update();
        //关闭后恢复整体布局透明度
        mPopupWindow.setOnDismissListener(() -> {
            // Restores the full alpha that bindActions dims to 0.6 when it opens this popup. The
            // cast assumes the adapter's context is an Activity.
            if (mContext != null)
                AppUtils.setBackgroundAlpha((Activity) mContext, 1f);
        });


        modify.setOnClickListener(v -> {
            // Editing requires the stored is_login flag, which reads as false when absent;
            // otherwise the login screen opens. The popup is dismissed in either case.
            boolean isLogin = SPUtils.getInstance().getBoolean("is_login", false);
            if (isLogin) {
                Navigator.openCooperateEdit(mContext,item);
            } else {
                Navigator.toLogin(mContext);
            }
            mPopupWindow.dismiss();
        });

        // The online or offline choice reads the bean's status at tap time. An earlier callback
        // that changed the status is therefore reflected.
        xiaxian.setOnClickListener(v -> {
            //上线 下线
            if("2".equals(item.getStatus())) {
                showOnlineDialog(item,pos);

            } else {
                showOfflineDialog(item,pos);
            }
            mPopupWindow.dismiss();
        });

        delete.setOnClickListener( v -> {
            showDeleteDialog(item,pos);
            mPopupWindow.dismiss();
        });
    }


    /**
     * Wires the row's taps and sets the visibility of the edit area and the bump button from the
     * bean's status.
     */
    private void bindActions(BaseViewHolder helper, CooperateAllBean.CooperateBean item) {
        helper.getView(R.id.right_part).setOnClickListener(v -> {
            // The fast-click guard stops a double tap from stacking two popups. The window is
            // dimmed after the popup is shown, and the popup's dismiss listener restores it.
            if (AppUtils.isFastClick())
                return;
            showMorePopup(item, helper.getView(R.id.icon_more),helper.getAdapterPosition());
            AppUtils.setBackgroundAlpha((Activity) mContext, 0.6f);
        });

        // Status "1" shows the edit area and the bump button. Status "3" shows the edit area but
        // hides the bump button. Any other status hides the edit area.
        if("1".equals(item.getStatus())) { //上线状态
            helper.getView(R.id.modify_part).setVisibility(View.VISIBLE);
            if("2".equals(item.getStatus()) || "3".equals(item.getStatus())) {
                helper.getView(R.id.toUpOne).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.toUpOne).setVisibility(View.VISIBLE);
            }
        } else {
            helper.getView(R.id.modify_part).setVisibility(View.GONE);
            if("3".equals(item.getStatus())) {
                helper.getView(R.id.modify_part).setVisibility(View.VISIBLE);
                helper.getView(R.id.toUpOne).setVisibility(View.GONE);
            }
        }

        helper.itemView.setOnClickListener(v -> {
            // Offline posts do not open the detail screen. Other rows open it by id, subject to
            // the fast-click guard.
            if("2".equals(item.getStatus())) { //下线，不跳转
                return;
            }
            if (AppUtils.isFastClick())
                return;
            Navigator.toCooperateDetail(mContext,item.getId());
        });
    }

    /**
     * Sets the status banner, reason line, offline label and update-time label from the status.
     * For a status outside "0" to "3", these views keep whatever a recycled row last set.
     */
    private void bindAuditStatus(final BaseViewHolder helper, final CooperateAllBean.CooperateBean item) {
        RelativeLayout shenheingLayout = helper.getView(R.id.shenheing);
        TextView shenheingText = helper.getView(R.id.shenheing_text);
        TextView reasonText = helper.getView(R.id.txt_reason);
        TextView xiaxian = helper.getView(R.id.already_xiaxian);
        TextView timeUp = helper.getView(R.id.timeUp);
        if("0".equals(item.getStatus())) { //审核中
            // Pending: blue banner with the review icon and a fixed note that the content is
            // visible only to its author while under review.
            shenheingLayout.setVisibility(View.VISIBLE);
            shenheingLayout.setBackgroundResource(R.drawable.bg_corners_8_edf5ff);
            shenheingText.setText("审核中");
            shenheingText.setTextColor(Color.parseColor("#ff4d97ff"));
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_coo_shenheing);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            shenheingText.setCompoundDrawables(drawable,null,null,null);
            reasonText.setText("内容正在审核中，仅自己可见");


            xiaxian.setVisibility(View.GONE);
            timeUp.setVisibility(View.VISIBLE);
        } else if("3".equals(item.getStatus())) { //审核失败
            // Failed: red banner with the failure icon and the server-supplied reason text.
            shenheingLayout.setVisibility(View.VISIBLE);
            shenheingLayout.setBackgroundResource(R.drawable.bg_corners_8_fff3f2);
            shenheingText.setText("审核失败");
            shenheingText.setTextColor(Color.parseColor("#FFFF5040"));
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_coo_shibai);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            shenheingText.setCompoundDrawables(drawable,null,null,null);
            reasonText.setText(item.getReason());



            xiaxian.setVisibility(View.GONE);
            timeUp.setVisibility(View.VISIBLE);
        } else if("1".equals(item.getStatus())) { //上线状态
            shenheingLayout.setVisibility(View.GONE);
            xiaxian.setVisibility(View.GONE);
            timeUp.setVisibility(View.VISIBLE);
        } else if("2".equals(item.getStatus())) { //下线
            // Offline shows the offline label in place of the update time.
            shenheingLayout.setVisibility(View.GONE);
            xiaxian.setVisibility(View.VISIBLE);
            timeUp.setVisibility(View.GONE);
        }
    }

    /**
     * Type "1" shows both sections, "2" only the provider section and "3" only the needer section.
     * Other types leave visibility unchanged, and convert later overrides it by whether each title
     * is blank.
     */
    private void bindType(final BaseViewHolder helper, final CooperateAllBean.CooperateBean item) {
        RelativeLayout providerLayout = helper.getView(R.id.provider);
        RelativeLayout neederLayout = helper.getView(R.id.needer);
        if("1".equals(item.getType())) { //提供+需要
            providerLayout.setVisibility(View.VISIBLE);
            neederLayout.setVisibility(View.VISIBLE);
        } else if("2".equals(item.getType())) { //提供
            providerLayout.setVisibility(View.VISIBLE);
            neederLayout.setVisibility(View.GONE);
        } else if("3".equals(item.getType())) { //需要
            providerLayout.setVisibility(View.GONE);
            neederLayout.setVisibility(View.VISIBLE);
        }
    }

}
