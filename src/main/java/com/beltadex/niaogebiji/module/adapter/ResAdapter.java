/*
 * Binds a mixed list of three card kinds (cooperation posts, company goods and channels) into a
 * multi-type RecyclerView adapter, choosing the layout and binder from the item's view type in
 * convert. A cooperation card is filled by several binders in turn: the card header and menu, the
 * text block with collapsible provide and need titles, and the poster's profile line. The owner
 * menus open confirmation dialogs whose positive buttons send a network request, and on success
 * the adapter edits the bean or the data list and redraws. The expand flags for long titles live
 * on each bean, so a rebound row comes back in the state the user left it. The context must be an
 * Activity that is also a LifecycleOwner, because the menu and request code casts it to both.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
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

import androidx.annotation.RequiresApi;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.BaseApp;
import com.beltadex.niaogebiji.common.dialog.ContactDialog;
import com.beltadex.niaogebiji.module.bean.CompanyGoodAllBean;
import com.beltadex.niaogebiji.module.bean.CooperateAllBean;
import com.beltadex.niaogebiji.module.bean.CooperateChannelBean;
import com.beltadex.niaogebiji.module.bean.MulResBean;
import com.beltadex.niaogebiji.module.bean.User_info;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.font.core.FontUtils;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.reply.net.ResponseSubscriber;
import app.course.dialog.ConfirmDialog2;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.util.DateUtils2;
import app.stats.ids.Analytics;
import app.model.TokenHolder;
import app.ui.common.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ResAdapter extends BaseMultiItemQuickAdapter<MulResBean, BaseViewHolder> {
    /**
     * View-type keys. The constructor ties each one to its layout, and convert compares the
     * holder's view type against them.
     */
    public static final int TYPE_CHANNEL = 3;
    public static final int TYPE_COMPANY_GOOD = 2;
    public static final int TYPE_COOPERATE = 1;

    /**
     * Line budget for the provide and need titles. A title that lays out to more lines than this
     * is cut and gets an expand toggle.
     */
    public int maxLines = 2;

    public ResAdapter(List<MulResBean> list) {
        super(list);
        // Each addItemType call pairs a type key with its layout, so only these three types have a
        // layout registered here.
        addItemType(TYPE_COOPERATE, R.layout.item_cooperate_home);
        addItemType(TYPE_COMPANY_GOOD, R.layout.company_good_item);
        addItemType(TYPE_CHANNEL, R.layout.item_channel_home);
    }

    /**
     * Fills a company-good card: the contact and detail click handlers, price, title, picture, the
     * company and area line, and the tag row.
     */
    private void bindCompanyGood(BaseViewHolder baseViewHolder, final CompanyGoodAllBean.CompanyEsBean companyEsBean) {
        TagFlowLayout tagFlowLayout = (TagFlowLayout) baseViewHolder.getView(R.id.tagFlowLayout);
        TextView titleView = (TextView) baseViewHolder.getView(R.id.content);
        TextView tagView = (TextView) baseViewHolder.getView(R.id.tag);
        TextView priceView = (TextView) baseViewHolder.getView(R.id.money);
        ImageView picView = baseViewHolder.getView(R.id.img_1);
        baseViewHolder.getView(R.id.rightnow_toask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The login flag is read at click time, so a login after binding takes effect
                // without a rebind. A logged-out user is sent to login instead of the contact
                // dialog.
                if (!SPUtils.getInstance().getBoolean("is_login", false)) {
                    Navigator.toLogin(ResAdapter.this.mContext);
                } else {
                    new ContactDialog(ResAdapter.this.mContext, 2, companyEsBean.getUid(), companyEsBean.getId(), "").show();
                }
            }
        });
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.toCompanyDetail(ResAdapter.this.mContext, companyEsBean.getId());
            }
        });
        // An empty price leaves the size and typeface untouched. A price that AppUtils.isNumeric
        // accepts, such as "1999", gets 18sp. Any other text gets 13sp.
        if (!TextUtils.isEmpty(companyEsBean.getPrice())) {
            float textSize = 18.0f;
            if (!AppUtils.isNumeric(companyEsBean.getPrice())) {
                textSize = 13.0f;
            }
            priceView.setTextSize(textSize);
            priceView.setText(companyEsBean.getPrice());
            priceView.setTypeface(Typeface.createFromAsset(BaseApp.getInstance().getAssets(), "fonts/DIN-Bold.otf"));
        }
        titleView.setText(companyEsBean.getTitle());
        titleView.setTypeface(FontUtils.getTitleTypeface(this.mContext));
        ImageLoader.loadImage(this.mContext, companyEsBean.getPic(), picView);
        priceView.setText(companyEsBean.getPrice());
        // The area is appended after a separator only when present. Company "A" with area "B"
        // shows "A | B", and without an area it shows just "A".
        if (!TextUtils.isEmpty(companyEsBean.getArea())) {
            tagView.setText(companyEsBean.getCompany() + " | " + companyEsBean.getArea());
        } else {
            tagView.setText(companyEsBean.getCompany());
        }
        List<CompanyGoodAllBean.Taglist> tag_list = companyEsBean.getTag_list();
        // A null or empty tag list falls through to hiding the flow layout. The early return keeps
        // the GONE call for that case only.
        if (tag_list != null && !tag_list.isEmpty()) {
            bindTags(tagFlowLayout, companyEsBean.getTag_list());
            tagFlowLayout.setVisibility(View.VISIBLE);
            return;
        }
        tagFlowLayout.setVisibility(View.GONE);
    }

    /**
     * Binds the parts of a cooperation card that depend on the poster: the more-icon menu, the
     * review badge, and the click targets for the detail page and the type label.
     */
    private void bindCooperateCard(BaseViewHolder baseViewHolder, final CooperateAllBean.CooperateBean cooperateBean) {
        String uid = cooperateBean.getUid();
        // With no logged-in user info, the own uid is empty. Because isMine also needs a non-empty
        // poster uid, two empty uids never count as a match.
        String myUid = AppUtils.getUserInfo() != null ? AppUtils.getUserInfo().getUid() : "";
        final boolean isMine = !TextUtils.isEmpty(uid) && uid.equals(myUid);
        if (isMine) {
            baseViewHolder.setImageResource(R.id.icon_more, R.mipmap.icon_down11);
        } else {
            baseViewHolder.setImageResource(R.id.icon_more, R.mipmap.icon_down11);
        }
        baseViewHolder.getView(R.id.right_part).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeat taps are dropped so that two popups are not stacked.
                if (AppUtils.isFastClick()) {
                    return;
                }
                // Owners get the edit, online/offline and delete menu with the current adapter
                // position, and others get the report menu. Both paths dim the window to 0.6
                // alpha, which the popup's dismiss listener sets back to 1.0.
                if (isMine) {
                    showMoreMenu(cooperateBean, baseViewHolder.getView(R.id.icon_more), baseViewHolder.getAdapterPosition());
                    AppUtils.setBackgroundAlpha((Activity) ResAdapter.this.mContext, 0.6f);
                    return;
                }
                showReportMenu(cooperateBean, baseViewHolder.getView(R.id.icon_more));
                AppUtils.setBackgroundAlpha((Activity) ResAdapter.this.mContext, 0.6f);
            }
        });
        // The checking badge shows for status "0" or "2" and is hidden for every other value,
        // including "1" and null.
        if ("0".equals(cooperateBean.getStatus()) || "2".equals(cooperateBean.getStatus())) {
            baseViewHolder.setVisible(R.id.checking, true);
        } else if ("1".equals(cooperateBean.getStatus())) {
            baseViewHolder.setVisible(R.id.checking, false);
        } else {
            baseViewHolder.setVisible(R.id.checking, false);
        }
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.onEvent("res_search_res_content_2_8_0");
                Navigator.toCooperateDetail(ResAdapter.this.mContext, cooperateBean.getId());
            }
        });
        baseViewHolder.getView(R.id.cooperate_show_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the type label posts an event carrying the bean's type on the default
                // EventBus.
                EventBus.getDefault().post(new TokenHolder(cooperateBean.getType()));
            }
        });
    }

    /**
     * Fills the text part of a cooperation card. The provider and needer blocks are each bound and
     * shown only when their own title is non-empty.
     */
    private void bindCooperateInfo(BaseViewHolder baseViewHolder, CooperateAllBean.CooperateBean cooperateBean) {
        TextView timeUpView = (TextView) baseViewHolder.getView(R.id.timeUp);
        TextView titleView = (TextView) baseViewHolder.getView(R.id.title);
        TextView typeView = (TextView) baseViewHolder.getView(R.id.cooperate_show_type);
        TextView identityView = (TextView) baseViewHolder.getView(R.id.cooperate_show_identity);
        TextView areaView = (TextView) baseViewHolder.getView(R.id.cooperate_show_area);
        RelativeLayout providerLayout = (RelativeLayout) baseViewHolder.getView(R.id.provider);
        RelativeLayout neederLayout = (RelativeLayout) baseViewHolder.getView(R.id.needer);
        if (!TextUtils.isEmpty(cooperateBean.getProvide_title())) {
            bindProvideTitle(baseViewHolder, cooperateBean);
            providerLayout.setVisibility(View.VISIBLE);
        } else {
            providerLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(cooperateBean.getNeed_title())) {
            bindNeedTitle(baseViewHolder, cooperateBean);
            neederLayout.setVisibility(View.VISIBLE);
        } else {
            neederLayout.setVisibility(View.GONE);
        }
        titleView.setText(cooperateBean.getTitle());
        // updated_at is read as seconds and scaled to milliseconds, so "1700000000" becomes
        // 1700000000000 before formatting. Non-numeric text makes parseLong throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(cooperateBean.getUpdated_at())) {
            timeUpView.setText(DateUtils2.formatRelativeTimeOrSlashDate(Long.parseLong(cooperateBean.getUpdated_at()) * 1000L) + "顶过");
        }
        typeView.setText(cooperateBean.getShow_type());
        identityView.setText(cooperateBean.getShow_industry());
        areaView.setText(cooperateBean.getShow_area());
    }

    /**
     * Shows the need title, collapsing it to maxLines with a tappable expand marker when it wraps
     * further. bindProvideTitle does the same for the provide title with its own flag.
     */
    private void bindNeedTitle(final BaseViewHolder baseViewHolder, final CooperateAllBean.CooperateBean cooperateBean) {
        final TextView textView = (TextView) baseViewHolder.getView(R.id.needer_text);
        final TextPaint paint = textView.getPaint();
        final String need_title = cooperateBean.getNeed_title();
        // The wrap width stands in for the text view's width as screen width minus 64dp. The
        // measured line count matches the real view only while the layout keeps that margin.
        int textWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(64.0f);
        StaticLayout staticLayout = new StaticLayout(need_title, paint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        // A short title gets plain text and no listener. Clearing the listener matters because a
        // recycled view may still hold the toggle from a longer title.
        if (staticLayout.getLineCount() <= this.maxLines) {
            textView.setText(need_title);
            textView.setOnClickListener(null);
            return;
        }
        // The expanded form ends with the collapse marker, and its last two characters are colored
        // as the link.
        String expandedText = need_title + "    收起";
        final SpannableString spannableString = new SpannableString(expandedText);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5675A7")), expandedText.length() - 2, expandedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The cut point is the start of the line after maxLines, minus one, minus two more to
        // leave room for the ellipsis and marker. With maxLines 2 and the third line starting at
        // index 40, the first 37 characters are kept. Adding "...展开" makes 42 characters, and the
        // last two are colored.
        int lineEnd = staticLayout.getLineStart(this.maxLines) - 1 - 2;
        // The collapsed text and the toggle are set up only when the cut point falls before the
        // end of the title.
        if (lineEnd < need_title.length()) {
            String substring = need_title.substring(0, lineEnd);
            String collapsedText = substring + "...展开";
            final SpannableString spannableString2 = new SpannableString(collapsedText);
            spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5675A7")), collapsedText.length() - 2, collapsedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString2);
            // Each tap swaps between the two prepared spans and records the new state on the bean.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (cooperateBean.isNeederTitleExpand()) {
                        textView.setText(spannableString2);
                        cooperateBean.setNeederTitleExpand(false);
                        return;
                    }
                    textView.setText(spannableString);
                    cooperateBean.setNeederTitleExpand(true);
                }
            });
            // A row rebound after the user expanded it opens expanded again, because the flag
            // lives on the bean and not on the recycled view.
            if (cooperateBean.isNeederTitleExpand()) {
                textView.setText(spannableString);
                cooperateBean.setNeederTitleExpand(true);
                return;
            }
            cooperateBean.setNeederTitleExpand(false);
        }
    }

    /**
     * Same collapse logic as bindNeedTitle, driven by the provide title and the provide expand
     * flag.
     */
    private void bindProvideTitle(final BaseViewHolder baseViewHolder, final CooperateAllBean.CooperateBean cooperateBean) {
        final TextView textView = (TextView) baseViewHolder.getView(R.id.provider_text);
        final TextPaint paint = textView.getPaint();
        final String provide_title = cooperateBean.getProvide_title();
        int textWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(64.0f);
        StaticLayout staticLayout = new StaticLayout(cooperateBean.getProvide_title(), paint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        if (staticLayout.getLineCount() <= this.maxLines) {
            textView.setText(provide_title);
            textView.setOnClickListener(null);
            return;
        }
        String expandedText = provide_title + "    收起";
        final SpannableString spannableString = new SpannableString(expandedText);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5675A7")), expandedText.length() - 2, expandedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int lineEnd = staticLayout.getLineStart(this.maxLines) - 1 - 2;
        if (lineEnd < provide_title.length()) {
            String substring = provide_title.substring(0, lineEnd);
            String collapsedText = substring + "...展开";
            final SpannableString spannableString2 = new SpannableString(collapsedText);
            spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5675A7")), collapsedText.length() - 2, collapsedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString2);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (cooperateBean.isProvideTitleExpand()) {
                        textView.setText(spannableString2);
                        cooperateBean.setProvideTitleExpand(false);
                        return;
                    }
                    textView.setText(spannableString);
                    cooperateBean.setProvideTitleExpand(true);
                }
            });
            if (cooperateBean.isProvideTitleExpand()) {
                textView.setText(spannableString);
                cooperateBean.setProvideTitleExpand(true);
                return;
            }
            cooperateBean.setProvideTitleExpand(false);
        }
    }

    /**
     * Fills a channel card: logo (when a URL is present), title, summary, score, review count, the
     * tag chips and the detail click.
     */
    private void bindChannel(BaseViewHolder baseViewHolder, final CooperateChannelBean.ListBean listBean) {
        ImageView logoView = baseViewHolder.getView(R.id.img_1);
        TagFlowLayout tagFlowLayout = (TagFlowLayout) baseViewHolder.getView(R.id.tagFlowLayout);
        TextView titleView = (TextView) baseViewHolder.getView(R.id.content);
        TextView summaryView = (TextView) baseViewHolder.getView(R.id.des);
        TextView pointView = (TextView) baseViewHolder.getView(R.id.tv_point);
        TextView pointCountView = (TextView) baseViewHolder.getView(R.id.tv_point_count);
        if (!TextUtils.isEmpty(listBean.getLogo())) {
            ImageLoader.loadImage(this.mContext, listBean.getLogo(), logoView);
        }
        titleView.setText(listBean.getTitle());
        summaryView.setText(listBean.getSummary());
        pointView.setText(listBean.getCom_point());
        // The review count gets a fixed suffix, so 12 becomes "12条cp点评".
        pointCountView.setText(listBean.getCom_num() + "条cp点评");
        // Old tag views are cleared before the new adapter is set, since the flow layout is reused
        // across rows.
        tagFlowLayout.removeAllViews();
        tagFlowLayout.setAdapter(new TagAdapter<String>(listBean.getTag_list()) {
            @Override
            public View getView(FlowLayout flowLayout, int position, String tag) {
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(ResAdapter.this.mContext).inflate(R.layout.tag_company_good_layout, tagFlowLayout, false);
                ((TextView) linearLayout.findViewById(R.id.tag_name)).setText(tag);
                return linearLayout;
            }
        });
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.toChannelDetail(ResAdapter.this.mContext, listBean.getId());
            }
        });
    }

    /**
     * Maps each tag bean to its title string and shows the titles as flow-layout chips, after
     * clearing chips left from an earlier bind.
     */
    private void bindTags(TagFlowLayout tagFlowLayout, List<CompanyGoodAllBean.Taglist> list) {
        List arrayList = new ArrayList<>();
        for (CompanyGoodAllBean.Taglist taglist : list) {
            arrayList.add(taglist.getTitle());
        }
        tagFlowLayout.removeAllViews();
        tagFlowLayout.setAdapter(new TagAdapter<String>(arrayList) {
            @Override
            public View getView(FlowLayout flowLayout, int position, String tag) {
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(ResAdapter.this.mContext).inflate(R.layout.tag_company_good_layout, tagFlowLayout, false);
                ((TextView) linearLayout.findViewById(R.id.tag_name)).setText(tag);
                return linearLayout;
            }
        });
    }

    /**
     * Asks before deleting. Only the positive button calls requestDelete, the negative button does
     * nothing, and the dialog is made non-cancelable.
     */
    private void confirmDelete(final CooperateAllBean.CooperateBean cooperateBean, final int position) {
        ConfirmDialog2 dialog = new ConfirmDialog2(this.mContext).create();
        dialog.setPositiveButton("删除", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResAdapter.this.requestDelete(cooperateBean, position);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        }).setMessage("确认删除这条合作？").setCancelable(false);
        dialog.show();
    }

    /**
     * Same confirmation pattern as confirmDelete, leading to requestOffline.
     */
    private void confirmOffline(final CooperateAllBean.CooperateBean cooperateBean, final int position) {
        ConfirmDialog2 dialog = new ConfirmDialog2(this.mContext).create();
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResAdapter.this.requestOffline(cooperateBean, position);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        }).setMessage("确认要下线吗？").setCancelable(false);
        dialog.show();
    }

    /**
     * Same confirmation pattern, leading to requestOnline.
     */
    private void confirmOnline(final CooperateAllBean.CooperateBean cooperateBean, final int position) {
        ConfirmDialog2 dialog = new ConfirmDialog2(this.mContext).create();
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResAdapter.this.requestOnline(cooperateBean, position);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        }).setMessage("确认要上线吗？").setCancelable(false);
        dialog.show();
    }

    /**
     * Sends the delete by coop_id on the io scheduler and delivers the result on the main thread.
     * AutoDispose ties the subscription to the context's lifecycle, so it is disposed when the
     * owner ends.
     */
    private void requestDelete(CooperateAllBean.CooperateBean cooperateBean, final int position) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("coop_id", cooperateBean.getId());
        ApiClient.getService().deleteCooperation(ApiClient.buildParams(hashMap)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) this.mContext))).subscribe(new ResponseSubscriber<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                // Removes the item at the position captured when the menu opened, then redraws the
                // whole list.
                ResAdapter.this.mData.remove(position);
                ResAdapter.this.notifyDataSetChanged();
                AppUtils.showToast("删除成功");
            }
        });
    }

    /**
     * On success the bean's status becomes "2" and only that row is redrawn. Status "2" shows the
     * checking badge and makes the owner menu offer "上线".
     */
    private void requestOffline(CooperateAllBean.CooperateBean cooperateBean, final int position) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("coop_id", cooperateBean.getId());
        ApiClient.getService().takeCooperationOffline(ApiClient.buildParams(hashMap)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<ApiResponse>() {
            @Override
            @RequiresApi(api = 21)
            public void onSuccess(ApiResponse apiResponse) {
                AppUtils.showToast("下线找合作成功");
                cooperateBean.setStatus("2");
                cooperateBean.setUpdated_at("" + System.currentTimeMillis());
                ResAdapter.this.notifyItemChanged(position);
            }
        });
    }

    /**
     * Mirror of requestOffline: success sets status "1", which hides the badge and brings back the
     * offline label in the menu.
     */
    private void requestOnline(CooperateAllBean.CooperateBean cooperateBean, final int position) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("coop_id", cooperateBean.getId());
        ApiClient.getService().goOnline(ApiClient.buildParams(hashMap)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<ApiResponse>() {
            @Override
            @RequiresApi(api = 21)
            public void onSuccess(ApiResponse apiResponse) {
                AppUtils.showToast("上线找合作成功");
                cooperateBean.setStatus("1");
                cooperateBean.setUpdated_at("" + System.currentTimeMillis());
                ResAdapter.this.notifyItemChanged(position);
            }
        });
    }

    /**
     * Reports the cooperation's id as blog_id with type "2". Only a success toast follows, with no
     * change to the list.
     */
    private void requestReport(CooperateAllBean.CooperateBean cooperateBean) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("blog_id", cooperateBean.getId());
        hashMap.put("type", "2");
        ApiClient.getService().reportBlog(ApiClient.buildParams(hashMap)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) this.mContext))).subscribe(new ResponseSubscriber<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                AppUtils.showToast("举报成功");
            }
        });
    }

    /**
     * Owner menu anchored under the more icon. Status "0" or "3" hides the online/offline row, and
     * status "2" relabels it so the same button brings the post back online.
     */
    private void showMoreMenu(CooperateAllBean.CooperateBean cooperateBean, View view, int position) {
        View inflate = LayoutInflater.from(this.mContext).inflate(R.layout.pw_coo, null);
        PopupWindow popupWindow = new PopupWindow(inflate);
        TextView modifyView = (TextView) inflate.findViewById(R.id.modify);
        TextView offlineView = (TextView) inflate.findViewById(R.id.xiaxian);
        LinearLayout offlinePart = (LinearLayout) inflate.findViewById(R.id.xiaxian_part);
        TextView deleteView = (TextView) inflate.findViewById(R.id.delete);
        modifyView.setVisibility(View.VISIBLE);
        if ("0".equals(cooperateBean.getStatus()) || "3".equals(cooperateBean.getStatus())) {
            offlinePart.setVisibility(View.GONE);
        }
        if ("2".equals(cooperateBean.getStatus())) {
            offlineView.setText("上线");
        }
        // Measuring with zero specs (UNSPECIFIED) gives the content's natural size, which then
        // becomes the popup's width and height.
        inflate.measure(0, 0);
        int measuredHeight = inflate.getMeasuredHeight();
        popupWindow.setWidth(inflate.getMeasuredWidth());
        popupWindow.setHeight(measuredHeight);
        popupWindow.setFocusable(true);
        // The popup is shown only on API 19 and above.
        if (Build.VERSION.SDK_INT >= 19) {
            popupWindow.showAsDropDown(view, -SizeUtils.dp2px(64.0f), SizeUtils.dp2px(10.0f));
        }
        popupWindow.update();
        // Whichever way the popup closes, the window alpha goes back to 1.0, undoing the dim set
        // by the click handler.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (ResAdapter.this.mContext != null) {
                    AppUtils.setBackgroundAlpha((Activity) ResAdapter.this.mContext, 1.0f);
                }
            }
        });
        modifyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                // Edit opens only for a logged-in user, and otherwise login opens. Either way the
                // popup closes.
                if (SPUtils.getInstance().getBoolean("is_login", false)) {
                    Navigator.openCooperateEdit(ResAdapter.this.mContext, cooperateBean);
                } else {
                    Navigator.toLogin(ResAdapter.this.mContext);
                }
                popupWindow.dismiss();
            }
        });
        offlineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                // Status is read at tap time, so a status "2" post gets the online confirmation
                // and any other status gets the offline one.
                if ("2".equals(cooperateBean.getStatus())) {
                    ResAdapter.this.confirmOnline(cooperateBean, position);
                } else {
                    ResAdapter.this.confirmOffline(cooperateBean, position);
                }
                popupWindow.dismiss();
            }
        });
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                ResAdapter.this.confirmDelete(cooperateBean, position);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Non-owner menu at a fixed 80x44dp size, placed, dimmed and restored the same way as the
     * owner menu.
     */
    private void showReportMenu(final CooperateAllBean.CooperateBean cooperateBean, View view) {
        View inflate = LayoutInflater.from(this.mContext).inflate(R.layout.popupwindow_report, null);
        PopupWindow popupWindow = new PopupWindow(inflate);
        TextView reportView = (TextView) inflate.findViewById(R.id.report);
        TextView shareView = (TextView) inflate.findViewById(R.id.share);
        popupWindow.setWidth(SizeUtils.dp2px(80.0f));
        popupWindow.setHeight(SizeUtils.dp2px(44.0f));
        popupWindow.setFocusable(true);
        if (Build.VERSION.SDK_INT >= 19) {
            popupWindow.showAsDropDown(view, -SizeUtils.dp2px(64.0f), SizeUtils.dp2px(10.0f));
        }
        popupWindow.update();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (ResAdapter.this.mContext != null) {
                    AppUtils.setBackgroundAlpha((Activity) ResAdapter.this.mContext, 1.0f);
                }
            }
        });
        reportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                // The report is sent only when logged in, and otherwise the login screen opens.
                if (SPUtils.getInstance().getBoolean("is_login", false)) {
                    ResAdapter.this.requestReport(cooperateBean);
                } else {
                    Navigator.toLogin(ResAdapter.this.mContext);
                }
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MulResBean mulResBean) {
        // Dispatches on the holder's view type. A cooperation row runs three binders in turn on
        // the same bean, each filling its own views.
        int itemViewType = baseViewHolder.getItemViewType();
        if (itemViewType == TYPE_COOPERATE) {
            CooperateAllBean.CooperateBean cooperateBean = mulResBean.getCooperateBean();
            bindCooperateCard(baseViewHolder, cooperateBean);
            bindCooperateInfo(baseViewHolder, cooperateBean);
            bindUserInfo(baseViewHolder, cooperateBean);
        } else if (itemViewType == TYPE_COMPANY_GOOD) {
            bindCompanyGood(baseViewHolder, mulResBean.getCompanyEsBean());
        } else if (itemViewType == TYPE_CHANNEL) {
            bindChannel(baseViewHolder, mulResBean.getListBean());
        }
    }

    /**
     * Skipped entirely when the bean has no user info.
     */
    private void bindUserInfo(BaseViewHolder baseViewHolder, CooperateAllBean.CooperateBean cooperateBean) {
        if (cooperateBean.getUser_info() != null) {
            User_info user_info = cooperateBean.getUser_info();
            TextView nameView = (TextView) baseViewHolder.getView(R.id.sender_name);
            ImageView imageView = (ImageView) baseViewHolder.getView(R.id.head_icon);
            TextView tagView = (TextView) baseViewHolder.getView(R.id.sender_tag);
            ImageLoader.loadImage(this.mContext, user_info.getAvatar(), imageView);
            nameView.setText(user_info.getNickname());
            // Company name and position are joined with no separator, so "Acme" and "PM" give
            // "AcmePM". When both are empty, the fixed prompt below replaces the text.
            tagView.setText((TextUtils.isEmpty(user_info.getCompany_name()) ? "" : user_info.getCompany_name()) + (!TextUtils.isEmpty(user_info.getPosition()) ? user_info.getPosition() : ""));
            if (TextUtils.isEmpty(user_info.getCompany_name()) && TextUtils.isEmpty(user_info.getPosition())) {
                tagView.setText("TA还未职业认证");
            }
            // The badge drawable is attached only when the email or card auth status is "1".
            // Otherwise any drawable left from a recycled row is removed.
            if (!"1".equals(user_info.getAuth_email_status()) && !"1".equals(user_info.getAuth_card_status())) {
                tagView.setCompoundDrawables(null, null, null, null);
                return;
            }
            Drawable drawable = this.mContext.getResources().getDrawable(R.mipmap.icon_authen_company);
            // setCompoundDrawables needs explicit bounds, so the drawable's minimum width and
            // height are used.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tagView.setCompoundDrawablePadding(SizeUtils.dp2px(4.0f));
            tagView.setCompoundDrawables(null, null, drawable, null);
        }
    }
}
