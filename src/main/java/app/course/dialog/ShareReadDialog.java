/*
 * Shows a full-screen, bottom-anchored sheet with a reading card (avatar, nickname, certificate
 * picture and an optional QR code) and three actions. Each action renders the card to a bitmap and
 * then sends it to a WeChat chat, posts it to the WeChat timeline, or saves it as a JPEG. Call
 * build() first, then optional setters such as setCertificate, then show(). build() inflates the
 * views and creates the Dialog; show() binds user data and click handlers each time it runs. Each
 * capture lands in the shared shareBitmap field, which is replaced on every tap.
 */
package app.course.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.BaseApp;
import com.beltadex.niaogebiji.module.bean.MessageCertificateH5Bean;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import de.hdodenhof.circleimageview.CircleImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import app.client.core.BitmapUtils;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.course.util.QrCodeUtils;
import sdk.shanyan.storage.StorageUtils;
import app.ui.common.ImageLoader;
import com.app.resources.helper.view.WindowUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import com.socks.library.KLog;

public class ShareReadDialog {
    public ShareActionListener listener;
    public RelativeLayout allPartLayout;

    public void setCertificate(MessageCertificateH5Bean.MessageCertificateBean certificate) {
        this.certificate = certificate;
    }

    public MessageCertificateH5Bean.MessageCertificateBean certificate;
    public LinearLayout circleLayout;
    public LinearLayout friendLayout;
    public LinearLayout saveLayout;
    public Context context;
    public TextView nicknameView;
    public RelativeLayout readingLayout;
    public CircleImageView avatarView;
    public ImageView qrImage;
    public ImageView readingImage;
    public TextView cancelView;

    public Dialog dialog;
    public Display display;

    public String type = "1";
    public String nickname = "";
    public String extraText = "";
    /**
     * Holds the latest card capture. captureAndDispatch overwrites it on each tap, and shareToChat
     * and shareToChatCopy recycle it, so it cannot be reused after a share.
     */
    public Bitmap shareBitmap;

    public ShareReadDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Fills the card from the logged-in user and the certificate. With no user info, the nickname
     * keeps its current value (initially empty) and no avatar is requested. The accent color
     * starts at a fixed default and is replaced by the certificate item's color when that is
     * non-empty; Color.parseColor throws IllegalArgumentException on a malformed string.
     */
    private void bindUserInfo() {
        RegisterLoginBean.UserInfo userInfo = AppUtils.getUserInfo();
        if (userInfo != null) {
            nickname = userInfo.getNickname();
            ImageLoader.loadHeadImage(context, userInfo.getAvatar(), avatarView);
        }
        nicknameView.setText(nickname);
        int qrColor = Color.parseColor("#FF242629");
        if (certificate != null && certificate.getItem() != null) {
            MessageCertificateH5Bean.MessageCBean messageCBean = certificate.getItem();
            if (!TextUtils.isEmpty(messageCBean.getColor())) {
                qrColor = Color.parseColor(messageCBean.getColor());
            }
            String bigPicUrl = messageCBean.getBig_pic();
            if (!TextUtils.isEmpty(messageCBean.getBig_pic())) {
                ImageLoader.loadImage(context, bigPicUrl, readingImage);
            }
            // The QR code appears only when a share URL exists and the item's show_qrcode value is
            // exactly the string "1". It encodes the share URL in the accent color at 44 dp
            // square, for example 132 px on a density-3 screen.
            if (!TextUtils.isEmpty(certificate.getShareUrl()) && "1".equals(messageCBean.getShow_qrcode())) {
                qrImage.setVisibility(View.VISIBLE);
                Bitmap qrPic = QrCodeUtils.createQrCode(certificate.getShareUrl(), SizeUtils.dp2px(44f), SizeUtils.dp2px(44f), qrColor);
                qrImage.setImageBitmap(qrPic);
            }
            // The nickname text and avatar border take the accent color only when a certificate
            // item exists; otherwise they keep their layout defaults.
            nicknameView.setTextColor(qrColor);
            avatarView.setBorderColor(qrColor);
        }

    }

    public interface ShareActionListener {
        void onShareAction(int pos, Bitmap bitmap);
    }

    private void bindClicks() {
        // The empty listener makes the card clickable, so the card itself consumes taps on it.
        readingLayout.setOnClickListener(v -> {

        });
        // Tapping the outer layout closes the dialog, but only if it exists and is showing.
        allPartLayout.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        cancelView.setOnClickListener(v -> dialog.dismiss());
        // Action codes passed on: 0 sends to a WeChat chat, 1 posts to the WeChat timeline, and 2
        // saves to storage.
        friendLayout.setOnClickListener(v -> captureAndDispatch(0));
        circleLayout.setOnClickListener(v -> captureAndDispatch(1));
        saveLayout.setOnClickListener(v -> captureAndDispatch(2));
    }

    public void setExtraText(String text) {
        extraText = text;
    }

    private void initDialog() {
        bindUserInfo();
        bindClicks();
    }

    public void setType(String type) {
        this.type = type;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Rebinds user info and click handlers on every call, so a certificate set after build() but
     * before show() is reflected. WindowUtils.setWindowStyle is applied only once the window is
     * shown.
     */
    public void show() {
        initDialog();
        dialog.show();
        WindowUtils.setWindowStyle(dialog.getWindow());
    }

    public void setOnDialogItemClickListener(ShareActionListener listener) {
        this.listener = listener;
    }

    public ShareReadDialog build() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_share_read, null);
        circleLayout = view.findViewById(R.id.share_circle);
        friendLayout = view.findViewById(R.id.share_friend);
        saveLayout = view.findViewById(R.id.icon_invite_save);
        cancelView = view.findViewById(R.id.cancel);
        qrImage = view.findViewById(R.id.image33);
        avatarView = view.findViewById(R.id.head_icon);
        readingImage = view.findViewById(R.id.icon_reading);
        nicknameView = view.findViewById(R.id.nickname);
        readingLayout = view.findViewById(R.id.rl_reading);
        allPartLayout = view.findViewById(R.id.all_part);

        // The Dialog is created here, so every setter, show(), dismiss() and isShowing() need
        // build() to have run first.
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window takes the full display width and height, for example 1080 x 2340 px, anchored
        // at the bottom edge.
        lp.width = (int) (display.getWidth() * 1.0f);
        lp.height = display.getHeight();
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        return this;
    }

    public ShareReadDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ShareReadDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Sends the captured card to a WeChat chat session as an image. The 150 x 150 thumbnail
     * ignores aspect ratio, so a 1080 x 1920 capture is squeezed into a square. shareBitmap is
     * recycled once the thumbnail exists, so the next share needs a fresh capture.
     */
    public void shareToChat() {
        WXImageObject imgObj = new WXImageObject(shareBitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        //设置缩略图
        Bitmap thumb = Bitmap.createScaledBitmap(shareBitmap, 150, 150, true);
        shareBitmap.recycle();
        msg.thumbData = BitmapUtils.toByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = AppUtils.buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        BaseApp.getInstance().wxApi.sendReq(req);
    }

    /**
     * Builds the same request as shareToChat and differs only in targeting the WeChat timeline
     * scene.
     */
    public void shareToChatCopy() {
        WXImageObject imgObj = new WXImageObject(shareBitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        //设置缩略图
        Bitmap thumb = Bitmap.createScaledBitmap(shareBitmap, 150, 150, true);
        shareBitmap.recycle();
        msg.thumbData = BitmapUtils.toByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = AppUtils.buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        BaseApp.getInstance().wxApi.sendReq(req);
    }

    // Renders the reading card into a bitmap, then shares or saves it.
    private void captureAndDispatch(int pos) {

        // Builds the drawing cache now and reads it 500 ms later. The Handler is created on the
        // calling thread, which therefore needs a Looper; the UI thread that delivers clicks has
        // one.
        readingLayout.refreshDrawableState();
        readingLayout.setDrawingCacheEnabled(true);
        readingLayout.buildDrawingCache();

        Handler handler = new Handler();
        handler.postDelayed(() -> {
            Bitmap cache = readingLayout.getDrawingCache();
            // The cache is copied into a separate immutable ARGB_8888 bitmap, so shareBitmap does
            // not depend on the view's cache. A null cache, for example when the view is too large
            // to cache, leads to the manual render below.
            shareBitmap = cache != null ? cache.copy(Bitmap.Config.ARGB_8888, false) : null;
            if (shareBitmap == null) {
                // A zero width means the card has not been laid out yet. It is then measured and
                // laid out at full screen size, for example 1080 x 2340 px, and drawn into a
                // bitmap of that size.
                if (readingLayout.getWidth() == 0) {
                    int width = ScreenUtils.getScreenWidth();
                    int height = ScreenUtils.getScreenHeight();
                    shareBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(shareBitmap);

                    // getX and getY exist only from Honeycomb on. Older releases measure with
                    // UNSPECIFIED specs and lay the card out at the origin instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        readingLayout.measure(View.MeasureSpec.makeMeasureSpec(width,
                                View.MeasureSpec.EXACTLY), View.MeasureSpec
                                .makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                        readingLayout.layout((int) readingLayout.getX(), (int) readingLayout.getY(),
                                (int) readingLayout.getX() + width, (int) readingLayout.getY()
                                        + height);

                    } else {
                        readingLayout.measure(
                                View.MeasureSpec.makeMeasureSpec(0,
                                        View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                                        .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        readingLayout.layout(0, 0, width, height);
                    }

                    readingLayout.draw(c);
                } else {

                    // A card that is already laid out is re-measured at its current size and drawn
                    // into a bitmap of matching width and height.
                    shareBitmap = Bitmap.createBitmap(readingLayout.getWidth(),
                            readingLayout.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(shareBitmap);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        readingLayout.measure(View.MeasureSpec.makeMeasureSpec(readingLayout.getWidth(), View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(readingLayout.getHeight(), View.MeasureSpec.EXACTLY));
                        readingLayout.layout((int) readingLayout.getX(), (int) readingLayout.getY(),
                                (int) readingLayout.getX() + readingLayout.getMeasuredWidth(),
                                (int) readingLayout.getY() + readingLayout.getMeasuredHeight());
                    } else {
                        readingLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        readingLayout.layout(0, 0, readingLayout.getMeasuredWidth(), readingLayout.getMeasuredHeight());
                    }
                    readingLayout.draw(c);
                }
            }


            // Any pos other than 0, 1 or 2 still captures the bitmap but does nothing further with
            // it.
            if (pos == 0) {
                shareToChat();
            } else if (1 == pos) {
                shareToChatCopy();
            } else if (2 == pos) {
                saveImage(shareBitmap);
            }

        }, 500);


    }

    /**
     * Writes the bitmap as a quality-100 JPEG into the download directory, named by the current
     * epoch milliseconds; if the directory is missing, mkdir creates only its last level. The
     * toast and the dismissal happen only after a successful write. Exceptions are just printed,
     * and the gallery steps below run either way.
     */
    private void saveImage(Bitmap imageFinal) {
        File fileDir = StorageUtils.getDownloadDir(context);
        KLog.d("tag", "下载图片的地址放在 " + fileDir);
        FileOutputStream fout = null;
        if (!fileDir.exists()) {
            fileDir.mkdir();

        }
        String time = System.currentTimeMillis() + ".jpg";
        File file = new File(fileDir, time);
        try {
            fout = new FileOutputStream(file);
            imageFinal.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.flush();
            fout.close();
            AppUtils.showToast("保存成功");
            dialog.dismiss();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // Adds an entry for the file to the system image store, titled with the same file
            // name.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), time, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // From KitKat on, the file is scanned and the resulting URI is broadcast as a scan
        // request. Older releases broadcast a media-mounted intent for the parent directory
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null,
                    (path, uri) -> {
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        mediaScanIntent.setData(uri);
                        context.sendBroadcast(mediaScanIntent);
                    });
        } else {
            String relationDir = file.getParent();
            File file1 = new File(relationDir);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file1
                    .getAbsoluteFile())));
        }

    }
}
