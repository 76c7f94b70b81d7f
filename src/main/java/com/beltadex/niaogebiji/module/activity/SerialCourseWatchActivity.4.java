package com.beltadex.niaogebiji.module.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.CourseBuyItemAdapter;
import com.beltadex.niaogebiji.module.bean.BeiSuBean;
import com.beltadex.niaogebiji.module.bean.ExchageDetailBean;
import com.beltadex.niaogebiji.module.bean.FeatherProductBean;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;
import com.pelvador.lss.play.VHLivePlayer;
import com.pelvador.vod.VHVodPlayer;

import app.course.dialog.ConfirmDialog2;
import app.course.dialog.CourseDialog;
import app.core.main.common.dialog.ItemListDialog;
import app.core.main.common.dialog.LiveEndedDialog;
import app.course.dialog.MessageDialog;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.chat.contract.CourseBean;
import app.core.main.model.bean.CourseExtraBean;
import app.core.main.model.bean.CourseItemBean;
import app.model.CollectEvent;
import app.core.main.model.event.LiveEndedEvent;
import app.ui.common.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class SerialCourseWatchActivity extends BaseActivity {
    public TextView productTitle;
    public TextView productContent;
    public String courseId;
    public FeatherProductBean.Productean selectedProduct;//用户选择的商品
    public CourseBean course;
    public List<FeatherProductBean.Productean> productList;
    public ExchageDetailBean exchangeDetail;
    public boolean isFullscreen;
    public CourseDialog courseDialog;
    public master.flame.danmaku.danmaku.parser.BaseDanmakuParser docHelper;
    public int pageIndex;
    public CourseBuyItemAdapter buyItemAdapter;
    public RelativeLayout videoContainer;
    public String playbackId;
    public String courseId2;
    public String whStatus;
    public boolean isFirstBuy;
    @BindView(R.id.create_blog)
    public ImageView create_blog;
    public VHVodPlayer vodPlayer;
    public BeiSuAdapter beiSuAdapter;
    @BindView(R.id.icon_true_gonggao)
    public ImageView icon_true_gonggao;
    @BindView(R.id.iv_love)
    public ImageView iv_love;
    public RelativeLayout liveContainer;
    @BindView(R.id.live_dynamic)
    public LottieAnimationView live_dynamic;
    @BindView(R.id.living_now)
    public TextView living_now;
    public LinearLayout docContainer;
    @BindView(R.id.num_attend)
    public TextView num_attend;
    @BindView(R.id.oldguide)
    public RelativeLayout oldguide;
    @BindView(R.id.part11)
    public RelativeLayout part11;
    @BindView(R.id.part11_playback)
    public RelativeLayout part11_playback;
    @BindView(R.id.part22)
    public RelativeLayout part22;
    @BindView(R.id.part22_playback)
    public RelativeLayout part22_playback;
    public CourseExtraBean courseExtra;
    public int playType;
    public SurfaceView docSurface;
    @BindView(R.id.rl_container_22)
    public RelativeLayout rl_container_22;
    @BindView(R.id.rl_doc_container_playback)
    public LinearLayout rl_doc_container_playback;
    @BindView(R.id.rl_doc_container_playback_parent)
    public RelativeLayout rl_doc_container_playback_parent;
    public boolean isPlaying;
    @BindView(R.id.surface_view)
    public SurfaceView surface_view;
    @BindView(R.id.surface_view_22)
    public SurfaceView surface_view_22;
    public BottomSheetDialog productDialog;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    public BottomSheetBehavior productSheetBehavior;
    public String liveRoomId;
    public LinearLayout sheetHeightLayout;
    public String liveToken;
    public Typeface customTypeface;//自定义字体
    public TextView featherNum;
    public TextView buyButton;
    public VHLivePlayer livePlayer;
    public ImageView productImage;
    public List<BeiSuBean> beiSuList = new ArrayList<>();
    public boolean isChatVisible = false;
    public List<CourseItemBean> courseItemList = new ArrayList<>();
    public String[] presetIds = {"50888300", "50888302", "50888297", "50888295", "50888291"};
    public String currentChapterId = "0";
    public boolean isChatLoaded = false;
    public int watchTime = 1;

    public static class SpeedViewHolder {
        public TextView textView;
    }

    public class BeiSuAdapter extends BaseQuickAdapter<BeiSuBean, BaseViewHolder> {
        public BeiSuAdapter(@Nullable List<BeiSuBean> data) {
            super(R.layout.item_beisu_hengping, data);
        }

        @Override
        public void convert(BaseViewHolder helper, BeiSuBean item) {
            TextView one_x = helper.getView(R.id.one_x);
            one_x.setText(item.getName() + " X");
            if (item.isSelect()) {
                one_x.setBackgroundResource(R.drawable.bg_corners_8_yellow);
            } else {
                one_x.setBackground(null);
            }
        }
    }

    private void onDocOpened() { //主持人打开文档
        isChatLoaded = true;
        com.socks.library.KLog.i("result", "主持人打开文档 ");
        docSurface = surface_view;
        if (part22_playback != null && surface_view_22 != null && part11_playback != null) {
            part22_playback.setVisibility(View.GONE);
            surface_view_22.setVisibility(View.GONE);
            part11_playback.setVisibility(View.VISIBLE);
        }
        if (rl_doc_container_playback != null && rl_doc_container_playback_parent != null) {
            rl_doc_container_playback.setVisibility(View.VISIBLE);
            rl_doc_container_playback_parent.setVisibility(View.VISIBLE);
        }

        startPlayback();
    }

    // 以下静态方法供内部类访问本类成员
    public static Context getContext(SerialCourseWatchActivity activity) {
        return activity.mContext;
    }

    private void onLiveDocOpened() { //主持人打开文档
        isChatLoaded = true;
        com.socks.library.KLog.d("tag", "主持人打开文档 ");
        if (docContainer != null && part11 != null && part22 != null && rl_container_22 != null) {
            docContainer.setVisibility(View.VISIBLE);
            part11.setVisibility(View.VISIBLE);
            part22.setVisibility(View.GONE);
            rl_container_22.setVisibility(View.GONE);
        }
        videoContainer = liveContainer;
        if (createLivePlayer().resumeAble()) {
            createLivePlayer().resume();
        } else {
            createLivePlayer().start(liveRoomId, liveToken);
        }
    }

    public static boolean isChatLoaded(SerialCourseWatchActivity activity) {
        return activity.isChatLoaded;
    }

    private void sendForbidChatMessage() {
        RegisterLoginBean.UserInfo info = AppUtils.getUserInfo();
        if (info != null) {
            JSONObject object = new JSONObject();
            try {
                object.put("type", "userForbidChat");
                object.put("content", info.getNickname());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sendCustomMessage(object);
        }
    }

    public static VHLivePlayer getLivePlayer(SerialCourseWatchActivity activity) {
        return activity.livePlayer;
    }

    private void sendCancelForbidChatMessage() {
        RegisterLoginBean.UserInfo info = AppUtils.getUserInfo();
        if (info != null) {
            JSONObject object = new JSONObject();
            try {
                object.put("type", "cancelUserForbidChat");
                object.put("content", info.getNickname());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sendCustomMessage(object);
        }
    }

    public static void callShowLiveEndedDialog(SerialCourseWatchActivity activity) {
        activity.showLiveEndedDialog();
    }

    /**
     * 绑定课程详情信息
     */
    private void bindCourseInfo() {
        if (!TextUtils.isEmpty(course.getSub_course_num())) {
            num_attend.setText("共" + course.getSub_course_num() + "讲");
            num_attend.setVisibility(View.VISIBLE);
        } else {
            num_attend.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(course.getTopic_id())) {
            create_blog.setVisibility(View.VISIBLE);
            create_blog.setOnClickListener(v -> {
                if (SPUtils.getInstance().getBoolean("is_login", false)) {
                    if (!AppUtils.isFastClick()) {
                        Navigator.toSendCircle(SerialCourseWatchActivity.this, course);
                    }
                } else {
                    Navigator.toLogin(mContext);
                }
            });
        }
        Glide.with(getApplicationContext()).load(course.getImage()).diskCacheStrategy(DiskCacheStrategy.d)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        SerialCourseWatchActivity activity = SerialCourseWatchActivity.this;
                        SerialCourseWatchActivity.setCoverBitmap(activity, SerialCourseWatchActivity.drawableToBitmap(activity, resource));
                    }
                });
        com.socks.library.KLog.i("tag", "tip " + course.getTip() + " isFirstBuy " + isFirstBuy);
        if (course.getIs_bought() && !TextUtils.isEmpty(course.getTip())) {
            if (isFirstBuy) {
                showTipDialog();
            }
            icon_true_gonggao.setVisibility(View.VISIBLE);
        }
        tv_title.setText(course.getTitle());
        if (course.getIs_collect()) {
            iv_love.setImageResource(R.mipmap.icon_news_love_2);
        }
        whStatus = course.getWh_status();
        com.socks.library.KLog.d("tag", "whStatus whStatus  " + whStatus);
        if ("1".equals(whStatus)) {//正在直播
            living_now.setText("正在直播");
            startLiveAnimation();
        } else if ("0".equals(whStatus) || TextUtils.isEmpty(whStatus)) { //正在直播已结束，
            com.socks.library.KLog.d("tag", "走这里 --- ");
            live_dynamic.setVisibility(View.GONE);
            living_now.setText("课程回放");
        }

        boolean isFirstWatch = SPUtils.getInstance().getBoolean("isFirstWatchGuide", true);

        com.socks.library.KLog.i("tag", "是否是第一次接入 " + isFirstWatch + "  课程类型 " + course.getType());

        if (isFirstWatch) {
            if ("1".equals(course.getType())) {
                oldguide.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void callSendForbidChatMessage(SerialCourseWatchActivity activity) {
        activity.sendForbidChatMessage();
    }

    private void bindProductInfo() {
        selectedProduct = productList.get(0);
        if (selectedProduct != null) {
            ImageLoader.loadImage(this, selectedProduct.getImg_list(), productImage);
            productTitle.setText(selectedProduct.getTitle());
            productContent.setText(selectedProduct.getContent());
            Typeface customTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Medium.otf");// 应用自定义字体
            featherNum.setTypeface(customTypeface);
            featherNum.setText(selectedProduct.getPoint());
        }
    }

    public static void callSendCancelForbidChatMessage(SerialCourseWatchActivity activity) {
        activity.sendCancelForbidChatMessage();
    }

    private void showInsufficientFeatherDialog() {
        ConfirmDialog2 dialog = new ConfirmDialog2(this).create();
        dialog.setPositiveButton("赚羽毛", view -> Navigator.toEarnFeather(SerialCourseWatchActivity.this))
                .setNegativeButton("知道了", view -> {
                })
                .setMessage("当前羽毛不足哦~")
                .setCancelable(false);

        dialog.show();
    }

    public static String getPlaybackId(SerialCourseWatchActivity activity) {
        return activity.playbackId;
    }

    private void showExchangeDialog() {
        if (selectedProduct != null) {
            String content = "确认消耗 " +
                    selectedProduct.getPoint() +
                    "羽毛兑换商品？";
            ConfirmDialog2 dialog = new ConfirmDialog2(this).create();
            dialog.setPositiveButton("兑换", view -> checkPayment())
                    .setNegativeButton("再想想", view -> {
                    })
                    .setMessage(content)
                    .setCancelable(false);
            dialog.show();
        }
    }

    public static String[] getPresetIds(SerialCourseWatchActivity activity) {
        return activity.presetIds;
    }

    private void onExchangeSuccess() {
        AppUtils.showToast("兑换成功");
        Navigator.toExchangeDetail(this, exchangeDetail, "feather", "");
    }

    public static void callRefreshPlayState(SerialCourseWatchActivity activity) {
        activity.refreshPlayState();
    }

    private void showOptionsDialog() {
        ItemListDialog dialog = new ItemListDialog(this).builder();
        dialog.setOnDialogItemClickListener((position, item) -> {
            switch (position) {
                case 1:
                    onItemSelected(item);
                    break;
                default:
                    break;
            }
        });
        dialog.show();
    }

    public static void callLoadCourseInfo(SerialCourseWatchActivity activity) {
        activity.loadCourseInfo();
    }

    private void showLiveEndedDialog() {
        LiveEndedDialog dialog = new LiveEndedDialog(this).builder();
        dialog.setTitle("标题").setPositiveButton("确认", view -> {
            EventBus.getDefault().post(new LiveEndedEvent());
            SerialCourseWatchActivity.this.finish();
        }).setMessage("直播已结束").setCancelable(false).setCanceledOnTouchOutside(false);
        dialog.hideNegativeButton();

        dialog.show();
    }

    public static LinearLayout getDocContainer(SerialCourseWatchActivity activity) {
        return activity.docContainer;
    }

    private void showCourseDialog() {
        com.socks.library.KLog.d("tag", "显示课程dialog");
        courseDialog = new CourseDialog(SerialCourseWatchActivity.this, course);
        courseDialog.show(d(), "tag");
    }

    public static void callRefreshLiveState(SerialCourseWatchActivity activity) {
        activity.refreshLiveState();
    }

    private void showProductSheet() {
        View bottomSheet = View.inflate(this, R.layout.dialog_bottom_course_product, null);
        productDialog = new BottomSheetDialog(this, R.style.MyCommentDialog);
        buyButton = bottomSheet.findViewById(R.id.buy);
        productImage = bottomSheet.findViewById(R.id.image);
        productTitle = bottomSheet.findViewById(R.id.title);
        productContent = bottomSheet.findViewById(R.id.content);
        featherNum = bottomSheet.findViewById(R.id.num_feather);
        customTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Medium.otf");// 应用自定义字体
        featherNum.setTypeface(customTypeface);

        View iv_back = bottomSheet.findViewById(R.id.iv_back_1111);
        iv_back.setOnClickListener(v -> productDialog.dismiss());

        // 弹窗内容高度：屏幕高减去固定边距和状态栏高度
        int height1 = (int) (ScreenUtils.getScreenHeight() -
                SizeUtils.dp2px(104) -
                getResources().getDimension(R.dimen.status_bar_height));
        com.socks.library.KLog.d("tag", "height " + height1 + " 屏幕高 " + ScreenUtils.getScreenHeight());
        sheetHeightLayout = bottomSheet.findViewById(R.id.all_part_height);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sheetHeightLayout.getLayoutParams();
        params.height = height1;
        sheetHeightLayout.setLayoutParams(params);

        productDialog.setContentView(bottomSheet);
        productDialog.show();
        bindProductInfo();
        productSheetBehavior = BottomSheetBehavior.from((View) bottomSheet.getParent());
        productSheetBehavior.setPeekHeight(height1);

        productSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    productDialog.dismiss();
                    productSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    com.socks.library.KLog.d("tag", "屏幕的高度减去状态栏高度是 : " + (ScreenUtils.getScreenHeight() - SizeUtils.dp2px(25)) + "   " + bottomSheet.getTop());
                    if (bottomSheet.getTop() >= 200) {
                        productDialog.dismiss();
                        productSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    productSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        buyButton.setOnClickListener(view -> {
            if (AppUtils.isFastClick())
                return;

            if (selectedProduct != null) {
                courseId = selectedProduct.getId();
                showExchangeDialog();
            }
        });
    }

    public static void callOnLiveDocOpened(SerialCourseWatchActivity activity) {
        activity.onLiveDocOpened();
    }

    private void showTipDialog() {
        MessageDialog dialog = new MessageDialog(this).builder();
        if (course != null) {
            dialog.setMessage(course.getTip());
        }
        dialog.setCancelable(true);
        dialog.show();
    }

    public static BeiSuAdapter getBeiSuAdapter(SerialCourseWatchActivity activity) {
        return activity.beiSuAdapter;
    }

    public static master.flame.danmaku.danmaku.parser.BaseDanmakuParser getDocHelper(SerialCourseWatchActivity activity) {
        return activity.docHelper;
    }

    private void cancelCollect() {
        Map<String, String> params = new HashMap<>();
        params.put("course_id", "" + courseId2);

        String rawData = ApiClient.buildParams(params);

        ApiClient.getService().uncollectCourse(rawData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<String>>() {
                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        AppUtils.showToast("取消成功");
                        SerialCourseWatchActivity.this.iv_love.setImageResource(R.mipmap.icon_news_love_1);
                        SerialCourseWatchActivity.getCourse(SerialCourseWatchActivity.this).setIs_collect(false);
                        EventBus.getDefault().post(new CollectEvent(false));
                    }

                    @Override
                    public void showToast(String msg) {
                    }
                });
    }

    public static VHVodPlayer getVodPlayer(SerialCourseWatchActivity activity) {
        return activity.vodPlayer;
    }

    public static boolean isFullscreen(SerialCourseWatchActivity activity) {
        return activity.isFullscreen;
    }

    public static CourseBean getCourse(SerialCourseWatchActivity activity) {
        return activity.course;
    }

    public static void callRefreshDocState(SerialCourseWatchActivity activity) {
        activity.refreshDocState();
    }

    public static int getPageIndex(SerialCourseWatchActivity activity) {
        return activity.pageIndex;
    }

    public static int getWatchTime(SerialCourseWatchActivity activity) {
        return activity.watchTime;
    }

    public static CourseExtraBean getCourseExtra(SerialCourseWatchActivity activity) {
        return activity.courseExtra;
    }

    public static List getCourseItemList(SerialCourseWatchActivity activity) {
        return activity.courseItemList;
    }

    public static int getPlayType(SerialCourseWatchActivity activity) {
        return activity.playType;
    }

    public static CourseBuyItemAdapter getBuyItemAdapter(SerialCourseWatchActivity activity) {
        return activity.buyItemAdapter;
    }

    public static boolean isPlaying(SerialCourseWatchActivity activity) {
        return activity.isPlaying;
    }

    private void loadCourseInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("course_id", "" + courseId2);

        String rawData = ApiClient.buildParams(params);

        ApiClient.getService().getCourseDetail(rawData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<CourseBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<CourseBean> response) {
                        if (response.getReturn_data() != null) {
                            SerialCourseWatchActivity.setCourse(SerialCourseWatchActivity.this, response.getReturn_data());
                            SerialCourseWatchActivity activity = SerialCourseWatchActivity.this;
                            SerialCourseWatchActivity.callSetPlayMode(activity, SerialCourseWatchActivity.getPageIndex(activity));

                            com.socks.library.KLog.i("tag", "卧槽");
                            if (!TextUtils.isEmpty(SerialCourseWatchActivity.getCourse(SerialCourseWatchActivity.this).getTip())) {
                                ImageView icon_true_gonggao = SerialCourseWatchActivity.this.icon_true_gonggao;
                                if (icon_true_gonggao != null && icon_true_gonggao.getVisibility() == View.GONE) {
                                    com.socks.library.KLog.i("tag", "卧槽111");
                                    SerialCourseWatchActivity.this.icon_true_gonggao.setVisibility(View.VISIBLE);
                                }
                            } else {
                                SerialCourseWatchActivity.this.icon_true_gonggao.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void showToast(String msg) {
                    }
                });
    }

    public static boolean isChatVisible(SerialCourseWatchActivity activity) {
        return activity.isChatVisible;
    }
}
