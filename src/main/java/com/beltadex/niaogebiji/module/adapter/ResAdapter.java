package com.beltadex.niaogebiji.module.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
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
    public static final int TYPE_CHANNEL = 3;
    public static final int TYPE_COMPANY_GOOD = 2;
    public static final int TYPE_COOPERATE = 1;

    public int maxLines = 2;

    public ResAdapter(List<MulResBean> list) {
        super(list);
        addItemType(1, R.layout.item_cooperate_home);
        addItemType(2, R.layout.company_good_item);
        addItemType(3, R.layout.item_channel_home);
    }

    private void bindCompanyGood(BaseViewHolder baseViewHolder, final CompanyGoodAllBean.CompanyEsBean companyEsBean) {
        TagFlowLayout tagFlowLayout = (TagFlowLayout) baseViewHolder.getView(R.id.tagFlowLayout);
        TextView textView = (TextView) baseViewHolder.getView(R.id.content);
        TextView textView2 = (TextView) baseViewHolder.getView(R.id.tag);
        TextView textView3 = (TextView) baseViewHolder.getView(R.id.money);
        ImageView findViewById = baseViewHolder.getView(R.id.img_1);
        baseViewHolder.getView(R.id.rightnow_toask).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (!SPUtils.getInstance().getBoolean("is_login", false)) {
                    Navigator.toLogin(ResAdapter.this.mContext);
                } else {
                    new ContactDialog(ResAdapter.this.mContext, 2, companyEsBean.getUid(), companyEsBean.getId(), "").show();
                }
            }
        });
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                Navigator.toCompanyDetail(ResAdapter.this.mContext, companyEsBean.getId());
            }
        });
        if (!TextUtils.isEmpty(companyEsBean.getPrice())) {
            float textSize = 18.0f;
            if (!AppUtils.isNumeric(companyEsBean.getPrice())) {
                textSize = 13.0f;
            }
            textView3.setTextSize(textSize);
            textView3.setText(companyEsBean.getPrice());
            textView3.setTypeface(Typeface.createFromAsset(BaseApp.getInstance().getAssets(), "fonts/DIN-Bold.otf"));
        }
        textView.setText(companyEsBean.getTitle());
        textView.setTypeface(FontUtils.getTitleTypeface(this.mContext));
        ImageLoader.loadImage(this.mContext, companyEsBean.getPic(), findViewById);
        textView3.setText(companyEsBean.getPrice());
        if (!TextUtils.isEmpty(companyEsBean.getArea())) {
            textView2.setText(companyEsBean.getCompany() + " | " + companyEsBean.getArea());
        } else {
            textView2.setText(companyEsBean.getCompany());
        }
        List<CompanyGoodAllBean.Taglist> tag_list = companyEsBean.getTag_list();
        if (tag_list != null && !tag_list.isEmpty()) {
            bindTags(tagFlowLayout, companyEsBean.getTag_list());
            tagFlowLayout.setVisibility(0);
            return;
        }
        tagFlowLayout.setVisibility(8);
    }

    private void bindCooperateCard(BaseViewHolder baseViewHolder, final CooperateAllBean.CooperateBean cooperateBean) {
        String uid = cooperateBean.getUid();
        String uid2 = AppUtils.getUserInfo() != null ? AppUtils.getUserInfo().getUid() : "";
        final boolean z = !TextUtils.isEmpty(uid) && uid.equals(uid2);
        if (z) {
            baseViewHolder.setImageResource(R.id.icon_more, R.mipmap.icon_down11);
        } else {
            baseViewHolder.setImageResource(R.id.icon_more, R.mipmap.icon_down11);
        }
        baseViewHolder.getView(R.id.right_part).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (AppUtils.isFastClick()) {
                    return;
                }
                if (z) {
                    ResAdapter resAdapter = ResAdapter.this;
                    resAdapter.showMoreMenu(cooperateBean, baseViewHolder.getView(R.id.icon_more), baseViewHolder.getAdapterPosition());
                    AppUtils.setBackgroundAlpha((Activity) ResAdapter.this.mContext, 0.6f);
                    return;
                }
                ResAdapter resAdapter2 = ResAdapter.this;
                resAdapter2.showReportMenu(cooperateBean, baseViewHolder.getView(R.id.icon_more));
                AppUtils.setBackgroundAlpha((Activity) ResAdapter.this.mContext, 0.6f);
            }
        });
        if ("0".equals(cooperateBean.getStatus()) || "2".equals(cooperateBean.getStatus())) {
            baseViewHolder.setVisible(R.id.checking, true);
        } else if ("1".equals(cooperateBean.getStatus())) {
            baseViewHolder.setVisible(R.id.checking, false);
        } else {
            baseViewHolder.setVisible(R.id.checking, false);
        }
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                Analytics.onEvent("res_search_res_content_2_8_0");
                Navigator.toCooperateDetail(ResAdapter.this.mContext, cooperateBean.getId());
            }
        });
        baseViewHolder.getView(R.id.cooperate_show_type).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                EventBus.getDefault().post(new TokenHolder(cooperateBean.getType()));
            }
        });
    }

    private void bindCooperateInfo(BaseViewHolder baseViewHolder, CooperateAllBean.CooperateBean cooperateBean) {
        TextView textView = (TextView) baseViewHolder.getView(R.id.timeUp);
        TextView textView2 = (TextView) baseViewHolder.getView(R.id.title);
        TextView textView3 = (TextView) baseViewHolder.getView(R.id.cooperate_show_type);
        TextView textView4 = (TextView) baseViewHolder.getView(R.id.cooperate_show_identity);
        TextView textView5 = (TextView) baseViewHolder.getView(R.id.cooperate_show_area);
        RelativeLayout relativeLayout = (RelativeLayout) baseViewHolder.getView(R.id.provider);
        RelativeLayout relativeLayout2 = (RelativeLayout) baseViewHolder.getView(R.id.needer);
        if (!TextUtils.isEmpty(cooperateBean.getProvide_title())) {
            bindProvideTitle(baseViewHolder, cooperateBean);
            relativeLayout.setVisibility(0);
        } else {
            relativeLayout.setVisibility(8);
        }
        if (!TextUtils.isEmpty(cooperateBean.getNeed_title())) {
            bindNeedTitle(baseViewHolder, cooperateBean);
            relativeLayout2.setVisibility(0);
        } else {
            relativeLayout2.setVisibility(8);
        }
        textView2.setText(cooperateBean.getTitle());
        if (!TextUtils.isEmpty(cooperateBean.getUpdated_at())) {
            textView.setText(DateUtils2.formatRelativeTimeOrSlashDate(Long.parseLong(cooperateBean.getUpdated_at()) * 1000L) + "顶过");
        }
        textView3.setText(cooperateBean.getShow_type());
        textView4.setText(cooperateBean.getShow_industry());
        textView5.setText(cooperateBean.getShow_area());
    }

    private void bindNeedTitle(final BaseViewHolder baseViewHolder, final CooperateAllBean.CooperateBean cooperateBean) {
        final TextView textView = (TextView) baseViewHolder.getView(R.id.needer_text);
        final TextPaint paint = textView.getPaint();
        final String need_title = cooperateBean.getNeed_title();
        int f2 = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(64.0f);
        StaticLayout staticLayout = new StaticLayout(need_title, paint, f2, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        if (staticLayout.getLineCount() <= this.maxLines) {
            textView.setText(need_title);
            textView.setOnClickListener(null);
            return;
        }
        String str = need_title + "    收起";
        final SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5675A7")), str.length() - 2, str.length(), 33);
        int lineEnd = staticLayout.getLineStart(this.maxLines) - 1 - 2;
        if (lineEnd < need_title.length()) {
            String substring = need_title.substring(0, lineEnd);
            String str2 = substring + "...展开";
            final SpannableString spannableString2 = new SpannableString(str2);
            spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5675A7")), str2.length() - 2, str2.length(), 33);
            textView.setText(spannableString2);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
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
            if (cooperateBean.isNeederTitleExpand()) {
                textView.setText(spannableString);
                cooperateBean.setNeederTitleExpand(true);
                return;
            }
            cooperateBean.setNeederTitleExpand(false);
        }
    }

    private void bindProvideTitle(final BaseViewHolder baseViewHolder, final CooperateAllBean.CooperateBean cooperateBean) {
        final TextView textView = (TextView) baseViewHolder.getView(R.id.provider_text);
        final TextPaint paint = textView.getPaint();
        final String provide_title = cooperateBean.getProvide_title();
        int f2 = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(64.0f);
        StaticLayout staticLayout = new StaticLayout(cooperateBean.getProvide_title(), paint, f2, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        if (staticLayout.getLineCount() <= this.maxLines) {
            textView.setText(provide_title);
            textView.setOnClickListener(null);
            return;
        }
        String str = provide_title + "    收起";
        final SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5675A7")), str.length() - 2, str.length(), 33);
        int lineEnd = staticLayout.getLineStart(this.maxLines) - 1 - 2;
        if (lineEnd < provide_title.length()) {
            String substring = provide_title.substring(0, lineEnd);
            String str2 = substring + "...展开";
            final SpannableString spannableString2 = new SpannableString(str2);
            spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5675A7")), str2.length() - 2, str2.length(), 33);
            textView.setText(spannableString2);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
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

    private void bindChannel(BaseViewHolder baseViewHolder, final CooperateChannelBean.ListBean listBean) {
        ImageView findViewById = baseViewHolder.getView(R.id.img_1);
        TagFlowLayout tagFlowLayout = (TagFlowLayout) baseViewHolder.getView(R.id.tagFlowLayout);
        TextView textView = (TextView) baseViewHolder.getView(R.id.content);
        TextView textView2 = (TextView) baseViewHolder.getView(R.id.des);
        TextView textView3 = (TextView) baseViewHolder.getView(R.id.tv_point);
        TextView textView4 = (TextView) baseViewHolder.getView(R.id.tv_point_count);
        if (!TextUtils.isEmpty(listBean.getLogo())) {
            ImageLoader.loadImage(this.mContext, listBean.getLogo(), findViewById);
        }
        textView.setText(listBean.getTitle());
        textView2.setText(listBean.getSummary());
        textView3.setText(listBean.getCom_point());
        textView4.setText(listBean.getCom_num() + "条cp点评");
        tagFlowLayout.removeAllViews();
        tagFlowLayout.setAdapter(new TagAdapter<String>(listBean.getTag_list()) {
            @Override // com.zhy.view.flowlayout.TagAdapter
            public View getView(FlowLayout flowLayout, int i2, String str) {
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(ResAdapter.this.mContext).inflate(R.layout.tag_company_good_layout, tagFlowLayout, false);
                ((TextView) linearLayout.findViewById(R.id.tag_name)).setText(str);
                return linearLayout;
            }
        });
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                Navigator.toChannelDetail(ResAdapter.this.mContext, listBean.getId());
            }
        });
    }

    private void bindTags(TagFlowLayout tagFlowLayout, List<CompanyGoodAllBean.Taglist> list) {
        List arrayList = new ArrayList<>();
        for (CompanyGoodAllBean.Taglist taglist : list) {
            arrayList.add(taglist.getTitle());
        }
        tagFlowLayout.removeAllViews();
        tagFlowLayout.setAdapter(new TagAdapter<String>(arrayList) {
            @Override // com.zhy.view.flowlayout.TagAdapter
            public View getView(FlowLayout flowLayout, int i2, String str) {
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(ResAdapter.this.mContext).inflate(R.layout.tag_company_good_layout, tagFlowLayout, false);
                ((TextView) linearLayout.findViewById(R.id.tag_name)).setText(str);
                return linearLayout;
            }
        });
    }

    private void confirmDelete(final CooperateAllBean.CooperateBean cooperateBean, final int i2) {
        ConfirmDialog2 dialog = new ConfirmDialog2(this.mContext).create();
        dialog.setPositiveButton("删除", new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                ResAdapter.this.requestDelete(cooperateBean, i2);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
            }
        }).setMessage("确认删除这条合作？").setCancelable(false);
        dialog.show();
    }

    private void confirmOffline(final CooperateAllBean.CooperateBean cooperateBean, final int i2) {
        ConfirmDialog2 dialog = new ConfirmDialog2(this.mContext).create();
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                ResAdapter.this.requestOffline(cooperateBean, i2);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
            }
        }).setMessage("确认要下线吗？").setCancelable(false);
        dialog.show();
    }

    private void confirmOnline(final CooperateAllBean.CooperateBean cooperateBean, final int i2) {
        ConfirmDialog2 dialog = new ConfirmDialog2(this.mContext).create();
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                ResAdapter.this.requestOnline(cooperateBean, i2);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
            }
        }).setMessage("确认要上线吗？").setCancelable(false);
        dialog.show();
    }

    private void requestDelete(CooperateAllBean.CooperateBean cooperateBean, final int i2) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("coop_id", cooperateBean.getId());
        ApiClient.getService().deleteCooperation(ApiClient.buildParams(hashMap)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) this.mContext))).subscribe(new ResponseSubscriber<ApiResponse>() {
            @Override // app.reply.net.ResponseSubscriber
            public void onSuccess(ApiResponse apiResponse) {
                ResAdapter.this.mData.remove(i2);
                ResAdapter.this.notifyDataSetChanged();
                AppUtils.showToast("删除成功");
            }
        });
    }

    private void requestOffline(CooperateAllBean.CooperateBean cooperateBean, final int i2) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("coop_id", cooperateBean.getId());
        ApiClient.getService().takeCooperationOffline(ApiClient.buildParams(hashMap)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<ApiResponse>() {
            @Override // app.reply.net.ResponseSubscriber
            @RequiresApi(api = 21)
            public void onSuccess(ApiResponse apiResponse) {
                AppUtils.showToast("下线找合作成功");
                cooperateBean.setStatus("2");
                cooperateBean.setUpdated_at("" + System.currentTimeMillis());
                ResAdapter.this.notifyItemChanged(i2);
            }
        });
    }

    private void requestOnline(CooperateAllBean.CooperateBean cooperateBean, final int i2) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("coop_id", cooperateBean.getId());
        ApiClient.getService().goOnline(ApiClient.buildParams(hashMap)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<ApiResponse>() {
            @Override // app.reply.net.ResponseSubscriber
            @RequiresApi(api = 21)
            public void onSuccess(ApiResponse apiResponse) {
                AppUtils.showToast("上线找合作成功");
                cooperateBean.setStatus("1");
                cooperateBean.setUpdated_at("" + System.currentTimeMillis());
                ResAdapter.this.notifyItemChanged(i2);
            }
        });
    }

    private void requestReport(CooperateAllBean.CooperateBean cooperateBean) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("blog_id", cooperateBean.getId());
        hashMap.put("type", "2");
        ApiClient.getService().reportBlog(ApiClient.buildParams(hashMap)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) this.mContext))).subscribe(new ResponseSubscriber<ApiResponse>() {
            @Override // app.reply.net.ResponseSubscriber
            public void onSuccess(ApiResponse apiResponse) {
                AppUtils.showToast("举报成功");
            }
        });
    }

    private void showMoreMenu(CooperateAllBean.CooperateBean cooperateBean, View view, int i2) {
        View inflate = LayoutInflater.from(this.mContext).inflate(R.layout.pw_coo, null);
        PopupWindow popupWindow = new PopupWindow(inflate);
        TextView textView = (TextView) inflate.findViewById(R.id.modify);
        TextView textView2 = (TextView) inflate.findViewById(R.id.xiaxian);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.xiaxian_part);
        TextView textView3 = (TextView) inflate.findViewById(R.id.delete);
        textView.setVisibility(0);
        if ("0".equals(cooperateBean.getStatus()) || "3".equals(cooperateBean.getStatus())) {
            linearLayout.setVisibility(8);
        }
        if ("2".equals(cooperateBean.getStatus())) {
            textView2.setText("上线");
        }
        inflate.measure(0, 0);
        int measuredHeight = inflate.getMeasuredHeight();
        popupWindow.setWidth(inflate.getMeasuredWidth());
        popupWindow.setHeight(measuredHeight);
        popupWindow.setFocusable(true);
        if (Build.VERSION.SDK_INT >= 19) {
            popupWindow.showAsDropDown(view, -SizeUtils.dp2px(64.0f), SizeUtils.dp2px(10.0f));
        }
        popupWindow.update();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override // android.widget.PopupWindow.OnDismissListener
            public void onDismiss() {
                if (ResAdapter.this.mContext != null) {
                    AppUtils.setBackgroundAlpha((Activity) ResAdapter.this.mContext, 1.0f);
                }
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view2) {
                if (SPUtils.getInstance().getBoolean("is_login", false)) {
                    Navigator.openCooperateEdit(ResAdapter.this.mContext, cooperateBean);
                } else {
                    Navigator.toLogin(ResAdapter.this.mContext);
                }
                popupWindow.dismiss();
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view2) {
                if ("2".equals(cooperateBean.getStatus())) {
                    ResAdapter.this.confirmOnline(cooperateBean, i2);
                } else {
                    ResAdapter.this.confirmOffline(cooperateBean, i2);
                }
                popupWindow.dismiss();
            }
        });
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view2) {
                ResAdapter.this.confirmDelete(cooperateBean, i2);
                popupWindow.dismiss();
            }
        });
    }

    private void showReportMenu(final CooperateAllBean.CooperateBean cooperateBean, View view) {
        View inflate = LayoutInflater.from(this.mContext).inflate(R.layout.popupwindow_report, null);
        PopupWindow popupWindow = new PopupWindow(inflate);
        TextView textView = (TextView) inflate.findViewById(R.id.report);
        TextView textView2 = (TextView) inflate.findViewById(R.id.share);
        popupWindow.setWidth(SizeUtils.dp2px(80.0f));
        popupWindow.setHeight(SizeUtils.dp2px(44.0f));
        popupWindow.setFocusable(true);
        if (Build.VERSION.SDK_INT >= 19) {
            popupWindow.showAsDropDown(view, -SizeUtils.dp2px(64.0f), SizeUtils.dp2px(10.0f));
        }
        popupWindow.update();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override // android.widget.PopupWindow.OnDismissListener
            public void onDismiss() {
                if (ResAdapter.this.mContext != null) {
                    AppUtils.setBackgroundAlpha((Activity) ResAdapter.this.mContext, 1.0f);
                }
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view2) {
                if (SPUtils.getInstance().getBoolean("is_login", false)) {
                    ResAdapter.this.requestReport(cooperateBean);
                } else {
                    Navigator.toLogin(ResAdapter.this.mContext);
                }
                popupWindow.dismiss();
            }
        });
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder baseViewHolder, MulResBean mulResBean) {
        int itemViewType = baseViewHolder.getItemViewType();
        if (itemViewType == 1) {
            CooperateAllBean.CooperateBean cooperateBean = mulResBean.getCooperateBean();
            bindCooperateCard(baseViewHolder, cooperateBean);
            bindCooperateInfo(baseViewHolder, cooperateBean);
            bindUserInfo(baseViewHolder, cooperateBean);
        } else if (itemViewType == 2) {
            bindCompanyGood(baseViewHolder, mulResBean.getCompanyEsBean());
        } else if (itemViewType == 3) {
            bindChannel(baseViewHolder, mulResBean.getListBean());
        }
    }

    private void bindUserInfo(BaseViewHolder baseViewHolder, CooperateAllBean.CooperateBean cooperateBean) {
        if (cooperateBean.getUser_info() != null) {
            User_info user_info = cooperateBean.getUser_info();
            TextView textView = (TextView) baseViewHolder.getView(R.id.sender_name);
            ImageView imageView = (ImageView) baseViewHolder.getView(R.id.head_icon);
            TextView textView2 = (TextView) baseViewHolder.getView(R.id.sender_tag);
            ImageLoader.loadImage(this.mContext, user_info.getAvatar(), imageView);
            textView.setText(user_info.getNickname());
            textView2.setText((TextUtils.isEmpty(user_info.getCompany_name()) ? "" : user_info.getCompany_name()) + (!TextUtils.isEmpty(user_info.getPosition()) ? user_info.getPosition() : ""));
            if (TextUtils.isEmpty(user_info.getCompany_name()) && TextUtils.isEmpty(user_info.getPosition())) {
                textView2.setText("TA还未职业认证");
            }
            if (!"1".equals(user_info.getAuth_email_status()) && !"1".equals(user_info.getAuth_card_status())) {
                textView2.setCompoundDrawables(null, null, null, null);
                return;
            }
            Drawable drawable = this.mContext.getResources().getDrawable(R.mipmap.icon_authen_company);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView2.setCompoundDrawablePadding(SizeUtils.dp2px(4.0f));
            textView2.setCompoundDrawables(null, null, drawable, null);
        }
    }
}
