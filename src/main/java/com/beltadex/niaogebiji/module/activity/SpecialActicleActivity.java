/*
 * Shows one topic's detail screen: loadDetail requests the topic and one page of its articles,
 * bindTopic fills the header from the topic data, and onArticlesLoaded with collectArticleItems
 * turns the articles into adapter items. The fields page, topicActicle, newsList, articleItems and
 * favoriteAction are shared across these calls and the network callbacks. initRecycler has to run
 * before the first loadDetail, because every response touches the adapter. Favoriting goes through
 * onFavoriteClick, which picks an action before toggleFavorite sends it. LoginEvent2 events from
 * the event bus switch the header between a dark and a light styling.
 */
package com.beltadex.niaogebiji.module.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import app.course.dialog.ConfirmDialog;
import app.course.dialog.ShareDialog3;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.stats.ids.Analytics;
import com.beltadex.niaogebiji.module.adapter.FirstItemNewAdapter;
import com.beltadex.niaogebiji.module.bean.MultiNewsBean;
import com.beltadex.niaogebiji.module.bean.RecommendBean;
import com.beltadex.niaogebiji.module.bean.ShareBean;
import com.beltadex.niaogebiji.module.bean.SpecialOneBean;
import app.model.LoginEvent2;
import app.model.ToggleTextHolder;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import de.hdodenhof.circleimageview.CircleImageView;

import com.socks.library.KLog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专题首页
 */
public class SpecialActicleActivity extends BaseActivity {

    @BindView(R.id.appBar)
    public AppBarLayout appBar;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;//大标题,栏小时显示

    /**
     * Made visible only when onLoginEvent receives path "1" and hidden for any other path.
     */
    @BindView(R.id.part_small_head)
    public LinearLayout part_small_head;
    @BindView(R.id.small_head_icon)
    public CircleImageView small_head_icon;
    @BindView(R.id.part_small_focus)//关注
    public TextView part_small_focus;
    @BindView(R.id.part_small_already_focus)//已关注
    public TextView part_small_already_focus;

    /**
     * bindTopic shows this share icon only when the topic has a non-empty share_url.
     */
    @BindView(R.id.iv_right_1)//分享
    public ImageView iv_right_1;

    /**
     * Its image mirrors topicActicle's favorite_status and is rewritten by bindTopic,
     * toggleFavorite and onLoginEvent.
     */
    @BindView(R.id.iv_right_love)//喜欢
    public ImageView iv_right_love;
    //大图
    @BindView(R.id.bg_img)
    public ImageView bg_img;

    @BindView(R.id.special_title)
    public TextView special_title;//专题的标题

    /**
     * bindTopic never writes this count; toggleFavorite sets its text and onLoginEvent sets its
     * colour.
     */
    @BindView(R.id.special_love_num)
    public TextView special_love_num;//专题的喜欢次数
    @BindView(R.id.special_des)
    public TextView special_des;//描述
    @BindView(R.id.special_acticle_num)
    public TextView special_acticle_num;//专题的文章数量
    @BindView(R.id.special_learn_num)
    public TextView special_learn_num;//专题的学习人次

    @BindView(R.id.focus)//关注
    public TextView focus;
    @BindView(R.id.focus_aleady)//已关注
    public TextView focus_aleady;
    @BindView(R.id.author_name)//文章作者的名字
    public TextView author_name;
    @BindView(R.id.author_desc)//文章作者的描述
    public TextView author_desc;
    @BindView(R.id.author_type)//文章作者的类型（机构、个人）
    public ImageView author_type;
    @BindView(R.id.id_auhtor_img)//作者的头像
    public ImageView id_auhtor_img;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;

    @BindView(R.id.hint_num)//提示文章总数
    public TextView hint_num;
    @BindView(R.id.acticle_count)//文章总数
    public TextView acticle_count;

    /**
     * Replaces the RecyclerView when the first page comes back with no articles.
     */
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;


    public LinearLayoutManager layoutManager;
    /**
     * Backed by newsList through setNewData, so its data list and newsList are the same list after
     * the first page.
     */
    public FirstItemNewAdapter adapter;

    public String authorId;
    /**
     * Topic id taken from the "newsId" extra and sent as "id" in both the detail request and the
     * favorite request.
     */
    public String specialId;

    /**
     * Null until the first successful loadDetail and replaced on every later page; the share and
     * favorite paths do nothing while it is null.
     */
    public RecommendBean.TopicActicleBean topicActicle;

    /**
     * "1" asks to favorite and "2" to unfavorite; toggleFavorite reads it once to build the
     * request and again in onSuccess to pick the branch, so it must not change while a request is
     * in flight.
     */
    public String favoriteAction = "1";


    /**
     * One-based page number; the load-more listener increments it before calling loadDetail, and
     * onArticlesLoaded uses it to choose between replacing and appending.
     */
    public int page = 1;
    //适配器的数据源
    public List<MultiNewsBean> newsList = new ArrayList<>();
    //文章列表
    public List<MultiNewsBean> articleItems = new ArrayList<>();

    @Override
    public boolean useEventBus() {
        // Returning true opts this screen into event-bus delivery, which onLoginEvent relies on.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_special_detail;
    }

    @Override
    public void initFirstData() {

        authorId = getIntent().getStringExtra("authorId");
        authorId = "994";
        specialId = getIntent().getStringExtra("newsId");


        KLog.i("tag", "专题id " + specialId);

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                Set<String> keys = bundle.keySet();
                if (keys.size() > 0) {
                    //取出作者id
                    String receiveAuthorId = (String) bundle.getSerializable("id");
                    if (!TextUtils.isEmpty(receiveAuthorId)) {
                        authorId = receiveAuthorId;
                        KLog.i("tag", "魔链传递的作者id " + authorId);
                    }
                }
            }
        }
        // The adapter is created here, before loadDetail, because the response handler calls
        // adapter methods.
        initRecycler();
        loadDetail();


    }

    @Override
    public void initListener() {
        // Runs after the first layout pass, when the app bar has a real height to read, and
        // removes itself so later layouts do not fire it again.
        appBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                int height = appBar.getHeight();
                KLog.d("tag ", "0000 标题的固定高度为 " + height);
                appBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });


    }


    /**
     * Sets up a vertical list over newsList and wires paging and item taps.
     */
    private void initRecycler() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new FirstItemNewAdapter(newsList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        // Paging works by bumping page and reusing loadDetail; the response then appends items or
        // ends loading through onArticlesLoaded.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                loadDetail();
            }
        }, mRecyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                KLog.d("tag", "点击的是 position " + position);
                // Taps that isFastClick reports as too fast are dropped, so a double tap cannot
                // open two detail screens.
                if (AppUtils.isFastClick()) {
                    return;
                }
                MultiNewsBean nb = (MultiNewsBean) adapter.getData().get(position);
                // Only items whose article has a non-empty aid log the analytics event and open
                // the article detail.
                String id = nb.getNewsActicleList().getAid();
                if (!TextUtils.isEmpty(id)) {
                    Analytics.onEvent("index_topicdetail_article_2_6_0");
                    Navigator.toArticleDetail(SpecialActicleActivity.this, id);
                }

            }
        });

    }

    /**
     * 点赞/取消点赞 请求
     */
    private void toggleFavorite() {
        // The request body is type=favoriteAction and id=specialId, signed together by
        // ApiClient.buildParams.
        Map<String, String> maps = new HashMap<>();
        maps.put("type", favoriteAction);
        maps.put("id", specialId);
        String sign = ApiClient.buildParams(maps);

        // Runs the call on the io scheduler and delivers on the main thread; AutoDispose ties the
        // subscription to this activity's lifecycle, so the callback does not fire after the
        // matching lifecycle event.
        ApiClient.getService().favoriteTopicV2(sign).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(new ResponseSubscriber<ApiResponse>() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onSuccess(ApiResponse response) {
                if ("1".equals(favoriteAction)) {
                    AppUtils.showToast("关注专题成功");
                    iv_right_love.setImageResource(R.mipmap.icon_special_love_select);
                    //修改数据源中favorite_status 值为“1”，并且favnum+1
                    topicActicle.setFavorite_status("1");
                    // favnum is stored as a string and parsed here, for example "41" becomes 42
                    // and is shown through formatCount; a non-numeric value would throw
                    // NumberFormatException.
                    long num = Long.parseLong(topicActicle.getFavnum()) + 1;
                    special_love_num.setText(AppUtils.formatCount("" + num));
                    // Writing the new count back lets the next toggle count from it rather than
                    // from the server's original value.
                    topicActicle.setFavnum(num + "");
                    // 向首页专题传事件(id，是否关注)修改数据
                    EventBus.getDefault().post(new ToggleTextHolder(topicActicle.getId(), true));
                } else if ("2".equals(favoriteAction)) {
                    AppUtils.showToast("取消关注专题成功");
                    iv_right_love.setImageResource(R.mipmap.icon_special_love_default);
                    //修改数据源中favorite_status 值为“0”，并且favnum-1
                    topicActicle.setFavorite_status("0");
                    long num = Long.parseLong(topicActicle.getFavnum()) - 1;
                    if (num != 0) {
                        special_love_num.setText(AppUtils.formatCount("" + num));
                    }
                    // The decremented count is saved even when it reaches 0, so a later favorite
                    // starts from 0 and gives 1.
                    topicActicle.setFavnum(num + "");
                    // 向首页专题传事件(id，是否关注)修改数据
                    EventBus.getDefault().post(new ToggleTextHolder(topicActicle.getId(), false));
                }
            }

        });
    }


    /**
     * Handles every bound click target, and onKeyDown reuses it for the hardware back key.
     */
    @OnClick({R.id.iv_back, R.id.focus, R.id.iv_right_1, R.id.iv_right_love, R.id.part_small_focus, R.id.part_small_already_focus, R.id.focus_aleady})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // When hasPreviousActivity reports false, the main screen is opened first so that
                // finishing does not leave the app with nothing on screen.
                if (!hasPreviousActivity()) {
                    Navigator.toMain(this, 0);
                }
                finish();
                break;
            case R.id.focus:
            case R.id.part_small_focus:
            case R.id.part_small_already_focus:
            case R.id.focus_aleady:
                // All four follow buttons only send a logged-out user to login; for a logged-in
                // user they do nothing.
                boolean login = SPUtils.getInstance().getBoolean("is_login", false);
                if (!login) {
                    Navigator.toLogin(mContext);
                }
                break;
            case R.id.iv_right_1:
                Analytics.onEvent("index_topicdetail_sharae_2_6_0");
                showShareDialog();
                break;
            case R.id.iv_right_love:
                // Login state is the "is_login" flag in SPUtils, false when absent; favoriting
                // requires it.
                boolean loggedIn = SPUtils.getInstance().getBoolean("is_login", false);
                if (!loggedIn) {
                    Navigator.toLogin(mContext);
                } else {
                    Analytics.onEvent("index_topicdetail_fav_2_6_0");
                    onFavoriteClick();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        KLog.i("tag", "code " + keyCode);
        // The back key takes the same route as the toolbar back icon, and returning true consumes
        // it so super does not finish the activity a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clicks(findViewById(R.id.iv_back));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 点击收藏，取消收藏
     */
    private void onFavoriteClick() {
        // Does nothing until the topic has loaded, since both the status check and the request
        // need it.
        if (topicActicle == null) {
            return;
        }
        // For an already favorited topic the action is set to "2" before the dialog opens, so the
        // confirm button sends an unfavorite; the negative button just closes the dialog.
        if ("1".equals(topicActicle.getFavorite_status())) {
            favoriteAction = "2";
            ConfirmDialog dialog = new ConfirmDialog(mContext).build();
            dialog.setPositiveButton("取消收藏", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleFavorite();
                }
            }).setNegativeButton("再想想", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).setMessage("取消专题收藏?").setCancelable(false);
            dialog.show();

        } else if ("0".equals(topicActicle.getFavorite_status())) {
            favoriteAction = "1";
            toggleFavorite();
        }
    }

    // 分享专题
    private void showShareDialog() {
        // The share sheet opens only once topic data exists, because every option reads share
        // fields from it.
        if (topicActicle != null) {
            final ShareDialog3 shareDialog = new ShareDialog3(mContext).builder();
            shareDialog.showTitle().setTitle("分享专题");
            shareDialog.initItems();
            shareDialog.showTitle();
            shareDialog.setCancelable(true);
            shareDialog.setOnDialogItemClickListener(new ShareDialog3.OnDialogItemClickListener() {
                @Override
                public void onDialogItemClick(int position) {
                    switch (position) {
                        // Builds a "circle_link" share from the moments title, share URL and icon,
                        // then loads the icon with Glide into CircleShareCallback.
                        case 0:
                            shareBean = new ShareBean();
                            shareBean.setShareType("circle_link");
                            shareBean.setLink(topicActicle.getShare_url());
                            shareBean.setTitle(topicActicle.getMoments_share_title());
                            shareBean.setImg(topicActicle.getShare_icon());
                            //分享 朋友圈
                            Glide.with(mContext).load(topicActicle.getShare_icon()).into(new CircleShareCallback(SpecialActicleActivity.this));

                            break;
                        // Builds a "weixin_link" share, which unlike position 0 uses share_title
                        // and adds share_content, then loads the icon into WechatShareCallback.
                        case 1:
                            KLog.i("tag", "微信 朋友 分享");
                            shareBean = new ShareBean();
                            shareBean.setShareType("weixin_link");
                            shareBean.setLink(topicActicle.getShare_url());
                            shareBean.setTitle(topicActicle.getShare_title());
                            shareBean.setContent(topicActicle.getShare_content());
                            shareBean.setImg(topicActicle.getShare_icon());
                            Glide.with(mContext).load(topicActicle.getShare_icon()).into(new WechatShareCallback(SpecialActicleActivity.this));
                            break;
                        // Copies the title and share URL, separated by a newline, to the
                        // clipboard.
                        case 2:
                            if (topicActicle != null) {
                                KLog.d("tag", "复制链接");
                                AppUtils.copyText(topicActicle.getTitle() + "\n" + topicActicle.getShare_url());
                            }
                            break;

                        // Logged-in users open CircleMakeActivityV2 with the whole topic bean
                        // passed as the serializable "specialBean"; others are sent to login. No
                        // other position has a case, so position 3 does nothing.
                        case 4:
                            boolean login = SPUtils.getInstance().getBoolean("is_login", false);
                            if (login) {
                                if (topicActicle != null) {
                                    Intent intent = new Intent(SpecialActicleActivity.this, CircleMakeActivityV2.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("specialBean", topicActicle);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            } else {
                                Navigator.toLogin(mContext);
                            }
                            break;
                    }
                }
            });
            shareDialog.show();
        }
    }

    /**
     * The same request serves the first load and every later page, and differs only in the current
     * page value.
     */
    private void loadDetail() {
        KLog.i("tag", "page " + page);

        Map maps = new HashMap();
        maps.put("page", "" + page);
        maps.put("id", specialId);
        String sign = ApiClient.buildParams(maps);
        ApiClient.getService().getSpecialTopicDetail(sign).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<SpecialOneBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<SpecialOneBean> response) {
                        SpecialOneBean bean = response.getReturn_data();

                        // A missing body or missing topic data returns without touching the header
                        // or the list.
                        if (bean == null || bean.getTopic_data() == null) {
                            return;
                        }
                        topicActicle = bean.getTopic_data();
                        if (tv_title != null) {
                            if (topicActicle != null && !TextUtils.isEmpty(topicActicle.getTitle())) {
                                // Titles longer than 10 characters are cut for the collapsed
                                // toolbar, for example a 12-character title shows its first 10
                                // characters followed by "...".
                                if (topicActicle.getTitle().length() > 10) {
                                    tv_title.setText(topicActicle.getTitle().substring(0, 10) + "...");
                                } else {
                                    tv_title.setText(topicActicle.getTitle());

                                }
                            }
                        }
                        // The header is rebound from every page's topic data, not only from the
                        // first.
                        bindTopic(bean.getTopic_data());
                        List<RecommendBean.Article_list> artlist = bean.getTopic_data().getArtlist();
                        onArticlesLoaded(artlist);

                    }
                });
    }

    /**
     * Fills the list with placeholder articles.
     */
    private void loadPlaceholderArticles() {

        KLog.d("tag", "页数 page = " + page);
        // Page 1 replaces the list with ten type-1 items whose authors are "亮0" to "亮9", page 2
        // appends eight with authors "周0" to "周7", and any later page ends loading.
        if (page == 1) {
            newsList.clear();
            RecommendBean.Article_list article_list;
            for (int i = 0; i < 10; i++) {
                article_list = new RecommendBean.Article_list();
                article_list.setAuthor("亮" + i);
                MultiNewsBean nb = new MultiNewsBean();
                nb.setItemType(1);
                nb.setNewsActicleList(article_list);
                newsList.add(nb);
            }
            adapter.setNewData(newsList);
        } else if (page == 2) {
            List<MultiNewsBean> list = new ArrayList<>();
            list.clear();
            RecommendBean.Article_list article_list;
            for (int i = 0; i < 8; i++) {
                article_list = new RecommendBean.Article_list();
                article_list.setAuthor("周" + i);
                MultiNewsBean nb = new MultiNewsBean();
                nb.setItemType(1);
                nb.setNewsActicleList(article_list);
                list.add(nb);
            }
            adapter.addData(list);
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }

    }

    /**
     * Fills the header from one topic; the caller has already checked that the topic is non-null.
     */
    private void bindTopic(RecommendBean.TopicActicleBean topicActicle) {
        if (!TextUtils.isEmpty(topicActicle.getShare_url())) {
            iv_right_1.setVisibility(View.VISIBLE);
        } else {
            iv_right_1.setVisibility(View.GONE);
        }
        // The cover picture is shown blurred with a radius of 25.
        Glide.with(this).load(topicActicle.getPic()).apply(RequestOptions.bitmapTransform(new BlurTransformation(25))).into(bg_img);

        // 标题
        special_title.setText(topicActicle.getTitle());
        //专题的介绍
        special_des.setText(topicActicle.getSummary());
        // 文章数量
        special_acticle_num.setText(topicActicle.getArticlenum() + "篇文章");
        //学习人数
        special_learn_num.setText(AppUtils.formatCount(topicActicle.getViewnum()) + "人次已学习");

        // A favorite_status other than "0" or "1" leaves the love icon as it was.
        if ("0".equals(topicActicle.getFavorite_status())) {
            iv_right_love.setImageResource(R.mipmap.icon_special_love_default);
        } else if ("1".equals(topicActicle.getFavorite_status())) {
            iv_right_love.setImageResource(R.mipmap.icon_special_love_select);
        }

    }

    /**
     * Only applies on Lollipop and later; the translucent flags are cleared and the
     * draws-system-bar-backgrounds flag is added because the window ignores setStatusBarColor
     * without them.
     */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //可以先设置成你 app的背景色 状态栏就会和你的背景色融为一体
            window.setStatusBarColor(statusColor);
        }
    }

    /**
     * Path "1" shows the small header with black icons and text, and any other path hides it and
     * uses white. The visibility change happens on every API level, but the tints and colours only
     * on Lollipop and later. The selected love icon is the same in both stylings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent2 event) {
        if ("1".equals(event.getPath())) {
            part_small_head.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                iv_back.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)));
                iv_right_1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)));
                if (topicActicle != null && "0".equals(topicActicle.getFavorite_status())) {
                    iv_right_love.setImageResource(R.mipmap.icon_special_love_default_black);
                } else if (topicActicle != null && "1".equals(topicActicle.getFavorite_status())) {
                    iv_right_love.setImageResource(R.mipmap.icon_special_love_select);
                }
                special_love_num.setTextColor(ContextCompat.getColor(this, R.color.black));
            }
        } else {
            part_small_head.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                iv_back.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                iv_right_1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                if (topicActicle != null && "0".equals(topicActicle.getFavorite_status())) {
                    iv_right_love.setImageResource(R.mipmap.icon_special_love_default);
                } else if (topicActicle != null && "1".equals(topicActicle.getFavorite_status())) {
                    iv_right_love.setImageResource(R.mipmap.icon_special_love_select);
                }
                special_love_num.setTextColor(ContextCompat.getColor(this, R.color.white));
            }
        }
    }

    /**
     * On page 1 an empty or null list switches to the empty view; otherwise the items go into
     * newsList and setNewData, and fewer than 10 articles ends paging at once, so 7 articles means
     * no second request. On later pages, items are appended, or loading ends when nothing comes
     * back.
     */
    private void onArticlesLoaded(List<RecommendBean.Article_list> list) {
        if (1 == page) {
            if (list == null || list.isEmpty()) {
                ll_empty.setVisibility(View.VISIBLE);
                ((TextView) (ll_empty.findViewById(R.id.tv_empty))).setText("暂无内容");
                ((ImageView) (ll_empty.findViewById(R.id.iv_empty))).setImageResource(R.mipmap.icon_empty_article);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                collectArticleItems(list);
                adapter.setNewData(newsList);
                if (list.size() < 10) {
                    adapter.loadMoreComplete();
                    adapter.loadMoreEnd();
                }
            }
        } else {
            if (list != null && list.size() > 0) {
                collectArticleItems(list);
                // On later pages the items reach newsList only through addData on the shared list,
                // which is why collectArticleItems skips its addAll then; doing both would show
                // each article twice.
                adapter.addData(articleItems);
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }

        }


    }

    /**
     * articleItems is a reused buffer that is cleared on each call and refilled with type-7 items,
     * one per article, in order.
     */
    private void collectArticleItems(List<RecommendBean.Article_list> list) {
        articleItems.clear();
        for (int i = 0; i < list.size(); i++) {
            RecommendBean.Article_list article_list = list.get(i);
            MultiNewsBean nb = new MultiNewsBean();
            nb.setItemType(7);
            nb.setNewsActicleList(article_list);
            articleItems.add(nb);
        }
        if (page == 1) {
            newsList.addAll(articleItems);
        }
    }

    /**
     * Assigned by share options 0 and 1 just before their icon load starts.
     */
    public ShareBean shareBean = null;


}
