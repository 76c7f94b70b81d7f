package com.beltadex.niaogebiji.module.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.beltadex.niaogebiji.R;
import app.core.base.common.config.AppConfig;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.dialog.ActionSheetDialog;
import com.beltadex.niaogebiji.common.dialog.AnswerDialog;
import com.beltadex.niaogebiji.common.dialog.CommentActionDialog;
import com.beltadex.niaogebiji.common.dialog.CommentInputDialog;
import app.course.dialog.ConfirmDialog;
import com.beltadex.niaogebiji.common.dialog.DownloadCostDialog;
import com.beltadex.niaogebiji.common.dialog.InsufficientPointsDialog;
import com.beltadex.niaogebiji.common.dialog.RatingDialog;
import com.beltadex.niaogebiji.common.dialog.ReplyInputDialog;
import com.beltadex.niaogebiji.common.dialog.TipDialog;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.stats.ids.Analytics;
import app.util.DateUtils2;
import app.db.DbManager;
import com.beltadex.niaogebiji.module.adapter.CommentActicleAdapter;
import com.beltadex.niaogebiji.module.adapter.CommentSecondAdapter;
import com.beltadex.niaogebiji.module.adapter.FirstItemNewAdapter;
import com.beltadex.niaogebiji.module.adapter.TestLaunchItemAdapter;
import com.beltadex.niaogebiji.module.event.RefreshCommentEvent;
import com.beltadex.niaogebiji.module.event.ShareSuccessEvent;
import com.beltadex.niaogebiji.module.event.VideoPlayEvent;
import com.beltadex.niaogebiji.module.bean.ActiclePointBean;
import com.beltadex.niaogebiji.module.bean.CommentBean;
import com.beltadex.niaogebiji.module.bean.MulSecondCommentBean;
import com.beltadex.niaogebiji.module.bean.MultiNewsBean;
import com.beltadex.niaogebiji.module.bean.NewsDetailBean;
import com.beltadex.niaogebiji.module.bean.ReadHistory;
import com.beltadex.niaogebiji.module.bean.RecommendBean;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;
import com.beltadex.niaogebiji.module.bean.TestBean;
import app.ui.common.ImageLoader;
import com.beltadex.niaogebiji.module.widget.MyWebView_above5;
import com.beltadex.niaogebiji.module.widget.ObservableScrollView;
import com.beltadex.niaogebiji.module.widget.RCImageView;
import com.beltadex.niaogebiji.module.widget.StarBar;
import com.beltadex.niaogebiji.module.widget.sonic.SonicAndroidRuntime;
import com.beltadex.niaogebiji.module.widget.sonic.SonicSessionClientImpl;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 文章详情页面
 */
public class NewsDetailActivityV2 extends BaseActivity {
    /**
     * Renders the article body. initWebView configures it and loadWebContent loads the detail's
     * app content URL into it.
     */
    @BindView(R.id.webview)
    MyWebView_above5 mMyWebView;

    /**
     * Back-to-top button. handleScroll shows it only once the scroll offset reaches
     * scrollThreshold.
     */
    @BindView(R.id.backtop)
    ImageView backtop;
    /**
     * Outer scroll container for the whole page. Its scroll listener drives handleScroll, and
     * scrollToWithAnim is used for back-to-top and jump-to-comments.
     */
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.more_read_list)
    RecyclerView more_read_list;

    /**
     * Related articles read by bindRelatedArticles. When this is null or empty, the "more reading"
     * section is hidden.
     */
    List<NewsDetailBean.Relate> relateList;

    /**
     * Article id used as "aid" in most requests. The "newsId" extra sets it first, and a non-empty
     * "id" extra replaces it in onCreate.
     */
    private String newsId;

    /**
     * Shared by initTestList, initCommentList and initRelatedList. Each overwrites it, so after
     * setup it refers only to the last list configured, while each RecyclerView keeps its own
     * instance.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Loaded article detail. Many methods null-check it, but bindNewsDetail, bindQuestion,
     * checkPointsAndDownload and the download and audio click branches dereference it directly, so
     * those may only run once it is set.
     */
    NewsDetailBean newsDetail;

    /**
     * Reply bottom sheet. showSecondSheet creates a new one on every call, and dismissSecondSheet
     * closes the most recent one.
     */
    BottomSheetDialog commentSheet;
    /**
     * Behavior of the current sheet. showSecondSheet sets its peek height to the full screen
     * height.
     */
    BottomSheetBehavior sheetBehavior;

    /**
     * Comment count badge. setCommentCount shows it for a non-zero count and swaps it with the
     * plain comment icon for zero.
     */
    @BindView(R.id.rl_msg)
    RelativeLayout rl_msg;
    @BindView(R.id.comment)
    ImageView comment;

    // 文章末尾广告图
    @BindView(R.id.adv_image)
    ImageView adv_image;

    /**
     * Copied from the detail in bindNewsDetail, and only when the download link is non-empty.
     */
    String downloadLink;
    /**
     * Extraction code paired with downloadLink. It may be empty, in which case showDownloadDialog
     * shows the bare link.
     */
    String downloadCode;
    /**
     * Summary text. bindNewsDetail replaces an empty value with a fixed placeholder before showing
     * it.
     */
    String summary;

    /**
     * Chosen option as a 1-based number string, such as "3" for the third option. It comes either
     * from the detail's my_answer or from onTestOptionClick, and it is sent as answer_no.
     */
    String myAnswer;
    /**
     * Correct option from the detail. bindQuestion compares it to myAnswer as a string, and
     * showRightAnswer parses it as an int.
     */
    String rightAnswer;

    /**
     * The intent that started the activity. onCreate stores it, and initView stores it again.
     */
    Intent launchIntent;

    // 测试列表
    TestLaunchItemAdapter testAdapter;
    /**
     * List of quiz options, backed by testItems through testAdapter.
     */
    @BindView(R.id.test_recycler)
    RecyclerView test_recycler;

    // 测试数据
    List<TestBean> testItems = new ArrayList<>();

    // 点击选中的测试条目
    int selectedTestIndex;

    // 是否选择了答案，用于确定提交按钮是否变色
    private boolean answerChosen;

    // 分享的时候，文本内容
    String shareTitle = "";

    // 分享的时候，图片链接
    String shareImage = "";

    // 测试答案
    List<NewsDetailBean.Que_answer_json> questionAnswers;

    // 测试全部注释
    @BindView(R.id.part_test)
    LinearLayout part_test;

    /**
     * Label above the comment area. setCommentCount sets its text whenever the count string is
     * non-empty.
     */
    @BindView(R.id.comment_num_all)
    TextView comment_num_all;

    /**
     * Quiz result line. bindQuestion and showRightAnswer show it in place of the submit button
     * once an answer exists.
     */
    @BindView(R.id.test_error)
    TextView test_error;

    /**
     * Submit button for the quiz. Its background and text color switch to the active style in
     * onTestOptionClick.
     */
    @BindView(R.id.test_submit)
    TextView test_submit;

    // 获取浏览时长
    private boolean readTimeUp; // 时间到了
    /**
     * Becomes true once, after the 60-second timer has fired, when the scroll passes screenHeight
     * * 2 / 3 + scrollThreshold.
     */
    private boolean scrolledPastHalf; // 滑动到了一半以下
    /**
     * Height reported through the WebView's setActivity callback, used for the read-progress
     * threshold in handleScroll. It is 0 until the first report.
     */
    private int screenHeight; // 屏幕高度
    /**
     * One-shot guard: whichever of handleScroll or onReadTimerComplete first sees both conditions
     * true sets it, so the read step happens only once.
     */
    boolean readSent; // 是否发送请求了
    /**
     * Subscription returned by startReadTimer. Keeping it makes the countdown stoppable.
     */
    private io.reactivex.disposables.Disposable readTimer;
    /**
     * Scroll offset at which the small author header and back-to-top button appear. It also shifts
     * the read-progress threshold down the page.
     */
    int scrollThreshold;

    /**
     * Quiz question heading, filled from que_title in bindQuestion.
     */
    @BindView(R.id.question_title)
    TextView question_title; // 问题标题

    /**
     * Row showing the user's own score. It is made visible only when is_add_point is "1".
     */
    @BindView(R.id.allready_remark)
    LinearLayout allready_remark;
    /**
     * A global layout listener is attached to this view in initScrollListener.
     */
    @BindView(R.id.solid_part)
    LinearLayout solid_part;
    /**
     * Comment section container. scrollToComments uses its top offset as the scroll target.
     */
    @BindView(R.id.comment_ll)
    LinearLayout comment_ll;
    /**
     * Compact author header. handleScroll shows it together with backtop once scrollY reaches
     * scrollThreshold.
     */
    @BindView(R.id.part_small_head)
    LinearLayout part_small_head;

    /**
     * Shows the article's average score. It is made display-only by a touch listener that consumes
     * all events.
     */
    @BindView(R.id.starBar)
    StarBar starBar;
    /**
     * Shows the current user's own score when they have already rated. It also consumes all
     * touches.
     */
    @BindView(R.id.starMyBar)
    StarBar starMyBar;
    /**
     * Average score text. It stays hidden when the score is empty or exactly "0".
     */
    @BindView(R.id.acticle_point)
    TextView acticle_point; // 分数
    /**
     * Entry to the rating dialog. It is visible only when is_add_point is "0".
     */
    @BindView(R.id.toRating)
    TextView toRating; // 去评分

    /**
     * Article id sent as article_id by shareToCircle. A null value is concatenated into the text
     * "null".
     */
    String shareArticleId;

    /**
     * True when the next reply targets a row inside the reply sheet, false when it targets the
     * article or a top-level comment. Each reply entry point sets it before opening a dialog.
     */
    boolean replyingToSecond = false;

    /**
     * Image list for the full-screen preview. The header picture is added first, so index 0 opened
     * by showImagePreview is that picture, and body image sources are appended by
     * fetchContentImages.
     */
    ArrayList<String> imageUrls = new ArrayList<>();

    // 收藏时传入的类型
    private String targetType = "1";

    // 关注的用户id
    private String authorId;

    /**
     * Role badge next to the author. bindNewsDetail picks its icon from author_type "1" to "5".
     */
    @BindView(R.id.author_type)
    ImageView author_type; // 作者角色

    ActiclePointBean pointBean;

    CommentBean commentBean;

    // 关注后发送的陌陌信息内容
    private String replyMessage = "";

    @BindView(R.id.tv_tag1111)
    TextView tv_tag1111;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.love)
    ImageView love;
    @BindView(R.id.focus)
    TextView focus;

    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.more_comment_list)
    RecyclerView more_comment_list;

    @BindView(R.id.loading_dialog)
    LinearLayout loading_dialog;
    @BindView(R.id.lottieAnimationView)
    LottieAnimationView lottieAnimationView;

    /**
     * Header picture. It is loaded with Glide in bindNewsDetail, and tapping it opens the image
     * preview.
     */
    @BindView(R.id.big_pic)
    RCImageView big_pic;

    @BindView(R.id.news_play)
    ImageView news_play;

    @BindView(R.id.ll_part_shengming)
    LinearLayout ll_part_shengming;
    @BindView(R.id.shengming_author)
    TextView shengming_author;
    @BindView(R.id.shengming_from)
    TextView shengming_from;
    @BindView(R.id.pub_type_text)
    TextView pub_type_text;

    /**
     * Audio bar. It is shown instead of summary_text only for category "113", and tapping it posts
     * a VideoPlayEvent.
     */
    @BindView(R.id.rl_audio)
    RelativeLayout rl_audio;

    /**
     * Report link. Its click opens the detail's report_link in the in-app web view.
     */
    @BindView(R.id.type_text_fankui)
    TextView type_text_fankui;

    // 发布者的头像
    @BindView(R.id.head_icon)
    CircleImageView head_icon;

    List<CommentBean.FirstComment> commentBatch;

    List<CommentBean.FirstComment> firstPageBatch = new ArrayList<>();

    /**
     * 1-based page of top-level comments. loadMoreComments increments it and onRefreshComment
     * resets it to 1; setFirstComments appends to allComments only while it is 1.
     */
    int commentPage = 1;
    /**
     * Page size shared by top-level and reply paging, sent as page_size.
     */
    private int pageSize = 10;

    // 全部评论
    List<CommentBean.FirstComment> allComments = new ArrayList<>();

    // 一级评论
    List<CommentBean.FirstComment> firstPageComments = new ArrayList<>();

    // 一级评论列表适配器的数据
    List<CommentBean.FirstComment> adapterComments = new ArrayList<>();

    // 二级评论
    List<MulSecondCommentBean> secondCommentItems = new ArrayList<>();

    // 点击的评论
    CommentBean.FirstComment currentComment;

    // 点击回复的评论
    CommentBean.FirstComment replyTarget;

    @BindView(R.id.audio_summary)
    TextView audio_summary;
    @BindView(R.id.tv_title1111)
    TextView tv_title1111;
    @BindView(R.id.head_icon1111)
    CircleImageView head_icon1111;
    @BindView(R.id.part1111_reading)
    LinearLayout part1111_reading;
    @BindView(R.id.focus11111)
    TextView focus11111;
    @BindView(R.id.summary_text)
    TextView summary_text;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.data_link_title)
    TextView data_link_title;
    @BindView(R.id.data_link_num_feather)
    TextView data_link_num_feather;
    @BindView(R.id.data_link_num_down)
    TextView data_link_num_down;
    @BindView(R.id.num_feather_text)
    TextView num_feather_text;
    @BindView(R.id.type_text)
    TextView type_text;

    @BindView(R.id.comment_num)
    TextView comment_num;
    @BindView(R.id.orign_text)
    TextView orign_text;

    // 全部二级评论条目
    List<MulSecondCommentBean> secondCommentsAll = new ArrayList<>();
    /**
     * Last text sent from the article-level input dialogs, passed on to postComment.
     */
    private String replyContent;
    /**
     * Category id. "113" switches the summary into the audio bar; any other value, or empty, uses
     * summary_text.
     */
    String catId;

    // 评论底部弹出框中的
    RecyclerView sheetRecycler;

    // 底部弹框的头像和赞部分
    ImageView secondHeadIcon;

    // 底部弹框的赞的数量
    TextView zanNumSecond;

    // 底部弹框的点赞手势+小动画
    LinearLayout priaseLayout;
    /**
     * Animation inside the sheet's like button. It is passed on as an ImageView, which
     * LottieAnimationView extends.
     */
    LottieAnimationView priaseAnim;

    // 点击的一级评论的位置
    int clickedPosition;

    // 设置底部二级弹框的评论数量 label
    TextView commentNumSecond;

    // 底部弹框的李的回复的布局
    LinearLayout lastReplyLayout;

    // 底部弹框里面的昵称
    TextView nicknameSecond;

    // 底部弹框里面的评论内容 label
    TextView secondContentView;

    // 底部弹框里面的时间  label
    TextView timeSecond;

    // 底部弹框里面的聊天布局
    RelativeLayout replyBar;

    // 底部弹框的关闭条目
    ImageView closeIcon;

    // 底部弹框的 @ 部分
    TextView hintSecond;

    // 底部弹框的精部分
    ImageView festivalIcon;

    // 评论的审核状态
    TextView secondStatusView;

    //结束二级弹框页面中间的空布局
    LinearLayout sheetEmptyLayout;

    // 二级评论的空布局图标
    ImageView sheetEmptyIcon;

    // 分享到圈子的内容
    String shareBlog;

    /**
     * Follow direction sent as "type" by changeFollow: "1" to follow and "0" to unfollow.
     * toggleFollow sets it before any request.
     */
    private String followState;

    // 要关注的用户的id
    private String followUid;

    // 评论输入框中尚未发送的内容
    private String replyHint = "";

    // 底部弹出框对应绑定的二级评论数据
    CommentSecondAdapter secondAdapter;
    /**
     * 1-based page of replies in the open sheet. showSecondSheet resets it to 1, and the two
     * load-more handlers increment it.
     */
    int secondPage = 1;
    /**
     * Backing list handed to CommentSecondAdapter. showSecondSheet does not clear it; it only
     * resets secondCommentsAll.
     */
    List<MulSecondCommentBean> secondSheetItems = new ArrayList<>();

    /**
     * State of the sync-to-circle checkbox, updated by both article input dialogs.
     */
    boolean publishFlag;

    /**
     * Adapter over adapterComments for the top-level comment list, created in initCommentList.
     */
    CommentActicleAdapter commentAdapter;

    /**
     * Font used for counts. It is loaded in bindNewsDetail just before setCommentCount uses it, so
     * counts set earlier get a null typeface.
     */
    Typeface dinTypeface;

    /**
     * Wrapped related articles backing relateAdapter. bindRelatedArticles appends to it.
     */
    private List<MultiNewsBean> relateItems = new ArrayList<>();
    private FirstItemNewAdapter relateAdapter;

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle bundle) {
        super.onCreate(bundle);
        // First candidate for the article id. The block below may replace it.
        newsId = getIntent().getStringExtra("newsId");
        com.socks.library.KLog.e("tag", "00 魔链传递的文章id " + newsId);

        launchIntent = getIntent();
        if (launchIntent != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                Set<String> keySet = extras.keySet();
                if (keySet.size() > 0) {
                    // getSerializable is cast to String, so an "id" extra of another type would
                    // throw a ClassCastException. A non-empty String takes precedence over the
                    // "newsId" extra.
                    String id = (String) extras.getSerializable("id");
                    if (!TextUtils.isEmpty(id)) {
                        newsId = id;
                        com.socks.library.KLog.e("tag", "魔链传递的文章id " + newsId);
                    }
                }
            }
        }

        // Must come after the id is final, because initWebView decides from newsId whether to
        // create a Sonic session.
        initWebView();

        Analytics.onEvent("index_articledetail_open_2_3_4");
    }

    @Override
    protected void initView() {
        launchIntent = getIntent();

        // The loading overlay stays up until hideLoading is called.
        showLoading();

        // The quiz and comment adapters are created before any request goes out, so bindQuestion
        // and the comment responses find them ready.
        initTestList();

        initCommentList();
        // 加载评论
        loadComments();

        // The comment and detail requests run in parallel, and their responses can arrive in
        // either order.
        loadNewsDetail();

        initScrollListener();

        // Observe layout height changes
        mMyWebView.setActivity(height -> {
            setScreenHeight(height);
        });

        // Tapping the header picture opens the preview of every collected image.
        big_pic.setOnClickListener(v -> {
            showImagePreview(v);
        });
    }

    /**
     * 设置屏幕高度
     *
     * @param height
     */
    private void setScreenHeight(int height) {
        screenHeight = height;
    }

    /**
     * 预览大图
     *
     * @param v
     */
    private void showImagePreview(View v) {
        // Ignores rapid repeated taps so only one preview screen opens.
        if (AppUtils.isFastClick()) return;
        // With no image collected yet, the tap does nothing.
        if (ObjectUtils.isNotEmpty(imageUrls)) {
            // Starts at index 0, which is the header picture whenever the detail had one.
            Navigator.toImagePreview(this, imageUrls, 0, true);
        }

    }

    /**
     * Stays null when newsId has a URI scheme or when createSession returns null. In that case no
     * Sonic client is bound.
     */
    SonicSession sonicSession;

    private void initWebView() {

        // Requests hardware acceleration for this window, which the WebView draws into.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        /*

          启动 sonic 引擎
         */
        SonicSessionClientImpl sonicSessionClient = null;

        // if it's sonic mode , startup sonic session at first time
        if (!SonicEngine.isGetInstanceAllowed()) {

            // The engine is a process-wide singleton: it is created once here, and later calls
            // only take the instance.
            SonicEngine.createInstance(new SonicAndroidRuntime(getApplication()), new SonicConfig.Builder().build());
        }

        // start sonic session
        SonicSessionConfig.Builder sessionConfigBuilder = new SonicSessionConfig.Builder();
        // Lets the session use Sonic's local-server mode.
        sessionConfigBuilder.setSupportLocalServer(true);

        // create sonic session and run sonic flow
        boolean idIsLink = hasScheme(newsId);
        // A session is created, with newsId as its URL, only when newsId has no URI scheme.
        if (!idIsLink) {
            sonicSession = SonicEngine.getInstance().createSession(newsId, sessionConfigBuilder.build());
        }
        // With a session, the Sonic client is bound so it can feed the page. Without one, only a
        // long toast reports the failure.
        if (null != sonicSession) {
            sonicSession.bindClient(sonicSessionClient = new SonicSessionClientImpl());
        } else {
            Toast.makeText(this, "create sonic session fail!", Toast.LENGTH_LONG).show();
        }

        /**
         *   加载 sonic 引擎
         */
        SonicWebViewClient2 sonicWebViewClient = new SonicWebViewClient2(this);
        // A WebView holds a single client, so this one is in effect only until PageLoadClient
        // replaces it at the end of this method.
        mMyWebView.setWebViewClient(sonicWebViewClient);
        WebSettings webSettings = mMyWebView.getSettings();
        // JavaScript is required, for example for the script applyWebStyle injects.
        webSettings.setJavaScriptEnabled(true);

        // Removes the interface that older Android WebViews inject under this name.
        mMyWebView.removeJavascriptInterface("searchBoxJavaBridge_");

        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);//开启 database storage API 功能
        webSettings.setDomStorageEnabled(true);//开启 DOM storage API 功能
        webSettings.setAppCacheEnabled(true);//开启 Application Caches 功能

        // close the password save tip
        webSettings.setSavePassword(false);//关闭密码保存提醒功能
        webSettings.setSaveFormData(false);//是否保存表单数据
        // 设置阅读模式
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // With a Sonic client, the client drives loading once it is told the WebView is ready.
        if (null != sonicSessionClient) {
            sonicSessionClient.bindWebView(mMyWebView);
            sonicSessionClient.clientReady();
        } else if (!idIsLink) { // default mode
            // Without a client, the plain load runs only when newsId has no scheme.
            mMyWebView.loadUrl(newsId);
        }

        /**
         *  支持js加载
         */
        mMyWebView.setWebChromeClient(new WebChromeClientImpl(this));
        // Last client set, so page-load callbacks go to PageLoadClient.
        mMyWebView.setWebViewClient(new PageLoadClient(this));

    }

    private static boolean hasScheme(String value) {
        return value != null && Uri.parse(value).getScheme() != null;
    }

    /**
     * One handler for every listed view. Branches needing an account read the "is_login" flag and
     * send guests to the login screen instead.
     */
    @OnClick({R.id.iv_back, R.id.rl_msg, R.id.comment, R.id.head_data, R.id.rl_audio, R.id.share, R.id.iv_right,
            R.id.focus, R.id.love, R.id.toRating, R.id.toDown, R.id.head_icon1111, R.id.toLlTalk, R.id.test_submit, R.id.backtop,
            R.id.focus11111})
    public void clicks(View v) {

        Drawable nav_up = getResources().getDrawable(R.mipmap.icon_answer_select);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());

        switch (v.getId()) {
            // Scrolls back to the top with animation.
            case R.id.backtop:
                scrollView.scrollToWithAnim(0, 0);
                break;
            case R.id.toLlTalk:

                // 打开评论框
                Analytics.onEvent("index_detail_commentbar_2_0_0");

                // Login state comes from the "is_login" preference, defaulting to false.
                boolean login = SPUtils.getInstance().getBoolean("is_login", false);
                if (login) {
                    replyingToSecond = false;
                    // Position -1 and target "aimToActicle" mark a comment on the article itself;
                    // postComment receives an empty reply_id for it.
                    showReplyDialog(-1, "aimToActicle", "");
                } else {
                    Navigator.toLogin(NewsDetailActivityV2.this);
                }

                break;
            case R.id.toDown:
                // is_dl "1" shows the link dialog, and only when the article has an aid; "0" asks
                // to spend points; any other value does nothing. This branch needs newsDetail to
                // be loaded.
                String link = newsDetail.getIs_dl();
                if ("1".equals(link)) {

                    if (!TextUtils.isEmpty(newsDetail.getAid())) {
                        showDownloadDialog();
                    }
                } else if ("0".equals(link)) {
                    showDownloadCost();
                }
                break;
            case R.id.share:
                Analytics.onEvent("index_detail_downsharebtn_2_0_0");

                if (newsDetail != null) {
                    // Share is skipped here until the detail is loaded.
                    AppUtils.shareArticle(NewsDetailActivityV2.this, newsDetail);
                }

                break;
            case R.id.iv_back:
                // When no activity sits below this one, the main screen is opened at tab 0 before
                // finishing, so the user lands there instead of leaving the app.
                if (!hasPreviousActivity()) {
                    com.socks.library.KLog.e("tag", "主界面不存在");
                    Navigator.toMain(NewsDetailActivityV2.this, 0);
                }
                NewsDetailActivityV2.this.finish();

                break;
            case R.id.love:
                Analytics.onEvent("index_detail_collectbtn_2_0_0");
                boolean b = SPUtils.getInstance().getBoolean("is_login", false);
                if (b) {

                    if (newsDetail != null) {
                        String is_favorite = newsDetail.getIs_favorite();
                        // is_favorite "1" removes the favorite. Every other value, including null,
                        // adds it.
                        if ("1".equals(is_favorite)) {
                            cancelFavorite();
                        } else {
                            addFavorite();
                        }
                    }

                } else {
                    Navigator.toLogin(NewsDetailActivityV2.this);
                }

                break;
            case R.id.toRating:
                boolean isLogin = SPUtils.getInstance().getBoolean("is_login", false);
                if (isLogin) {
                    showRatingDialog();
                } else {
                    Navigator.toLogin(NewsDetailActivityV2.this);
                }

                break;
            case R.id.test_submit:
                // answerChosen is set only by onTestOptionClick, so submitting before picking an
                // option only shows a toast.
                if (answerChosen) {
                    Analytics.onEvent("index_detail_test_handinbtn_2_0_0");
                    test_submit.setEnabled(true);
                    // 提交测试答案
                    submitAnswer();
                } else {
                    AppUtils.showToast("请选择正确答案");
                }

                break;
            case R.id.head_icon1111:
            case R.id.head_data:
                if (newsDetail != null) {
                    // An author_uid of "0" means an editor, shown on the author page by author_id.
                    // Any other uid opens that user's profile.
                    if (newsDetail.getAuthor_uid().equals("0")) { // 编辑
                        Navigator.toAuthorDetail(mContext, newsDetail.getAuthor_id());
                    } else { // 自媒体
                        Navigator.toUserInfo(mContext, newsDetail.getAuthor_uid());
                    }
                }
                break;
            case R.id.rl_audio:
                Analytics.onEvent("index_detail_play_2_0_0");
                com.socks.library.KLog.d("tag", new Object[]{"打开音频"});
                String video = newsDetail.getVideo();
                String summary = newsDetail.getSummary();

                // 面板切换
                org.greenrobot.eventbus.EventBus.getDefault().post(new VideoPlayEvent(video, summary, ""));
                break;

            case R.id.focus:
            case R.id.focus11111:

                Analytics.onEvent("index_detail_author_2_0_0");

                boolean isLogined = SPUtils.getInstance().getBoolean("is_login", false);
                if (isLogined) {
                    //判断关注还是取消关注
                    toggleFollow();
                } else {
                    Navigator.toLogin(NewsDetailActivityV2.this);
                }

                break;
            case R.id.iv_right:
                Analytics.onEvent("index_detail_upsharebtn_2_0_0");
                // Unlike the lower share button, this passes newsDetail without a null check.
                AppUtils.shareArticle(NewsDetailActivityV2.this, newsDetail);
                break;

            case R.id.comment:
            case R.id.rl_msg:
                Analytics.onEvent("index_detail_commentbtn_2_0_0");
                // Posting defers the scroll until pending layout is done, so comment_ll has its
                // final position.
                scrollView.post(() -> {
                    scrollToComments();
                });
                break;
            default:
                break;
        }
    }

    private void scrollToComments() {
        // Uses comment_ll's top offset within its parent as the target scroll position.
        scrollView.scrollToWithAnim(0, comment_ll.getTop());
    }

    final void showDownloadDialog() {
        if (newsDetail != null) {
            // With an extraction code, the message is the link, a newline, the code label and the
            // code. Without one, it is the bare link.
            String downLink = "";
            if (!TextUtils.isEmpty(newsDetail.getDl_link_code())) {
                downLink = newsDetail.getDl_link() + "\n" + "提取码: " + newsDetail.getDl_link_code();
            } else {
                downLink = newsDetail.getDl_link();
            }

            // The click lambda needs an effectively final copy of the text.
            final String finalDownLink = downLink;
            // Offers a single copy button that puts the full message, code included, on the
            // clipboard.
            ActionSheetDialog mActionSheetDialog = new ActionSheetDialog(NewsDetailActivityV2.this)
                    .builder().setPositiveButton("复制下载链接", v -> {
                        copyToClipboard(finalDownLink, v);
                    }).setMsg(finalDownLink).setTitleText("下载链接").setDialogCancelable(false);

            mActionSheetDialog.showDialog();
        }

    }

    private void copyToClipboard(String copyText, View v) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Creates a plain-text clip with a fixed label and makes it the primary clip, replacing
        // whatever was copied before.
        ClipData clip = ClipData.newPlainText("Label", copyText);
        clipboard.setPrimaryClip(clip);
        AppUtils.showToast("复制成功");
    }

    /**
     * 设置评论的数量
     *
     * @param commentCount
     */
    void setCommentCount(String commentCount) {
        // An empty string changes nothing. A non-numeric one makes parseInt throw a
        // NumberFormatException.
        if (!TextUtils.isEmpty(commentCount)) {

            int count = Integer.parseInt(commentCount);
            // Zero shows the plain comment icon and hides the badge.
            if (count == 0) {
                comment.setVisibility(View.VISIBLE);
                rl_msg.setVisibility(View.GONE);
            } else {
                comment_num.setTypeface(dinTypeface);
                // Counts above 99 are capped. For example, 150 shows "99+" and 42 shows "42".
                if (count > 99) {
                    comment_num.setText("99+");
                } else {
                    comment_num.setText("" + count);
                }
                comment.setVisibility(View.GONE);
                rl_msg.setVisibility(View.VISIBLE);
            }

            comment_num_all.setText("评论");

        }
    }

    /**
     * 加载文章详情
     */
    private void loadNewsDetail() {

        Map<String, String> map = new HashMap<>();
        map.put("aid", newsId);
        String finalJson = ApiClient.buildParams(map);

        // The request runs on the IO scheduler and the result is delivered on the main thread.
        // AutoDispose disposes the subscription at the lifecycle event matching the subscribe
        // point, so no callback reaches a destroyed activity.
        ApiClient.getService().articleDetail(finalJson).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ArticleCallback(this));
    }

    private void setAgreementText() {
        // The resource text must be at least 18 characters long, or setSpan throws for the first
        // range.
        String text = getResources().getString(R.string.fanhui_text_1);

        SpannableString spanString = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF5675A7"));
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#FF5675A7"));
        // Colors characters 5 to 17 and the last five characters. For a 30-character text, that is
        // [5,18) and [25,30).
        spanString.setSpan(span, 5, 18, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanString.setSpan(span1, text.length() - 5, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        PrivacySpan what = new PrivacySpan(NewsDetailActivityV2.this);
        UserAgreementSpan userAgreementSpan = new UserAgreementSpan(NewsDetailActivityV2.this);

        // The privacy and agreement spans sit on the same two ranges as the colors, so the colored
        // parts are the tappable ones.
        spanString.setSpan(what, 5, 18, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanString.setSpan(userAgreementSpan, text.length() - 5, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // A TextView passes taps to clickable spans only when LinkMovementMethod is set.
        type_text.setMovementMethod(LinkMovementMethod.getInstance());
        type_text.setText(spanString);
    }

    /**
     * 绑定文章详情
     */
    final void bindNewsDetail() {

        // 绑定文章末尾的广告
        NewsDetailBean.Adv adv = newsDetail.getAdv();
        // The ad shows only when it has a picture. Otherwise adv_image keeps the visibility it has
        // in the layout.
        if (adv != null && !TextUtils.isEmpty(adv.getPic())) {
            adv_image.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(this, adv.getPic(), adv_image);
            adv_image.setOnClickListener(v -> {

                // Ad type "1" opens the ad's link in a web view, "2" opens the article named by
                // relatedid, "3" opens main tab 55 and "0" opens main tab 0. Other types are
                // ignored.
                if (AppUtils.isFastClick()) return;
                String type = adv.getType();
                String link = adv.getRelatedid();

                if ("1".equals(type)) { // 外链
                    Navigator.toWebView(mContext, adv.getLink());
                } else if ("2".equals(type)) { // 详情
                    Navigator.toArticleDetail(mContext, link);
                } else if ("3".equals(type)) { // 专辑
                    Navigator.toMain(mContext, 55);
                } else if ("0".equals(type)) {
                    Navigator.toMain(mContext, 0);
                }

            });
        }


        // 作者和来源 版权声明

        if (TextUtils.isEmpty(newsDetail.getAuthor()) && TextUtils.isEmpty(newsDetail.getFromsource())) {
            shengming_author.setText("作者：网络");
            shengming_from.setText("来源：网络");
            pub_type_text.setText("本文来源于网络，相关观点不代表星河社区立场。");
        } else {

            if (TextUtils.isEmpty(newsDetail.getAuthor())) {
                shengming_author.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(newsDetail.getFromsource())) {
                shengming_from.setVisibility(View.GONE);
            }

            shengming_author.setText("作者：" + newsDetail.getAuthor());
            shengming_from.setText("来源：" + newsDetail.getFromsource());

            String pubType = newsDetail.getPub_type();
            if ("0".equals(pubType)) {
                pub_type_text.setText("本文经授权发布，不代表星河社区立场，如需转载请联系作者本人授权。");
            } else if ("1".equals(pubType)) {
                pub_type_text.setText("本文为星河社区原创发布，如需转载请联系星河社区小助手（微信ID：demo_assistant1）。");
            } else if ("2".equals(pubType)) {
                pub_type_text.setText("本文由星河社区“春羽计划”出品，作者原创并授权发布于星河社区相关平台，相关观点不代表星河社区立场，如需转载请联系星河社区小助理（微信ID：demo_assistant2）。");
            } else if ("3".equals(pubType)) {
                pub_type_text.setText("本文为作者原创并发布于星河社区。相关观点不代表星河社区立场，如需转载请联系作者。");
            } else if ("4".equals(pubType)) {
                pub_type_text.setText("本文经授权发布，不代表星河社区立场，如需转载请联系作者。");
            }
        }

        // Builds the tappable privacy and agreement line in type_text.
        setAgreementText();

        /**
         * 举报的事件监听
         */
        type_text_fankui.setOnClickListener(v -> {

            Navigator.toWebView(mContext, newsDetail.getReport_link());

        });

        // 作者角色
        if ("1".equals(newsDetail.getAuthor_type()) || "2".equals(newsDetail.getAuthor_type())) { // 探头/作者
            author_type.setVisibility(View.VISIBLE);
            author_type.setImageResource(R.mipmap.hot_author_author);
        } else if ("3".equals(newsDetail.getAuthor_type())) { // 自身作者
            /**
             *     作者的角色渲染
             */
            author_type.setVisibility(View.VISIBLE);
            author_type.setImageResource(R.mipmap.zishenzuozhe);
        } else if ("4".equals(newsDetail.getAuthor_type())) { // 行业专家
            author_type.setVisibility(View.VISIBLE);
            author_type.setImageResource(R.mipmap.hot_author_professor);
        } else if ("5".equals(newsDetail.getAuthor_type())) { // 认证专栏
            author_type.setVisibility(View.VISIBLE);
            author_type.setImageResource(R.mipmap.icon_author_zhuanlan);
        }

        // 设置数字字体
        dinTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Bold.otf");
        // 设置评论的数量
        setCommentCount(newsDetail.getCommentnum());

        // 发布日期
        AppUtils.setPublishTime(tv_tag1111, newsDetail.getPublished_at());

        // 绑定数字链接
        if (!TextUtils.isEmpty(newsDetail.getDl_link())) {
            data_link_title.setText(newsDetail.getDl_mat_title());
            // 下载所需羽毛
            data_link_num_feather.setText(newsDetail.getDl_point());
            // 下载数量
            data_link_num_down.setText("下载数 " + newsDetail.getDl_times());
            downloadLink = newsDetail.getDl_link();
            downloadCode = newsDetail.getDl_link_code();
            ll_data.setVisibility(View.VISIBLE);
        }

        summary = newsDetail.getSummary();
        // An empty summary is replaced so the summary view never shows blank.
        if (TextUtils.isEmpty(summary)) {
            summary = "没数据，测试数据";
        }

        catId = newsDetail.getCatid();
        // Category "113" puts the summary into the audio bar. Any other value, or none, shows the
        // plain summary text.
        if (!TextUtils.isEmpty(catId)) {
            if ("113".equals(catId)) { // 音频文章
                rl_audio.setVisibility(View.VISIBLE);
                audio_summary.setText(summary);
            } else {
                summary_text.setVisibility(View.VISIBLE);
                summary_text.setText(summary);
            }
        } else {
            summary_text.setVisibility(View.VISIBLE);
            summary_text.setText(summary);
        }

        // 绑定大图
        if (!TextUtils.isEmpty(newsDetail.getPic())) {
            (com.bumptech.glide.Glide.with(NewsDetailActivityV2.this)
                    .load(newsDetail.getPic()).centerCrop()).
                    placeholder(R.mipmap.adv_bg).error(R.mipmap.adv_bg).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                    .into(big_pic);

        }

        // 文章标题
        title.setText(newsDetail.getTitle());
        // Forces bold on the title whatever the layout's style is.
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // 探头作者
        tv_title.setText(newsDetail.getAuthor());
        // The author name and avatar go into both the main header and the compact header.
        tv_title1111.setText(newsDetail.getAuthor());
        ImageLoader.loadHeadImage(this, newsDetail.getAuthor_avatar(), head_icon1111);
        ImageLoader.loadHeadImage(this, newsDetail.getAuthor_avatar(), head_icon);

        if (newsDetail != null) {
            // 收藏状态
            String favorite = newsDetail.getIs_favorite();
            // is_favorite "1" shows the filled heart. Anything else shows the outline.
            if ("1".equals(favorite)) {
                love.setImageResource(R.mipmap.icon_news_love_2);
            } else {
                love.setImageResource(R.mipmap.icon_news_love_1);
            }
        }

        // 设置关注的状态
        updateFollowButton(newsDetail.getIs_follow_author());

        if (newsDetail != null) {

            acticle_point.setTypeface(dinTypeface);

            // The score shows only when it is non-empty and not exactly "0". It is parsed and
            // re-printed as a float, so "4" shows as "4.0" and "4.50" as "4.5".
            if (!TextUtils.isEmpty(newsDetail.getArticle_point()) && !"0".equals(newsDetail.getArticle_point())) {
                float v = Float.parseFloat(newsDetail.getArticle_point());
                acticle_point.setText("" + v);
                acticle_point.setVisibility(View.VISIBLE);
            }

            //去评分
            if (newsDetail != null) {

                starBar.setIntegerMark(true);
                // Both stars and score parse the same string, so a non-numeric score throws a
                // NumberFormatException here.
                if (!TextUtils.isEmpty(newsDetail.getArticle_point())) {
                    starBar.setStarMark(Float.parseFloat(newsDetail.getArticle_point()));
                }

                String is_add_point = newsDetail.getIs_add_point();
                // "0" means not yet rated, so the rating entry appears. "1" shows the user's own
                // score instead, and other values show neither.
                if ("0".equals(is_add_point)) {
                    toRating.setVisibility(View.VISIBLE);
                } else if ("1".equals(is_add_point)) { // 我打分后，展现打分的结果
                    allready_remark.setVisibility(View.VISIBLE);
                    String my_add_point = newsDetail.getMy_add_point();
                    if (!TextUtils.isEmpty(my_add_point)) {
                        starMyBar.setStarMark(Float.parseFloat(my_add_point));
                    }
                }

                // 设置评分不能点击
                starBar.setOnTouchListener((v, event) -> true);
                starMyBar.setOnTouchListener((v, event) -> true);

            }
        }


        // 解析文章的图片列表
        loadContentImages();

        // 加载网页
        loadWebContent();
        // ☆绑定相关文章
        bindRelatedArticles();
        // ☆绑定问题
        bindQuestion();

        // Applies the numeric font to the download cost labels.
        setNumberTypeface();
    }

    /**
     * 设置小黑板字体
     */
    private void setNumberTypeface() {
        // Loads the font from assets again instead of reusing dinTypeface.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Bold.otf");
        data_link_num_feather.setTypeface(typeface);
        num_feather_text.setTypeface(typeface);
    }

    /**
     * 绑定问题
     */
    private void bindQuestion() {

        // Answers are added in server order, so row i is answer number i + 1, which is the
        // numbering myAnswer uses.
        question_title.setText(newsDetail.getQue_title());

        // testItems is appended to, not cleared, so this expects an empty list. With no answers,
        // the whole quiz section is hidden.
        if (questionAnswers != null && !questionAnswers.isEmpty()) {

            for (int i = 0; i < questionAnswers.size(); i++) {
                TestBean b = new TestBean();
                b.setAnswer(questionAnswers.get(i).getAnswer_title());
                testItems.add(b);
            }

            testAdapter.setNewData(testItems);
        } else {
            part_test.setVisibility(View.GONE);
        }

        myAnswer = newsDetail.getMy_answer();
        rightAnswer = newsDetail.getRight_answer();
        // A stored answer locks every option and replaces the submit button with a result line.
        if (!TextUtils.isEmpty(myAnswer)) {

            // 更新问题的选择
            for (int i = 0; i < testAdapter.getData().size(); i++) {
                testAdapter.getData().get(i).setClick(true);
            }

            // 查看正确和错误
            if (!TextUtils.isEmpty(rightAnswer) && !rightAnswer.equals(myAnswer)) {
                test_submit.setVisibility(View.GONE);
                test_error.setVisibility(View.VISIBLE);
                test_error.setText("很遗憾你答错了，下次请继续努力");
            } else {
                test_submit.setVisibility(View.GONE);
                test_error.setVisibility(View.VISIBLE);
                test_error.setText("恭喜你答对了，羽毛奖励已到账");
            }

        }
    }

    /**
     * 设置文章内容页的html
     */
    final void applyWebStyle() {
        try {

            // Defines and immediately calls a function that sets the first body element's
            // background. Any exception from the call is ignored.
            mMyWebView.loadUrl("javascript:function getSub(){" +
                    "document.getElementsByTagName('body')[0].style.background='#ffffff'" +
                    "};getSub();");
        } catch (Exception ignored) {
        }

        if (mMyWebView != null) {
            // Removes any block on network images and turns automatic image loading on if it is
            // off.
            mMyWebView.getSettings().setBlockNetworkImage(false);
            if (!mMyWebView.getSettings().getLoadsImagesAutomatically()) {
                mMyWebView.getSettings().setLoadsImagesAutomatically(true);
            }
        }


    }

    /**
     * 上传文章浏览记录
     */
    private void uploadReadTime(String result) {
        Map<String, String> map = new HashMap<>();
        map.put("json_str", result);
        String finalJson = ApiClient.buildParams(map);

        ApiClient.getService().uploadReadHistory(finalJson).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ReadTimeCallback(this));
    }

    /**
     * 保存浏览历史
     */
    private void saveReadHistory() {
        ReadHistory history = new ReadHistory();
        history.setAid(newsDetail.getAid());
        history.setTitle(newsDetail.getTitle());
        history.setAuthor(newsDetail.getAuthor());

        // Integer division drops the milliseconds. For example, 1234567890123 ms becomes
        // 1234567890.
        long l = System.currentTimeMillis() / 1000L;

        com.socks.library.KLog.e("tag", "当前时间的记录时间戳 " + l);
        history.setCreated_at("" + l);
        history.setPic(newsDetail.getPic());
        DbManager.getInstance().insertReadHistory(history);
        com.socks.library.KLog.e("tag", "加入到历史数据库 -- 成功");
    }

    /**
     * 加载网页内容
     */
    private void loadWebContent() {

        // Fixes the text zoom at 100% and swallows long presses before the page loads.
        setPublishFlagSimple(mMyWebView);

        mMyWebView.setDrawingCacheEnabled(false);
        // Layer type 0 is LAYER_TYPE_NONE, so the view draws without an offscreen layer. The
        // drawing cache is also off.
        mMyWebView.setLayerType(0, null);

        // 加载web内容
        if (newsDetail != null) {
            mMyWebView.loadUrl(newsDetail.getApp_content_url());

            boolean b = SPUtils.getInstance().getBoolean("is_login", false);
            // Guests keep history locally. Logged-in users upload it instead.
            if (!b) { // 游客模式下，将文章的浏览记录保存到本地数据库

                // Entries are matched by title, so two articles with the same title share one
                // record.
                ReadHistory hisInfo = DbManager.getInstance().findReadHistory(newsDetail.getTitle());

                if (hisInfo == null) { // 当前数据库没有改内容
                    long count = DbManager.getInstance().countReadHistory();
                    // Above 200 records, the entry returned by getLatestReadHistory is deleted
                    // before saving. If that lookup returns null, nothing is saved.
                    if (count > 200) {
                        // 拿到最后的那一个
                        ReadHistory his = DbManager.getInstance().getLatestReadHistory();
                        if (his != null) {
                            // 删除该条数据
                            DbManager.getInstance().deleteReadHistory(his);
                            saveReadHistory();
                        }
                    } else {
                        saveReadHistory();
                    }

                } else {
                    // An existing record only gets a fresh timestamp, which keeps one row per
                    // title.
                    long l = System.currentTimeMillis() / 1000;
                    hisInfo.setCreated_at(l + "");
                    DbManager.getInstance().updateReadHistory(hisInfo);
                }

            } else {// 登录状态下，上报浏览记录
                Map<String, String> map = new HashMap<>();
                long l = System.currentTimeMillis() / 1000;
                com.socks.library.KLog.e("tag", "时间戳 " + l);
                // Builds a one-entry map from the aid to the current time in seconds, serialized
                // as a JSON object.
                map.put("" + newsDetail.getAid(), "" + l);
                Gson gson = new Gson();
                String result = gson.toJson(map);
                com.socks.library.KLog.e("tag", "result " + result);
                uploadReadTime(result);
            }
        }

        // A new layout listener is added on each call, and it stays attached until something
        // removes it.
        mMyWebView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));

    }

    /**
     * 收藏
     */
    private void addFavorite() {
        Map<String, String> map = new HashMap<>();
        if (newsDetail != null) {
            map.put("target_id", newsDetail.getAid());
        }
        map.put("target_type", targetType);

        String finalJson = ApiClient.buildParams(map);

        ApiClient.getService().favorite(finalJson).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new FavoriteCallback(this));
    }

    /**
     * 取消收藏
     */
    private void cancelFavorite() {

        // Sends the same parameters as addFavorite to the unfavorite endpoint. UnfavoriteCallback
        // handles the reply.
        Map<String, String> map = new HashMap<>();
        if (newsDetail != null) {
            map.put("target_id", newsDetail.getAid());
        }
        map.put("target_type", targetType);
        String finalJson = ApiClient.buildParams(map);
        ApiClient.getService().unfavorite(finalJson).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new UnfavoriteCallback(this));

    }

    /**
     * 关注文章作者
     */
    public void toggleFollow() {

        //判断关注还是取消关注
        if (newsDetail != null) {
            // 用户id
            authorId = newsDetail.getAuthor_id();
            String author = newsDetail.getAuthor();

            String is_follow_author = newsDetail.getIs_follow_author();
            if ("1".equals(is_follow_author)) { //="1"已关注 ="0" 未关注
                // Set before the dialog so that the confirm handler sends the unfollow direction.
                followState = "0"; // 取消关注

                // Not cancelable: the user must choose either to unfollow or to keep following.
                ConfirmDialog mConfirmDialog = new ConfirmDialog(this).build().setPositiveButton("取消关注", clicked -> {
                    onFollowCancelConfirm(clicked);
                }).setNegativeButton("再想想", clicked -> {
                    onNoOpClick(clicked);
                }).setTitle("取消关注?").setCancelable(false);
                mConfirmDialog.show();

            } else if ("0".equals(is_follow_author)) {
                Analytics.onEvent("index_detail_follow_2_0_0");
                followState = "1"; // 关注
                followUid = newsDetail.getAuthor_uid();
                com.socks.library.KLog.d("tag", new Object[]{"author_uid " + followUid});

                // Editors, with uid "0", are followed through the author endpoint using authorId.
                // Other users are followed through the user endpoint with the pending message.
                if (followUid.equals("0")) {
                    changeFollow(followState);
                } else {
                    submitFollowMessage();
                }

            }
        }
    }

    /**
     * 取消关注 确认点击事件
     */
    private void onFollowCancelConfirm(View clicked) {
        // Sends the direction stored in followState by toggleFollow.
        changeFollow(followState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with data supplies the follow message, read from the "message"
        // extra.
        if (requestCode == 100 && data != null) {
            replyMessage = data.getExtras().getString("message");
            com.socks.library.KLog.d("tqg", new Object[]{"接收到的文字是 " + replyMessage});
        }

        // Runs for every result, whatever the request code, so a user follow request goes out
        // after each returning activity.
        submitFollowMessage();
    }

    // 关注用户并发送信息
    private void submitFollowMessage() {
        Map<String, String> map = new HashMap<>();
        map.put("follow_uid", followUid);
        map.put("message", "" + replyMessage);
        String finalJson = ApiClient.buildParams(map);
        ApiClient.getService().followUser(finalJson).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new FollowCallback(this));
    }

    /**
     * 修改关注状态
     *
     * @param followType
     */
    private void changeFollow(String followType) {

        Map<String, String> map = new HashMap<>();
        map.put("type", followType);
        map.put("id", authorId);
        String finalJson = ApiClient.buildParams(map);
        ApiClient.getService().followAuthor(finalJson).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new FollowCancelCallback(this));
    }

    /**
     * 更新关注按钮状态
     *
     * @param isFollow
     */
    void updateFollowButton(String isFollow) {
        // "1" shows both buttons in the gray followed style. Any other value, including null,
        // shows the yellow follow style, so the two buttons always match.
        if ("1".equals(isFollow)) { //="1"已关注 ="0" 未关注
            focus.setBackgroundResource(R.drawable.bg_corners_4_gray);
            focus.setTextColor(getResources().getColor(R.color.text_second_color));
            focus.setText("已关注");

            focus11111.setBackgroundResource(R.drawable.bg_corners_8_gray);
            focus11111.setTextColor(getResources().getColor(R.color.text_second_color));
            focus11111.setText("已关注");
        } else {
            focus.setBackgroundResource(R.drawable.bg_corners_4_yellow);
            focus.setTextColor(getResources().getColor(R.color.text_first_color));
            focus.setText("关注");

            focus11111.setBackgroundResource(R.drawable.bg_corners_8_yellow);
            focus11111.setTextColor(getResources().getColor(R.color.text_first_color));
            focus11111.setText("关注");
        }
    }

    /**
     * ☆绑定相关文章
     */
    private void bindRelatedArticles() {

        // The adapter and layout are created only when there is something to show.
        if (relateList != null && !relateList.isEmpty()) {

            initRelatedList();
            for (NewsDetailBean.Relate re : relateList) {
                RecommendBean.Article_list rel = new RecommendBean.Article_list();
                rel.setAid(re.getAid());
                rel.setAuthor(re.getAuthor());
                rel.setTitle(re.getTitle());
                rel.setPic(re.getPic());
                rel.setPublished_at(re.getPublished_at());

                MultiNewsBean bean = new MultiNewsBean();
                // Item type 1 is the layout these rows use, and it is the type the click handler
                // accepts.
                bean.setItemType(1);
                bean.setNewsActicleList(rel);
                relateItems.add(bean);
            }

            relateAdapter.setNewData(relateItems);
            part1111_reading.setVisibility(View.VISIBLE);
        } else {
            part1111_reading.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化相关文章
     */
    private void initRelatedList() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        more_read_list.setLayoutManager(layoutManager);

        // The adapter shares relateItems, so rows appended to that list are what setNewData shows.
        relateAdapter = new FirstItemNewAdapter(relateItems);
        more_read_list.setAdapter(relateAdapter);
        // Nested scrolling is off so the outer scroll view handles the gesture.
        more_read_list.setNestedScrollingEnabled(false);
        more_read_list.setHasFixedSize(true);
        relateAdapter.setOnItemClickListener((adapter, view, position) -> {
            com.socks.library.KLog.d("tag", new Object[]{"点击的索引 " + position});
            // Only type-1 rows with a non-empty aid open another article.
            if (adapter.getItemViewType(position) == 1) {
                String aid = relateItems.get(position).getNewsActicleList().getAid();
                if (!TextUtils.isEmpty(aid)) {
                    Navigator.toArticleDetail(NewsDetailActivityV2.this, aid);
                }
            }
        });
    }

    // 提交答案
    private void submitAnswer() {

        com.socks.library.KLog.d("tag", new Object[]{"myAnswer " + myAnswer + " rightAnswer " + rightAnswer});

        requestSubmitAnswer();
    }

    /**
     * 提交答案
     */
    private void requestSubmitAnswer() {

        Map<String, String> map = new HashMap<>();
        map.put("aid", newsId);
        map.put("answer_no", myAnswer);
        String finalJson = ApiClient.buildParams(map);

        ApiClient.getService().answerArticleQa(finalJson).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new AnswerCallback(this));
    }

    /**
     * 显示答案提示弹框
     */
    final void showAnswerTipDialog() {

        TipDialog window = new TipDialog(NewsDetailActivityV2.this).builder();
        window.setPositiveButton("知道了", v -> {
            onNoOpClick(v);
        });
        window.setDialogCancelable(false);
        window.showDialog();
    }

    /**
     * 显示查看答案弹框
     */
    final void showViewAnswerDialog() {

        AnswerDialog window = new AnswerDialog(NewsDetailActivityV2.this).builder();
        window.setPositiveButton("查看正确答案", clicked -> {
            showRightAnswer(clicked);
        });

        window.setDialogCancelable(false);
        window.showDialog();
    }

    /**
     * 显示正确答案
     */
    private void showRightAnswer(View clicked) {
        int rightIndex = Integer.parseInt(rightAnswer);
        for (int i = 0; i < testAdapter.getData().size(); i++) {
            testAdapter.getData().get(i).setClick(true);

        }
        testAdapter.notifyDataSetChanged();

        test_submit.setVisibility(View.GONE);
        test_error.setVisibility(View.VISIBLE);

    }

    // 显示答案正确提示框
    final void showCorrectDialog() {
        TipDialog window = new TipDialog(NewsDetailActivityV2.this).builder();
        window.setTitleVisible(false);
        window.setPositiveButton("知道了", clicked -> {
            onNoOpClick(clicked);
        });
        window.setMsg("回答正确-你成功领悟了这篇文章的精髓");
        window.setDialogCancelable(false);
        window.showDialog();
    }

    /**
     * 分享成功
     *
     * @param event
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onShareSuccess(ShareSuccessEvent event) {
        AppConfig.isSharing = false;
        boolean login = SPUtils.getInstance().getBoolean("is_login", false);
        if (login) {
            AppUtils.showCenterToast("分享成功", "被朋友阅读后，你可以获得羽毛奖励！");
        } else {
            AppUtils.showCenterToast("分享成功", "登录后分享可获得羽毛奖励！");
        }

    }

    private void showRatingDialog() {

        RatingDialog ratingDialog = new RatingDialog(this).builder();
        // Only button position 1 submits. Any other position just closes.
        ratingDialog.setOnDialogItemClickListener((positon, score) -> {
            onRatingSelected(positon, score);
        });
        ratingDialog.setDialogCancelable(true);
        ratingDialog.showDialog();
    }

    /**
     * 评分弹框的按钮点击事件
     */
    private void onRatingSelected(int positon, double score) {
        if (positon == 1) {
            com.socks.library.KLog.d("tag", new Object[]{"评分提交"});
            // 提交评分
            submitRating(score);
        }

    }

    /**
     * 提交评分
     */
    private void submitRating(double rating) {
        Map<String, String> map = new HashMap<>();
        map.put("aid", newsId);
        // The score goes out as the text of a double, so 4.0 is sent as "4.0". RatingCallback also
        // receives the score.
        map.put("point", "" + rating);
        String finalJson = ApiClient.buildParams(map);
        ApiClient.getService().addArticlePoint(finalJson).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new RatingCallback(this, rating));
    }

    /**
     * 重新加载文章 获取最新的打分情况
     */
    final void reloadNewsDetail() {

        Map<String, String> map = new HashMap<>();
        map.put("aid", newsId);
        String finalJson = ApiClient.buildParams(map);

        ApiClient.getService().articleDetail(finalJson).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DetailReloadCallback(this));
    }

    /**
     * 展示下载鸟羽价格弹框
     */
    private void showDownloadCost() {
        if (newsDetail != null) {
            String dl_point = newsDetail.getDl_point();
            // The message includes the points cost taken from the detail. Confirming goes to the
            // balance check.
            DownloadCostDialog mDownloadCostDialog = new DownloadCostDialog(this).builder()
                    .setPositiveButton("确认", clicked -> confirmDownloadCost(clicked))
                    .setNegativeButton("再想想", clicked -> onNoOpClick(clicked)).setMsg("确认消耗" + dl_point + "羽毛下载")
                    .setDialogCancelable(false);
            mDownloadCostDialog.showDialog();
        }
    }

    private void confirmDownloadCost(View clicked) {
        checkPointsAndDownload();
    }

    private void checkPointsAndDownload() {
        // With no stored user info, nothing happens.
        RegisterLoginBean.UserInfo userInfo = AppUtils.getUserInfo();
        if (userInfo != null) {
            // 我的羽毛
            String myPoint = userInfo.getPoint();
            // 所需羽毛
            String needPoint = newsDetail.getDl_point();
            com.socks.library.KLog.d("tag", new Object[]{"myPoint " + myPoint + " needPoint " + needPoint});

            // 需要展示羽毛不足对话框
            if (Long.parseLong(myPoint) < Long.parseLong(needPoint)) {
                showInsufficientPoints();
            } else { // 执行解锁文章操作
                unlockArticle();
            }
        }
    }

    /**
     * 展示鸟羽余额不足弹框
     */
    final void showInsufficientPoints() {
        // Offers a way to earn points, or a plain dismiss.
        InsufficientPointsDialog mInsufficientPointsDialog = new InsufficientPointsDialog(this).builder()
                .setPositiveButton("赚羽毛", clicked -> openPointsPage(clicked)).setNegativeButton("知道了", clicked -> {
                    onNoOpClick(clicked);
                }).setMsg("您的羽毛余额不足哦")
                .setDialogCancelable(false);
        mInsufficientPointsDialog.showDialog();
    }

    /**
     * 弹框确认事件
     */
    private void openPointsPage(View clicked) {
        Navigator.toEarnFeather(this);
    }

    /**
     * 获取打赏列表
     */
    final void fetchRewardInfo() {
        Map<String, String> map = new HashMap<>();
        String finalJson = ApiClient.buildParams(map);

        ApiClient.getService().pointlist(finalJson).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new PointsCallback(this));
    }

    /**
     * 解锁文章
     */
    private void unlockArticle() {
        Map<String, String> map = new HashMap<>();
        map.put("aid", newsId);
        String finalJson = ApiClient.buildParams(map);

        ApiClient.getService().dlArticle(finalJson).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new UnlockCallback(this));
    }

    /**
     * 加载评论
     */
    private void loadComments() {
        Map<String, String> map = new HashMap<>();
        map.put("aid", newsId);
        map.put("page_no", commentPage + "");
        map.put("page_size", "" + pageSize);

        String finalJson = ApiClient.buildParams(map);

        ApiClient.getService().commentList(finalJson).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new CommentsCallback(this));
    }

    /**
     * 设置一级评论的列表
     */
    void setFirstComments(List<CommentBean.FirstComment> batch) {
        // firstPageComments holds only the latest batch. allComments grows only on page 1, so
        // later pages never enter it.
        firstPageComments.clear();
        for (int i = 0; i < batch.size(); i++) {
            CommentBean.FirstComment comm = batch.get(i);
            firstPageComments.add(comm);
        }

        if (commentPage == 1) {
            allComments.addAll(firstPageComments);
        }

    }

    /**
     * 设置二级评论列表
     *
     * @param secondComment
     */
    void setSecondComments(List<CommentBean.FirstComment> secondComment) {
        // Each reply is wrapped as item type 1. Like the top-level list, secondCommentsAll is
        // filled only from page 1.
        secondCommentItems.clear();
        for (int i = 0; i < secondComment.size(); i++) {

            MulSecondCommentBean comm = new MulSecondCommentBean();
            comm.setActicleComment(secondComment.get(i));
            comm.setItemType(1);
            secondCommentItems.add(comm);
        }

        if (secondPage == 1) {
            secondCommentsAll.addAll(secondCommentItems);
        }

    }

    /**
     * 绑定点赞的显示
     */
    private void bindPraise(TextView goodNum, ImageView priaseAnim, String total, int isGood) {

        goodNum.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Medium.otf"));
        // 设置赞的数量
        AppUtils.setCountText(100000, 10000, total, goodNum, "");

        boolean toggle = AppUtils.isDarkMode();
        if (toggle) {
            // isGood is compared as text. 0 means not liked and 1 means liked; other values leave
            // the icon and color unchanged.
            if ("0".equals(isGood + "")) { // 没有赞
                priaseAnim.setImageResource(R.mipmap.icon_61_noselect);
                goodNum.setTextColor(mContext.getResources().getColor(R.color.zan_select_no));
            } else if ("1".equals(isGood + "")) { // 赞过了
                priaseAnim.setImageResource(R.mipmap.icon_61_select);
                goodNum.setTextColor(mContext.getResources().getColor(R.color.zan_select));
            }
        } else {
            if ("0".equals(isGood + "")) { // 没有赞
                priaseAnim.setImageResource(R.mipmap.icon_flash_priase_28v2);
                goodNum.setTextColor(mContext.getResources().getColor(R.color.zan_select_no));
            } else if ("1".equals(isGood + "")) { // 赞过了
                priaseAnim.setImageResource(R.mipmap.icon_flash_priase_select_28);
                goodNum.setTextColor(mContext.getResources().getColor(R.color.zan_select));
            }
        }

    }

    /**
     * 给评论点赞
     *
     * @param firstComment
     */
    private void praiseComment(CommentBean.FirstComment firstComment) {
        // Type "4" together with the comment id selects what the like applies to. PraiseCallback
        // receives the comment to update.
        Map<String, String> map = new HashMap<>();
        map.put("type", "4");
        map.put("id", firstComment.getCid());
        String finalJson = ApiClient.buildParams(map);

        ApiClient.getService().goodArticle(finalJson).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) mContext)))
                .subscribe(new PraiseCallback(this, firstComment));
    }

    // 取消点赞
    private void cancelPraiseComment(CommentBean.FirstComment firstComment) {
        // Mirrors praiseComment on the cancel endpoint with the same type and id.
        Map<String, String> map = new HashMap<>();
        map.put("type", "4");
        map.put("id", firstComment.getCid());
        String finalJson = ApiClient.buildParams(map);

        ApiClient.getService().cancelGoodArticle(finalJson).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) mContext)))
                .subscribe(new CancelPraiseCallback(this, firstComment));
    }

    /**
     * 解析图文文章里面的内容图片
     */
    private void loadContentImages() {

        // Adding the header picture first keeps it at preview index 0.
        if (!TextUtils.isEmpty(newsDetail.getPic())) {
            imageUrls.add(newsDetail.getPic());
        }

        // Jsoup performs a blocking network read, which Android does not allow on the main thread,
        // so a plain background thread runs it.
        new Thread(() -> {
            fetchContentImages();
        }).start();

    }

    /**
     * 获取全部的图片链接
     */
    private void fetchContentImages() {
        try {
            // Fetches the body page with a GET and collects every img element that has a src
            // attribute, in document order.
            Connection connect = Jsoup.connect(newsDetail.getApp_content_url());
            Document doc = connect.get();
            Elements media = doc.select("img[src]");
            for (Element img : media) {
                // attr returns src as written in the page, so relative paths stay relative.
                String imageUrl = img.attr("src");
                imageUrls.add(imageUrl);
            }
            com.socks.library.KLog.e("tag", "获取到图片的个数 " + imageUrls.size());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化测试列表
     */
    private void initTestList() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        test_recycler.setLayoutManager(layoutManager);

        testAdapter = new TestLaunchItemAdapter(testItems);
        test_recycler.setAdapter(testAdapter);
        // Nested scrolling stays on for this list, unlike the related list.
        test_recycler.setNestedScrollingEnabled(true);
        test_recycler.setHasFixedSize(true);

        setTestClickListener();
    }

    /**
     * 设置测试条目点击事件监听
     */
    private void setTestClickListener() {
        testAdapter.setOnItemClickListener((adapter, view1, position) -> {
            onTestOptionClick(adapter, view1, position);
        });
    }

    /**
     * 选中测试答案
     */
    private void onTestOptionClick(BaseQuickAdapter adapter, View view, int position) {
        selectedTestIndex = position;
        myAnswer = "" + (position + 1);
        List<TestBean> data = adapter.getData();
        for (TestBean bean : data) {
            bean.setSelect(false);
        }
        data.get(position).setSelect(true);
        testAdapter.notifyDataSetChanged();
        // Unlocks submitting and switches the button to the active yellow style.
        answerChosen = true;
        test_submit.setBackgroundResource(R.drawable.bg_corners_10_yellow);
        test_submit.setTextColor(getResources().getColor(R.color.text_first_color));
    }

    /**
     * 初始化滚动监听
     */
    private void initScrollListener() {
        // Watches solid_part's layout, and routes every scroll offset to handleScroll.
        solid_part.getViewTreeObserver().addOnGlobalLayoutListener(new SolidPartLayoutListener(this));
        scrollView.setScrollViewListener(scrollY -> handleScroll(scrollY));
    }

    /**
     * 根据滚动距离切换小标题和回到顶部按钮
     */
    private void handleScroll(int scrollY) {
        // Shows or hides the compact header and back-to-top button at scrollThreshold.
        if (scrollY >= scrollThreshold) {
            part_small_head.setVisibility(View.VISIBLE);
            backtop.setVisibility(View.VISIBLE);
        } else {
            part_small_head.setVisibility(View.GONE);
            backtop.setVisibility(View.GONE);
        }
        // Once the timer has finished, scrolling past screenHeight * 2 / 3 + scrollThreshold
        // counts as reading. For example, height 1800 and threshold 600 need scrollY above 1200 +
        // 600 = 1800, with integer division.
        if (readTimeUp && scrollY > screenHeight * 2 / 3 + scrollThreshold) {
            scrolledPastHalf = true;
            if (readTimeUp && scrolledPastHalf && !readSent) {
                // Set before any further work so later scroll events skip this block.
                readSent = true;
                if (newsDetail != null) {
                    "0".equals(newsDetail.getIs_read());
                }
                return;
            }
        }
    }

    /**
     * 开始阅读计时，60秒
     */
    private void startReadTimer() {
        // intervalRange(0, 61, 0, 1s) emits 0 through 60, the first at once and then one per
        // second, and completes about 60 seconds later on the main thread.
        readTimer = io.reactivex.Observable.intervalRange(0L, 61L, 0L, 1L, TimeUnit.SECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(count -> logCountdown(count))
                .doOnComplete(() -> onReadTimerComplete()).subscribe();
    }

    private static void logCountdown(Long count) throws Exception {
        // Logs seconds remaining. Count 0 logs 60 and count 60 logs 0.
        com.socks.library.KLog.e("tag", Long.valueOf(60L - count.longValue()));
    }

    private void onReadTimerComplete() throws Exception {
        // Whichever of this method and handleScroll sees both conditions true first sets readSent.
        readTimeUp = true;
        if (readTimeUp && scrolledPastHalf && !readSent) {
            readSent = true;
            com.socks.library.KLog.d("tag", new Object[]{"发送请求"});
            if (newsDetail != null) {
                "0".equals(newsDetail.getIs_read());
            }
            return;
        }
    }

    /**
     * 请求阅读奖励
     */
    private void requestReadReward() {
        Map<String, String> map = new HashMap<>();
        map.put("aid", newsId);
        String finalJson = ApiClient.buildParams(map);
        ApiClient.getService().readArticle(finalJson).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ReadRewardCallback(this));
    }

    /**
     * 展示奖励提示
     */
    final void showRewardToast() {
        // Inflates the reward layout and shows it as a toast centered on the screen.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_news_reward, null);
        ToastUtils toast = ToastUtils.make().setGravity(Gravity.CENTER, 0, 0);
        toast.show(view);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
    }

    /**
     * 分享文章到圈子
     */
    final void shareToCircle() {
        // Posts a type "0" circle entry linked to the article. The link, image and parent fields
        // are sent empty, and null share fields become the text "null" through concatenation.
        Map<String, String> map = new HashMap<>();
        map.put("blog", "" + shareBlog);
        map.put("images", "");
        map.put("link", "");
        map.put("link_title", "");
        map.put("type", "0");
        map.put("pid", "");
        map.put("is_comment", "");
        map.put("article_id", "" + shareArticleId);
        map.put("article_title", "" + shareTitle);
        map.put("article_image", "" + shareImage);
        String finalJson = ApiClient.buildParams(map);
        ApiClient.getService().createBlog(finalJson).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ShareCircleCallback(this));
    }

    /**
     * 显示加载动画
     */
    public void showLoading() {
        // Plays the looping animation from assets, with image frames resolved from the "images"
        // folder.
        loading_dialog.setVisibility(View.VISIBLE);
        lottieAnimationView.setImageAssetsFolder("images");
        lottieAnimationView.setAnimation("images/loading.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
    }

    /**
     * 隐藏加载动画
     */
    public void hideLoading() {
        // Does nothing if the animation view is not bound.
        if (lottieAnimationView != null) {
            loading_dialog.setVisibility(View.GONE);
            lottieAnimationView.cancelAnimation();
        }
    }

    /**
     * 文章评论输入弹框
     */
    private void showCommentInputDialog(int position, String target, String extra) {
        // Article comment dialog limited to 500 characters. replyHint restores an unsent draft and
        // is updated on every change, so closing keeps the draft.
        CommentInputDialog dialog = new CommentInputDialog(this).builder();
        dialog.setFullScreen();
        dialog.setMaxLength(500);
        dialog.setText(replyHint);
        dialog.setPosition(position);
        dialog.setTitleText("文章");
        dialog.setSyncCircleVisible(true);
        dialog.setOnTextChangeListener(text -> {
            replyHint = text;
        });
        // Mirrors the dialog's origin text into orign_text, falling back to a fixed line when
        // empty.
        dialog.setOnOriginTextListener(content -> {
            if (!TextUtils.isEmpty(content)) {
                orign_text.setText(content);
            } else {
                orign_text.setText("我思故我在");
            }
        });
        // Sends with an empty reply_id, which posts a top-level comment. target is passed on to
        // the publish callback.
        dialog.setOnSendListener((index, text) -> {
            replyContent = text;
            postComment(replyContent, "", target);
        });
        dialog.setOnSyncCircleListener(checked -> {
            Analytics.onEvent("index_detail_publishcomment_2_0_0");
            publishFlag = checked;
            Analytics.onEvent("index_articledetail_toquanzi_2_3_0");
        });
        dialog.showDialog();
    }

    /**
     * 评论文章的输入弹框
     */
    private void showReplyDialog(int position, String target, String extra) {
        // The dialog is shown first and configured afterwards.
        ReplyInputDialog window = new ReplyInputDialog(NewsDetailActivityV2.this);
        window.show();
        window.setCanceledOnTouchOutside(true);
        window.setFullScreen();
        window.setMaxLength(500);
        window.setText(replyHint);
        window.setPosition(position);
        window.setReplyName("");
        window.setHint("我来说几句");
        window.setCanceledOnTouchOutside(true);

        window.setOnTextChangeListener(text -> {
            replyHint = text;
        });

        // 原文内容
        window.setOnOriginTextListener(content -> {
            if (!TextUtils.isEmpty(content)) {
                orign_text.setText(content);
            } else {
                orign_text.setText("我思故我在");
            }
        });

        // Same send path as showCommentInputDialog: an empty reply_id and target passed on to the
        // callback.
        window.setOnSendListener((index, text) -> {
            replyContent = text;
            postComment(replyContent, "", target);
        });

        // Stores the checkbox state in publishFlag.
        window.setOnSyncCircleListener(checked -> {
            Analytics.onEvent("index_detail_publishcomment_2_0_0");
            publishFlag = checked;
        });
    }

    /**
     * 初始化一级评论列表
     */
    private void initCommentList() {
        layoutManager = new LinearLayoutManager(this);
        more_comment_list.setLayoutManager(layoutManager);
        // The adapter shares adapterComments, so changes to that list appear after a notify.
        commentAdapter = new CommentActicleAdapter(adapterComments);
        // 查看二级评论
        commentAdapter.setOnSecondCommentListener((item, position) -> {
            replyingToSecond = false;
            currentComment = (CommentBean.FirstComment) commentAdapter.getData().get(position);
            com.socks.library.KLog.d("tag", new Object[]{"点击此评论的id 为  " + currentComment.getCid()});
            clickedPosition = position;
            loadCommentDetail(currentComment.getCid());
        });
        more_comment_list.setAdapter(commentAdapter);
        ((androidx.recyclerview.widget.SimpleItemAnimator) more_comment_list.getItemAnimator()).setSupportsChangeAnimations(false);
        more_comment_list.setNestedScrollingEnabled(true);
        more_comment_list.setHasFixedSize(true);
        setCommentListeners();
    }

    /**
     * 一级评论 加载数据 和 加载更多的事件监听
     */
    private void setCommentListeners() {

        // Row taps reply, reaching the end loads the next page, and child taps are dispatched by
        // view id.
        commentAdapter.setOnItemClickListener((adapter, view, position) -> {
            onCommentItemClick(adapter, view, position);
        });

        commentAdapter.setOnLoadMoreListener(() -> {
            loadMoreComments();
        }, more_comment_list);

        // 一级评论的子条目的点击事件
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onCommentChildClick(adapter, view, position);
        });
    }

    /**
     * 一级评论点击事件
     */
    private void onCommentItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Guests are sent to login. The analytics event name carries the 1-based row, so row 0
        // logs "comment1".
        boolean b = SPUtils.getInstance().getBoolean("is_login", false);
        if (b) {

            Analytics.onEvent("index_detail_comment_comment" + (position + 1) + "_2_0_0");

            // Guards against an empty list before indexing.
            if (commentAdapter.getData() != null && commentAdapter.getData().size() > 0) {
                currentComment = (CommentBean.FirstComment) commentAdapter.getData().get(position);
                com.socks.library.KLog.d("tag", new Object[]{"点击此评论的id 为  " + currentComment.getCid()});
                showCommentReplyDialog(position, currentComment);
            }
        } else {
            Navigator.toLogin(mContext);
        }
    }

    /**
     * 一级评论 加载更多
     */
    private void loadMoreComments() {
        // Increments the page before requesting, so the request asks for the next page.
        commentPage++;
        loadComments();
    }

    /**
     * 一级评论子条目点击事件
     */
    private void onCommentChildClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()) {

            // Delete only logs; no request is sent.
            case R.id.comment_delete: // 删除按钮点击事件

                com.socks.library.KLog.d("tag", new Object[]{"删除自己的帖子"});

                break;
            case R.id.toFirstComment: // 一级评论的条目

                boolean b = SPUtils.getInstance().getBoolean("is_login", false);
                if (b) {

                    replyingToSecond = false;
                    currentComment = (CommentBean.FirstComment) commentAdapter.getData().get(position);
                    com.socks.library.KLog.d("tag", new Object[]{"点击此评论的id 为  " + currentComment.getCid()});
                    // 展示评论弹框
                    showCommentReplyDialog(position, currentComment);

                } else {
                    Navigator.toLogin(mContext);
                }

                break;

            case R.id.ll_has_second_comment: // 二级评论

                replyingToSecond = false;
                currentComment = (CommentBean.FirstComment) commentAdapter.getData().get(position);
                com.socks.library.KLog.d("tag", new Object[]{"点击此评论的id 为  " + currentComment.getCid()});
                // Records which row opened the thread before the detail request returns.
                clickedPosition = position;
                // 加载二级评论的信息
                loadCommentDetail(currentComment.getCid());

                break;
        }

    }

    /**
     * 加载分页评论的细节
     *
     * @param cid
     */
    private void loadCommentDetail(String cid) {
        Map<String, String> map = new HashMap<>();
        map.put("cid", "" + cid);
        String finalJson = ApiClient.buildParams(map);

        ApiClient.getService().getCommentDetail(finalJson).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DeleteCommentCallback(this));
    }

    /**
     * 显示标题评论弹框
     */
    private void showCommentReplyDialog(int position, CommentBean.FirstComment currentComment) {

        ReplyInputDialog window = new ReplyInputDialog(NewsDetailActivityV2.this);
        window.show();

        // Replies to a top-level comment are limited to 140 characters and share the replyHint
        // draft with the article dialogs.
        window.setMaxLength(140);
        window.setFullWidth();
        window.setPosition(position);
        window.setReplyName(currentComment.getUsername());
        window.setHint("我来说几句");
        window.setText(replyHint);

        // 需要确定当前的回复对象
        window.setOnSendListener((index, text) -> {
            com.socks.library.KLog.d("tag", new Object[]{"上传的文字是 " + text});
            // 根据评论的cid 来更新内容
            postComment(text, currentComment.getCid(), "");
        });

        window.setOnTextChangeListener(messae -> {
            replyHint = messae;
        });

        // 原文内容
        window.setOnOriginTextListener(content -> {
            if (!TextUtils.isEmpty(content)) {
                orign_text.setText(content);
            } else {
                orign_text.setText("我思故我在");
            }
        });

    }

    /*
     * 显示二级评论弹框
     * @param position
     * @param currentComment
     */
    private void showSecondReplyDialog(int position, CommentBean.FirstComment currentComment) {

        //宽度充满屏幕
        ReplyInputDialog window = new ReplyInputDialog(NewsDetailActivityV2.this);
        window.show();

        window.setMaxLength(140);
        window.setFullWidth();
        window.setPosition(position);
        // 二级评论时，展示被回复的人
        window.setHint(currentComment.getUsername());
        // 需要确定当前的回复对象
        window.setOnSendListener((index, text) -> {
            com.socks.library.KLog.d("tag", new Object[]{"上传的文字是 " + text});
            // 针对二级评论的评论，直接写入新的二级，replay_id就是二级评论的id
            postComment(text, currentComment.getCid(), "");
        });

    }

    /**
     * 评论后刷新一级评论的列表
     *
     * @param event
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onRefreshComment(RefreshCommentEvent event) {
        // 更新评论
        commentPage = 1;
        allComments.clear();
        loadComments();
    }

    // 展示评论弹框
    private void showCommentActions(int position, CommentBean.FirstComment currentComment) {
        CommentActionDialog window = new CommentActionDialog(NewsDetailActivityV2.this).builder();
        window.setPosition(position);
        window.setName(currentComment.getUsername());

        // 需要确定当前的回复对象

        window.setOnSendListener((in, text) -> {
            postComment(text, currentComment.getCid(), "");
        });

        window.showDialog();
    }

    /*
     * 展示底部二级弹框
     * @param data
     */
    void showSecondSheet(CommentBean.FirstComment data) {
        View view = View.inflate(this, R.layout.dialog_bottom_comment, null);
        sheetRecycler = view.findViewById(R.id.recycler);

        // 精
        festivalIcon = view.findViewById(R.id.guanjian);
        // 审核中
        secondStatusView = view.findViewById(R.id.checking);
        // @某某部分
        hintSecond = view.findViewById(R.id.hint_text);
        // 赞数量
        zanNumSecond = view.findViewById(R.id.zan_second_num_second);
        // 发布者的信息
        lastReplyLayout = view.findViewById(R.id.last_reply_ll);
        // 发布者的昵称
        nicknameSecond = view.findViewById(R.id.nickname_second);
        // 发布者评论的内容
        secondContentView = view.findViewById(R.id.comment_text_second);
        // 发布者评论的时间
        timeSecond = view.findViewById(R.id.time_publish_second);
        // 发布者头像
        secondHeadIcon = view.findViewById(R.id.head_second_icon);
        // 底部的小动画
        priaseAnim = view.findViewById(R.id.lottieAnimationView);
        // 点赞的布局
        priaseLayout = view.findViewById(R.id.comment_priase);
        // 评论的数量
        commentNumSecond = view.findViewById(R.id.comment_num_second);
        // 关闭条目
        closeIcon = view.findViewById(R.id.second_close);
        // The close icon dismisses the sheet.
        closeIcon.setOnClickListener(clicked -> {
            dismissSecondSheet(clicked);
        });

        // 二级评论 空布局
        sheetEmptyLayout = view.findViewById(R.id.ll_second_empty);
        sheetEmptyIcon = view.findViewById(R.id.icon);

        // 底部 “互动”回复栏栏
        replyBar = view.findViewById(R.id.totalk);
        replyBar.setOnClickListener(clicked -> {
            // 判断是否有资格回复别人

            boolean login = SPUtils.getInstance().getBoolean("is_login", false);
            if (login) {

                // Marks the reply as made from inside the sheet and targets the top-level comment
                // itself.
                replyingToSecond = true;
                com.socks.library.KLog.d("tag", new Object[]{"评论的是一级评论，同时点击此评论的id 为  " + data.getCid()});
                showSecondReplyDialog(-1, data);

            } else {
                Navigator.toLogin(mContext);
            }
        });

        // 二级评论列表
        secondAdapter = new CommentSecondAdapter(secondSheetItems);
        // The adapter receives the top-level comment along with the reply rows.
        secondAdapter.setFirstComment(data);
        sheetRecycler.setHasFixedSize(true);
        ((androidx.recyclerview.widget.SimpleItemAnimator) sheetRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        sheetRecycler.setLayoutManager(new LinearLayoutManager(this));
        sheetRecycler.setAdapter(secondAdapter);

        commentSheet = new BottomSheetDialog(this, R.style.MyCommentDialog);
        // 将布局设置给Dialog
        commentSheet.setContentView(view);
        sheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        // A peek height of the full screen height makes the sheet open fully raised.
        sheetBehavior.setPeekHeight(ScreenUtils.getScreenHeight());
        sheetBehavior.setBottomSheetCallback(new SheetCallback(this));
        commentSheet.show();

        // Called after the sheet is shown. It reads currentComment, which callers set to the same
        // comment just before.
        bindSecondSheet(data);

        // Resets paging before the first request, so secondCommentsAll fills from page 1 again.
        secondPage = 1;
        secondCommentsAll.clear();
        loadSecondComments(data.getCid());

    }

    /**
     * 显示底部 二级评论界面
     *
     * @param commentData
     */
    private void bindSecondSheet(CommentBean.FirstComment commentData) {

        // The load-more and item-click listeners set here are replaced by the ones registered at
        // the end of this method, because the adapter keeps one listener of each kind.
        secondAdapter.setOnLoadMoreListener(() -> {
            loadMoreSecond(commentData);
        }, sheetRecycler);

        secondAdapter.setOnReduceListener(() -> {
            reloadSecondComments(commentData);
        });

        // 二级评论的条目点击事件 回复对应的人
        secondAdapter.setOnItemClickListener((adapter, view, position) -> {
            onSecondItemClick(adapter, view, position);
        });

        // 为对应页面设置数据

        // 精部分
        if ("1".equals(currentComment.getFestival())) {
            festivalIcon.setVisibility(View.VISIBLE);
        } else {
            festivalIcon.setVisibility(View.GONE);
        }

        // 审核中
        String status = currentComment.getStatus();

        // Status "0" or "2" shows the under-review label. All other values hide it.
        if ("0".equals(status) || "2".equals(status)) {
            secondStatusView.setVisibility(View.VISIBLE);
        } else if ("1".equals(status)) {
            secondStatusView.setVisibility(View.GONE);
        } else {
            secondStatusView.setVisibility(View.GONE);
        }

        // 回复@部分
        hintSecond.setHint("回复 " + commentData.getUsername());
        // 昵称部分
        if (AppUtils.isNotEmpty(commentData.getCompany_name()) || AppUtils.isNotEmpty(commentData.getPosition())) {  // 认证公司职位
            nicknameSecond.setText(commentData.getUsername() + " " +
                    (AppUtils.isNotEmpty(commentData.getCompany_name()) ? (commentData.getCompany_name() + " ") : "")
                    + (TextUtils.isEmpty(commentData.getPosition()) ? "" : commentData.getPosition()));
        } else {// 未认证
            nicknameSecond.setText(commentData.getUsername() + " TA 还未职业认证");
        }

        // auth_status "1" puts the company badge at the end of the nickname. Any other value
        // removes it.
        if ("1".equals(commentData.getAuth_status())) {
            Drawable authenCmp = mContext.getResources().getDrawable(R.mipmap.icon_authen_company);
            authenCmp.setBounds(0, 0, authenCmp.getMinimumWidth(), authenCmp.getMinimumHeight());
            nicknameSecond.setCompoundDrawables(null, null, authenCmp, null);
        } else {
            nicknameSecond.setCompoundDrawables(null, null, null, null);
        }

        // 评论数量
        commentNumSecond.setText("评论详情");

        // 头像
        ImageLoader.loadHeadImage(NewsDetailActivityV2.this, commentData.getAvatar(), secondHeadIcon);
        // 时间
        if (AppUtils.isNotEmpty(commentData.getDateline())) {
            // The dateline is in seconds, so it is multiplied by 1000 to get milliseconds before
            // formatting.
            long time = Long.parseLong(commentData.getDateline()) * 1000L;
            String disTime = DateUtils2.formatRelativeTimeOrChineseDate(time);
            timeSecond.setText(disTime);
        }

        // 文章评论的内容
        secondContentView.setText(commentData.getMessage());
        // 头像
        ImageLoader.loadHeadImage(NewsDetailActivityV2.this, commentData.getAvatar(), secondHeadIcon);
        // 赞
        AppUtils.showLikeState(zanNumSecond, priaseAnim, commentData.getGood_num(), commentData.getIs_good());

        // 点赞事件
        priaseLayout.setOnClickListener(clicked -> {
            // 判断是否有资格点赞
            boolean login = SPUtils.getInstance().getBoolean("is_login", false);
            if (login) {
                // Only a comment with is_good 0 sends a like, and only after the connection check.
                // A comment with is_good 1 sends the cancel request.
                if ("0".equals("" + commentData.getIs_good())) { // 未点赞，执行点赞的请求
                    boolean isConnected = NetworkUtils.isConnected();

                    if (!isConnected) {
                        ToastUtils.showShort("无网络连接");
                        return;
                    }
                    // This asynchronous check only shows a toast. The animation and request below
                    // go ahead without waiting for its answer.
                    NetworkUtils.isAvailableAsync(connected -> {
                        if (!connected) {
                            ToastUtils.showShort("当前网络不可用");
                            return;
                        }
                    });

                    // 展示点赞小动画
                    AppUtils.playLikeAnimation(priaseAnim);
                    // 执行网络请求
                    praiseComment(commentData);
                } else if ("1".equals(commentData.getIs_good() + "")) { // 取消点赞
                    cancelPraiseComment(commentData);
                }

            } else {
                Navigator.toLogin(mContext);
            }
        });

        // 头像跳转
        secondHeadIcon.setOnClickListener(clicked -> {
            // 个人中心界面
            Navigator.toUserInfo(NewsDetailActivityV2.this, commentData.getUid());
        });

        // Replaces the earlier load-more listener. Paging continues through loadMoreSecondComments
        // with the same cid.
        secondAdapter.setOnLoadMoreListener(() -> {
            loadMoreSecondComments(commentData);
        }, sheetRecycler);

        // Replaces the earlier item-click listener, so tapping a row replies to that row's author.
        secondAdapter.setOnItemClickListener((adapter, view, position) -> {
            onSecondCommentChildClick(adapter, view, position);
        });

        secondAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onSecondChildClick(adapter, view, position);
        });
    }

    /**
     * 二级评论 加载更多
     *
     * @param commentData
     */
    private void loadMoreSecondComments(CommentBean.FirstComment commentData) {

        secondPage++;
        com.socks.library.KLog.d("tag", new Object[]{"加载更多"});
        loadSecondComments(commentData.getCid());
    }

    /**
     * 加载二级评论  加载更多事件监听
     */
    private void loadMoreSecond(CommentBean.FirstComment commentData) {

        secondPage++;
        com.socks.library.KLog.d("tag", new Object[]{"加载更多"});
        loadSecondComments(commentData.getCid());
    }

    /**
     * 二级评论刷新
     *
     * @param commentData
     */
    private void reloadSecondComments(CommentBean.FirstComment commentData) {
        checkSecondEmpty(commentData, -1);
    }

    /**
     * 二级评论条目点击事件
     */
    private void onSecondCommentChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Guests go to login. Otherwise the tapped row becomes replyTarget and its author is the
        // reply target.
        boolean b = SPUtils.getInstance().getBoolean("is_login", false);
        if (b) {

            replyingToSecond = true;
            MulSecondCommentBean mulSecondCommentBean = (MulSecondCommentBean) secondAdapter.getData().get(position);
            replyTarget = mulSecondCommentBean.getActicleComment();
            com.socks.library.KLog.d("tag", new Object[]{"点击此评论的id 为  " + replyTarget.getCid() + " 被回复的人事 " + replyTarget.getUsername()});
            showSecondReplyDialog(position, replyTarget);
        } else {
            Navigator.toLogin(mContext);
        }

    }

    /**
     * 二级评论的 聊天 事件监听
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void onSecondChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Same as onSecondCommentChildClick, for taps on a row's child views.
        boolean b = SPUtils.getInstance().getBoolean("is_login", false);
        if (b) {
            replyingToSecond = true;
            MulSecondCommentBean mulSecondCommentBean = (MulSecondCommentBean) secondAdapter.getData().get(position);
            replyTarget = mulSecondCommentBean.getActicleComment();
            com.socks.library.KLog.d("tag", new Object[]{"点击此评论的id 为  " + replyTarget.getUid() + " 被回复的人是 " + replyTarget.getUsername()});
            showSecondReplyDialog(position, replyTarget);
        } else {
            Navigator.toLogin(mContext);
        }
    }


    /**
     * 加载更多二级评论
     */
    void loadSecondComments(String topId) {
        Map<String, String> map = new HashMap<>();
        map.put("topid", topId);
        map.put("page_no", "" + secondPage);
        map.put("page_size", "" + pageSize);
        String finalJson = ApiClient.buildParams(map);
        ApiClient.getService().subCommentList(finalJson).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new SecondCommentsCallback(this));
    }

    /**
     * 二级评论为空时显示空布局
     *
     * @param checkType
     */
    private void checkSecondEmpty(CommentBean.FirstComment checkData, int checkType) {
        // Shows the empty state only when the comment's reply list is empty. A non-empty list
        // leaves the sheet unchanged, and a null list throws.
        if (checkData.getCommentslist().size() == 0) {
            lastReplyLayout.setVisibility(View.GONE);
            sheetEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 发表评论
     */
    private void postComment(String replayText, String cid, String aid) {

        Map<String, String> map = new HashMap<>();
        map.put("target_id", newsId);
        map.put("content", replayText);
        // 传入的关键数据
        map.put("reply_id", cid);

        String finalJson = ApiClient.buildParams(map);
        ApiClient.getService().createComment(finalJson).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new PublishCallback(this, aid, replayText));

    }

    // 点击底部二级评论的某个条目
    private void onSecondItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 判断是否有资格回复别人
        boolean b = SPUtils.getInstance().getBoolean("is_login", false);
        if (b) {
            replyingToSecond = true;
            com.socks.library.KLog.d("tag", new Object[]{"点击此评论的id 为  " + currentComment.getCid()});
            showSecondReplyDialog(position, currentComment);
        } else {
            Navigator.toLogin(mContext);
        }

    }

    /**
     * dialog关闭
     *
     * @param clicked
     */
    private void dismissSecondSheet(View clicked) {
        // Closes the most recently created sheet.
        commentSheet.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key like the back button, opening the main screen first when nothing is
        // below. Returning true consumes the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {//如果返回上一界面
            if (!hasPreviousActivity()) {
                com.socks.library.KLog.e("tag", "主界面不存在");
                Navigator.toMain(NewsDetailActivityV2.this, 0);
            }

            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 一个空的点击事件
     */
    private static void onNoOpClick(View clicked) {
    }

    /**
     * 正文 WebView：字号不随系统缩放，长按不弹出选择
     */
    private void setPublishFlagSimple(android.webkit.WebView webView) {
        // Text zoom fixed at 100 ignores the system font scale. A long-click listener that returns
        // true consumes the press, so text selection does not start.
        webView.getSettings().setTextZoom(100);
        webView.setOnLongClickListener(v -> true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail_v2;
    }

    @Override
    protected boolean isStatusBarTranslucent() {
        // The base activity is told to use a translucent status bar.
        return true;
    }


}
