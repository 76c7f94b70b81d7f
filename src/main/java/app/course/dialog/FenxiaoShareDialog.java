/*
 * Builds a bottom-anchored share dialog for a course. initDialog inflates the layout and sizes the
 * window, and show binds the CourseBean data and click handlers before displaying it. Binding
 * fills a share card (flashLayout) with the user's avatar and nickname, a background picture
 * loaded through Glide, a QR code of the share URL and a highlighted income line. The card is
 * saved as an image from the save button or by long-pressing the background; both go through
 * scheduleCapture and captureShareView to AppUtils.saveBitmap. Calls must run in the order
 * constructor, initDialog, optional setters, show, because the setters and show use views that
 * initDialog creates.
 */
package app.course.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.BaseApp;
import com.beltadex.niaogebiji.module.bean.MessageBean;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;

import com.socks.library.KLog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;

import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.course.util.QrCodeUtils;
import app.stats.ids.Analytics;
import app.chat.contract.CourseBean;
import app.ui.common.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FenxiaoShareDialog {

    public Context context;

    public Dialog dialog;

    public LinearLayout shareInfoLayout;
    public Display display;
    public LinearLayout shareCircleButton;
    public LinearLayout shareFriendButton;
    public LinearLayout copyLinkButton;
    public ImageView fenxiaoBg;
    public ImageView testFenxiaoBg;
    public TextView fenxiaoTextView;
    public TextView ruleButton;
    public TextView recordButton;
    public ImageView closeIcon;
    public ImageView qrCodeIcon;
    public TextView nicknameView;
    public TextView descView;
    public ImageView headIcon;
    public RelativeLayout flashLayout;
    /**
     * QR code of shareUrl. showQrCode sets it during binding, and the QR save button creates it on
     * demand if it is still null.
     */
    public Bitmap qrBitmap;
    public int dialogWidthPx;
    public int dialogHeightPx;
    public int dialogGravity;

    public String shareUrl;
    /**
     * Last bitmap produced by captureShareView. When the drawing cache succeeds, this is the
     * view's cache bitmap rather than a separately drawn one.
     */
    public Bitmap screenshot = null;
    public DialogItemClickListener itemClickListener;
    public int flipperIndex;
    public ArrayList<MessageBean> messageList = new ArrayList<>();

    public ViewFlipper noticeFlipper;
    public CourseBean shareInfo;
    //拿到手指按下时的坐标
    public float touchDownX;
    public float touchDownY;
    //拿到手指滑动后抬起时的坐标
    public float touchUpX;

    public TextView titleView;

    /**
     * True once the current gesture on the background has stayed still long enough; cleared on
     * ACTION_UP.
     */
    public boolean longPressActive = false;
    /**
     * Set when the long press fires, so later MOVE events of the same gesture do not schedule
     * another capture.
     */
    public boolean longPressTriggered = false;

    public interface DialogItemClickListener {
        public void onItemClick(int position);
    }

    /**
     * Only stores the arguments and the default display. No views exist until initDialog runs, and
     * shareInfo may be null; setupViews checks for that.
     */
    public FenxiaoShareDialog(Context context, CourseBean shareInfo) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        this.shareInfo = shareInfo;
    }

    /**
     * Must run before show or any setter, because it creates dialog and every view field. Each
     * call inflates a fresh layout and replaces the previous Dialog instance.
     */
    public FenxiaoShareDialog initDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_fenxiao_no_viewflipper, null);
        titleView = view.findViewById(R.id.title);
        shareInfoLayout = view.findViewById(R.id.top_11);
        qrCodeIcon = view.findViewById(R.id.image33);
        flashLayout = view.findViewById(R.id.flash_ll);
        headIcon = view.findViewById(R.id.head_icon);
        nicknameView = view.findViewById(R.id.nickname);
        descView = view.findViewById(R.id.desc);
        shareCircleButton = view.findViewById(R.id.share_circle);
        shareFriendButton = view.findViewById(R.id.share_friend);
        copyLinkButton = view.findViewById(R.id.share_copy_link);
        fenxiaoBg = view.findViewById(R.id.fenxiao_bg);
        testFenxiaoBg = view.findViewById(R.id.test_fenxiao_bg);
        fenxiaoTextView = view.findViewById(R.id.fenxiao_text);

        ruleButton = view.findViewById(R.id.to_guize);
        recordButton = view.findViewById(R.id.toRecord);
        closeIcon = view.findViewById(R.id.icon_delete);
        noticeFlipper = view.findViewById(R.id.viewflipper);

        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        // Tapping outside does not dismiss the dialog; setCanceledOnTouchOutside can change this
        // later.
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window spans the full display width and 95% of its height and is pinned to the
        // bottom; for example, a 1080x2340 display gives a 1080x2223 px window.
        lp.width = (int) (display.getWidth() * 1.0f);
        lp.height = (int) (display.getHeight() * 0.95f);
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        return this;
    }

    /**
     * Called from show each time the dialog is displayed, so listeners, images and the QR code are
     * rebound every time. With a null shareInfo, only the click handlers are attached.
     */
    private void setupViews() {
        if (shareInfo != null) {
            bindShareInfo();
        }
        bindClickListeners();
    }

    public FenxiaoShareDialog setTitleTextSize(int size) {
        titleView.setTextSize(size);
        return this;
    }

    /**
     * 设置Title
     *
     * @param title Title
     * @return FenxiaoShareDialog
     */
    public FenxiaoShareDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    /**
     * Fills the share card from shareInfo. The hint that showSaveHint writes first is replaced
     * later in this method by showProfitText, which writes to the same TextView.
     */
    private void bindShareInfo() {
        showSaveHint();

        // Distribution courses show the info block and the record button. Otherwise only the info
        // block is hidden, and the record button keeps whatever visibility the layout gives it.
        if (shareInfo.isIsfenxiao()) {
            shareInfoLayout.setVisibility(View.VISIBLE);
            recordButton.setVisibility(View.VISIBLE);
        } else {
            shareInfoLayout.setVisibility(View.GONE);
        }

        String backSharePic = shareInfo.getBack_share_pic();
        // The background image, its touch handling and the long-press save are wired up only when
        // a background picture URL is present.
        if (!TextUtils.isEmpty(backSharePic)) {
            loadBackgroundImage();
            fenxiaoBg.setEnabled(true);
            // Because the image is clickable, it keeps receiving MOVE and UP events after DOWN
            // even though the listener below returns false.
            fenxiaoBg.setClickable(true);

            fenxiaoBg.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // DOWN records the start point that both the swipe test on UP and the
                    // long-press test on MOVE measure from.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        KLog.w("OnTouchListener", "Down");
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Lifting the finger ends the gesture, so both long-press flags are
                        // cleared for the next one.
                        if (longPressActive) {
                            longPressActive = false;
                            longPressTriggered = false;
                        }
                        touchUpX = event.getX();
                        KLog.w("OnTouchListener", "Up");
                        // Horizontal travel of more than 20 px in either direction counts as a
                        // swipe; only an exact zero difference counts as a tap.
                        if (touchUpX - touchDownX > 20) {
                            //向右滑动
                        } else if (touchUpX - touchDownX < -20) {
                            //向左滑动
                        } else if (0 == touchDownX - touchUpX) {//判断单击事件
                            if (touchDownX < view.getWidth() / 3) {
                                //点击左侧三分之一
                            } else if (touchDownX > view.getWidth() * 2 / 3) {
                                //点击右侧三分之一
                            }
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        if (!longPressActive) {
                            // Uses a 300 ms threshold measured from the gesture's down time. Once
                            // the result is true, it stays true until UP.
                            longPressActive = checkLongPress(touchDownX, touchDownY, event.getX(), event.getY(), event.getDownTime(), event.getEventTime(), 300);
                        }
                        // Fires at most once per gesture: the first MOVE after the press qualifies
                        // schedules the capture and sends the analytics event.
                        if (longPressActive && !longPressTriggered) {
                            longPressTriggered = true;
                            scheduleCapture();
                            Analytics.onEvent("academy_coursedetail_share_longpress_2_6_0");
                        }
                    }
                    // Returning false lets the ImageView's own touch handling run as well.
                    return false;
                }
            });

        }


        // Avatar and nickname come from the stored user, not from shareInfo. If no user is stored,
        // both keep their layout defaults.
        RegisterLoginBean.UserInfo userInfo = AppUtils.getUserInfo();
        if (userInfo != null) {
            ImageLoader.loadImage(context, userInfo.getAvatar(), headIcon);
            nicknameView.setText(userInfo.getNickname());
        }
        // If the income is null, Java string concatenation puts the literal "null" into the
        // displayed text.
        String income = shareInfo.getDist_income();
        showProfitText(income);
        shareUrl = shareInfo.getShare_url();
        // The QR code is regenerated from the share URL on every bind and kept in qrBitmap for the
        // QR save button.
        showQrCode(shareUrl);
        // The same background picture is also loaded into testFenxiaoBg, here without the resizing
        // applied to fenxiaoBg.
        ImageLoader.loadImage(context, shareInfo.getBack_share_pic(), testFenxiaoBg);
    }

    /**
     * Posts the capture 500 ms later on the calling thread's Looper, so it runs after work already
     * queued there. The no-argument Handler needs a Looper thread such as the UI thread.
     */
    private void scheduleCapture() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                captureShareView();
            }
        }, 500);
    }

    /**
     * Every handler first returns early when AppUtils.needLogin() is true. This includes the close
     * icon, so dismissal also depends on that check.
     */
    private void bindClickListeners() {
        // Saves the whole share card as an image through the delayed capture.
        shareCircleButton.setOnClickListener(view -> {
            if (AppUtils.needLogin()) {
                return;
            }
            Analytics.onEvent("academy_coursedetail_share_savepic_2_6_0");
            scheduleCapture();
        });

        // This button saves the QR code image. If binding never produced qrBitmap, it is generated
        // here from shareUrl as a 90 dp square.
        copyLinkButton.setOnClickListener(view -> {
            if (AppUtils.needLogin()) {
                return;
            }

            //生成二维码，
            if (qrBitmap == null) {
                qrBitmap = QrCodeUtils.createQrCode(shareUrl, SizeUtils.dp2px(90.0F), SizeUtils.dp2px(90.0F));
            }
            Analytics.onEvent("academy_coursedetail_share_saveqr_2_6_0");
            AppUtils.saveBitmap(qrBitmap, BaseApp.getInstance());


        });

        // Passes shareInfo's share URL to AppUtils.copyText, reading shareInfo directly rather
        // than the shareUrl field.
        shareFriendButton.setOnClickListener(view -> {
            if (AppUtils.needLogin()) {
                return;
            }
            if (shareInfo == null) {
                return;
            }
            Analytics.onEvent("academy_coursedetail_share_copylink_2_6_0");
            String copyUrl = shareInfo.getShare_url();
            AppUtils.copyText(copyUrl);
        });

        ruleButton.setOnClickListener(view -> {
            if (AppUtils.needLogin()) {
                return;
            }
            // Nothing happens when shareInfo is null or its rule URL is null or empty.
            String distRule = shareInfo != null ? shareInfo.getDist_rule() : null;
            if (!TextUtils.isEmpty(distRule)) {
                Analytics.onEvent("sharec_btn_rule_2_4_6");
                Navigator.toWebView(context, distRule);
            }
        });

        recordButton.setOnClickListener(view -> {
            if (AppUtils.needLogin()) {
                return;
            }
            // Besides needLogin, the earnings page also requires the stored is_login flag; without
            // that flag the user is sent to login instead.
            boolean isLogin = SPUtils.getInstance().getBoolean("is_login", false);
            if (isLogin) {
                Analytics.onEvent("academy_coursedetail_share_record_2_6_0");
                Navigator.toWebView(context, AppUtils.getWebUrl("myfission"), "我的收益");
            } else {
                Navigator.toLogin(context);
            }
        });

        closeIcon.setOnClickListener(view -> {
            if (AppUtils.needLogin()) {
                return;
            }
            dialog.dismiss();
        });
    }

    /**
     * Requires initDialog first; otherwise the view fields are null and binding throws a
     * NullPointerException.
     */
    public void show() {
        setupViews();
        dialog.show();
    }

    public void setOnDialogItemClickListener(DialogItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Creates a 90 dp square QR bitmap for the given text and puts it in qrCodeIcon; the layout
     * listener in loadBackgroundImage later sizes that view to 70 dp.
     */
    private void showQrCode(String text) {
        //生成二维码
        KLog.i("tag", "设置二维码");
        qrBitmap = QrCodeUtils.createQrCode(text, SizeUtils.dp2px(90.0F), SizeUtils.dp2px(90.0F));
        qrCodeIcon.setImageBitmap(qrBitmap);
    }

    private void loadBackgroundImage() {
        // Requests the background at 600x200 and caches the transformed resource on disk. The card
        // is sized only after the image arrives.
        Glide.with(context)
                .load(shareInfo.getBack_share_pic())
                .apply(new RequestOptions().override(600, 200))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        int intrinsicWidth = resource.getIntrinsicWidth();
                        int intrinsicHeight = resource.getIntrinsicHeight();
                        // Portrait or square images are fixed at 258 dp wide, with the height
                        // taken from the aspect ratio; for example, a 600x900 image gives
                        // proportion 0.667 and a height of 258 dp × 1.5 = 387 dp. Landscape images
                        // keep the layout's size.
                        if (intrinsicHeight >= intrinsicWidth) {
                            double proportion = 1.0d * intrinsicWidth / intrinsicHeight;
                            int dp258 = SizeUtils.dp2px(258.0F);
                            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) fenxiaoBg.getLayoutParams();
                            params1.height = (int) ((float) dp258 / (float) proportion);
                            params1.width = dp258;
                            fenxiaoBg.setLayoutParams(params1);
                        }
                        fenxiaoBg.setImageDrawable(resource);
                        // Card positions are applied on the next layout pass after the new image.
                        // The listener then removes itself, so the adjustments run once per loaded
                        // image.
                        flashLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                int dp258 = SizeUtils.dp2px(258.0F);
                                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) flashLayout.getLayoutParams();
                                params3.width = dp258;
                                params3.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                flashLayout.setLayoutParams(params3);

                                int margin = SizeUtils.dp2px(16.0F);
                                int dp26 = SizeUtils.dp2px(26.0F);

                                // The QR code is placed at fixed offsets of 176 dp from the left
                                // and 300 dp from the top of its parent, at 70 dp square.
                                int qr_x = SizeUtils.dp2px(176.0F);
                                int qr_y = SizeUtils.dp2px(300.0F);
                                int qr_size = SizeUtils.dp2px(70.0F);
                                int header_size = SizeUtils.dp2px(26.0F);

                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headIcon.getLayoutParams();
                                params.setMargins(margin, margin, 0, 0);
                                params.width = header_size;
                                params.height = header_size;
                                headIcon.setLayoutParams(params);

                                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) nicknameView.getLayoutParams();
                                // The nickname sits a quarter of the 16 dp margin, about 4 dp,
                                // from the avatar.
                                params2.setMargins((int) (margin / 4.0), 0, 0, 0);
                                nicknameView.setLayoutParams(params2);

                                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) qrCodeIcon.getLayoutParams();
                                params1.setMargins(qr_x, qr_y, 0, 0);
                                params1.height = qr_size;
                                params1.width = qr_size;
                                qrCodeIcon.setLayoutParams(params1);

                                flashLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }

                        });
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        KLog.i("tag", "加载失败 ");
                    }

                });
    }

    /**
     * Tries the view's drawing cache first. When that is null, it draws the card into a new
     * ARGB_8888 bitmap instead, and either result is saved.
     */
    private void captureShareView() {

        flashLayout.refreshDrawableState();
        flashLayout.setDrawingCacheEnabled(true);
        flashLayout.buildDrawingCache();

        // A zero delay makes the cache read run after the messages already queued, after
        // buildDrawingCache has been called.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                screenshot = flashLayout.getDrawingCache();
                if (screenshot == null) {
                    KLog.i("tag", "herljlkjklj");
                    // A zero width means the card has not been laid out, so it is measured and
                    // laid out at full screen size; on a 1080x2340 screen the bitmap is 1080x2340.
                    if (flashLayout.getWidth() == 0) {
                        int screenWidth = ScreenUtils.getScreenWidth();
                        int screenHeight = ScreenUtils.getScreenHeight();
                        screenshot = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
                        Canvas tempCanvas = new Canvas(screenshot);
                        // On API 11 and above the card is laid out again at its current position;
                        // older versions use unspecified measure specs and lay it out at the
                        // origin.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            flashLayout.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                                    View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.EXACTLY));
                            flashLayout.layout((int) flashLayout.getX(), (int) flashLayout.getY(),
                                    (int) flashLayout.getX() + screenWidth,
                                    (int) flashLayout.getY() + screenHeight);
                        } else {
                            flashLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                            flashLayout.layout(0, 0, screenWidth, screenHeight);
                        }
                        flashLayout.draw(tempCanvas);

                    } else {
                        KLog.i("tag", "heeh");
                        // Otherwise the bitmap matches the card's current size, and the card is
                        // measured exactly to that size before drawing.
                        screenshot = Bitmap.createBitmap(flashLayout.getWidth(), flashLayout.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas tempCanvas = new Canvas(screenshot);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            flashLayout.measure(View.MeasureSpec.makeMeasureSpec(flashLayout.getWidth(), View.MeasureSpec.EXACTLY),
                                    View.MeasureSpec.makeMeasureSpec(flashLayout.getHeight(), View.MeasureSpec.EXACTLY));
                            flashLayout.layout((int) flashLayout.getX(), (int) flashLayout.getY(),
                                    (int) flashLayout.getX() + flashLayout.getMeasuredWidth(),
                                    (int) flashLayout.getY() + flashLayout.getMeasuredHeight());
                        } else {
                            flashLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                            flashLayout.layout(0, 0, flashLayout.getMeasuredWidth(), flashLayout.getMeasuredHeight());
                        }
                        flashLayout.draw(tempCanvas);

                    }
                }
                // Saves whichever bitmap was produced on this path.
                AppUtils.saveBitmap(screenshot, BaseApp.getInstance());
            }
        }, 0);

    }

    /**
     * Reports a long press when the pointer stayed within 10 px on both axes and at least
     * longPressInterval ms have passed. For example, moves of 6 and 9 px after 320 ms return true,
     * while 12 px or 250 ms return false.
     */
    private boolean checkLongPress(float startX, float startY, float endX, float endY, long startTime, long endTime, long longPressInterval) {
        float x = Math.abs(endX - startX);
        float y = Math.abs(endY - startY);
        long time = endTime - startTime;
        if (x <= 10 && y <= 10 && time >= longPressInterval) {
            return true;
        }
        return false;
    }


    /**
     * Needs an Activity context because of the cast below. Each MessageBean becomes one item
     * showing its nickname in bold and its avatar, and the flipper rotates every 2 s. Existing
     * children are kept, so a second call appends another set.
     */
    public void setupNoticeFlipper(Context context, ViewFlipper flipper, ArrayList<MessageBean> noticeInfos) {
        flipper.setFlipInterval(2000);
        flipper.setInAnimation(context, R.anim.notice_in);
        flipper.setOutAnimation(context, R.anim.notice_out);
        int noiceSize = noticeInfos.size();
        for (int i = 0; i < noiceSize; i++) {
            final MessageBean notice = noticeInfos.get(i);
            // Inflates with the context parameter but loads avatars with the dialog's own context
            // field.
            View item = ((Activity) context).getLayoutInflater().inflate(R.layout.fenxiao_flipper_item, null);
            TextView noticeText = (TextView) item.findViewById(R.id.content);
            ImageView headIcon = item.findViewById(R.id.head_icon);
            noticeText.getPaint().setFakeBoldText(true);
            noticeText.setText(notice.getNickname());

            ImageLoader.loadHeadImage(this.context, notice.getHead_icon(), headIcon);

            flipper.addView(item);
        }
        flipper.setAutoStart(true);
        flipper.startFlipping();
    }

    public FenxiaoShareDialog setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        return this;
    }

    /**
     * Shows a fixed save hint whose last three characters are highlighted; for the amount 60, the
     * span covers "60元".
     */
    private void showSaveHint() {
        String payMoney = "60";
        if (!TextUtils.isEmpty(payMoney)) {
            final String text = "保存图片发送给好友，最高赚" + payMoney + "元";
            SpannableString sp = new SpannableString(text);
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5040")), text.length() - 2 - 1, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            fenxiaoTextView.setText(sp);
        }
    }

    /**
     * Highlights the amount and 元 but not 收益: the span starts where textAmount begins and stops
     * two characters before the end. For example, "9.9" gives "9.9元收益", and the span covers
     * "9.9元".
     */
    private void showProfitText(String rewardAmount) {

        String textAmount = rewardAmount + "元收益";
        String itemStr = "每推广一位好友下单，你立即获得" + textAmount;
        SpannableString span = new SpannableString(itemStr);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5040")), itemStr.length() - textAmount.length(), itemStr.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        fenxiaoTextView.setText(span);
    }

    public FenxiaoShareDialog setItems(List<String> permiss) {

        return this;
    }

    /**
     * Only changes the visibility of the QR save button; its click handler is set in
     * bindClickListeners.
     */
    public FenxiaoShareDialog showCopyLinkButton() {
        copyLinkButton.setVisibility(View.VISIBLE);
        return this;
    }

    public FenxiaoShareDialog showCopyLinkButtonOnly() {
        copyLinkButton.setVisibility(View.VISIBLE);
        return this;
    }

    public FenxiaoShareDialog hideTitle() {
        titleView.setVisibility(View.GONE);
        return this;
    }


    /**
     * 设置是否可以按返回键取消
     *
     * @param isCancelable 是否可以按返回键取消
     * @return FenxiaoShareDialog
     */
    public FenxiaoShareDialog setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }
}
