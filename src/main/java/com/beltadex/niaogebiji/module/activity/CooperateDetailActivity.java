/*
 * Shows one cooperation listing, identified by the "newsId" intent extra. It fetches the listing,
 * stores it in cooperateBean, and binds it into the views according to review status, purchase
 * state, listing type and tag. The purchase buttons lead to three paths: spending feathers through
 * buyByPoints after a balance check, a free request through buyWithBalance, or a paid order screen
 * through openPayment. The first two reload the detail on success. Login and user-change events
 * also reload, so bindCooperateData runs again on views it has already changed. Collect, share,
 * copy-contact and the more-menu all read the same cooperateBean, which stays null until the first
 * load succeeds, so most handlers return early while it is null.
 */
package com.beltadex.niaogebiji.module.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.CooperateDetailPicAdapter;
import com.beltadex.niaogebiji.module.bean.CooperateAllBean;
import com.beltadex.niaogebiji.module.bean.OrderBean;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;
import com.beltadex.niaogebiji.module.bean.ShareBean;
import com.beltadex.niaogebiji.module.bean.User_info;
import com.beltadex.niaogebiji.module.bean.ZeroOrderBean;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.core.base.common.config.AppConfig;
import app.course.dialog.ActionDialog;
import app.course.dialog.NormalDialog;
import app.course.dialog.ShareDialog5;
import app.course.dialog.TitleDialog;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.util.DateUtils2;
import app.stats.ids.Analytics;
import app.model.LoginEvent;
import app.model.SourceHolder;
import app.ui.common.ImageLoader;
import com.beltadex.niaogebiji.module.widget.SpaceItemDecoration2;

import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CooperateDetailActivity extends BaseActivity {
    /**
     * These four purchase buttons, together with not_time_getcall_this_coo_time further down, are
     * switched by bindCooperateData. The choice depends on is_buy, is_first_buy and promotion_num.
     */
    @BindView(R.id.not_time_getcall_this_coo)
    public LinearLayout not_time_getcall_this_coo;
    @BindView(R.id.not_limit_time_getcall)
    public LinearLayout not_limit_time_getcall;
    @BindView(R.id.limit_time_getcall)
    public LinearLayout limit_time_getcall;
    /**
     * alread_renzheng is shown by bindUserInfo when the poster's real_auth is "1", and no_renzheng
     * when it is "0".
     */
    @BindView(R.id.alread_renzheng)
    public LinearLayout alread_renzheng;
    @BindView(R.id.no_renzheng)
    public LinearLayout no_renzheng;

    @BindView(R.id.head_icon)
    public ImageView head_icon;
    @BindView(R.id.nickname)
    public TextView nickname;
    @BindView(R.id.position)
    public TextView position;

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.times)
    public TextView times;
    /**
     * Made visible with the failure image for status "3" and with the offline image for status
     * "2".
     */
    @BindView(R.id.icon_cooperate_offline)
    public ImageView icon_cooperate_offline;
    /**
     * Brand line. updateTypeVisibility and bindCooperateData both decide its visibility, and
     * bindCooperateData runs later.
     */
    @BindView(R.id.brand)
    public TextView brand;
    /**
     * Backing lists handed to the two adapters when they are built. bindCooperateData clears and
     * refills these same list objects, then passes them back through setNewData.
     */
    public List<String> providerPics = new ArrayList<>();
    public List<String> neederPics = new ArrayList<>();
    /**
     * Each recycler init method assigns a fresh GridLayoutManager, because one manager can be
     * attached to only one RecyclerView. After initView the field holds the needer grid's manager,
     * since that init runs second.
     */
    public GridLayoutManager gridLayoutManager;
    public CooperateDetailPicAdapter providerPicAdapter;
    public CooperateDetailPicAdapter  neederPicAdapter;
    @BindView(R.id.needer_pic_recycler)
    public RecyclerView needer_pic_recycler;
    @BindView(R.id.provider_pic_recycler)
    public RecyclerView provider_pic_recycler;
    /**
     * Section headings, filled from provide_title and need_title.
     */
    @BindView(R.id.provider_text)
    public TextView  provider_text;
    @BindView(R.id.needer_text)
    public TextView  needer_text;

    /**
     * Second copy of the poster header, used in the purchased layout. bindUserInfo fills it with
     * the same values as head_icon, nickname and position.
     */
    @BindView(R.id.head_icon_buy)
    public ImageView head_icon_buy;
    @BindView(R.id.nickname_buy)
    public TextView nickname_buy;
    @BindView(R.id.postion_buy)
    public TextView postion_buy;

    /**
     * Shown or hidden by updateTypeVisibility according to the listing type.
     */
    @BindView(R.id.provider_part)
    public LinearLayout provider_part;
    @BindView(R.id.needer_part)
    public LinearLayout needer_part;

    /**
     * Contact rows. When is_buy is "1", a row is hidden if its field is empty.
     */
    @BindView(R.id.qq_part)
    public RelativeLayout qq_part;
    @BindView(R.id.weixin_part)
    public RelativeLayout weixin_part;
    @BindView(R.id.phone_part)
    public RelativeLayout phone_part;
    @BindView(R.id.email_part)
    public RelativeLayout email_part;

    @BindView(R.id.weixin_text)
    public TextView weixin_text;
    @BindView(R.id.qq_text)
    public TextView qq_text;
    @BindView(R.id.phone_text)
    public TextView phone_text;
    @BindView(R.id.email_text)
    public TextView email_text;

    /**
     * Review banner. It is shown for status "0" and "3" and hidden for "1" and "2".
     */
    @BindView(R.id.shenheing)
    public RelativeLayout  shenheing;

    @BindView(R.id.shenheing_text)
    public TextView shenheing_text;

    /**
     * already_getcall holds the revealed contact details. no_buy_part is the area shown before
     * purchase. They are toggled against each other for is_buy "1" and "2".
     */
    @BindView(R.id.already_getcall)
    public LinearLayout already_getcall;
    @BindView(R.id.no_buy_part)
    public RelativeLayout no_buy_part;
    /**
     * Holds the review note. For status "0" it is fixed text, and for "3" it is the server's
     * reason.
     */
    @BindView(R.id.txt_reason)
    public TextView  txt_reason;
    @BindView(R.id.update_time_buy)
    public TextView update_time_buy;
    @BindView(R.id.view_num_buy)
    public TextView view_num_buy;

    /**
     * Button labels built from price_point and price_rmb when there is no first-buy offer and no
     * promotion count.
     */
    @BindView(R.id.getcall_feather)
    public TextView getcall_feather;
    @BindView(R.id.getcall_money)
    public TextView getcall_money;
    /**
     * Shows the normal price, struck through, on the first-buy button.
     */
    @BindView(R.id.limit_time_getcall_money)
    public TextView limit_time_getcall_money;

    /**
     * Reloads after login so that is_buy and is_first_buy are fetched for the newly logged-in
     * user. The MAIN thread mode means the reload starts on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        loadCooperateDetail();
    }

    /**
     * Reloads for the same reason when a SourceHolder event signals that the user changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserChangeEvent(SourceHolder sourceHolder) {
        loadCooperateDetail();
    }

    /**
     * Promotion-count banner and its icon. They are visible only when promotion_num is non-empty
     * and not "0".
     */
    @BindView(R.id.not_time_getcall_this_coo_time)
    public LinearLayout not_time_getcall_this_coo_time;
    @BindView(R.id.icon_coo_time)
    public FrameLayout icon_coo_time;

    /**
     * Listing id from the intent. loadCooperateDetail sends it as coop_id.
     */
    public String newsId;
    /**
     * Null until the first successful load. Each reload replaces it with a new object from the
     * response.
     */
    public CooperateAllBean.CooperateBean cooperateBean;
    /**
     * One instance is reused for every share, and shareHandler overwrites every field it uses each
     * time.
     */
    public ShareBean shareBean = new ShareBean();

    @Override
    public int getLayoutId() {
        return R.layout.activity_cooperation_detail;
    }

    /**
     * loadCooperateDetail reads newsId, so this method must already have run when initView
     * triggers the first load.
     */
    @Override
    public void initFirstData() {
        newsId = getIntent().getStringExtra("newsId");
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    /**
     * The adapters must exist before the load starts, because bindCooperateData calls setNewData
     * on them when the response arrives.
     */
    @Override
    public void initView() {
        initProviderRecycler();
        initNeederRecycler();

        loadCooperateDetail();

    }

    /**
     * Applies a loaded listing to the views in stages: type sections, review banner, purchase
     * buttons or contacts, images, brand, tag styling, collect icon, titles, then the poster
     * header. Unmatched status or is_buy values leave the affected views as they were. A null
     * listing changes nothing.
     */
    private void bindCooperateData(CooperateAllBean.CooperateBean coopearteBean) {
        if (coopearteBean == null) {
            return;
        }
        // Called first so that the brand visibility chosen further down is the one that remains.
        updateTypeVisibility(coopearteBean);
        // Status "0" means pending review. The banner gets a blue background, text and icon, and a
        // note that only the owner can see the listing.
        if ("0".equals(coopearteBean.getStatus())) {
            shenheing.setVisibility(View.VISIBLE);
            shenheing.setBackgroundResource(R.drawable.bg_corners_8_edf5ff);
            shenheing_text.setText("审核中");
            shenheing_text.setTextColor(Color.parseColor("#ff4d97ff"));
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are
            // set to its minimum size first.
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_coo_shenheing);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            shenheing_text.setCompoundDrawables(drawable, null, null, null);
            txt_reason.setText("内容正在审核中，仅自己可见");
        } else {
            // Status "3" means rejected. The banner turns red, shows the server's reason and shows
            // the failure stamp over the listing.
            if ("3".equals(coopearteBean.getStatus())) {
                shenheing.setVisibility(View.VISIBLE);
                shenheing.setBackgroundResource(R.drawable.bg_corners_8_fff3f2);
                shenheing_text.setText("审核失败");
                shenheing_text.setTextColor(Color.parseColor("#FFFF5040"));
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_coo_shibai);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                shenheing_text.setCompoundDrawables(drawable, null, null, null);
                txt_reason.setText(coopearteBean.getReason());
                icon_cooperate_offline.setVisibility(View.VISIBLE);
                icon_cooperate_offline.setImageResource(R.mipmap.icon_cooperate_fail);
            } else {
                // Status "1" hides the banner. Status "2" hides it and shows the offline stamp
                // instead.
                if ("1".equals(coopearteBean.getStatus())) {
                    shenheing.setVisibility(View.GONE);
                } else {
                    if ("2".equals(coopearteBean.getStatus())) {
                        shenheing.setVisibility(View.GONE);
                        icon_cooperate_offline.setVisibility(View.VISIBLE);
                        icon_cooperate_offline.setImageResource(R.mipmap.icon_cooperate_offline);
                    }
                }
            }
        }
        // is_buy "0" means the viewer has not bought the contact details. The button set depends
        // first on the first-buy flag, then on the promotion count.
        if ("0".equals(coopearteBean.getIs_buy())) {
            //没购买
            //判断首次获取联系方式
            if (coopearteBean.isIs_first_buy()) {
                //首次购买
                //首次购买不限时，点击按钮直接获取联系方式
                bottom_part.setVisibility(View.VISIBLE);
                // On a first purchase, only the limited-time button is shown. For example,
                // price_rmb "9.9" shows "￥9.9 " with a line through it.
                limit_time_getcall.setVisibility(View.VISIBLE);
                not_limit_time_getcall.setVisibility(View.GONE);
                not_time_getcall_this_coo.setVisibility(View.GONE);
                not_time_getcall_this_coo_time.setVisibility(View.GONE);
                icon_coo_time.setVisibility(View.GONE);
                limit_time_getcall_money.setText("￥" + cooperateBean.getPrice_rmb() + " ");
                // Combining the strike-through flag with OR keeps the paint flags the view already
                // has.
                limit_time_getcall_money.setPaintFlags(limit_time_getcall_money.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // An empty or "0" promotion_num shows the two paid buttons. For example,
                // price_point "20" and price_rmb "5" give "20羽毛 获取联系方式" and "￥5  获取联系方式".
                if (TextUtils.isEmpty(coopearteBean.getPromotion_num()) || "0".equals(coopearteBean.getPromotion_num())) {
                    //没有优惠券的状态下-
                    getcall_feather.setText(cooperateBean.getPrice_point() + "羽毛 获取联系方式");
                    getcall_money.setText("￥" + cooperateBean.getPrice_rmb() + "  获取联系方式");
                    bottom_part.setVisibility(View.VISIBLE);
                    limit_time_getcall.setVisibility(View.GONE);
                    not_limit_time_getcall.setVisibility(View.VISIBLE);
                    not_time_getcall_this_coo.setVisibility(View.GONE);
                    not_time_getcall_this_coo_time.setVisibility(View.GONE);
                    icon_coo_time.setVisibility(View.GONE);
                } else {
                    // A positive count shows the promotion banner. For example, "3" becomes
                    // "剩余3次". bottom_part is not touched in this branch.
                    not_time_getcall_this_coo_time.setVisibility(View.VISIBLE);
                    icon_coo_time.setVisibility(View.VISIBLE);
                    times.setText("剩余" + coopearteBean.getPromotion_num() + "次");
                    limit_time_getcall.setVisibility(View.GONE);
                    not_limit_time_getcall.setVisibility(View.GONE);
                    not_time_getcall_this_coo.setVisibility(View.GONE);
                }
            }

        } else {
            // is_buy "2" keeps the contact area hidden and shows only the
            // not_time_getcall_this_coo button inside bottom_part.
            if ("2".equals(coopearteBean.getIs_buy())) {
                bottom_part.setVisibility(View.VISIBLE);
                already_getcall.setVisibility(View.GONE);
                no_buy_part.setVisibility(View.VISIBLE);
                limit_time_getcall.setVisibility(View.GONE);
                not_time_getcall_this_coo.setVisibility(View.VISIBLE);
                not_limit_time_getcall.setVisibility(View.GONE);
                not_time_getcall_this_coo_time.setVisibility(View.GONE);
                icon_coo_time.setVisibility(View.GONE);
            }else{
                // is_buy "1" means the contact details are bought. The purchase bar is hidden and
                // the contact block is shown.
                if ("1".equals(coopearteBean.getIs_buy())) {
                    bottom_part.setVisibility(View.GONE);
                    already_getcall.setVisibility(View.VISIBLE);
                    no_buy_part.setVisibility(View.GONE);
                    not_time_getcall_this_coo_time.setVisibility(View.GONE);
                    icon_coo_time.setVisibility(View.GONE);
                    if(TextUtils.isEmpty(coopearteBean.getQq())){
                        qq_part.setVisibility(View.GONE);
                    }
                    if(TextUtils.isEmpty(coopearteBean.getEmail())){
                        email_part.setVisibility(View.GONE);
                    }
                    if(TextUtils.isEmpty(coopearteBean.getWechat())){
                        weixin_part.setVisibility(View.GONE);
                    }
                    if(TextUtils.isEmpty(coopearteBean.getMobile())){
                        phone_part.setVisibility(View.GONE);
                    }
                    // The text is set even for empty fields, whose rows were hidden above.
                    phone_text.setText(coopearteBean.getMobile());
                    weixin_text.setText(coopearteBean.getWechat());
                    qq_text.setText(coopearteBean.getQq());
                    email_text.setText(coopearteBean.getEmail());
                }
            }
        }

        // Empty image lists hide their grids here, and again in the adapter branches further down.
        if (coopearteBean.getNeed_img().isEmpty()) {
            needer_pic_recycler.setVisibility(View.GONE);
        }
        if (coopearteBean.getProvide_img().isEmpty()) {
            provider_pic_recycler.setVisibility(View.GONE);
        }
        // Any identity other than "2" shows the brand, including "3", which updateTypeVisibility
        // hid a moment earlier. is_show_brand "0" replaces the brand with a masked placeholder.
        if(!"2".equals(coopearteBean.getIdentity())){
            brand.setVisibility(View.VISIBLE);
//        品牌不展示时显示为 *已保密*
            if("0".equals(coopearteBean.getIs_show_brand())){
                brand.setText("*已保密*");
            }else{
                brand.setText(coopearteBean.getBrand());
            }
        }else{
            brand.setVisibility(View.GONE);
        }

        // The parameter and the cooperateBean field are the same object when this is reached
        // through bindCooperate after setCooperateBean, so the two are used interchangeably from
        // here on.
        icon_type.setText(coopearteBean.getShow_industry());
        icon_time.setText(cooperateBean.getExpiration());
        icon_location.setText(cooperateBean.getShow_area());
        // Tag "1" marks a highlighted listing. The remark shows tag_title in tag_color, tag_pic
        // becomes the brand area's background, and the top margins grow.
        if("1".equals(coopearteBean.getTag())){
            show_inport_remark.setVisibility(View.VISIBLE);
            //重要
            String tag_color = coopearteBean.getTag_color();
            String tag_pic = coopearteBean.getTag_pic();
            String tag_title = coopearteBean.getTag_title();
            show_inport_remark.setText(tag_title);
            show_inport_remark.setTextColor(Color.parseColor(tag_color));

            // The background is set only when the image finishes loading. A failed load is only
            // logged, so brand_part keeps its previous background.
            Glide.with(mContext).load(tag_pic).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    brand_part.setBackground(resource);
                }
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    com.socks.library.KLog.i("tag","Glide 加载图片失败");
                }
            });
            // Flag "1" moves the image to 32dp and the block below it to 47dp from the top, 13dp
            // more than the untagged layout.
            adjustImageMargin("1");
        }else{
            adjustImageMargin("0");
            show_inport_remark.setVisibility(View.GONE);
            // Restores the plain white background and the smaller margins for untagged listings.
            brand_part.setBackgroundColor(getResources().getColor(R.color.white));
        }
        // Only the filled icon is set here. The unfilled state relies on the icon the view already
        // shows.
        if (cooperateBean.isIs_collect()) {
            iv_right_collect.setImageResource(R.mipmap.icon_news_love_2);
        }
        // Copies the server list into the adapter's own list and tells the adapter how many
        // pictures there are.
        if (!cooperateBean.getProvide_img().isEmpty()) {
            providerPics.clear();
            providerPics.addAll(cooperateBean.getProvide_img());
            providerPicAdapter.setNewData(providerPics);
            providerPicAdapter.setPicCount(cooperateBean.getProvide_img().size());
        } else {
            provider_pic_recycler.setVisibility(View.GONE);
        }
        if (!cooperateBean.getNeed_img().isEmpty()) {
            neederPics.clear();
            neederPics.addAll(cooperateBean.getNeed_img());
            neederPicAdapter.setNewData(neederPics);
            neederPicAdapter.setPicCount(cooperateBean.getNeed_img().size());
        } else {
            needer_pic_recycler.setVisibility(View.GONE);
        }
        // The body title shows the full text, while the toolbar title is cut to nine characters.
        // For example, a 12-character title shows its first 9 plus "...", and a title of 9 or
        // fewer characters is shown whole.
        this.title.setText(cooperateBean.getTitle());
        //tv_title
        if (cooperateBean.getTitle().length() > 9) {
            String temp_title = cooperateBean.getTitle().substring(0, 9) + "...";
            tv_title.setText(temp_title);
        } else {
            tv_title.setText(cooperateBean.getTitle());
        }
        provider_text.setText(cooperateBean.getProvide_title());
        needer_text.setText(cooperateBean.getNeed_title());

        // bindUserInfo reads user_info without a null check, so it is called only when user_info
        // is present.
        if (cooperateBean.getUser_info() != null) {
            bindUserInfo();
        }
    }
    /**
     * Bottom purchase bar. It is hidden when the contacts are already bought or when the viewer is
     * the poster.
     */
    @BindView(R.id.bottom_part)
    public LinearLayout  bottom_part;
    @BindView(R.id.icon_location)
    public TextView icon_location;
    /**
     * Their top margins are rewritten by adjustImageMargin.
     */
    @BindView(R.id.image)
    public ImageView  image;
    @BindView(R.id.below_image_part)
    public LinearLayout below_image_part;
    @BindView(R.id.brand_part)
    public RelativeLayout  brand_part;
    /**
     * Sets the image and below-image block margins for the untagged ("0") and tagged ("1")
     * layouts. Other flags change nothing. The casts assume both views sit in a RelativeLayout.
     */
    private void adjustImageMargin(String flag){
        if("0".equals(flag)){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)image.getLayoutParams();
            layoutParams.setMargins(SizeUtils.dp2px(8.0F),SizeUtils.dp2px(19.0F),0,0);
            image.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams belowImageParams =(RelativeLayout.LayoutParams) below_image_part.getLayoutParams();
            belowImageParams.setMargins(SizeUtils.dp2px(16.0F),SizeUtils.dp2px(34.0F),SizeUtils.dp2px(16.0F),0);
            belowImageParams.width=RelativeLayout.LayoutParams.MATCH_PARENT;
            belowImageParams.height=RelativeLayout.LayoutParams.WRAP_CONTENT;
            below_image_part.setLayoutParams(belowImageParams);

        }
        if("1".equals(flag)){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)image.getLayoutParams();
            layoutParams.setMargins(SizeUtils.dp2px(8.0F),SizeUtils.dp2px(32.0F),0,0);
            image.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams belowImageParams =(RelativeLayout.LayoutParams) below_image_part.getLayoutParams();
            belowImageParams.setMargins(SizeUtils.dp2px(16.0F),SizeUtils.dp2px(47.0F),SizeUtils.dp2px(16.0F),0);
            belowImageParams.width=RelativeLayout.LayoutParams.MATCH_PARENT;
            belowImageParams.height=RelativeLayout.LayoutParams.WRAP_CONTENT;
            below_image_part.setLayoutParams(belowImageParams);
        }
    }

    /**
     * Type "1" shows both sections, "2" only the needer section, and "3" only the provider
     * section. Any other type leaves them unchanged. Identity "3" also hides the brand line.
     */
    private void updateTypeVisibility(CooperateAllBean.CooperateBean coopearteBean) {
        if ("1".equals(coopearteBean.getType())) {
            provider_part.setVisibility(View.VISIBLE);
            needer_part.setVisibility(View.VISIBLE);
        } else {
            if ("2".equals(coopearteBean.getType())) {
                provider_part.setVisibility(View.GONE);
                needer_part.setVisibility(View.VISIBLE);
            } else {
                if ("3".equals(coopearteBean.getType())) {
                    provider_part.setVisibility(View.VISIBLE);
                    needer_part.setVisibility(View.GONE);
                }
            }
        }

        if("3".equals(coopearteBean.getIdentity())){
            brand.setVisibility(View.GONE);
        }
    }

    /**
     * The price is used only in the confirmation text. Confirming calls openPayment, which takes
     * its amount from buildOrder.
     */
    private void showPayDialog(String price) {
        NormalDialog dialog = new NormalDialog(this).build();
        dialog.setPositiveButton("支付", view -> openPayment())
                .setNegativeButton("再想想", view -> {

                })
                .setMessage("确定支付 ￥"+price+" 获取TA的联系方式吗?")
                .setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * Builds the order handed to the order screen, with balance payment enabled. A first purchase
     * is priced "0". Otherwise the price is price_rmb.
     */
    private OrderBean buildOrder(CooperateAllBean.CooperateBean coopearteBean) {
        OrderBean bean = new OrderBean();
        bean.setOrderId(coopearteBean.getId());
        bean.setShowBlancePay(true);
        bean.setOrderName(coopearteBean.getTitle());
        if (coopearteBean.isIs_first_buy()) {
            bean.setOrderPrice("0");
        } else {
            bean.setOrderPrice(coopearteBean.getPrice_rmb());
        }
        return bean;
    }
    /**
     * Opens the order screen only when the order has a non-empty price. It reads cooperateBean,
     * which the getcall_money click has already checked for null.
     */
    private void openPayment() {
        OrderBean bean = buildOrder(cooperateBean);
        if (bean != null && !TextUtils.isEmpty(bean.getOrderPrice())) {
            Navigator.toCooperateOrder(this,bean);
        }
    }

    /**
     * Buys the contact details with feathers, using buy_type "1" and an empty pay_method. The
     * parameters are signed by ApiClient.buildParams.
     */
    private void buyByPoints() {
        Map<String, String> map = new HashMap();
        map.put("coop_id", ""+cooperateBean.getId());
        map.put("buy_type", "1");
        map.put("pay_method", "");
        com.socks.library.KLog.i("tag",map.toString());
        String temp_sign_sgin = ApiClient.buildParams(map);
        ApiClient.getService()
                .buyUserInfoV3(temp_sign_sgin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        // Reloads so that is_buy comes back bought and the contact block appears.
                        // The user info is refreshed so that the next feather check sees the
                        // reduced balance.
                        reloadDetail(CooperateDetailActivity.this);
                        CashierChannelDeskActivity.refreshUserInfo(); // 羽毛已花，留存的用户跟着更新
                    }

                    // The empty override keeps ResponseSubscriber's messages for this request from
                    // being shown.
                    @Override
                    public void showToast(String msg) {

                    }
                });
    }

    /**
     * Sends a buy_type "2" request with pay_method "balance". It is used by the free and
     * limited-time buttons.
     */
    private void buyWithBalance() {
        Map<String, String> map = new HashMap();
        map.put("pay_method", "balance");
        map.put("buy_type", "2");
        map.put("coop_id", ""+cooperateBean.getId());
        com.socks.library.KLog.i("tag",map.toString());
        String temp_sign_sgin = ApiClient.buildParams(map);
        ApiClient.getService()
                .buyUserInfoV2(temp_sign_sgin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<ZeroOrderBean>>() {
                    // Server errors for this request are shown to the user as a toast.
                    @Override
                    public void showServerError(String errorCode, String errMessage) {
                        AppUtils.showToast(errMessage);
                    }

                    @Override
                    public void onSuccess(ApiResponse<ZeroOrderBean> apiResponse) {
                        // Reloads only when buy_result is "success". Any other result leaves the
                        // page as it is.
                        ZeroOrderBean coopearteBean = apiResponse.getReturn_data();
                        if (coopearteBean != null) {
                            if ("success".equals(coopearteBean.getBuy_result())) {
                                reloadDetail(CooperateDetailActivity.this);
                            }
                        }
                    }

                    @Override
                    public void showToast(String msg) {

                    }
                });
    }

    /**
     * Compares the logged-in user's point string with the listing's price_point as doubles. For
     * example, 15 < 20 opens the earn-feathers dialog, while 20 against 20 proceeds to buy.
     * Without a stored user, nothing happens.
     */
    private void checkPointsAndBuy() {
        RegisterLoginBean.UserInfo userInfo = AppUtils.getUserInfo();
        if (userInfo != null) {
            String myPoint = userInfo.getPoint();
            String needPoint = cooperateBean.getPrice_point();
            com.socks.library.KLog.i("tag", "myPoint " + myPoint + " needPoint " + needPoint);
            if (Double.parseDouble(myPoint) < Double.parseDouble(needPoint)) {
                //赚取羽毛
                showEarnDialog();
            } else {
                buyByPoints();
                //花费羽毛
            }
        }
    }

    /**
     * The message uses the poster's nickname, so this needs user_info. The getcall_feather click
     * checks that before calling it.
     */
    private void showFeatherDialog() {
        NormalDialog dialog = new NormalDialog(this).build();
        dialog.setPositiveButton("购买",view -> {
                    checkPointsAndBuy();
                })
                .setNegativeButton("再想想", view -> {

                })
            .setMessage("确定花费"+cooperateBean.getPrice_point()+"羽毛获取"+"\""+cooperateBean.getUser_info().getNickname()+"\"的联系方式?").setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Confirmation before the free request. Confirming calls buyWithBalance.
     */
    private void showGetCallDialog(){
        NormalDialog dialog = new NormalDialog(this).build();
        dialog.setPositiveButton("获取",view -> {
                    buyWithBalance();
                })
                .setNegativeButton("再想想", view -> {

                })
                .setMessage("确认免费获取当前信息？").setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * Offered when the balance is too low. Its button opens the earn-feathers screen.
     */
    private void showEarnDialog() {
        ActionDialog dialog = new ActionDialog(this).build();
        dialog.setNegativeButton("立即赚羽毛 ",view -> {

                    Navigator.toEarnFeather(this,1);
                });
        dialog.show();
    }

    /**
     * Static helpers used by the callbacks to set, read and bind the current listing.
     */
    public static CooperateAllBean.CooperateBean setCooperateBean(CooperateDetailActivity target, CooperateAllBean.CooperateBean arg) {
        return target.cooperateBean = arg;
    }

    public static void bindCooperate(CooperateDetailActivity target, CooperateAllBean.CooperateBean arg) {
        target.bindCooperateData(arg);
    }

    @BindView(R.id.icon_type)
    public TextView  icon_type;
    @BindView(R.id.icon_time)
    public TextView  icon_time;
    /**
     * Click dispatcher for the bound views. Actions that need an account test the "is_login"
     * preference first and send logged-out users to login.
     */
    @OnClick({R.id.coo_rule, R.id.iv_back, R.id.iv_right_1, R.id.getcall_feather, R.id.getcall_money, R.id.head_icon,
            R.id.iv_right_collect, R.id.limit_time_getcall,R.id.not_limit_time_getcall,R.id.not_time_getcall_this_coo,R.id.copy_email,R.id.copy_qq,
            R.id.copy_phone,R.id.copy_weixin,R.id.not_time_getcall_this_coo_time_text
            })
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.coo_rule:
                //查看规则
                if(cooperateBean!=null){
                    showActivityRules();
                }
                break;
            case R.id.head_icon:
                //查看头像
                if (!SPUtils.getInstance().getBoolean("is_login", false)) {
                    Navigator.toLogin(mContext);
                    return;
                }
                if (cooperateBean == null) {
                    return;
                }
                Analytics.onEvent("coop_detail_avatar_2_8_0");
                if (AppUtils.isFastClick()) {
                    return;
                }
                Navigator.toUserInfo(mContext, cooperateBean.getUid());
                break;
            case R.id.iv_right_collect:
                //收藏-取消收藏
                if (SPUtils.getInstance().getBoolean("is_login", false)) {
                    if (cooperateBean != null) {
                        if (cooperateBean.isIs_collect()) {
                            Analytics.onEvent("coop_detail_uncollect_2_8_0");
                            cancelCollect();
                        } else {
                            Analytics.onEvent("coop_detail_collect_2_8_0");
                            addCollect();
                        }
                    }
                } else {
                    Navigator.toLogin(this);
                }
                break;
            // When this page has no activity beneath it, the main screen is opened first so that
            // going back does not leave the app.
            case R.id.iv_back:
                if (!hasPreviousActivity()) {
                    Navigator.toMain(this,0);
                }
                finish();
                break;
            case R.id.iv_right_1:
                Analytics.onEvent("coop_detail_more_2_8_0");
                showMorePopup(view);
                break;
            case R.id.getcall_feather:
                if (!SPUtils.getInstance().getBoolean("is_login", false)) {
                    Navigator.toLogin(mContext);
                    return;
                }
                if (cooperateBean == null || cooperateBean.getUser_info() == null) {
                    return;
                }
                Analytics.onEvent("coop_detail_featherpay_2_8_0");
                showFeatherDialog();
                break;
            // The fast-click guard stops a double tap from stacking two payment dialogs.
            case R.id.getcall_money:
                if (!SPUtils.getInstance().getBoolean("is_login", false)) {
                    Navigator.toLogin(mContext);
                    return;
                }
                if (AppUtils.isFastClick()) {
                    return;
                }
                if (cooperateBean == null) {
                    return;
                }
                Analytics.onEvent("coop_detail_pay_2_8_0");
                showPayDialog(cooperateBean.getPrice_rmb());

                break;
            // The no-time-limit button asks for confirmation before the balance request.
            case R.id.not_limit_time_getcall:
                if (!SPUtils.getInstance().getBoolean("is_login", false)) {
                    Navigator.toLogin(mContext);
                    return;
                }
                if(cooperateBean==null){
                    return;
                }
                showGetCallDialog();
                break;
            // These three buttons go straight to the balance request with no confirmation dialog.
            case R.id.limit_time_getcall:
            case R.id.not_time_getcall_this_coo:
            case R.id.not_time_getcall_this_coo_time_text:
                if (!SPUtils.getInstance().getBoolean("is_login", false)) {
                    Navigator.toLogin(mContext);
                    return;
                }
                if (cooperateBean == null) {
                    return;
                }
                buyWithBalance();
                break;

            // Each copy button copies one contact field with its own toast text. Nothing is copied
            // while the listing is unloaded.
            case R.id.copy_weixin:
                if (cooperateBean == null) {
                    return;
                }
                Analytics.onEvent("coop_detail_copy_2_8_0");
                AppUtils.copyText(cooperateBean.getWechat(),"微信号复制成功");
                break;
            case R.id.copy_qq:
                if (cooperateBean == null) {
                    return;
                }
                Analytics.onEvent("coop_detail_copy_2_8_0");
                AppUtils.copyText(cooperateBean.getQq(),"QQ号复制成功");
                break;
            case R.id.copy_phone:
                if (cooperateBean == null) {
                    return;
                }
                Analytics.onEvent("coop_detail_copy_2_8_0");
                AppUtils.copyText(cooperateBean.getMobile(),"手机号复制成功");
                break;
            case R.id.copy_email:
                if (cooperateBean == null) {
                    return;
                }
                Analytics.onEvent("coop_detail_copy_2_8_0");
                AppUtils.copyText(cooperateBean.getEmail(),"邮箱复制成功");
                break;
            default:
                break;
        }
    }
    /**
     * Builds the share from the current listing when the message is handled. what 273 shares to
     * Moments with the Moments title, and any other value shares a link to a WeChat friend with
     * the normal title.
     */
    @SuppressLint("HandlerLeak")
    public Handler shareHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (getCooperateBean(CooperateDetailActivity.this) == null) {
                return;
            }
            shareBean.setImg(getCooperateBean(CooperateDetailActivity.this).getShare_icon());
            shareBean.setLink(getCooperateBean(CooperateDetailActivity.this).getShare_url());
            shareBean.setContent(getCooperateBean(CooperateDetailActivity.this).getShare_content());
            // 273 分享到朋友圈，其余分享给微信好友
            if(msg.what==273){
                shareBean.setShareType("circle_link");
                shareBean.setTitle(getCooperateBean(CooperateDetailActivity.this).getMoments_share_title());
            }else{
                shareBean.setShareType("weixin_link");
                shareBean.setTitle(getCooperateBean(CooperateDetailActivity.this).getShare_title());
            }
            AppUtils.share(CooperateDetailActivity.this,shareBean);
        }
    };
    /**
     * Item 0 posts 273 and item 1 posts 274 to shareHandler. Item 2 copies the share title and
     * link, separated by a newline.
     */
    private void showShareDialog() {
        ShareDialog5 shareDialog = new ShareDialog5(this).builder();
        shareDialog.initItems();
        shareDialog.showCopyLink();
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.setOnDialogItemClickListener(viewType -> {
            switch (viewType) {
                case 0:
                    shareHandler.sendEmptyMessage(273);
                    break;
                case 1:
                    shareHandler.sendEmptyMessage(274);
                    break;
                case 2:
                    if (cooperateBean == null) {
                        break;
                    }
                    AppUtils.copyText(cooperateBean.getShare_title()+"\n"+cooperateBean.getShare_url());
                    break;
            }
        });
        shareDialog.show();
    }
    /**
     * Shows the listing's activity rules. It reads cooperateBean, which the coo_rule click checks
     * for null.
     */
    private void showActivityRules(){
        TitleDialog titleDialog = new TitleDialog(mContext).build();
        titleDialog
                .setPositiveButton("我知道了", view -> {
                })
                .setTitle("活动规则")
                .setMessage(cooperateBean.getActivity_rules()).setCanceledOnTouchOutside(false);
        titleDialog.show();
    }

    /**
     * Shows a 112×174dp menu below the anchor. The x offset of -112+28 = -84dp places its right
     * edge 28dp to the right of the anchor's left edge, and it sits 16dp lower. Below KitKat the
     * popup is not shown.
     */
    private void showMorePopup(View viewTarget) {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_cooperate, null);
        LinearLayout share = (LinearLayout) popView.findViewById(R.id.share);
        TextView msg = (TextView) popView.findViewById(R.id.msg);
        FrameLayout red_point=(FrameLayout) popView.findViewById(R.id.red_point);
        TextView red_num  = (TextView)popView.findViewById(R.id.red_num);
        TextView index = popView.findViewById(R.id.coo_home);
        TextView complain = popView.findViewById(R.id.icon_coo_detail_fankui);
        PopupWindow morePopupWindow = new PopupWindow(popView);
        morePopupWindow.setWidth(SizeUtils.dp2px(112.0F));
        morePopupWindow.setHeight(SizeUtils.dp2px(174.0F));
        morePopupWindow.setFocusable(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            morePopupWindow.showAsDropDown(viewTarget, -SizeUtils.dp2px(112.0F) + SizeUtils.dp2px(28.0F), SizeUtils.dp2px(16.0F));
        }
        morePopupWindow.update();
        // Sets the activity's background alpha back to 1 when the menu closes.
        morePopupWindow.setOnDismissListener(() -> {
            if (null != mContext) {
                AppUtils.setBackgroundAlpha((Activity) mContext, 1F);
            }
        });
        // 显示未读消息数
        showUnreadBadge(red_point,red_num);

        // Each menu item dismisses the popup before acting, so the popup does not stay over the
        // next screen.
        index.setOnClickListener(v -> {
            morePopupWindow.dismiss();
            Analytics.onEvent("coop_detail_more_index_2_8_0");
            Navigator.toMain(mContext,0);
        });

        share.setOnClickListener(v -> {
            morePopupWindow.dismiss();
            Analytics.onEvent("coop_detail_more_share_2_8_0");
            showShareDialog();
        });
        // The feedback item opens a fixed chat page in the in-app web view.
        complain.setOnClickListener(v -> {
            morePopupWindow.dismiss();
            Analytics.onEvent("coop_detail_more_report_2_8_0");
            Navigator.toWebView(this,"http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID&cp=www.sample-app.example&cr=androidapp&cw=androidapp");
        });
        // The message centre needs a login, so logged-out users go to the login screen.
        msg.setOnClickListener(v -> {
            morePopupWindow.dismiss();
            if (!SPUtils.getInstance().getBoolean("is_login", false)) {
                Navigator.toLogin(this);
            } else {
                Analytics.onEvent("coop_detail_more_msg_2_8_0");
                Navigator.toWebView(this, AppUtils.getWebUrl("messagecenter"), "显示一键已读消息");
            }
        });
    }

    /**
     * For a logged-in user, shows the cached unread count on the badge. Counts over 99 show "99+"
     * with a 10dp margin, and others show the number with 17dp. An unparseable count is caught
     * after the badge is already visible. For a logged-out user nothing is changed.
     */
    private void showUnreadBadge(FrameLayout red_point, TextView red_num) {
        if (SPUtils.getInstance().getBoolean("is_login", false)) {
            if (!TextUtils.isEmpty(AppConfig.unreadMessageCount)) {
                try {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) red_point.getLayoutParams();
                    red_point.setVisibility(View.VISIBLE);
                    if (Long.parseLong(AppConfig.unreadMessageCount) > 99L) {
                        red_num.setText("99+");
                        layoutParams.setMargins(SizeUtils.dp2px(10.0F), 0, 0, 0);
                        red_point.setLayoutParams(layoutParams);
                    } else {
                        red_num.setText(AppConfig.unreadMessageCount);
                        layoutParams.setMargins(SizeUtils.dp2px(17.0F), 0, 0, 0);
                        red_point.setLayoutParams(layoutParams);
                    }
                } catch (Exception e) {
                    // 数量无法解析时忽略
                }
            } else {
                red_point.setVisibility(View.GONE);
            }
        }
    }

    /**
     * All four context getters return the same mContext. The span click handlers use them.
     */
    public static Context getCooperContext(CooperateDetailActivity instance){
        return instance.mContext;
    }

    public static Context getBrandContext(CooperateDetailActivity instance){
        return instance.mContext;
    }

    public static Context getProviderContext(CooperateDetailActivity instance){
        return instance.mContext;
    }
    public static CooperateAllBean.CooperateBean getCooperateBean(CooperateDetailActivity instance){
        return instance.cooperateBean;
    }


    public static Context getPageContext(CooperateDetailActivity instance){
        return instance.mContext;
    }
    /**
     * Fetches the listing for newsId. If newsId is null, the concatenation sends the text "null".
     * AutoDispose ties the request to this activity's lifecycle, so a late response is dropped
     * instead of touching destroyed views.
     */
    private void loadCooperateDetail() {
        Map<String, String> map = new HashMap();
        map.put("coop_id", "" + newsId);
        String temp_sign_sgin = ApiClient.buildParams(map);
        ApiClient.getService()
                .getCoopDetail(temp_sign_sgin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<CooperateAllBean.CooperateBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<CooperateAllBean.CooperateBean> apiResponse) {
                        // The field is set before binding because bindCooperateData and later
                        // handlers read cooperateBean. A null return_data clears the field and
                        // binding returns early.
                        setCooperateBean(CooperateDetailActivity.this, apiResponse.getReturn_data());
                        bindCooperate(CooperateDetailActivity.this, getCooperateBean(CooperateDetailActivity.this));
                    }
                });
    }

    /**
     * Entry point the purchase callbacks use to reload.
     */
    public static void reloadDetail(CooperateDetailActivity instance){
        instance.loadCooperateDetail();
    }
    /**
     * Adds the listing to the collection. Without a loaded listing the request carries no coop_id,
     * but the click handler only calls this after a null check.
     */
    private void addCollect() {
        Map<String, String> map = new HashMap();
        if (cooperateBean != null) {
            map.put("coop_id", cooperateBean.getId());
        }
        String temp_sign_sgin = ApiClient.buildParams(map);
        ApiClient.getService()
                .collectCooperation(temp_sign_sgin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        AppUtils.showToast("收藏成功");
                        getCooperateBean(CooperateDetailActivity.this).setIs_collect(true);
                        iv_right_collect.setImageResource(R.mipmap.icon_news_love_2);
                    }
                });
    }
    /**
     * Reverse of addCollect. On success it clears the flag and shows the unfilled icon.
     */
    private void cancelCollect() {
        Map<String, String> map = new HashMap();
        if (cooperateBean != null) {
            map.put("coop_id", cooperateBean.getId());
        }
        String temp_sign_sgin = ApiClient.buildParams(map);
        ApiClient.getService()
                .cancelCollect(temp_sign_sgin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        AppUtils.showToast("取消收藏成功");
                        getCooperateBean(CooperateDetailActivity.this).setIs_collect(false);
                        iv_right_collect.setImageResource(R.mipmap.icon_news_love_1);
                    }
                });
    }
    /**
     * Fills both poster headers, the bump time and the view count, then the verification badge and
     * the real-name notice.
     */
    private void bindUserInfo() {
        if (!TextUtils.isEmpty(cooperateBean.getUpdated_at())) {
            // updated_at is in seconds and is multiplied by 1000 for the formatter. For example,
            // "1000" becomes 1000000 ms.
            String updateTime = DateUtils2.formatRelativeTimeShort(Long.parseLong(cooperateBean.getUpdated_at()) * 1000L) + "顶过";
            update_time.setText(updateTime);
            update_time_buy.setText(updateTime);
        }
        if (!TextUtils.isEmpty(cooperateBean.getPv_num())) {
            view_num.setText(AppUtils.formatCount(cooperateBean.getPv_num()) + "浏览");
            view_num_buy.setText(AppUtils.formatCount(cooperateBean.getPv_num()) + "浏览");
        }

        // When the logged-in user is the poster, the purchase bar is hidden.
        User_info userInfo = cooperateBean.getUser_info();
        RegisterLoginBean.UserInfo user = AppUtils.getUserInfo();
        if (user != null) {
            if (userInfo.getUid().equals(user.getUid())) {
                bottom_part.setVisibility(View.GONE);
            }
        }
        ImageLoader.loadImage(mContext, userInfo.getAvatar(), head_icon);
        ImageLoader.loadImage(mContext, userInfo.getAvatar(), head_icon_buy);
        nickname.setText(userInfo.getNickname());
        nickname_buy.setText(userInfo.getNickname());
        // Company and position are joined with no separator. If both are empty, the placeholder
        // text replaces them.
        position.setText((TextUtils.isEmpty(userInfo.getCompany_name()) ? "" : userInfo.getCompany_name())+(TextUtils.isEmpty(userInfo.getPosition())?"":userInfo.getPosition()));
        postion_buy.setText((TextUtils.isEmpty(userInfo.getCompany_name()) ? "" : userInfo.getCompany_name())+(TextUtils.isEmpty(userInfo.getPosition())?"":userInfo.getPosition()));
        if(TextUtils.isEmpty(userInfo.getCompany_name())&&TextUtils.isEmpty(userInfo.getPosition())){
            position.setText("TA还未职业认证");
            postion_buy.setText("TA还未职业认证");
        }
        // Email or card verification status "1" adds the company badge on the right. Otherwise the
        // drawables are cleared so that a reload drops any earlier badge.
        if ("1".equals(userInfo.getAuth_email_status())||"1".equals(userInfo.getAuth_card_status())) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_authen_company);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            position.setCompoundDrawablePadding(SizeUtils.sp2px(4.0F));
            postion_buy.setCompoundDrawablePadding(SizeUtils.sp2px(4.0F));
            position.setCompoundDrawables(null, null, drawable, null);
            postion_buy.setCompoundDrawables(null, null, drawable, null);
        } else {
            position.setCompoundDrawables(null, null, null, null);
            postion_buy.setCompoundDrawables(null, null, null, null);
        }
        if("1".equals(userInfo.getReal_auth())){
            initProviderLink();
            alread_renzheng.setVisibility(View.VISIBLE);
        }else{
            if("0".equals(userInfo.getReal_auth())){
                initNeederLink();
                no_renzheng.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Turns the last two characters of cooper_text_2 into a coloured link that opens the same chat
     * page. Text shorter than two characters would give a negative span start.
     */
    private void initNeederLink() {
        String temp = getResources().getString(R.string.cooper_text_2);
        final SpannableString msp = new SpannableString(temp);
        // The colour comes from this span because the ClickableSpan below overrides
        // updateDrawState without calling super, so the default link colour is not applied.
        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5675A7")), temp.length() - 2, temp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); //此处高亮
        msp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ((TextView) view).setHighlightColor(getBrandContext(CooperateDetailActivity.this).getResources().getColor(android.R.color.transparent));
                Navigator.toWebView(CooperateDetailActivity.getProviderContext(CooperateDetailActivity.this),"http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID&cp=www.sample-app.example&cr=androidapp&cw=androidapp");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);  //去除超链接的下划线
                ds.clearShadowLayer();
            }
        }, temp.length() - 2, temp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);        //部分文字添加点击事件
        // LinkMovementMethod is what sends taps to the ClickableSpan. Without it the span does not
        // respond.
        text22.setMovementMethod(LinkMovementMethod.getInstance());
        text22.setText(msp);
    }

    /**
     * Same link setup as initNeederLink, applied to text11 with cooper_text_1 when the poster is
     * real-name verified.
     */
    private void initProviderLink() {
        String temp = getResources().getString(R.string.cooper_text_1);
        final SpannableString msp = new SpannableString(temp);
        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5675A7")), temp.length() - 2, temp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); //此处高亮
        msp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ((TextView) view).setHighlightColor(getCooperContext(CooperateDetailActivity.this).getResources().getColor(android.R.color.transparent));
                Navigator.toWebView(CooperateDetailActivity.getPageContext(CooperateDetailActivity.this),"http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID&cp=www.sample-app.example&cr=androidapp&cw=androidapp");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);  //去除超链接的下划线
                ds.clearShadowLayer();
            }
        }, temp.length() - 2, temp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);        //部分文字添加点击事件
        text11.setMovementMethod(LinkMovementMethod.getInstance());
        text11.setText(msp);
    }

    /**
     * Three-column picture grid. The spacing decoration is added only when none exists, so a
     * repeated call does not stack gaps.
     */
    private void initNeederRecycler() {
        gridLayoutManager = new GridLayoutManager(mContext, 3);
        if(needer_pic_recycler.getItemDecorationCount()==0){
            needer_pic_recycler.addItemDecoration(new SpaceItemDecoration2());
        }
        neederPicAdapter = new CooperateDetailPicAdapter(neederPics);
        needer_pic_recycler.setAdapter(neederPicAdapter);
        needer_pic_recycler.setLayoutManager(gridLayoutManager);
        // Opens the image preview at the tapped index with the listing's need_img list. The
        // fast-click guard stops two previews from opening on a double tap.
        neederPicAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            if (!cooperateBean.getNeed_img().isEmpty()) {
                Navigator.toImagePreview(mContext, (ArrayList) cooperateBean.getNeed_img(), position, true);
            }
        });
    }

    /**
     * Provider twin of initNeederRecycler, built on providerPics and provide_img.
     */
    private void initProviderRecycler() {
        gridLayoutManager = new GridLayoutManager(mContext, 3);
        if(provider_pic_recycler.getItemDecorationCount()==0){
            provider_pic_recycler.addItemDecoration(new SpaceItemDecoration2());
        }
        providerPicAdapter = new CooperateDetailPicAdapter(providerPics);
        provider_pic_recycler.setAdapter(providerPicAdapter);
        provider_pic_recycler.setLayoutManager(gridLayoutManager);
        providerPicAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            if (!cooperateBean.getProvide_img().isEmpty()) {
                Navigator.toImagePreview(mContext, (ArrayList) cooperateBean.getProvide_img(), position, true);
            }
        });
    }
    /**
     * Targets of the two real-name link texts.
     */
    @BindView(R.id.text22)
    public TextView text22;
    @BindView(R.id.text11)
    public TextView text11;
    /**
     * Toolbar title, which shows at most nine characters plus "...".
     */
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.view_num)
    public TextView view_num;
    @BindView(R.id.update_time)
    public TextView update_time;

    /**
     * Collect icon. It is switched between the filled and unfilled images by the collect
     * callbacks.
     */
    @BindView(R.id.iv_right_collect)
    public ImageView iv_right_collect;
    @BindView(R.id.show_inport_remark)
    public TextView show_inport_remark;
}
