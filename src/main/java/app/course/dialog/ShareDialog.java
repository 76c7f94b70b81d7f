/*
 * Builds a dialog anchored at the bottom of the screen that shows a course share poster: a
 * background image, the user's avatar and nickname, reward text, and a QR code for the share URL.
 * From the dialog the user can save the poster or the QR code as an image, or copy the link.
 * Callers construct it, call createDialog to inflate the layout and create the Dialog, optionally
 * chain setters, then call show, which fills the views from the CourseBean and binds click
 * handlers before showing. A one-time layout pass sizes the poster and places the avatar and QR
 * code as fractions of the measured height. Saving the poster goes through a delayed capture of
 * the poster layout, started either by a button or by a long press on the background.
 */
package app.course.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.BaseApp;
import com.beltadex.niaogebiji.module.bean.MessageBean;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;

import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.course.util.QrCodeUtils;
import app.stats.ids.Analytics;
import app.ui.common.ImageLoader;
import app.chat.contract.CourseBean;
import com.socks.library.KLog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog {
    private ShareItemListener itemClickListener;
    private Bitmap posterBitmap = null;
    // 构造函数需要的参数
    private Context context;
    /**
     * Created in createDialog; show and every setter that touches the dialog need that call first.
     */
    private Dialog dialog;

    // 控件
    private TextView ruleButton;
    private TextView recordButton;
    private TextView nicknameView;
    private TextView descView;

    private TextView titleView;
    private TextView rewardText;
    private ImageView closeButton;
    /**
     * When null, init skips filling the poster content and only binds the click handlers.
     */
    private CourseBean shareInfo;
    private LinearLayout shareCircleButton;
    private LinearLayout shareFriendButton;
    private LinearLayout fenxiaoLayout;
    private LinearLayout copyLinkButton;

    private ImageView background;
    private ImageView testBackground;
    private ImageView headIcon;
    /**
     * Generated in showQrCode and reused by the save-QR handler, which regenerates it at 90dp only
     * when it is still null.
     */
    private Bitmap qrBitmap;
    /**
     * Default display captured in the constructor; createDialog sizes the window from its pixel
     * dimensions.
     */
    private Display display;
    private ArrayList<MessageBean> messages = new ArrayList<>();

    // 需要的参数
    private ViewFlipper noticeFlipper;
    private ImageView qrImage;
    private String shareUrl;
    private RelativeLayout posterLayout;
    // 长按的需要的点的坐标
    float touchDownX;
    /**
     * Together with touchDownX, holds the ACTION_DOWN point that isLongPress measures drift from;
     * touchUpX is only compared against touchDownX.
     */
    float touchDownY;
    float touchUpX;
    /**
     * Filled by the one-time layout pass with the poster's computed height and width.
     */
    private int imageHeight;
    private int imageWidth;

    /**
     * The background's left and top position inside its parent, recorded in the same layout pass.
     */
    private int leftOffset;

    private int topOffset;

    /**
     * Per-gesture flags: longPressed becomes true once the press passes the time and movement
     * test, and longPressTriggered keeps the capture from being scheduled again in the same
     * gesture; ACTION_UP clears both.
     */
    boolean longPressed = false;

    boolean longPressTriggered = false;

    /**
     * Keeps only the context and the share data, because no views exist until createDialog is
     * called.
     */
    public ShareDialog(Context context, CourseBean shareInfo) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        this.shareInfo = shareInfo;
    }

    public void setOnDialogItemClickListener(ShareItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Called from show, after createDialog has found the views; poster content is filled only when
     * share data was given, while click handlers are always bound.
     */
    private void init() {
        if (shareInfo != null) {
            populateShareInfo();
        }
        bindClickListeners();
    }

    /**
     * 填充分享信息
     */
    private void populateShareInfo() {
        // showRewardText runs later in this method and writes to the same TextView, so its text is
        // the one left visible.
        showRewardAmount();
        // 设置是否显示分销收益 和 收益楼层
        if (shareInfo.isIsfenxiao()) {
            fenxiaoLayout.setVisibility(View.VISIBLE);
            recordButton.setVisibility(View.VISIBLE);
        } else {
            fenxiaoLayout.setVisibility(View.GONE);
        }
        // 设置背景图片,分享二维码的背景图片
        if (!TextUtils.isEmpty(shareInfo.getBack_share_pic())) {
            ImageLoader.loadImage(context, shareInfo.getBack_share_pic(), background);
            background.setEnabled(true);
            // Making the view clickable lets its own touch handling claim ACTION_DOWN, so MOVE and
            // UP events keep arriving even though this listener returns false.
            background.setClickable(true);
            background.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // 记下按下的位置
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        KLog.w("OnTouchListener", "Down");

                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Resetting both flags at the end of a gesture lets the next long press
                        // save again.
                        if (longPressed) {
                            longPressed = false;
                            longPressTriggered = false;
                        }
                        // 判断滑动事件
                        touchUpX = event.getX();
                        KLog.w("OnTouchListener", "Up");
                        if (touchUpX - touchDownX > 20) {
                            // 向右滑动
                            // 向右滑动

                        } else if (touchUpX - touchDownX < -20) {
                            // 向左滑动


                        } else if (0 == touchDownX - touchUpX) {
                            // 不动
                            int imageHeight = v.getWidth();
                            float leftPart = touchDownX;
                            if (leftPart < imageHeight / 3) {


                            } else if (leftPart > imageHeight / 3) {
                                if (leftPart < imageHeight * 2 / 3) {

                                } else {


                                }
                            }

                        }
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        // Long press is evaluated only as MOVE events arrive, using the event's
                        // own down time and event time rather than a timer.
                        if (!longPressed) {
                            // 检测是否已按下至少300毫秒且移动没有超过10px的距离
                            longPressed = isLongPress(touchDownX, touchDownY, event.getX(), event.getY(), event.getDownTime(), event.getEventTime(), 300);
                        }
                        if (longPressed && !longPressTriggered) {
                            longPressTriggered = true; // 标记已触发长按事件，避免重复触发
                            // 长按事件保存图片
                            scheduleCapture();
                            Analytics.onEvent("academy_coursedetail_share_longpress_2_6_0");
                        }
                    }
                    // Returning false leaves every event to the view's default handling as well.
                    return false;
                }
            });
        }


        // 这里获取个人用户的信息
        RegisterLoginBean.UserInfo userItem = AppUtils.getUserInfo();
        // Avatar and nickname are filled only when user info is available; otherwise the layout's
        // defaults stay.
        if (userItem != null) {
            ImageLoader.loadImage(context, userItem.getAvatar(), headIcon);
            nicknameView.setText(userItem.getNickname());
        }
        // 设置分销收益文案
        showRewardText(shareInfo.getDist_income());
        // 获取分享的链接
        shareUrl = shareInfo.getShare_url();
        // 根据链接生成二维码
        showQrCode(shareUrl);
        // Loads the same background picture into the second background view as well.
        ImageLoader.loadImage(context, shareInfo.getBack_share_pic(), testBackground);

    }

    /**
     * 定时抓拍
     */
    private void scheduleCapture() {
        // 延时执行截图操作
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The 500 ms delay gives loaded images and layout time to settle before the poster
                // is read. new Handler() binds to the calling thread's looper, which is the UI
                // thread that delivers these touch and click events.
                captureAndSaveBitmap();
            }
        }, 500);
    }

    /**
     * Every handler first asks AppUtils.isFastClick and returns early when it reports a repeated
     * tap. The handlers read shareInfo, shareUrl and dialog, so binding happens only after
     * createDialog and after the content is filled.
     */
    private void bindClickListeners() {
        /**
         * 保存图片
         */
        shareCircleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(AppUtils.isFastClick()){
                    return;
                }
                // 保存图片操作
                Analytics.onEvent("academy_coursedetail_share_savepic_2_6_0");
                // Saves the whole poster through the same delayed capture that the long press
                // uses.
                scheduleCapture();
            }
        });
        copyLinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(AppUtils.isFastClick()){
                    return;
                }
                //保存二维码
                if(qrBitmap==null){
                    // Falls back to generating a 90dp QR code from shareUrl if showQrCode has not
                    // produced one yet.
                    qrBitmap = QrCodeUtils.createQrCode(shareUrl, SizeUtils.dp2px(90f), SizeUtils.dp2px(90f));
                }

                Analytics.onEvent("academy_coursedetail_share_saveqr_2_6_0");
                // Saved through the application context rather than the dialog's context.
                AppUtils.saveBitmap(qrBitmap, BaseApp.getInstance());
            }
        });
        shareFriendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(AppUtils.isFastClick()){
                    return;
                }
              Analytics.onEvent("academy_coursedetail_share_copylink_2_6_0");
                // Hands the share URL to AppUtils.copyText.
                AppUtils.copyText(shareInfo.getShare_url());
            }
        });
        // 规则
        ruleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppUtils.isFastClick()){
                    return;
                }
                // Opens the rule page only when a rule link is set; with an empty link the tap
                // does nothing beyond the fast-click check.
                if (!TextUtils.isEmpty(shareInfo.getDist_rule())) {
                    Analytics.onEvent("sharec_btn_rule_2_4_6");
                    Navigator.openLink(context, shareInfo.getDist_rule());
                }
            }
        });
        // 点击转账记录
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppUtils.isFastClick()){
                    return;
                }
                // 我的收益
                boolean isLogin = SPUtils.getInstance().getBoolean("is_login", false);
                // Login state comes from the is_login flag in shared preferences, which is false
                // when absent; logged-out users are sent to login instead of the earnings page.
                if (isLogin) {
                    // 分享 我的收益埋点
                    Analytics.onEvent("academy_coursedetail_share_record_2_6_0");
                    Navigator.toWebView(context, AppUtils.getWebUrl("myfission"), "我的收益");
                } else {
                    Navigator.toLogin(context);
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(AppUtils.isFastClick()){
                    return;
                }
                // Only dismisses; the fields stay set, and a later show call would rebind the
                // listeners and reload the content.
                dialog.dismiss();

            }
        });
    }

    /**
     * True when the pointer stayed within 10 px of the down point on both axes and at least
     * threshold ms have passed since the down time. Example: down at (100,100), current at
     * (105,98), downTime 0, currentTime 320 and threshold 300 give differences of 5 and 2 and a
     * duration of 320, so it returns true; at currentTime 250 it returns false.
     */
    private boolean isLongPress(float startX, float startY, float currentX, float currentY, long downTime, long currentTime, long threshold) {
        final float moveThreshold = 10f; // 定义移动阈值
        float xDifference = Math.abs(currentX - startX);
        float yDifference = Math.abs(currentY - startY);
        long duration = currentTime - downTime;

        return xDifference <= moveThreshold && yDifference <= moveThreshold && duration >= threshold;
    }

    /**
     * Turns on and builds the poster layout's drawing cache, then reads it on the next pass of the
     * message loop. If the cache is null, it draws the layout itself into a new ARGB_8888 bitmap:
     * at full screen size when the layout has no width yet, otherwise at its current size. Either
     * way the result goes to AppUtils.saveBitmap.
     */
    private void captureAndSaveBitmap() {
        posterLayout.refreshDrawableState();
        posterLayout.setDrawingCacheEnabled(true);
        posterLayout.buildDrawingCache();
        // 在下一次消息循环中截图
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Overwritten on every capture, so it holds only the latest poster image.
                posterBitmap = posterLayout.getDrawingCache();
                if (posterBitmap == null) {
                    KLog.i("tag", "herljlkjklj");
                    // A zero width means the layout has not been laid out yet, so the screen size
                    // is used as an exact measure spec.
                    if (posterLayout.getWidth() == 0) {
                        int width = ScreenUtils.getScreenWidth();
                        int height = ScreenUtils.getScreenHeight();
                        posterBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(posterBitmap);
                        // getX and getY need API 11, so older devices are measured unspecified and
                        // laid out at the origin.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            posterLayout.measure(
                                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                            posterLayout
                                    .layout((int) posterLayout.getX(), (int) posterLayout.getY(),
                                            (int) posterLayout.getX() + width, (int) posterLayout.getY() + height);
                        } else {
                            posterLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                            posterLayout.layout(0, 0, width, height);
                        }
                        // Renders the view tree into the canvas, which writes straight into
                        // posterBitmap.
                        posterLayout.draw(canvas);
                    } else {
                        KLog.i("tag", "heeh");
                        // Uses the current size, then measures exactly to it so the drawing
                        // matches what is on screen.
                        posterBitmap = Bitmap.createBitmap(posterLayout.getWidth(), posterLayout.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(posterBitmap);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            posterLayout.measure(
                                    View.MeasureSpec.makeMeasureSpec(posterLayout.getWidth(), View.MeasureSpec.EXACTLY),
                                    View.MeasureSpec.makeMeasureSpec(posterLayout.getHeight(), View.MeasureSpec.EXACTLY));
                            posterLayout
                                    .layout((int) posterLayout.getX(), (int) posterLayout.getY(),
                                            (int) posterLayout.getX() + posterLayout.getMeasuredWidth(),
                                            (int) posterLayout.getY() + posterLayout.getMeasuredHeight());
                        } else {
                            posterLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                            posterLayout.layout(0, 0, posterLayout.getMeasuredWidth(), posterLayout.getMeasuredHeight());
                        }
                        posterLayout.draw(canvas);
                    }

                }

                // 此时 posterBitmap 包含了 flash_ll 的截图
                AppUtils.saveBitmap(posterBitmap, BaseApp.getInstance());

            }
        }, 0);
    }

    /**
     * 从左上角裁剪图片，并回收原图
     *
     * @param bitmap       图片
     * @param cropedWidth  裁剪宽度
     * @param cropedHeight 裁剪高度
     * @param offset       未使用
     * @return 裁剪的图片
     */
    public static Bitmap cropBitmap(Bitmap bitmap, int cropedWidth, int cropedHeight, int offset) {
        if (bitmap == null) {
            return null;
        }
        bitmap.getHeight();
        bitmap.getWidth();

        Bitmap tmp = Bitmap.createBitmap(bitmap, 0, 0, cropedWidth,
                cropedHeight, null, false);

        if (!bitmap.isRecycled()) bitmap.recycle();
        return tmp;
    }

    /**
     * Builds the save-and-share prompt with the amount and its trailing 元 in red. With payMoney
     * "60" the text ends in "60元"; start is length − 2 − 1 and end + 1 is length, so the span
     * covers exactly those three characters.
     */
    private void showRewardAmount() {
        String payMoney = "60"; // 最高收益金额
        if (!TextUtils.isEmpty(payMoney)) {
            String text = "保存图片发送给好友，最高赚" + payMoney + "元";
            SpannableString spannableString = new SpannableString(text);
            int start = text.length() - payMoney.length() - 1;
            int end = text.length() - 1;
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5040")), start, end + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            rewardText.setText(spannableString);
        }
    }

    /**
     * 设置二维码
     *
     * @param url 二维码链接
     */
    private void showQrCode(String url) {
        // Generates a square 90dp QR bitmap for url, keeps it in qrBitmap for the save-QR button,
        // and shows it.
        KLog.i("tag", "设置二维码");
        qrBitmap = QrCodeUtils.createQrCode(url, SizeUtils.dp2px(90f), SizeUtils.dp2px(90f));
        qrImage.setImageBitmap(qrBitmap);
    }

    /**
     * 显示文本信息
     *
     * @param rewardAmount 收益
     */
    private void showRewardText(String rewardAmount) {
        // Colours the amount and the 元 after it, leaving 收益 uncoloured: start is where textAmount
        // begins, and end stops two characters before the end. For rewardAmount "9.9", textAmount
        // is "9.9元收益" (6 chars), so the red span is "9.9元". A null amount becomes the literal text
        // "null" through string concatenation.
        String textAmount = rewardAmount + "元收益";
        String text = "每推广一位好友下单，你立即获得" + textAmount;
        SpannableString spannableString = new SpannableString(text);
        int start = text.length() - textAmount.length();
        int end = text.length() - 2;
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5040")), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        rewardText.setText(spannableString);
    }

    /**
     * Chainable setters like this one touch views made in createDialog, so they must be called
     * after it.
     */
    public ShareDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public ShareDialog setItems(List<String> items) {

        return this;
    }

    public ShareDialog setTitleTextSize(int size) {
        titleView.setTextSize(size);
        return this;
    }

    public ShareDialog hideTitle() {
        titleView.setVisibility(View.GONE);
        return this;
    }

    public ShareDialog showLinkButton() {
        copyLinkButton.setVisibility(View.VISIBLE);
        return this;
    }

    public ShareDialog showCopyLinkButton() {
        copyLinkButton.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Inflates the poster layout, looks up every view the other methods use, and creates the
     * Dialog at full display width and 95% of the display height. The window is anchored at the
     * bottom and is not cancelled by outside taps. For a 1080 × 2000 display the window is 1080 ×
     * 1900. Content is not filled here; show does that.
     */
    public ShareDialog createDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_fenxiao_no_viewflipper, null);
        titleView = (TextView) view.findViewById(R.id.title);
        fenxiaoLayout = (LinearLayout) view.findViewById(R.id.top_11);
        qrImage = (ImageView) view.findViewById(R.id.image33);
        posterLayout = (RelativeLayout) view.findViewById(R.id.flash_ll);
        headIcon = (ImageView) view.findViewById(R.id.head_icon);
        nicknameView = (TextView) view.findViewById(R.id.nickname);
        descView = (TextView) view.findViewById(R.id.desc);
        shareCircleButton = (LinearLayout) view.findViewById(R.id.share_circle);
        shareFriendButton = (LinearLayout) view.findViewById(R.id.share_friend);
        copyLinkButton = (LinearLayout) view.findViewById(R.id.share_copy_link);
        background = (ImageView) view.findViewById(R.id.fenxiao_bg);
        testBackground = (ImageView) view.findViewById(R.id.test_fenxiao_bg);
        rewardText = (TextView) view.findViewById(R.id.fenxiao_text);
        ruleButton = (TextView) view.findViewById(R.id.to_guize);
        recordButton = (TextView) view.findViewById(R.id.toRecord);
        closeButton = (ImageView) view.findViewById(R.id.icon_delete);
        noticeFlipper = (ViewFlipper) view.findViewById(R.id.viewflipper);
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (display.getWidth() * 1.0f);
        lp.height = (int) (display.getHeight() * 0.95f);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        // The poster geometry depends on the measured height, so it is computed on the first
        // global layout.
        posterLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = posterLayout.getHeight();
                KLog.i("tag", "高度是 " + height);
                KLog.i("tag", "屏幕的密度是  " + ScreenUtils.getScreenDensity());
                // Without the distribution block, 55dp is taken off the height before the
                // proportions are applied.
                if (!shareInfo.isIsfenxiao()) {
                    height = height - SizeUtils.dp2px(55f);
                }
                // Width follows height by a fixed factor, and all later sizes are fractions of
                // these two. Example with height 1000: width 675, side padding 41, QR top margin
                // 785, QR left margin 460, QR size 183, avatar size 68.
                int wight = (int) (height * 0.6753927f);
                // 设置 背景宽高
                RelativeLayout.LayoutParams backImageViewLayoutParams = (RelativeLayout.LayoutParams) background.getLayoutParams();
                backImageViewLayoutParams.width = wight;
                backImageViewLayoutParams.height = height;
                background.setLayoutParams(backImageViewLayoutParams);
                // 设置 二维码layout 宽高
                RelativeLayout.LayoutParams qrLayoutParams = (RelativeLayout.LayoutParams) posterLayout.getLayoutParams();
                qrLayoutParams.width = wight;
                qrLayoutParams.height = height;
                // Centres the resized poster in its parent.
                qrLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                posterLayout.setLayoutParams(qrLayoutParams);
                // 赋值图片高度
                imageHeight = height;
                // 图片宽度
                imageWidth = wight;
                // 左间距
                int leftRightPadding = (int) (wight * 0.062015504f);
                // 上间距
                int qrPadding = (int) (height * 0.7853403f);
                // 二维码间距
                int qrLeftPadding = (int) (wight * 0.68217057f);
                // 二维码宽高
                int qrWight = (int) (wight * 0.27131784f);
                // 头像宽高
                int headIconWight = (int) (wight * 0.1007752f);
                // 设置背景图距离左边的宽度
                leftOffset = background.getLeft();
                // Both offsets come from the layout that fired this pass, before the new sizes set
                // here take effect.
                topOffset = background.getTop();
                KLog.d("tag ", new Object[]{"图片距离左边的宽度 " + leftOffset + " " + topOffset});
                KLog.d("tag ", new Object[]{"111距离左边的宽度 " + posterLayout.getLeft()});

                KLog.d("tag ", new Object[]{"图片的高度 " + height + "  宽度 " + wight + " 左边间距 " + leftRightPadding + " 更细的间距  " + (int) (leftRightPadding / 2.0)});
                KLog.d("tag ", new Object[]{"二维码的宽度 " + qrLeftPadding});
                RelativeLayout.LayoutParams headIconLayoutParams = (RelativeLayout.LayoutParams) headIcon.getLayoutParams();
                headIconLayoutParams.setMargins(leftRightPadding, leftRightPadding, 0, 0);
                headIconLayoutParams.width = headIconWight;
                headIconLayoutParams.height = headIconWight;
                headIcon.setLayoutParams(headIconLayoutParams);
                // 设置nickName
                RelativeLayout.LayoutParams nickNameIconLayoutParams = (RelativeLayout.LayoutParams) nicknameView.getLayoutParams();
                // Only a left margin of a third of the side padding is set on the nickname; in the
                // example above, 41 becomes 13.
                nickNameIconLayoutParams.setMargins((int) (leftRightPadding / 3.0), 0, 0, 0);
                nicknameView.setLayoutParams(nickNameIconLayoutParams);
                // 设置二维码
                RelativeLayout.LayoutParams qrImageLayoutParams = (RelativeLayout.LayoutParams) qrImage.getLayoutParams();
                qrImageLayoutParams.setMargins(qrLeftPadding, qrPadding, 0, 0);
                qrImageLayoutParams.height = qrWight;
                qrImageLayoutParams.width = qrWight;
                qrImage.setLayoutParams(qrImageLayoutParams);
                // Removing the listener here keeps the relayouts caused by the setLayoutParams
                // calls above from running this sizing again.
                posterLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        return this;
    }

    /**
     * Needs createDialog first, since dialog is null until then.
     */
    public ShareDialog setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public ShareDialog setCanceledOnTouchOutside(boolean isCancelable) {
        dialog.setCanceledOnTouchOutside(isCancelable);
        return this;
    }

    /**
     * Fills and binds the views, then shows the dialog; createDialog must already have run,
     * otherwise the view and dialog fields are null.
     */
    public void show() {
        init();
        dialog.show();
    }

    /**
     * Fills a flipper with one item per message, showing the nickname in fake bold next to the
     * avatar, and starts it rotating every 2000 ms with the notice animations. The context must be
     * an Activity, because its inflater is used; avatars are loaded with the dialog's own context.
     * An empty list adds no children, but the flipper is still started.
     */
    public void showNotices(final Context context, ViewFlipper viewFlipper,
                            ArrayList<MessageBean> messageBeans) {
        viewFlipper.setFlipInterval(2000);
        viewFlipper.setInAnimation(context, R.anim.notice_in);
        viewFlipper.setOutAnimation(context, R.anim.notice_out);
        int len = messageBeans.size();
        for (int i = 0; i < len; i++) {
            MessageBean messageBean = messageBeans.get(i);
            View view = ((Activity) context).getLayoutInflater().inflate(R.layout.fenxiao_flipper_item, null);
            TextView text = (TextView) view.findViewById(R.id.content);
            ImageView imageView = (ImageView) view.findViewById(R.id.head_icon);
            text.getPaint().setFakeBoldText(true);
            text.setText(messageBean.getNickname());
            ImageLoader.loadHeadImage(this.context, messageBean.getHead_icon(), imageView);
            viewFlipper.addView(view);
        }
        viewFlipper.setAutoStart(true);
        viewFlipper.startFlipping();
    }

    /**
     * Callback that receives a selected position; an instance is stored through
     * setOnDialogItemClickListener.
     */
    public interface ShareItemListener {
        void onItemSelected(int position);
    }

}
