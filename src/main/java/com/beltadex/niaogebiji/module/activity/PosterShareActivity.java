/*
 * Builds a shareable poster from a circle post passed in the launching intent, then sends it to
 * WeChat or saves it as an image. initData reads the CircleBean and sets up the two picture grids.
 * fillViewData then picks which layout parts to show from the type returned by
 * AppUtils.getCircleType and fills them, loading images asynchronously with Glide. Each share
 * control sets shareType and calls captureAndShare, which renders flash_ll into posterBitmap and
 * hands it to shareToSession, shareToTimeline or AppUtils.saveBitmap. The adapters must exist
 * before fillViewData runs, and picUrls, replyBuilder and posterBitmap are fields shared between
 * these steps.
 */
package com.beltadex.niaogebiji.module.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.BaseApp;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.CirclePicPosterAdapter;
import com.beltadex.niaogebiji.module.adapter.CircleTransferPicAdapter;
import com.beltadex.niaogebiji.module.bean.CircleBean;
import com.beltadex.niaogebiji.module.bean.ShareBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.client.core.BitmapUtils;
import app.course.dialog.PosterShareDialog;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.course.util.QrCodeUtils;
import app.util.DateUtils2;
import app.ui.common.ImageLoader;
import com.beltadex.niaogebiji.common.utils.LinkSpan;
import app.core.base.view.widget.IconSpan;
import app.client.core.ui.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;
import app.font.core.FontUtils;

/**
 * Poster screen for one circle post, using the activity_share_poster layout, with views bound by
 * ButterKnife to the public fields below; fillViewData shows or hides them per post type.
 */
public class PosterShareActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    /**
     * Post being rendered, read from the "bean" extra in initData; fillViewData dereferences it
     * directly, so it must be non-null by then.
     */
    public CircleBean circleBean;
    @BindView(R.id.head_icon)
    public ImageView head_icon;
    @BindView(R.id.sender_name)
    public TextView sender_name;
    @BindView(R.id.jinrishi_time)
    public TextView jinrishi_time;
    @BindView(R.id.sender_tag)
    public TextView sender_tag;
    @BindView(R.id.content)
    public TextView content;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.from_where)
    public TextView from_where;
    @BindView(R.id.one_video)
    public ImageView one_video;
    @BindView(R.id.video_play)
    public RelativeLayout video_play;
    @BindView(R.id.flash_ll)
    public LinearLayout flash_ll;
    /**
     * Gets a white rounded background only when the post is shown as a forward.
     */
    @BindView(R.id.bottom_poster)
    public RelativeLayout bottom_poster;
    /**
     * Holds the QR code drawn by loadQrCode, so the captured poster includes it.
     */
    @BindView(R.id.image33)
    public ImageView image33;
    @BindView(R.id.video_time)
    public TextView video_time;
    //引入 转发的控件
    @BindView(R.id.transfer_zf_ll)
    public LinearLayout transfer_zf_ll;
    @BindView(R.id.transfer_zf_author)
    public TextView transfer_zf_author;
    @BindView(R.id.transfer_zf_title)
    public TextView transfer_zf_title;
    @BindView(R.id.transfer_zf_content)
    public TextView transfer_zf_content;
    //轮播的图片
    @BindView(R.id.pic_recyler)
    public RecyclerView pic_recyler;
    /**
     * Single-column adapter for original picture posts; fillViewData feeds it at most one URL.
     */
    public CirclePicPosterAdapter picAdapter;
    //转发的九宫格
    @BindView(R.id.pic_recyler_transfer)
    public RecyclerView pic_recyler_transfer;
    /**
     * Three-column adapter for forwarded pictures; fillViewData feeds it at most three URLs.
     */
    public CircleTransferPicAdapter transferPicAdapter;
    /**
     * URLs currently shown in whichever grid was filled; the forwarded-pictures click listener
     * reads this field at tap time, so it sees the truncated list.
     */
    public List<String> picUrls;
    public GridLayoutManager transferLayoutManager;
    @BindView(R.id.one_pic)
    public ImageView one_pic;
    @BindView(R.id.from_where_pic)
    public TextView from_where_pic;
    @BindView(R.id.gif_play)
    public RelativeLayout gif_play;
    //=====二维码部分
    public String qrcodeUrl;
    /**
     * Last QR bitmap generated, 70dp square.
     */
    public Bitmap qrcodeBitmap;
    //============文章展示
    @BindView(R.id.acticle_img)
    public ImageView acticle_img;
    @BindView(R.id.acticle_title)
    public TextView acticle_title;
    //课程
    @BindView(R.id.course_title)
    public TextView course_title;
    @BindView(R.id.course_img)
    public ImageView course_img;
    //外链相关
    @BindView(R.id.link_http)
    public TextView link_http;
    @BindView(R.id.link_text)
    public TextView link_text;
    //转发的局部布局隐藏

    @BindView(R.id.part_zf_pic)
    public LinearLayout part_zf_pic;
    @BindView(R.id.part_zf_link)
    public LinearLayout part_zf_link;
    @BindView(R.id.part_zf_article)
    public LinearLayout part_zf_article;
    @BindView(R.id.part_zf_course)
    public LinearLayout part_zf_course;


    @BindView(R.id.share_circle)
    public LinearLayout share_circle;
    @BindView(R.id.share_friend)
    public LinearLayout share_friend;
    @BindView(R.id.share_save_pic)
    public LinearLayout share_save_pic;
    //分享相关
    public ShareBean shareBean;


    //只有单图转发的控件
    @BindView(R.id.zf_one_pic)
    public ImageView zf_one_pic;
    @BindView(R.id.part_zf_pic_one)
    public RelativeLayout part_zf_pic_one;
    @BindView(R.id.zf_gif_play)
    public RelativeLayout zf_gif_play;
    @BindView(R.id.transfer_article_title)
    public TextView transfer_article_title;
    @BindView(R.id.transfer_article_img)
    public ImageView transfer_article_img;
    @BindView(R.id.transfer_course_title)
    public TextView transfer_course_title;
    @BindView(R.id.transfer_course_img)
    public ImageView transfer_course_img;
    @BindView(R.id.transfer_link_text)
    public TextView transfer_link_text;
    @BindView(R.id.transfer_link_http)
    public TextView transfer_link_http;
    //=====单视频展示
    @BindView(R.id.part_yc_one_video)
    public RelativeLayout part_yc_one_video;
    @BindView(R.id.part_yc_one_pic)
    public RelativeLayout part_yc_one_pic;
    @BindView(R.id.part_yc_pic)
    public LinearLayout part_yc_pic;
    @BindView(R.id.part_yc_link)
    public LinearLayout part_yc_link;
    @BindView(R.id.part_yc_course)
    public LinearLayout part_yc_course;
    @BindView(R.id.part_yc_acticle)
    public LinearLayout part_yc_acticle;
    //转发视频展示
    @BindView(R.id.part_zf_video)
    public RelativeLayout part_zf_video;
    @BindView(R.id.zf_one_video)
    public ImageView zf_one_video;
    @BindView(R.id.zf_video_play)
    public RelativeLayout zf_video_play;
    @BindView(R.id.zf_video_time)
    public TextView zf_video_time;
    //话题

    @BindView(R.id.ll_topic)
    public LinearLayout ll_topic;
    @BindView(R.id.select_topic_pic)
    public ImageView select_topic_pic;
    @BindView(R.id.select_topic_text)
    public TextView select_topic_text;


    @Override
    public int getLayoutId() {
        return R.layout.activity_share_poster;
    }


    /**
     * Empty: listeners are attached in initData and in the fill methods instead.
     */
    @Override
    public void initListener() {
    }


    /**
     * Read by captureAndShare inside its deferred task: 0 sends to a WeChat chat, 1 to the WeChat
     * timeline, any other value saves to storage.
     */
    public int shareType;//选择分享的类型 0 微信 1 pengyouquan  2 、保存图片

    /**
     * Filled by captureAndShare before dispatch; the WeChat methods recycle it once their
     * thumbnail is made, so each share renders it again.
     */
    public Bitmap posterBitmap;

    /**
     * Most recent reply text built by setReplyText or setTransferReplyText; each call replaces it.
     */
    public SpannableString replySpannable;

    /**
     * Reused buffer for reply text; both reply methods clear it with setLength(0) before
     * appending, so the main and forwarded texts never mix.
     */
    public StringBuilder replyBuilder = new StringBuilder();

    //进行截屏，并且进行分享或者保存都是可以的
    private void captureAndShare() {
        // Renders flash_ll into posterBitmap, preferring the view's drawing cache and drawing by
        // hand when that is null, then dispatches on shareType.
        flash_ll.refreshDrawableState();
        //获取当前截图
        flash_ll.setDrawingCacheEnabled(true);
        flash_ll.destroyDrawingCache(); // the last share recycled the cache bitmap
        // The cache is built now so that getDrawingCache in the posted task returns it; that call
        // can still return null when no cache could be built, which the fallback below handles.
        flash_ll.buildDrawingCache();
        // Posting with zero delay runs the capture on a later turn of the main looper, after the
        // current click handling returns, so already queued layout and drawing can run first.
        new Handler().postDelayed(() -> {
            posterBitmap = flash_ll.getDrawingCache();
            // Fallback: measure, lay out and draw the view onto a fresh ARGB_8888 bitmap.
            if (posterBitmap == null) {
                // Width 0 means flash_ll has not been laid out, so it is forced to the screen
                // width and to the screen height plus 160dp (480px extra at 3x density).
                if (flash_ll.getWidth() == 0) {
                    int width = ScreenUtils.getScreenWidth();
                    int height = ScreenUtils.getScreenHeight() + SizeUtils.dp2px(160f);
                    posterBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(posterBitmap);

                    // getX and getY exist from API 11, so older devices measure unconstrained and
                    // lay out at the origin instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        //测量宽高
                        flash_ll.measure(
                                View.MeasureSpec.makeMeasureSpec(width,
                                        View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(height,
                                        View.MeasureSpec.EXACTLY));
                        //布局
                        flash_ll.layout((int) flash_ll.getX(),
                                (int) flash_ll.getY(),
                                (int) flash_ll.getX() + width,
                                (int) flash_ll.getY() + height);
                    } else {
                        flash_ll.measure(
                                View.MeasureSpec.makeMeasureSpec(0,
                                        View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0,
                                        View.MeasureSpec.UNSPECIFIED));
                        flash_ll.layout(0, 0, width, height);
                    }
                    //绘制在画布上
                    flash_ll.draw(c);
                } else {
                    // A laid-out view keeps its own size, but the bitmap is 160dp taller; the view
                    // is re-measured to its current size, so the drawing fills the top and the
                    // extra strip stays transparent.
                    posterBitmap = Bitmap.createBitmap(flash_ll.getWidth(), flash_ll.getHeight() + SizeUtils.dp2px(160f), Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(posterBitmap);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        //测量宽高
                        flash_ll.measure(
                                View.MeasureSpec.makeMeasureSpec(flash_ll.getWidth(),
                                        View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(flash_ll.getHeight(),
                                        View.MeasureSpec.EXACTLY));
                        //布局
                        flash_ll.layout((int) flash_ll.getX(),
                                (int) flash_ll.getY(),
                                (int) flash_ll.getX() + flash_ll.getMeasuredWidth(),
                                (int) flash_ll.getY() + flash_ll.getMeasuredHeight());
                    } else {
                        flash_ll.measure(
                                View.MeasureSpec.makeMeasureSpec(0,
                                        View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0,
                                        View.MeasureSpec.UNSPECIFIED));
                        flash_ll.layout(0, 0, flash_ll.getMeasuredWidth(), flash_ll.getMeasuredHeight());
                    }
                    flash_ll.draw(c);
                }
            }

            // Dispatch happens inside the posted task, after posterBitmap is set; the save path
            // passes the application context.
            if (shareType == 0) {//分享到微信

                shareToSession();
            } else if (1 == shareType) {//分享到朋友圈

                shareToTimeline();
            } else {//保存图片
                AppUtils.saveBitmap(posterBitmap, BaseApp.getInstance());

            }
        }, 0);

    }
    //初始化图片的信息
    private void initPicList(){

        // Single-span grid, so each image takes the full row; SpaceItemDecoration gets an 8dp
        // right inset in both of its Rect arguments.
        GridLayoutManager manager = new GridLayoutManager(mContext,1);
        int start = SizeUtils.dp2px(8f);
        SpaceItemDecoration decoration = new SpaceItemDecoration(new Rect(0,0,start,0),new Rect(SizeUtils.dp2px(0f),0,start,0));
        pic_recyler.addItemDecoration(decoration);
        pic_recyler.setLayoutManager(manager);
        // The adapter starts with picUrls, which is still null at this point; fillViewData later
        // calls setNewData with the real list.
        picAdapter = new CirclePicPosterAdapter(picUrls);
        pic_recyler.setAdapter(picAdapter);
        pic_recyler.setNestedScrollingEnabled( true );
        pic_recyler.setHasFixedSize( true );
        // A tap previews all of the post's images, not just the one shown, starting at the tapped
        // position; with one item shown that position is 0.
        picAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(!circleBean.getImages().isEmpty()){
                com.socks.library.KLog.i("tag","转发图片的点击");
                Navigator.toImagePreview(mContext,circleBean.getImages(), position, true);
            }
        });
    }

    //转发中 展示图片的内容
    private void initTransferPicList() {

        // Three columns for the forwarded grid, with a 6dp right inset per item; change animations
        // are turned off below so setNewData does not cross-fade items.
        transferLayoutManager = new GridLayoutManager(this,3);
        pic_recyler_transfer.setLayoutManager(transferLayoutManager);
        transferPicAdapter = new CircleTransferPicAdapter(picUrls);
        pic_recyler_transfer.setAdapter(transferPicAdapter);
        pic_recyler_transfer.setNestedScrollingEnabled( true );
        pic_recyler_transfer.setHasFixedSize( true );
        int start = SizeUtils.dp2px(6f);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(new Rect(0,0,start,0),new Rect(SizeUtils.dp2px(0f),0,start,0));
        pic_recyler_transfer.addItemDecoration(spaceItemDecoration);
        ((SimpleItemAnimator) pic_recyler_transfer.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void initData() {
        // The intent's extras are used without a check, so the launching intent must carry a
        // Bundle.
        circleBean = (CircleBean) getIntent().getExtras().getSerializable("bean");
        // Both adapters must be created before fillViewData, which feeds them with setNewData.
        initPicList();
        initTransferPicList();
        fillViewData();
        if(circleBean != null){
            tv_title.setText("分享圈子海报");
            iv_back.setOnClickListener(v->{
                finish();
            });
        }

        // Each button stores its target in shareType before calling captureAndShare, which reads
        // the field later inside its posted task.
        share_friend.setOnClickListener(v -> {
            shareType = 0;
            captureAndShare();
        });
        share_circle.setOnClickListener(v -> {
            shareType = 1;
            captureAndShare();
        });
        share_save_pic.setOnClickListener(v -> {
            shareType = 2;
            captureAndShare();
        });
    }


    /**
     * Encodes url as a 70dp square QR bitmap through QrCodeUtils, keeps it in qrcodeBitmap and
     * shows it in image33.
     */
    private void loadQrCode(String url) {
        qrcodeBitmap = QrCodeUtils.createQrCode(url, SizeUtils.dp2px(70f), SizeUtils.dp2px(70f));
        image33.setImageBitmap(qrcodeBitmap);
    }
    //转发加载老的单图
    private void loadTransferCover(CircleBean bean) {
        // The cover is the forwarded post's video link if it has one, otherwise its first image;
        // in that case the images list must be non-empty.
        String picUrl = bean.getP_blog().getVideo_link();
        if(TextUtils.isEmpty(picUrl)){
            picUrl = bean.getP_blog().getImages().get(0);

        }
        //判断是不是gif图
        if(picUrl.endsWith(".mp4") || picUrl.endsWith(".gif")) {
            // For an .mp4 with video params, the third underscore-separated field is the duration.
            // A value containing a dot is shown as is; otherwise it is parsed as a long and
            // formatted, so "a_b_95" shows AppUtils.formatDuration(95).
            if(picUrl.endsWith(".mp4") && !TextUtils.isEmpty(bean.getP_blog().getVideo_params())){
                String[] str = bean.getP_blog().getVideo_params().split("_");
                if(str.length == 3){
                    if(str[2].contains(".")){
                        zf_video_time.setText( str[2]);
                    }else {
                        long l = Long.parseLong(str[2]);
                        zf_video_time.setText(AppUtils.formatDuration(l));
                    }
                }
                zf_video_play.setVisibility(View.VISIBLE);
                zf_gif_play.setVisibility(View.GONE);
                // Appends a frame query so that Glide fetches a JPEG still of the video rather
                // than the video file.
                picUrl += "?vframe/jpg/offset/1";
            }else{
                zf_video_play.setVisibility(View.GONE);
                zf_gif_play.setVisibility(View.VISIBLE);
            }
            // Loaded as a Bitmap, so a GIF cover shows a single still frame.
            Glide.with(mContext).asBitmap().load(picUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    int width = resource.getWidth();
                    int height = resource.getHeight();
                    RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) zf_one_pic.getLayoutParams();
                    imgParams.height = SizeUtils.dp2px(109f);
                    imgParams.width = SizeUtils.dp2px(109f);
                    zf_one_pic.setLayoutParams(imgParams);
                    zf_one_pic.setImageBitmap(resource);
                }
            });
            
        }else{
            // Requests a scaled JPEG thumbnail from the image server and hides both badges.
            picUrl = picUrl + "?imageMogr2/auto-orient/format/jpg/thumbnail/!40p";
            zf_video_play.setVisibility(View.GONE);
            zf_gif_play.setVisibility(View.GONE);

            // override(600, 200) sets the target decode size, and RESOURCE caching keeps the
            // decoded result on disk.
            RequestBuilder<Drawable> dra = Glide.with(mContext).load(picUrl).apply(new RequestOptions().override(600, 200)).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            dra.into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    int width = resource.getIntrinsicWidth();
                    int height = resource.getIntrinsicHeight();

                    // Landscape: the width is the screen width minus 32dp, and the height keeps
                    // the ratio. On a 1080px-wide 3x screen, displayWidth = 1080 - 96 = 984, so a
                    // 600x300 image gets height 492.
                    if (height < width) {
                        int displayWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f);
                        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) zf_one_pic.getLayoutParams();
                        imgParams.height = (int) ((float) displayWidth * (float) ((height * 1.0) / width));
                        imgParams.width = displayWidth;
                        zf_one_pic.setLayoutParams(imgParams);
                    } else {
                        // Portrait or square: the width is fixed at 146dp and height = width /
                        // (w/h). At 3x density that is 438px wide, so a 300x600 image gets height
                        // 876.
                        int displayWidth = SizeUtils.dp2px(146f);
                        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) zf_one_pic.getLayoutParams();
                        imgParams.height = (int) ((float) displayWidth / (float) ((width * 1.0) / height));
                        imgParams.width = displayWidth;
                        zf_one_pic.setLayoutParams(imgParams);
                    }

                    zf_one_pic.setImageDrawable(resource);
                }

                // A failed load only writes a log entry; zf_one_pic keeps its current size.
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);

                    com.socks.library.KLog.i("tag", "加载失败 ");
                }
            });
        }
        com.socks.library.KLog.i("tag","picUrl 路径是 "+picUrl);
    }

    //加载转发的视频
    private void loadTransferVideo(CircleBean bean) {
        // Uses the forwarded post's video link. With video params present, the duration is shown
        // and a still-frame query is appended; otherwise the raw link is loaded and the duration
        // label is hidden.
        String videoUrl = bean.getP_blog().getVideo_link();
        if(!TextUtils.isEmpty(bean.getP_blog().getVideo_params())) {
           String videoArray =  bean.getP_blog().getVideo_params();
           String[] str = videoArray.split("_");
           if(str.length == 3){
               if(str[2].contains(".")){
                   zf_video_time.setText( str[2]);
               }else {
                   long l = Long.parseLong(str[2]);
                   zf_video_time.setText(AppUtils.formatDuration(l));
               }
           }
           videoUrl += "?vframe/jpg/offset/1";
           zf_video_time.setVisibility(View.VISIBLE);
        }else {
            zf_video_time.setVisibility(View.GONE);
        }
        // The cover is always shown as a 109dp square, whatever the frame's size.
        Glide.with(mContext).asBitmap().load(videoUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) zf_one_video.getLayoutParams();
                imgParams.height = SizeUtils.dp2px(109f);
                imgParams.width = SizeUtils.dp2px(109f);
                zf_one_video.setLayoutParams(imgParams);
                zf_one_video.setImageBitmap(resource);
            }
        });
    }


    /**
     * Offers the same three targets as the inline buttons through PosterShareDialog; the item
     * index maps straight to shareType (0 chat, 1 timeline, 2 save).
     */
    private void showShareDialog(CircleBean bean){
        PosterShareDialog dialog = new PosterShareDialog(mContext).build();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDialogItemClickListener(which -> {
            switch (which) {
                case 0:
                    shareType = 0;
                    captureAndShare();
                    //分享
                    break;
                case 1:
                    shareType = 1;
                    captureAndShare();
                    com.socks.library.KLog.i("tag","微信 朋友 分享");
                    break;
                case 2:
                    shareType = 2;
                    captureAndShare();
                    break;
            }
        });
        dialog.show();
    }


    /**
     * Fills every poster view from circleBean: QR code, topic, body text, title and author, then
     * the type-specific section. It runs once from initData, after the adapters exist.
     */
    private void fillViewData(){

        //加载二维码
        qrcodeUrl = circleBean.getQrcode_url();
        loadQrCode(qrcodeUrl);

        //加载话题的显示
        if(circleBean.getTopic_info() != null && !TextUtils.isEmpty(circleBean.getTopic_info().getTitle())){
            // The topic chip shows only when a topic title exists, and the title is shortened by
            // truncateTitle first.
            ll_topic.setVisibility(View.VISIBLE);
            String str = truncateTitle(circleBean.getTopic_info().getTitle());
            select_topic_text.setText(str+"");
            select_topic_text.setTypeface(FontUtils.getTitleTypeface(mContext));
            ImageLoader.loadImage(mContext,circleBean.getTopic_info().getIcon(),select_topic_pic);
        }else{
            ll_topic.setVisibility(View.GONE);
        }

        // AppUtils.processBlog is applied before the link and reply checks below read the bean.
        AppUtils.processBlog( circleBean );
        // The body text has four outcomes. Links with a reply target (comment_uid non-empty and
        // not "0") and a nickname use setLinkText; other linked posts use
        // AppUtils.setBlogLinkText. Without links, a named reply target uses setReplyText;
        // everything else shows the plain blog text.
        if (ObjectUtils.isNotEmpty( circleBean.getPcLinks() )) {
            if (!TextUtils.isEmpty( circleBean.getComment_uid() ) && !"0".equals( circleBean.getComment_uid() )) {
                if(!TextUtils.isEmpty(circleBean.getComment_nickname())){
                    setLinkText(circleBean,(Activity) mContext,content );
                }else{
                    AppUtils.setBlogLinkText(circleBean, (Activity) mContext, content);
                }

            } else {
                AppUtils.setBlogLinkText(circleBean, (Activity) mContext, content);
            }
        } else {
            if (!TextUtils.isEmpty( circleBean.getComment_uid() ) && !"0".equals( circleBean.getComment_uid() )) {

                if(!TextUtils.isEmpty(circleBean.getComment_nickname())){

                    setReplyText(content, circleBean);

                }else{

                    content.setText( circleBean.getBlog());
                }

            } else {

                content.setText( circleBean.getBlog());
            }
        }

        // A titled post shows the title and demotes the body to 13sp in the secondary text color.
        if (!TextUtils.isEmpty(circleBean.getTitle())){
            title.setVisibility(View.VISIBLE);
            title.setText(circleBean.getTitle());
            title.setTypeface(FontUtils.getTitleTypeface(mContext));
            content.setTextColor(mContext.getResources().getColor(R.color.text_second_color));
            content.setTextSize(13);
        }

        // The author name and avatar come from user_info, which must be non-null.
        sender_name.setText(circleBean.getUser_info().getName());
        ImageLoader.loadHeadImage(mContext, circleBean.getUser_info().getAvatar(), head_icon);
        // The numeric type chooses the section shown below; only the values tested here get their
        // own part.
        int type = AppUtils.getCircleType( circleBean );
        com.socks.library.KLog.d("tag",new Object[]{"获取动态的类型 "+type});


        AppUtils.processBlog( circleBean );

        // These types get AppUtils.prepareTransfer before their parts are filled.
        if ( type == 44 || type == 112 || type == 11 || type == 33 || type == 22 || type == 66 ){
            AppUtils.prepareTransfer(circleBean );
        }
        // Type 4 leaves every type-specific part as it is.
        if(4 == type){
            com.socks.library.KLog.d("tag",new Object[]{"do nothing"});
        } else if (103 == type) {
            part_yc_one_video.setVisibility(View.VISIBLE);
            showVideoInfo(circleBean);
        }
        else if(102 == type){

            part_yc_one_pic.setVisibility(View.VISIBLE);
            //原创单图
            loadSingleImage(circleBean);
            
        }else if( type == 1){

            // Original pictures: only the first URL is shown, through subList's view over the
            // bean's list, while setPosition receives the full image count.
            part_yc_pic.setVisibility(View.VISIBLE);
            //原创图片展示
            picUrls = circleBean.getImages();
            if (picUrls != null && picUrls.size()>1) {
                picUrls = picUrls.subList(0,1);
            }
            picAdapter.setNewData( picUrls );
            picAdapter.setPosition( circleBean.getImages().size() );
        }else if( type == 2){
            // Original external link: shows the URL and the link title.
            part_yc_link.setVisibility(View.VISIBLE);
            //设置原创外链
            link_http.setText(circleBean.getLink());
            link_text.setText(circleBean.getLink_title());
        }else if (type == 3){

            // Article: a non-empty article image selects the article title and image. Otherwise,
            // if zt_title is set, the zt_title and zt_image pair is used; if not, the section
            // stays empty.
            part_yc_acticle.setVisibility(View.VISIBLE);
            //设置文章
            if(!TextUtils.isEmpty(circleBean.getArticle_image()) ){

                acticle_title.setText(circleBean.getArticle_title());
                ImageLoader.loadImage(this,circleBean.getArticle_image(),acticle_img);
            }else if(!TextUtils.isEmpty(circleBean.getZt_title())){

                acticle_title.setText(circleBean.getZt_title());
                ImageLoader.loadImage(this,circleBean.getZt_image(),acticle_img);
            }


        }else  if( type == 5){
            // Original course: shows the course title and cover.
            part_yc_course.setVisibility(View.VISIBLE);
            //原创课程
            course_title.setText( circleBean.getCourse_title());
            ImageLoader.loadImage(this,circleBean.getCourse_image(),course_img);

        }
        else {

            // Every other type, including 44 and 113, is shown as a forwarded post. The author and
            // text block fill only when the forwarded blog and its user info are both present.
            if(ObjectUtils.isNotEmpty(circleBean.getP_blog()) && ObjectUtils.isNotEmpty(circleBean.getP_blog().getP_user_info())){

                // The same four-way text choice as for the main body, applied to the forwarded
                // blog and transfer_zf_content through setTransferLinkText and
                // setTransferReplyText.
                if (ObjectUtils.isNotEmpty( circleBean.getP_blog().getPcLinks() )) {
                    if (!TextUtils.isEmpty( circleBean.getP_blog().getComment_uid() ) && !"0".equals( circleBean.getP_blog().getComment_uid() )){

                        if(!TextUtils.isEmpty(circleBean.getP_blog().getComment_nickname())){
                            setTransferLinkText(circleBean.getP_blog(),(Activity) mContext,transfer_zf_content  );
                        }else{
                            AppUtils.setBlogLinkText(circleBean.getP_blog(),(Activity) mContext,transfer_zf_content  );
                        }
                    } else {
                        AppUtils.setBlogLinkText(circleBean.getP_blog(),(Activity) mContext,transfer_zf_content  );
                    }
                } else {
                    if (!TextUtils.isEmpty( circleBean.getP_blog().getComment_uid() ) && !"0".equals( circleBean.getP_blog().getComment_uid() )){

                        if(!TextUtils.isEmpty(circleBean.getP_blog().getComment_nickname())){
                            setTransferReplyText(transfer_zf_content,circleBean.getP_blog());
                        }else{
                            transfer_zf_content.setText(circleBean.getP_blog().getBlog());
                        }

                    } else {
                        transfer_zf_content.setText(circleBean.getP_blog().getBlog());
                    }
                }

                CircleBean.P_user_info info = circleBean.getP_blog().getP_user_info();
                String company = "";
                if (!TextUtils.isEmpty(info.getCompany_name())) {
                    company = info.getCompany_name();
                }
                if (!TextUtils.isEmpty(info.getCompany_name())) {
                    company = info.getCompany_name();
                }

                // The author line is the name, two spaces, then the company name or an empty
                // string.
                transfer_zf_author.setText(info.getName() + "  " + company);

                // A forwarded post with a title shows the title and a relative time, and switches
                // its body to the smaller secondary style.
                if (!TextUtils.isEmpty(circleBean.getP_blog().getTitle())){
                    jinrishi_time.setVisibility(View.VISIBLE);
                    transfer_zf_title.setVisibility(View.VISIBLE);
                    transfer_zf_title.setTypeface(FontUtils.getTitleTypeface(mContext));
                    transfer_zf_title.setText(circleBean.getP_blog().getTitle());
                    if(!TextUtils.isEmpty(circleBean.getP_blog().getCreated_at())){
                        // created_at holds seconds and is multiplied by 1000 into milliseconds
                        // before formatting.
                        long timezone = Long.parseLong(circleBean.getP_blog().getCreated_at());
                        String tim = DateUtils2.formatRelativeTimeOrChineseDate(timezone*1000);
                        jinrishi_time.setText(tim);
                    }

                    transfer_zf_content.setTextColor(mContext.getResources().getColor(R.color.text_second_color));
                    transfer_zf_content.setTextSize(13);
                }else {
                    transfer_zf_title.setVisibility(View.GONE);
                    jinrishi_time.setVisibility(View.GONE);
                }
            }
            // The rounded white background and the forward frame are set even when the forwarded
            // author block was skipped.
            bottom_poster.setBackgroundResource(R.drawable.bg_corners_8_white);
            transfer_zf_ll.setVisibility(View.VISIBLE);

            //转发视频展示
            if(113 == type){
                part_zf_video.setVisibility(View.VISIBLE);
                loadTransferVideo(circleBean);
            }
            //转发老的单图展示
            else if(112 == type){
                part_zf_pic_one.setVisibility(View.VISIBLE);
                //转发单图
                loadTransferCover(circleBean);
            }
            //转发图片
            else if( 11 == type){
                // Forwarded pictures: up to the first three URLs are shown, and setPicCount gets
                // the full count. Because picUrls is the field, the click listener sees this
                // truncated list.
                part_zf_pic.setVisibility(View.VISIBLE);
                picUrls  = circleBean.getP_blog().getImages();
                if(ObjectUtils.isNotEmpty(picUrls)){
                    if(picUrls.size() > 3){
                        picUrls = picUrls.subList(0,3);
                    }
                    transferPicAdapter.setNewData( picUrls );
                    transferPicAdapter.setPicCount(circleBean.getP_blog().getImages().size());
                }
                //九宫格图片的点击 转发
                transferPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int p) {
                        // isFastClick drops rapid repeat taps, and the preview receives a new
                        // ArrayList copy of the shown URLs.
                        if (AppUtils.isFastClick()) return;
                        com.socks.library.KLog.i("tag","点击转发图片。。。");
                        if(!picUrls.isEmpty()){
                            Navigator.toImagePreview(mContext, new ArrayList<String>(picUrls),p, true);
                        }

                    }
                });

            } else if(22 == type){
                // Forwarded external link: shows the link title and URL.
                part_zf_link.setVisibility(View.VISIBLE);
                //转发外链
                transfer_link_text.setText(circleBean.getP_blog().getLink_title());
                transfer_link_http.setText(circleBean.getP_blog().getLink());

            }else if(33 == type){
                // Here the article title, not the image, decides which title and image pair is
                // used.
                part_zf_article.setVisibility(View.VISIBLE);
                //转发文章
                if(!TextUtils.isEmpty(circleBean.getP_blog().getArticle_title()) ){

                    transfer_article_title.setText(circleBean.getP_blog().getArticle_title());
                    ImageLoader.loadImage(this,circleBean.getP_blog().getArticle_image(),transfer_article_img);
                }else if(!TextUtils.isEmpty(circleBean.getP_blog().getZt_title())){

                    transfer_article_title.setText(circleBean.getP_blog().getZt_title());
                    ImageLoader.loadImage(this,circleBean.getP_blog().getZt_image(),transfer_article_img);
                }

            }else if(66 == type){
                // Forwarded course: shows the course title and cover.
                part_zf_course.setVisibility(View.VISIBLE);
                //转发课程
                transfer_course_title.setText(circleBean.getP_blog().getCourse_title());
                ImageLoader.loadImage(this,circleBean.getP_blog().getCourse_image(),transfer_course_img);

            }

        }


    }


    /**
     * Sends posterBitmap to a WeChat chat as an image message. The 150x150 thumbnail must be
     * scaled before recycle(), because a recycled bitmap cannot be read. The thumbnail is squared
     * regardless of the poster's ratio, and buildTransaction("img") tags the request.
     */
    public void shareToSession() {

        WXImageObject imgObj = new WXImageObject(posterBitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        Bitmap thumbBmp = Bitmap.createScaledBitmap(posterBitmap, 150, 150, true);
        posterBitmap.recycle();
        msg.thumbData = BitmapUtils.toByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = AppUtils.buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        BaseApp.getInstance().wxApi.sendReq(req);

    }


    /**
     * Same as shareToSession except for the scene: WXSceneTimeline posts to the WeChat timeline,
     * with the same recycle order.
     */
    public void shareToTimeline() {

        WXImageObject imgObj = new WXImageObject(posterBitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        Bitmap thumbBmp = Bitmap.createScaledBitmap(posterBitmap, 150, 150, true);
        posterBitmap.recycle();
        msg.thumbData = BitmapUtils.toByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = AppUtils.buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        BaseApp.getInstance().wxApi.sendReq(req);

    }
    /**
     * Renders "回复 <name>:<blog>" with the name in blue and tappable to open that user's profile.
     * The prefix "回复 " is 3 chars, so the name spans [3, 3+length); for "Tom" that is 3 to 6. With
     * an empty name, nothing is set on textView.
     */
    private void setReplyText(TextView textView, CircleBean bean) {

        replyBuilder.setLength( 0 );

        final String name = bean.getComment_nickname();
        replyBuilder.append( "回复 " ).append( name ).append( ":" ).append( bean.getBlog().trim() );
        if (!TextUtils.isEmpty( name )) {
            int size = name.length();
            replySpannable = new SpannableString( replyBuilder.toString().trim() );
            ForegroundColorSpan what = new ForegroundColorSpan( mContext.getResources().getColor( R.color.text_blue ) );
            // The color span and the click span cover the same range; the LinkMovementMethod set
            // below lets the click span receive taps.
            replySpannable.setSpan( what, 3, 3 + size, Spanned.SPAN_INCLUSIVE_EXCLUSIVE );
            LinkSpan linkSpan = new LinkSpan() {
                @Override
                public void onClick(View view) {
                    com.socks.library.KLog.d("tag",new Object[]{"点击的是 "+name});
                    Navigator.toUserInfo(mContext, bean.getComment_uid());
                }
            };
            replySpannable.setSpan( linkSpan, 3, 3 + size, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
            textView.setText( replySpannable );
            textView.setMovementMethod( LinkMovementMethod.getInstance() );
        }
    }

    //加载转发中的展现
    private void setTransferReplyText(TextView textView, CircleBean.P_blog bean) {

        // Same format as setReplyText, but for the forwarded blog. It shares replyBuilder and
        // replySpannable, so it overwrites the fields set by the main-body call.
        replyBuilder.setLength( 0 );

        final String name = bean.getComment_nickname();
        com.socks.library.KLog.d("tag",new Object[]{"名字是 "+name});
        replyBuilder.append( "回复 " ).append( name ).append( ":" ).append( bean.getBlog().trim() );
        if (!TextUtils.isEmpty( name )) {
            int size = name.length();
            replySpannable = new SpannableString( replyBuilder.toString().trim() );
            ForegroundColorSpan what = new ForegroundColorSpan( mContext.getResources().getColor( R.color.text_blue ) );
            replySpannable.setSpan( what, 3, 3 + size, Spanned.SPAN_INCLUSIVE_EXCLUSIVE );
            LinkSpan linkSpan = new LinkSpan() {
                @Override
                public void onClick(View view) {
                    com.socks.library.KLog.d("tag",new Object[]{"点击的是 "+name});
                    Navigator.toUserInfo(mContext, bean.getComment_uid());
                }
            };
            replySpannable.setSpan( linkSpan, 3, 3 + size, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
            textView.setText( replySpannable );

            textView.setMovementMethod( LinkMovementMethod.getInstance() );
        }
    }





    //视频展示
    private void showVideoInfo(CircleBean bean){
        // Original video: the caption "来自<name>的视频", a duration from the third field of the video
        // params, and a still-frame cover. Without params, the play badge is hidden and the raw
        // video link is loaded.
        from_where.setText( "来自"+bean.getUser_info().getName()+"的视频" );
        String videoUrl = bean.getVideo_link();
        if(!TextUtils.isEmpty(bean.getVideo_params())) {
            String videoArray =  bean.getVideo_params();
            String[] str = videoArray.split("_");
            if(str.length == 3){
                if(str[2].contains(".")){
                    video_time.setText( str[2]);
                }else {
                    long l = Long.parseLong(str[2]);
                    video_time.setText(AppUtils.formatDuration(l));
                }

            }
            video_play.setVisibility(View.VISIBLE);
            videoUrl += "?vframe/jpg/offset/1";
        }else {
            video_play.setVisibility(View.GONE);
        }
        // The frame bitmap goes straight into one_video without resizing.
        Glide.with(mContext).asBitmap().load(videoUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                one_video.setImageBitmap(resource);
            }
        });
    }
    /**
     * Shortens a topic title: ASCII letters and digits count as half a character, everything else
     * as one, so totalSize = length - (letters+digits)/2 with integer division. Only when
     * totalSize > 10 is the result the first 10 chars plus "...". For example, 12 letters and 2
     * Chinese chars give 14 - 6 = 8 and are kept whole; 12 Chinese chars give 12 and are cut.
     * Since totalSize never exceeds the length, substring(0, 10) stays in range.
     */
    public String truncateTitle(String s){
        //标题字数统计，进行截取。英文数字2个算一个
        char[]ch = s.toCharArray();
        int i=0,n=0,m=0;
        for(int j=0;j<ch.length;j++){
            if((ch[j]>='A'&&ch[j]<='Z')||(ch[j]>='a'&&ch[j]<='z'))
            {
                i++;
            }
            else if(ch[j]>='0'&&ch[j]<='9')
            {
                n++;
            }
            else
            {
                m++;
            }
        }
        int totalSize = s.length()-(i+n)/2;
        com.socks.library.KLog.i("tag", "原始长度 "+s.length()+" 计算之后长度 "+ totalSize);
        String newTitle = s;
        if (totalSize > 10) {
            newTitle = s.substring(0, 10);
            newTitle += "...";
        }

        com.socks.library.KLog.i("tag","字母有："+i+"个");
        com.socks.library.KLog.i("tag","数字有："+n+"个");
        com.socks.library.KLog.i("tag","其他的有："+m+"个");
        return  newTitle;
    }
    //加载转发中的外链信息

    public void setTransferLinkText(final CircleBean.P_blog bean, final Activity act, TextView textView) {

        // Builds "回复 <name>:<blog>" for the forwarded blog, replacing each link in getPcLinks with
        // the 6-char placeholder "[icon]". Each placeholder then carries a link icon and a click
        // that opens the matching link in a web view.
        final String name = bean.getComment_nickname();

        String introduced = "回复 " + name + ":" + bean.getBlog();
        final int length = bean.getPcLinks().size();
        if (length > 0) {
            for (int i = 0; i < length; i++) {
                // String.replace swaps every occurrence of the link, so a link that appears twice
                // yields two placeholders.
                introduced = introduced.replace( bean.getPcLinks().get( i ), "[icon]" );
            }
        }
        // Collects up to length placeholder offsets in text order; the next search starts one past
        // the last hit, and the loop stops early when none remain.
        int j = 0;
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            j = introduced.indexOf( "[icon]", j );//得到"[icon]"的位置
            if (j == -1) {
                //没有了
                com.socks.library.KLog.d("tag",new Object[]{"没有"});
                break;
            }

            list.add( j );
            j += 1;
        }
        Drawable image = act.getResources().getDrawable( R.mipmap.icon_link_http );

        image.setBounds( 0, 0, image.getMinimumWidth(), image.getMinimumHeight() );
        SpannableString spannableString = new SpannableString( introduced );
        for (int i = 0; i < length; i++) {
            final int position = i;
            ClickableSpan clickSpanBankName = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    String url = bean.getPcLinks().get( position );
                    com.socks.library.KLog.d("tag",new Object[]{"点击了网页 "+url});
                    Navigator.toWebView( act, url, "stringUtil" );
                }
            };
            // 使用ImageSpan显示图标
            IconSpan imageSpan = new IconSpan( BaseApp.getInstance(), R.mipmap.icon_link_http, 2 );
            // Span i goes on the i-th placeholder found; if fewer placeholders than links were
            // found, list.get throws and the catch skips that link.
            try {
                spannableString.setSpan( imageSpan, list.get( i ), list.get( i ) + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
                spannableString.setSpan( clickSpanBankName, list.get( i ), list.get( i ) + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
            } catch (Exception e) {
            }
        }

        // The name is used without a null check and is highlighted from offset 3, as in
        // setReplyText; callers reach here only with a non-empty nickname.
        int size = name.length();
        ForegroundColorSpan what = new ForegroundColorSpan( mContext.getResources().getColor( R.color.text_blue ) );
        spannableString.setSpan( what, 3, 3 + size, Spanned.SPAN_INCLUSIVE_EXCLUSIVE );
        LinkSpan linkSpan = new LinkSpan() {
            @Override
            public void onClick(View view) {
                com.socks.library.KLog.d("tag",new Object[]{"点击的是 "+name});
                Navigator.toUserInfo(mContext, bean.getComment_uid());
            }
        };

        // If setSpan throws here, it is swallowed, and the text is shown without the name link.
        try {
            spannableString.setSpan( linkSpan, 3, 3 + size, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        } catch (Exception e) {
        }

        textView.setText( spannableString );

        textView.setMovementMethod( LinkMovementMethod.getInstance() );
    }

    //显示外链的跳转
    public void setLinkText(final CircleBean bean, final Activity act, TextView textView) {

        // Main-body counterpart of setTransferLinkText, with the same placeholder scheme; icon
        // taps go through Navigator.openLink instead of a web view.
        final String name = bean.getComment_nickname();

        String introduced = "回复 " + name + ":" + bean.getBlog();
        final int length = bean.getPcLinks().size();
        if (length > 0) {
            for (int i = 0; i < length; i++) {
                introduced = introduced.replace( bean.getPcLinks().get( i ), "[icon]" );
            }
        }
        int j = 0;
        List<Integer> list = new ArrayList<>();
        // Offsets are found in text order and paired with links by index.
        for (int i = 0; i < length; i++) {
            j = introduced.indexOf( "[icon]", j );//得到"[icon]"的位置
            if (j == -1) {
                //没有了
                com.socks.library.KLog.d("tag",new Object[]{"没有"});
                break;
            }

            list.add( j );
            j += 1;
        }


        SpannableString spannableString = new SpannableString( introduced );
        for (int i = 0; i < length; i++) {
            final int position = i;
            ClickableSpan clickSpanBankName = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    String url = bean.getPcLinks().get( position );
                    Navigator.openLink( act, url );
                }
            };
            // 使用ImageSpan显示图标
            IconSpan imageSpan = new IconSpan( BaseApp.getInstance(), R.mipmap.icon_link_http, 2 );
            // Each icon span covers exactly the 6 characters of "[icon]".
            spannableString.setSpan( imageSpan, list.get( i ), list.get( i ) + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
            spannableString.setSpan( clickSpanBankName, list.get( i ), list.get( i ) + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        }

        // The name span starts at 3 because "回复 " comes first; for the name "Ann" it covers
        // offsets 3 to 6.
        int size = name.length();
        ForegroundColorSpan what = new ForegroundColorSpan( mContext.getResources().getColor( R.color.text_blue ) );
        spannableString.setSpan( what, 3, 3 + size, Spanned.SPAN_INCLUSIVE_EXCLUSIVE );
        LinkSpan linkSpan = new LinkSpan() {
            @Override
            public void onClick(View view) {
                com.socks.library.KLog.d("tag",new Object[]{"点击的是 "+name});
                Navigator.toUserInfo(mContext, bean.getComment_uid());
            }
        };
        spannableString.setSpan( linkSpan, 3, 3 + size, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );

        textView.setText( spannableString );

        textView.setMovementMethod( LinkMovementMethod.getInstance() );
    }

    private void loadSingleImage(CircleBean bean){
        // Reads the first image, so the images list must be non-empty.
        String picUrl = bean.getImages().get(0);
        //先放一个图片显示，后来根据图片的比例校色显示真正的图片
        String picTrumUrl;
        // A .gif shows the GIF badge and the "来自<name>的动图" caption; other images hide the badge.
        if(!TextUtils.isEmpty(picUrl) && picUrl.endsWith(".gif")){
            gif_play.setVisibility(View.VISIBLE);
            from_where_pic.setText( "来自"+bean.getUser_info().getName()+"的动图" );
        }else{
            picTrumUrl = picUrl + "?imageMogr2/auto-orient/format/jpg/thumbnail/!40p";
            gif_play.setVisibility(View.GONE);
        }
        // This assignment applies after either branch, so a GIF also loads as a static JPEG
        // thumbnail, with a placeholder and an error image.
        picTrumUrl = picUrl + "?imageMogr2/auto-orient/format/jpg/thumbnail/!40p";
        RequestBuilder<Drawable> dra = Glide.with(mContext).load(picTrumUrl)
                .placeholder(R.mipmap.radio_show_gif_placeholder)
                .error(R.mipmap.radio_show_gif_placeholder)
                .apply(new RequestOptions().override(600, 200)).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        dra.into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int width = resource.getIntrinsicWidth();
                int height = resource.getIntrinsicHeight();


                // Both orientations use a 146dp width, with height = width x h/w. At 3x density
                // that is 438px, so 600x400 gets height 292 and 400x600 gets 657.
                if (height < width) {
                    //如果高度小于宽度，则以宽度solt为单位
                    int displayWidth = SizeUtils.dp2px(146f);
                    RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) one_pic.getLayoutParams();
                    imgParams.height = (int) ((float) displayWidth * (float) ((height * 1.0) / width));
                    imgParams.width = displayWidth;
                    one_pic.setLayoutParams(imgParams);
                } else {
                    int displayWidth = SizeUtils.dp2px(146f);
                    RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) one_pic.getLayoutParams();
                    imgParams.height = (int) ((float) displayWidth / (float) ((width * 1.0) / height));
                    imgParams.width = displayWidth;
                    one_pic.setLayoutParams(imgParams);
                }

                one_pic.setImageDrawable(resource);
            }

            // A failed load only writes a log entry; one_pic keeps its current size.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);

                com.socks.library.KLog.i("tag", "加载失败 ");
            }
        });
    }


}
