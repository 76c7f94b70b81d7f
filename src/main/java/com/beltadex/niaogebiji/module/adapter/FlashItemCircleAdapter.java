/*
 * Binds each flash-bulletin entry to a card showing the author header (avatar, career tag,
 * verified icon and badge row), a title that may carry a pin icon, content that may end in a link
 * icon, up to three image thumbnails in a nested grid, a relative publish time and like controls.
 * Tapping the like area calls like or unlike, and both success callbacks go through toggleLike,
 * which flips the item's flag and count locally and rebinds the row. The report menu opens a popup
 * that dims the activity until dismissed, then reports the entry for logged-in users or opens
 * login otherwise. The fields images and picAdapter are overwritten on every bind, so they hold
 * only the most recently bound row's state. mContext is cast to Activity and to LifecycleOwner, so
 * those casts require the adapter's context to be both.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.BaseApp;
import com.beltadex.niaogebiji.module.bean.FlashBulltinBean;
import com.beltadex.niaogebiji.module.bean.User_info;

import androidx.annotation.Nullable;

import com.uber.autodispose.AutoDispose;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.util.DateUtils2;
import app.ui.common.ImageLoader;
import app.core.base.view.widget.IconSpan;
import com.beltadex.niaogebiji.module.widget.SpaceItemDecoration2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.font.core.FontUtils;

public class FlashItemCircleAdapter extends BaseQuickAdapter<FlashBulltinBean.BuilltinBean, BaseViewHolder> {
    /**
     * Every row inflates item_flash_circle.
     */
    public FlashItemCircleAdapter(@Nullable List<FlashBulltinBean.BuilltinBean> data) {
        super(R.layout.item_flash_circle, data);
    }

    /**
     * Reassigned in each convert call, capped at three entries, so it reflects only the last row
     * bound.
     */
    public List<String> images = new ArrayList<>();

    /**
     * A new instance is created for each row that has images; this field just keeps the latest
     * one.
     */
    public FlashPicAdapter picAdapter;
    @Override
    public void convert(BaseViewHolder helper, FlashBulltinBean.BuilltinBean item) {
        // Share taps are routed through the adapter's child-click callback, so the host screen
        // receives the view and position.
        helper.addOnClickListener(R.id.circle_share);


        LinearLayout partbottom = helper.getView(R.id.partbottom);
        RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) partbottom.getLayoutParams();
        // partWidth is integer-divided before the float cast, e.g. a screen width of 1000 gives
        // 1000 / 3 * 2 = 666. The cast assumes partbottom's parent is a RelativeLayout.
        linearParams.width = (int) partWidth;
        partbottom.setLayoutParams(linearParams);

        TextView senderTag = helper.getView(R.id.sender_tag);
        if (item.getUser_info() != null) {
            User_info user_info = item.getUser_info();
            ImageLoader.loadHeadImage(mContext, user_info.getAvatar(), (ImageView) helper.getView(R.id.head_icon));
            helper.setText(R.id.sender_name, user_info.getNickname());
            // The fallback text appears only when both company and position are empty; otherwise
            // e.g. company "Acme" with position "PM" gives "Acme PM", and an empty company with
            // "PM" gives "PM".
            if (!AppUtils.isNotEmpty(user_info.getCompany_name()) && !AppUtils.isNotEmpty(user_info.getPosition())) {
                helper.setText(R.id.sender_tag, "TA 还未职业认证");
            } else {
                helper.setText(R.id.sender_tag, (AppUtils.isNotEmpty(user_info.getCompany_name()) ? user_info.getCompany_name() + " " : "") + (!TextUtils.isEmpty(user_info.getPosition()) ? user_info.getPosition() : ""));
            }
            // Either email or card verification status equal to "1" shows the icon; the bounds
            // must be set first because setCompoundDrawables draws with the bounds as given.
            if ("1".equals(user_info.getAuth_email_status()) || "1".equals(user_info.getAuth_card_status())) {
                //认证icon
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_authen_company);
                //设置图片宽高
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                //使用setCompoundDrawables（left,top,right,bottom）
                senderTag.setCompoundDrawables(null, null, drawable, null);
            } else {
                // Cleared explicitly so a recycled view does not keep the icon from an earlier
                // verified author.
                senderTag.setCompoundDrawables(null, null, null, null);
            }
            LinearLayout llBadge = helper.getView(R.id.ll_badge);

            if (user_info.getBadge() != null && !user_info.getBadge().isEmpty()) {
                llBadge.setVisibility(View.VISIBLE);
                // Removing old views first stops badges from piling up each time the row is
                // rebound.
                llBadge.removeAllViews();
                for (int i = 0; i < user_info.getBadge().size(); i++) {
                    ImageView imageView = new ImageView(mContext);
                    String badge = user_info.getBadge().get(i).getIcon();
                    // An empty icon URL still adds a blank 18dp slot, so the row keeps one slot
                    // per badge. The 4 in the margins is raw pixels, not dp.
                    if (!TextUtils.isEmpty(badge)) {
                        ImageLoader.loadImage(mContext, badge, imageView);
                    }
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.width = SizeUtils.dp2px(18f);
                    layoutParams.height = SizeUtils.dp2px(18f);
                    layoutParams.gravity = Gravity.CENTER;
                    layoutParams.setMargins(0, 0, 4, 0);
                    imageView.setLayoutParams(layoutParams);
                    llBadge.addView(imageView);
                }
            } else {
                llBadge.removeAllViews();
                llBadge.setVisibility(View.GONE);
            }

            // Opens the author's profile unless the top activity is already UserInfoV2Activity;
            // when no top activity is found it navigates anyway.
            helper.getView(R.id.part1111).setOnClickListener(v -> {
                if (AppUtils.isFastClick()) return;
                Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
                if (activity != null) {
                    if (!"UserInfoV2Activity".equals(activity.getClass().getSimpleName())) {
                        Navigator.toUserInfo(mContext, user_info.getUid());
                    }
                } else {
                        Navigator.toUserInfo(mContext, user_info.getUid());
                }

            });
        } else {
            // With no user info, every header view and the header click listener are cleared so
            // the recycled view shows no previous author.
            helper.setImageDrawable(R.id.head_icon, null);
            helper.setText(R.id.sender_name, "");
            helper.setText(R.id.sender_tag, "");
            senderTag.setCompoundDrawables(null, null, null, null);
            LinearLayout llBadge = helper.getView(R.id.ll_badge);
            llBadge.removeAllViews();
            llBadge.setVisibility(View.GONE);
            helper.getView(R.id.part1111).setOnClickListener(null);
        }
        //举报
        helper.getView(R.id.ll_report).setOnClickListener(v -> {
            if (AppUtils.isFastClick()) return;
            // The popup is anchored to circle_report although the tap target is ll_report; the 0.6
            // background alpha is restored to 1 by the popup's dismiss listener.
            showReportPopup(item.getId(), helper.getView(R.id.circle_report));
            AppUtils.setBackgroundAlpha((Activity) mContext, 0.6f);
        });

        // For pinned entries the IconSpan covers characters 0 to 4, the word "icon", leaving the
        // two following spaces as a gap before the title.
        if ("1".equals(item.getTop())) {
            IconSpan span2 = new IconSpan(BaseApp.getInstance(), R.mipmap.icon_flash_dingzhi, 2);
            SpannableString spannableString = new SpannableString("icon  " + item.getTitle());
            spannableString.setSpan(span2, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.title, spannableString);
        } else {
            helper.setText(R.id.title, item.getTitle());
        }
        TextView titleDefault = helper.getView(R.id.title);
        Typeface typeface = FontUtils.getTitleTypeface(mContext);
        titleDefault.setTypeface(typeface);
        ((TextView) helper.getView(R.id.sender_name)).getPaint().setFakeBoldText(true);  //设置加粗字体

        helper.setText(R.id.content, item.getContent());

        // The DIN typeface is loaded from assets again on every bind.
        Typeface typeface2 = Typeface.createFromAsset(mContext.getAssets(),"fonts/DIN-Medium.otf");
        ((TextView) helper.getView(R.id.zan_num)).setTypeface(typeface2);

        if (!TextUtils.isEmpty(item.getPub_time())) {
            // pub_time holds seconds and is multiplied by 1000 to get milliseconds, e.g.
            // "1700000000" becomes 1700000000000; a non-numeric value throws
            // NumberFormatException.
            helper.setText(R.id.publish_time, DateUtils2.formatRelativeTimeOrSlashDateQuiet(Long.parseLong(item.getPub_time()) * 1000));
        }

        AppUtils.bindLikeAndComment(null, helper.getView(R.id.zan_num), helper.getView(R.id.lottieAnimationView), item.getGood_num(), item.getIs_good(), "0");
        helper.getView(R.id.circle_priase).setOnClickListener(view -> {
            if (AppUtils.isFastClick()) return;
            // An is_good of 0 means not yet liked. Only the synchronous connectivity check can
            // stop the request; the async availability check just shows a toast.
            if (item.getIs_good() == 0) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort("无网络连接");
                    return;
                }
                NetworkUtils.isAvailableAsync(isAvailable -> {
                    if (!isAvailable) {
                        ToastUtils.showShort("当前网络不可用");
                    }
                });
                // The animation plays before the server answers, while the flag and count change
                // only in toggleLike on success.
                AppUtils.playLikeAnimation(helper.getView(R.id.lottieAnimationView));
                like(item, helper.getAdapterPosition());
            } else  {
                // Unliking makes no network check before sending the request.
                unlike(item, helper.getAdapterPosition());
            }
        });




        // subList returns a view of the item's own list, capped at three entries for display.
        images = item.getImages();
        if (images != null && images.size() > 3) {
            images = images.subList(0, 3);
        }
        if (images != null && images.size() > 0) {
            helper.setVisible(R.id.part_yc_pic, true);
            // The span count equals the number of shown images, so the grid has one to three
            // columns.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, images.size());
            RecyclerView pic_recyler = helper.getView(R.id.pic_recyler);
            // Recycled holders reuse their RecyclerView, so the decoration is added only once per
            // view.
            if(pic_recyler.getItemDecorationCount() == 0){
                pic_recyler.addItemDecoration(new SpaceItemDecoration2());
            }



            picAdapter = new FlashPicAdapter(images);
            pic_recyler.setAdapter(picAdapter);
            pic_recyler.setLayoutManager(layoutManager);
            // Receives the uncapped count, e.g. 5 when only three thumbnails are shown.
            picAdapter.setPicCount(item.getImages().size());
            picAdapter.setOnItemClickListener((adapter, view, position) -> {
                com.socks.library.KLog.i("tag", "position " + position + " pics " + item.getImages().size());
                if (AppUtils.isFastClick()) return;
                // The preview gets the full list, and thumbnail positions 0 to 2 match the same
                // indices in it.
                if (!item.getImages().isEmpty()) {
                    Navigator.toImagePreview(mContext, item.getImages(), position, true);
                }
            });
        } else {
            helper.setVisible(R.id.part_yc_pic, false);

        }

        // The link icon is appended after the content text, and LinkMovementMethod is what lets
        // its ClickableSpan receive taps.
        if(!TextUtils.isEmpty(item.getLink())){
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Navigator.openLink(mContext, item.getLink());
                }
            };
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_flash_link_pic);
            //设置图片宽高
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

            // "icon" is a placeholder that the icon span draws over and makes clickable
            IconSpan span2 = new IconSpan(BaseApp.getInstance(), R.mipmap.icon_flash_link_pic, 2);
            SpannableString spannableString = new SpannableString("icon");

            // Both spans cover the same four characters, so the drawn icon is itself the tap
            // target that opens the link.
            spannableString.setSpan(span2, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(clickableSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView)helper.getView(R.id.content)).append(spannableString);
            ((TextView)helper.getView(R.id.content)).setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Sends type "1" and the entry id, signed by ApiClient.buildParams, and lets toggleLike update
     * the row once the server confirms.
     */
    public void like(FlashBulltinBean.BuilltinBean item, int position) {
        Map<String,String> params = new HashMap<>();
        params.put("type", "1");
        params.put("id", item.getId());
        String sign = ApiClient.buildParams(params);
        ApiClient.getService().goodBulletin(sign)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse data) {
                        toggleLike(item, position);
                    }
                });
    }

    /**
     * Flips based on the item's current flag, not on which request finished; e.g. is_good 0 and
     * good_num "12" become 1 and "13". A non-numeric good_num throws, and notifyItemChanged
     * rebinds only that row.
     */
    public void toggleLike(FlashBulltinBean.BuilltinBean item, int position) {
        com.socks.library.KLog.i("tag", "今日事点赞");
        if (1 != item.getIs_good()) {
            item.setIs_good(1);
            item.setGood_num((Integer.parseInt(item.getGood_num()) + 1) + "");
        } else {
            item.setIs_good(0);
            item.setGood_num((Integer.parseInt(item.getGood_num()) - 1) + "");
        }
        notifyItemChanged(position);
    }


    /**
     * Same parameters as like, sent to the cancel endpoint, with the same toggleLike on success.
     */
    public void unlike(FlashBulltinBean.BuilltinBean item, int position) {
        Map<String,String> params = new HashMap<>();
        params.put("type", "1");
        params.put("id", item.getId());
        String sign = ApiClient.buildParams(params);
        ApiClient.getService().cancleGoodBulletin(sign)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse data) {
                        toggleLike(item, position);
                    }
                });
    }


    // two thirds of the screen width
    public float partWidth = (float) (ScreenUtils.getScreenWidth() / 3 * 2);
    /**
     * The request is bound through AutoDispose to mContext's lifecycle, so it is disposed when
     * that lifecycle ends, and the success toast then never appears.
     */
    private void reportBlog(String blog_id) {
        Map<String, String> params = new HashMap<>();
        params.put("blog_id", blog_id);
        String sign = ApiClient.buildParams(params);
        ApiClient.getService().reportBlog(sign)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) mContext)))
            .subscribe(new ResponseSubscriber<ApiResponse>() {
                @Override
                public void onSuccess(ApiResponse data) {
                    AppUtils.showToast("举报成功");
                }
            });
    }

    /**
     * Builds a fixed 80 by 44 dp focusable popup, shown 64dp to the left of and 10dp below the
     * anchor, and only on API 19 or later.
     */
    private void showReportPopup(String blog_id, View view) {
        View popupwindow_view = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_report, null);
        PopupWindow popupWindow = new PopupWindow(popupwindow_view);
        TextView report = popupwindow_view.findViewById(R.id.report);
TextView share = popupwindow_view.findViewById(R.id.share);
        //设置popupWindow里的按钮的事件
        popupWindow.setWidth(SizeUtils.dp2px(80f));
        popupWindow.setHeight(SizeUtils.dp2px(44f));
        popupWindow.setFocusable(true);
        if (Build.VERSION.SDK_INT >= 19) {
            popupWindow.showAsDropDown(view, -SizeUtils.dp2px(64f), SizeUtils.dp2px(10f));
        }
        popupWindow.update();
        popupWindow.setOnDismissListener(() -> {
            // Runs on every dismissal, whether from an option tap or otherwise, restoring full
            // background alpha.
            if (mContext != null) AppUtils.setBackgroundAlpha((Activity) mContext, 1);
        });
        report.setOnClickListener(v -> {
            popupWindow.dismiss();
            // The login state is read from the "is_login" preference, defaulting to false, so a
            // missing value sends the user to login.
            if (SPUtils.getInstance().getBoolean("is_login", false)) {
                reportBlog(blog_id);
            } else {
                Navigator.toLogin(mContext);
            }
        });

        // The share option only closes the popup.
        share.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
    }

}
