/*
 * Shows a topic page: a collapsing header with a blurred cover, the topic's title, counts and
 * favorite and share actions, above a vertical list of article groups paired with a horizontal tab
 * strip. initData sets up the list and its adapter, reads the topic id from the intent, wires the
 * toolbar and requests the topic detail. On success the topic fills the header, and each article
 * group with a non-empty list becomes both a tab and an adapter item, so tab i and list position i
 * match. Tab clicks scroll the list and partly collapse the app bar using heights measured in
 * initListener. Scrolling the list moves the highlight to the first visible item's tab. Favorite
 * changes go to the server, then update topicData's status and count locally and are posted on
 * EventBus.
 */
package com.beltadex.niaogebiji.module.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.tab.TabLayout;
import com.beltadex.niaogebiji.module.adapter.FirstItemNewAdapter;
import com.beltadex.niaogebiji.module.adapter.SpecialNewActicleAdapter;
import com.beltadex.niaogebiji.module.bean.ChannelBean;
import com.beltadex.niaogebiji.module.bean.MultiNewsBean;
import com.beltadex.niaogebiji.module.bean.RecommendBean;
import com.beltadex.niaogebiji.module.bean.ShareBean;
import com.beltadex.niaogebiji.module.bean.SpecialDetailActicleAllBean;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import de.hdodenhof.circleimageview.CircleImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SPUtils;
import app.course.dialog.CommonDialog;
import app.course.dialog.ShareDialog3;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.util.DateUtils2;
import app.stats.ids.Analytics;
import app.client.core.module.activity.FriendShareTarget;
import app.client.core.module.activity.MomentsShareTarget;
import app.model.LoginEvent2;
import app.model.ToggleTextHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialNewActicleActivity extends BaseActivity {

    @BindView(R.id.title_text)
    public TextView title_text;
    @BindView(R.id.bg_img)
    public ImageView bg_img;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.collapsing_tool_bar_test_ctl)
    public CollapsingToolbarLayout main_collapsing;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.top_horizontalScrollView)
    public HorizontalScrollView top_horizontalScrollView;
    @BindView(R.id.top_llco)
    public LinearLayout top_llco; // tab的容器
    @BindView(R.id.appBar)
    public AppBarLayout appBar;
    /**
     * Full app bar height in pixels, captured once after the first layout; it stays 0 until then
     * and is used for the collapse offset applied on tab clicks.
     */
    public int appBarHeight;
    /**
     * Toolbar height in pixels, captured once after the first layout; the collapse offset
     * subtracts it so the toolbar stays on screen.
     */
    public int toolbarHeight;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    // 新闻资讯相关信息
    public FirstItemNewAdapter newsAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * Topic id sent as the "id" parameter of both the detail request and the favorite request;
     * initData falls back to "1" when the intent gives none.
     */
    public String newsId;// 专题ID或者文章Id

    @BindView(R.id.focus)
    public TextView focus;
    @BindView(R.id.focus_aleady)
    public TextView focus_aleady;
    /**
     * Action code sent with the favorite request: "1" follows the topic and "2" cancels.
     * onFavoriteClicked sets it right before toggleFavorite runs, and onSuccess reads it again to
     * choose the toast, icon and count change.
     */
    public String favoriteAction = "1";
    public String authorId; // 作者id
    /**
     * Page number sent with the detail request; it starts at 1.
     */
    public int pageNumber = 1;// 文章当前的页码

    // 文章页面相关
    @BindView(R.id.part_small_head)
    public LinearLayout part_small_head;
    @BindView(R.id.small_head_icon)
    public CircleImageView small_head_icon;

    @BindView(R.id.author_name)
    public TextView author_name;
    @BindView(R.id.author_desc)
    public TextView author_desc;
    @BindView(R.id.author_type)
    public ImageView author_type;
    @BindView(R.id.part_small_focus)
    public TextView part_small_focus;
    @BindView(R.id.part_small_already_focus)
    public TextView part_small_already_focus;
    @BindView(R.id.id_auhtor_img)
    public ImageView id_auhtor_img;// 创作者头像

    // 频道相关
    public List<MultiNewsBean> newsItems = new ArrayList<>();
    /**
     * Tab titles and ids. Index i here matches tabTextViews, tabUnderlines and tabLayouts index i
     * and, after buildChannelsFromArtList, adapter position i.
     */
    public List<ChannelBean> channels = new ArrayList<>();
    public List<MultiNewsBean> pendingNewsItems = new ArrayList<>();

    // 分享的弹窗相关
    public ShareBean shareBean=null;

    // 标题栏 相关
    @BindView(R.id.icon_back)
    public ImageView icon_back;
    @BindView(R.id.iv_right_1)
    public ImageView iv_right_1;
    @BindView(R.id.iv_right_love)
    public ImageView iv_right_love;
    @BindView(R.id.iv_back)
    public ImageView iv_back;

    // 公共数据对应字段
    @BindView(R.id.special_title)
    public TextView special_title;
    @BindView(R.id.special_des)
    public TextView special_des;
    /**
     * Topic from the last successful detail load; null until then. The share, favorite and
     * header-style code checks it or runs only after it is set.
     */
    public SpecialDetailActicleAllBean.TopicData topicData;
    @BindView(R.id.special_acticle_num)
    public TextView special_acticle_num;
    @BindView(R.id.special_learn_num)
    public TextView special_learn_num;
    @BindView(R.id.special_acticle_time)
    public TextView special_acticle_time;
    @BindView(R.id.hint_num)
    public TextView hint_num;
    @BindView(R.id.special_love_num)
    public TextView special_love_num;

    @BindView(R.id.acticle_count)
    public TextView acticle_count;

    /**
     * Index of the tab last clicked in the horizontal strip; written by the tab click listener.
     */
    public int selectedTabIndex = 0; // 通过点击tab 选中的索引
    public SpecialNewActicleAdapter topicAdapter;
    /**
     * Adapter data for topicAdapter, holding only the article groups whose inner list is
     * non-empty, in server order.
     */
    public List<SpecialDetailActicleAllBean.ArtList> topicArticles=new ArrayList<>();
    /**
     * Tab title views filled by buildChannelsFromArtList's call to buildChannelTabs; the three
     * lists here grow together, one entry per channel.
     */
    public List<TextView> tabTextViews = new ArrayList<>();
    public List<View> tabUnderlines = new ArrayList<>();
    public List<LinearLayout> tabLayouts = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_special_new_detail;
    }


    // 分享动作
    private void showShareDialog(){
        // Does nothing until the topic detail has loaded, because every share option reads fields
        // of topicData.
        if(topicData!=null){
            ShareDialog3 shareDialog=new ShareDialog3(mContext).builder();
            shareDialog.showTitle().setTitle("分享专题");
            shareDialog.initItems();
            shareDialog.showTitle();
            shareDialog.setCancelable(true);
            // Position 0 shares to moments with the moments title, 1 shares to a friend with title
            // and content, 2 copies title and link, and 4 opens the circle post screen for
            // logged-in users. Any other position does nothing.
            shareDialog.setOnDialogItemClickListener(position -> {
                if (position == 0) {
                    // The share bean is stored in the field before the icon load starts, and the
                    // Glide target is given this activity.
                    shareBean=new ShareBean();
                    shareBean.setShareType("circle_link");
                    shareBean.setLink(topicData.getShare_url());
                    shareBean.setTitle(topicData.getMoments_share_title());
                    shareBean.setImg(topicData.getShare_icon());
                    Glide.with(mContext).load(topicData.getShare_icon()).into(new MomentsShareTarget(this));
                } else if (position == 1) {
                    com.socks.library.KLog.i("tag","微信 朋友 分享");
                    shareBean=new ShareBean();
                    shareBean.setShareType("weixin_link");
                    shareBean.setLink(topicData.getShare_url());
                    shareBean.setTitle(topicData.getShare_title());
                    shareBean.setContent(topicData.getShare_content());
                    shareBean.setImg(topicData.getShare_icon());
                    Glide.with(mContext).load(topicData.getShare_icon()).into(new FriendShareTarget(this));
                } else if (position == 2) {
                    if (topicData != null) {
                        com.socks.library.KLog.d("tag","复制链接");
                        // The copied text is the title, a newline, then the share URL.
                        AppUtils.copyText(topicData.getTitle() + "\n" + topicData.getShare_url());
                    }
                } else if (position == 4) {
                    if (SPUtils.getInstance().getBoolean("is_login",false)) {
                        if(topicData!=null){
                            Intent _intent = new Intent(SpecialNewActicleActivity.this, CircleMakeActivityV2.class);
                            Bundle bundle = new Bundle();
                            // The whole topic is passed as a Serializable extra under
                            // "specialBean"; logged-out users are sent to login instead.
                            bundle.putSerializable("specialBean", topicData);
                            _intent.putExtras(bundle);
                            startActivity(_intent);
                        }
                    } else {
                        Navigator.toLogin(mContext);
                    }
                }
            });
            shareDialog.show();
        }
    }

    // 关注动作
    private void toggleFavorite() {
        // The body is built from the "type" (follow or cancel) and "id" (topic) parameters, and
        // the observer is disposed with the activity's lifecycle.
        Map<String, String> taskParam = new HashMap<>();
        taskParam.put("type", favoriteAction);
        taskParam.put("id", newsId);
        String formatJson = ApiClient.buildParams(taskParam);
        ApiClient.getService().favoriteTopicV2(formatJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // favoriteAction is read when the response arrives, not when the request
                        // was sent, so both must stay unchanged while the request is in flight.
                        if ("1".equals(favoriteAction)) {
                            AppUtils.showToast("关注专题成功");
                            iv_right_love.setImageResource(R.mipmap.icon_special_love_select);
                            topicData.setFavorite_status("1");
                            // favnum is a decimal string; for example "12" becomes "13" here and
                            // "11" on cancel. Long.parseLong throws if it is not numeric.
                            long loveCount = Long.parseLong(topicData.getFavnum()) + 1L;
                            topicData.setFavnum("" + loveCount);
                            // Other screens learn of the change through a ToggleTextHolder
                            // carrying the topic id and the new followed flag.
                            EventBus.getDefault().post(new ToggleTextHolder(topicData.getId(),true));
                        } else if ("2".equals(favoriteAction)) {
                            AppUtils.showToast("取消关注专题成功");
                            iv_right_love.setImageResource(R.mipmap.icon_special_love_default);
                            topicData.setFavorite_status("0");
                            long loveCount = Long.parseLong(topicData.getFavnum()) - 1L;
                            topicData.setFavnum("" + loveCount);
                            EventBus.getDefault().post(new ToggleTextHolder(topicData.getId(),false));
                        }
                    }
                });
    }

    // 点击收藏
    private void onFavoriteClicked() {
        // Does nothing before the topic detail has loaded.
        if (topicData == null) return;
        //判断是否已经收藏
        if ("1".equals(topicData.getFavorite_status())) {
            favoriteAction = "2";
            // 弹出弹窗, 点击确定的时候调用toggleFavorite();
            final CommonDialog takeSelector = new CommonDialog(mContext).create();
            // toggleFavorite runs only from the positive button; the negative button just closes
            // the dialog.
            takeSelector.setPositiveButton("取消收藏", v -> toggleFavorite())
                    .setNegativeButton("再想想", v -> {})
                    .setMessage("取消专题收藏?").setCancelable(false);
            takeSelector.show();
        } else if ("0".equals(topicData.getFavorite_status())) {
            favoriteAction = "1";
            toggleFavorite();
        }
    }


    // 加载专题 公共下半部分 最近更新
    private void loadTopicDetail() {
        // Requests one page of topic detail for newsId; the response carries the header data and
        // every article group.
        com.socks.library.KLog.i("tag","page "+pageNumber);
        Map<String, String> taskParam = new HashMap<>();
        // 获取文章 page从1开始
        taskParam.put("page",""+pageNumber);
        taskParam.put("id", newsId);
        String formatJson = ApiClient.buildParams(taskParam);
        ApiClient.getService().getTopicDetailNew(formatJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<SpecialDetailActicleAllBean>>() {
            @Override
            public void onSuccess(ApiResponse<SpecialDetailActicleAllBean> data) {
                // If the return data or its topic_data is null, nothing on screen changes.
                SpecialDetailActicleAllBean topicAll = data.getReturn_data();
                if (topicAll!=null && topicAll.getTopic_data()!=null) {
                    // 拿到接口数据 topicData 先赋值
                    topicData=topicAll.getTopic_data();
                    if(tv_title!=null && topicData!=null && !TextUtils.isEmpty(topicData.getTitle())){
                        // Titles longer than 10 characters are cut, e.g. a 14-character title
                        // shows its first 10 characters plus "...".
                        if(topicData.getTitle().length() > 10){
                            tv_title.setText(topicData.getTitle().substring(0,10)+"...");
                        }else{
                            tv_title.setText(topicData.getTitle());
                        }
                    }
                    bindTopicData(topicAll.getTopic_data());
                    List<SpecialDetailActicleAllBean.ArtList> artlist = topicAll.getTopic_data().getArtlist();
                    // A non-empty group list builds tabs and list items. An empty or null one
                    // hides the tab strip and list and shows the empty-content view.
                    if(artlist != null && !artlist.isEmpty()){
                        // 初始化artist列表
                        buildChannelsFromArtList(artlist);
                    }else {
                        // 暂无专题
                        top_horizontalScrollView.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                        ((TextView) ll_empty.findViewById(R.id.tv_empty)).setText("暂无内容");
                        ((ImageView) ll_empty.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.icon_empty_article);
                    }
                }
            }
        });
    }

    private void resetTabTextStyles() {
        // Puts every strip tab back to 16sp, not bold and default color, then hides all
        // underlines. Callers then style the one selected tab.
        for (TextView textView : tabTextViews) {
            textView.setTextSize(16);
            textView.getPaint().setFakeBoldText(false);
            // The fake-bold flag from styleSelectedTab is cleared above; setting the typeface to
            // null also drops any bold typeface.
            textView.setTypeface(null);
            textView.setTextColor(getResources().getColor(R.color.tab_first_default_color));
        }

        if (!tabUnderlines.isEmpty()) {
            for (View line : tabUnderlines) {
                line.setVisibility(View.GONE);
            }
        }
    }


    // 点击tab的时候重置tab 选项卡
    private void resetTabItems() {
        // Clears the selected look from every tab of the custom TabLayout; each tab needs a custom
        // view that holds tv_header.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                TextView title = tab.getCustomView().findViewById(R.id.tv_header);
                title.setTypeface(null);// 常规样式
                title.setTextColor(getResources().getColor(R.color.text_news_title_color));
                title.setSelected(false);
            }
        }
    }

    private void loadDemoNews() {
        com.socks.library.KLog.d("tag", "页数 page = " + pageNumber);
        if (pageNumber == 1) {
            newsItems.clear();
            for (int i = 0; i < 10; i++) {
                RecommendBean.Article_list aa = new RecommendBean.Article_list();
                aa.setAuthor("亮" + i);
                MultiNewsBean bb = new MultiNewsBean();
                bb.setItemType(1);
                bb.setNewsActicleList(aa);
                newsItems.add(bb);
            }
            newsAdapter.setNewData(newsItems);
        } else if (pageNumber == 2) {
            List<MultiNewsBean> newAddList = new ArrayList<>();
            newAddList.clear();
            for (int i = 0; i < 8; i++) {
                RecommendBean.Article_list aa = new RecommendBean.Article_list();
                aa.setAuthor("周" + i);
                MultiNewsBean bb = new MultiNewsBean();
                bb.setItemType(1);
                bb.setNewsActicleList(aa);
                newAddList.add(bb);
            }
            newsAdapter.addData(newAddList);
            newsAdapter.loadMoreComplete();
        } else {
            newsAdapter.loadMoreEnd();
        }
    }

    // 初始化新闻资讯
    private void initNewsRecycler() {
        //初始化引擎LayoutManager
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        //创建适配器
        newsAdapter = new FirstItemNewAdapter(newsItems);
        mRecyclerView.setAdapter(newsAdapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);

        newsAdapter.setOnLoadMoreListener(() -> {
            pageNumber++;
            loadTopicDetail();
        }, mRecyclerView);
        newsAdapter.setOnItemClickListener((adapter, view, position) -> {
            com.socks.library.KLog.d("tag", "点击的是 position " + position);
            if (AppUtils.isFastClick()) return;
            String newsId = ((MultiNewsBean)newsAdapter.getData().get(position)).getNewsActicleList().getAid();
            if (!TextUtils.isEmpty(newsId)) {
                Analytics.onEvent("index_topicdetail_article_2_6_0");
                Navigator.toArticleDetail(this, newsId);
            }
        });
    }


    // 栏目化, 进入热门推荐详情页面, 默认第一个
    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initChannels() {
        //初始化引擎LayoutManager
        layoutManager = new LinearLayoutManager(this);
        // @RequiresApi(M) is needed because View.setOnScrollChangeListener exists only from API
        // 23, which is also why initData carries it.
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        //创建适配器
        topicAdapter = new SpecialNewActicleAdapter(topicArticles);
        mRecyclerView.setAdapter(topicAdapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener(){

            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Keeps the strip in step with the list: the first visible position is taken as
                // the tab index. That relies on adapter positions and tabs matching one to one, as
                // built by buildChannelsFromArtList.
                int first = layoutManager.findFirstVisibleItemPosition();
                // -1 means no item is laid out yet, such as an empty list, so no tab is restyled.
                if(first==-1) return;// 默认为空
                resetTabTextStyles();
                scrollTopTabBar(first);
            }
        });

        // 点击tab回调 滚动内容区域
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Brings the tab's group to the top of the list, then restyles tabs: resetTabItems
                // clears every tab and highlightTab marks the chosen one.
                layoutManager.scrollToPositionWithOffset(tab.getPosition(), 0);
                com.socks.library.KLog.i("tag","000 pos "+tab.getPosition());
                resetTabItems();
                highlightTab(tab.getPosition());
                // 设置TabLayout点击之后 偏移值
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                    int currentOffset = appBarLayoutBehavior.getTopAndBottomOffset();// tablatout 距离顶部的距离
                    // The bar is pushed up only when fully expanded (offset 0). The new offset is
                    // minus (app bar height minus toolbar height minus the 44dp tab bar). E.g. 600
                    // - 150 - 132 = 318, giving -318, which leaves the tabs just below the
                    // toolbar.
                    if (currentOffset == 0) {
                        // 设置偏移
                        appBarLayoutBehavior.setTopAndBottomOffset(-(appBarHeight - toolbarHeight - SizeUtils.dp2px(44)));
                    }
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    // 初始化点击的时候跳过来的栏目ID 自己定义数据假数据
    private void initChannelsData() {
        channels = new ArrayList<>();
        //设置标题和栏目
        ChannelBean ewsChannelTab1 = new ChannelBean("0", "文章");
        channels.add(ewsChannelTab1);
        //设置标题和栏目
        ChannelBean ChannelTab2 = new ChannelBean("1", "案例库");
        channels.add(ChannelTab2);
        //设置标题和栏目
        ChannelBean ChannelTab3 = new ChannelBean("2", "推荐工具");
        channels.add(ChannelTab3);
        buildChannelTabs();
    }

    // 绑定 点击事件 构建tab数据
    private void buildChannelTabs(){
        // 循环添加textview
        tabTextViews.clear();
        tabUnderlines.clear();
        tabLayouts.clear();
        top_llco.removeAllViews();
        for (int i = 0; i < channels.size(); i++) {
            LinearLayout ll = new LinearLayout(this);
            // The first tab gets 16dp left padding and the rest 10dp; scrollTopTabBar reuses these
            // paddings when it adds up tab widths.
            if (i == 0) {
                ll.setPadding(SizeUtils.dp2px(16),SizeUtils.dp2px(0),SizeUtils.dp2px(10),SizeUtils.dp2px(0));
            }else{
                ll.setPadding(SizeUtils.dp2px(10),SizeUtils.dp2px(0),SizeUtils.dp2px(10),SizeUtils.dp2px(0));
            }
            View inflate = View.inflate(this, R.layout.special_acticle_tab_horizon, null);
            TextView textView = inflate.findViewById(R.id.tv_title);
            View line = inflate.findViewById(R.id.one_line);
            // 保存引用 用于后续动态 修改 样式
            tabTextViews.add(textView);
            tabUnderlines.add(line);
            textView.setText(channels.get(i).getChaname());
            ll.addView(inflate);
            top_llco.addView(ll);
            // 把循环的item添加到List当中
            tabLayouts.add(ll);
            // Copied to a final local so each click listener keeps its own tab index.
            final int indexf = i;
            ll.setOnClickListener(v ->{
                com.socks.library.KLog.i("tag", "点击tab 的索引是 " + indexf);
                Analytics.onEvent("index_topicdetail_cattab_2_7_0");
                selectedTabIndex = indexf;

                // 清除所有tab的选中样式
                resetTabTextStyles();

                // 设置当前选中的tab样式
                TextView selectedTextView = tabTextViews.get(indexf);
                styleSelectedTab(selectedTextView);

                // 显示当前tab的下划线
                tabUnderlines.get(indexf).setVisibility(View.VISIBLE);

                // 设置TabLayout点击之后 偏移值
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                    int currentOffset = appBarLayoutBehavior.getTopAndBottomOffset();// tablatout 距离顶部的距离
                    // Same partial collapse as the TabLayout listener: applied only while the bar
                    // is fully expanded, so clicks after the user has scrolled the header keep its
                    // position.
                    if (currentOffset == 0) {
                        // 设置偏移
                        appBarLayoutBehavior.setTopAndBottomOffset(-(appBarHeight -toolbarHeight - SizeUtils.dp2px(44)));
                    }
                }
                // 滚动到对应位置
                layoutManager.scrollToPositionWithOffset(indexf, 0);
            });
        }
        // Starts with the first tab selected, so channels must hold at least one entry when this
        // runs.
        styleSelectedTab(tabTextViews.get(0));
        tabUnderlines.get(0).setVisibility(View.VISIBLE);
    }

    // 滑动的时候 动态设置tab 滑动
    private void scrollTopTabBar(int scrollToPosition) {
        // Adds up the on-screen width of every tab before the target: text width plus padding,
        // 26dp for the first tab and 20dp for the others. A tab titled 热榜 counts as a fixed 46dp
        // of text.
        int wid = 0;// 用于统计当前所有的宽度
        for (int i = 0; i < tabTextViews.size(); i++) {
            if(i < scrollToPosition){
                if(i==0){
                    wid += tabTextViews.get(i).getPaint().measureText(channels.get(i).getChaname()) + SizeUtils.dp2px(10) + SizeUtils.dp2px(16);
                }else{
                    if("热榜".equals(channels.get(i).getChaname())){
                        wid+=SizeUtils.dp2px(46)+SizeUtils.dp2px(20);
                    }else{
                        wid += tabTextViews.get(i).getPaint().measureText(channels.get(i).getChaname()) + SizeUtils.dp2px(20);
                    }
                }
            }
        }
        // scrollToPosition must be a valid tab index; the caller passes a list position, which
        // matches a tab index as built by buildChannelsFromArtList.
        TextView textView = tabTextViews.get(scrollToPosition);
        // 选中文案字体样式
        styleSelectedTab(textView);
        // 显示当前tab的下划线
        tabUnderlines.get(scrollToPosition).setVisibility(View.VISIBLE);
        // 检测当前点击位置能否滚到到屏幕中间  计算当前textview之前 左边的宽度和
        int width = (int) (textView.getPaint().measureText(channels.get(scrollToPosition).getChaname()));
        int phoneWidth = getWindowManager().getDefaultDisplay().getWidth();// 手机屏幕宽度
        // 当前元素宽度 一半
        int place = wid + (width + SizeUtils.dp2px(20))/2;
        top_horizontalScrollView.scrollTo(place - phoneWidth/2, 0);
    }

    // 设置顶部的tab项 tab文本高亮
    private void highlightTab(int selectPosition) {
        // getTabAt must return a tab for selectPosition; its custom view has to hold tv_header.
        com.socks.library.KLog.i("tag", "tab点击的文本是 " + tabLayout.getTabAt(selectPosition).getText());
        // 取出自定义的tab项 的样式
        View customView = tabLayout.getTabAt(selectPosition).getCustomView(); // 自定义的tab
        TextView title = customView.findViewById(R.id.tv_header);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16); //设置字体大小
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(getResources().getColor(R.color.text_news_title_color));// 选择后文本变色
        title.setSelected(true);
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initData() {
        // The list and tab listeners are set up before the detail request, so topicAdapter exists
        // when the response calls setNewData.
        initChannels(); // 栏目
        authorId = getIntent().getStringExtra("authorId");
        authorId = "994";
        // 分享的文章id
        newsId = getIntent().getStringExtra("newsId");
        com.socks.library.KLog.i("tag", "专题id " + newsId);
        // An empty or missing "newsId" extra falls back to topic "1".
        newsId = TextUtils.isEmpty(newsId) ? "1" : newsId;// 为空便默认赋值为1

        // 判断魔链传递来的作者id
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.keySet().size() > 0) {
                // A non-empty Serializable extra under "id" replaces authorId; the cast expects a
                // String.
                String mlAuthorId = (String) bundle.getSerializable("id");
                if (!TextUtils.isEmpty(mlAuthorId)) {
                    // 魔链参数传递过来的作者id
                    authorId = mlAuthorId;
                    com.socks.library.KLog.i("tag", "魔链传递的作者id " + authorId);
                }
            }
        }
        // 初始化titlebar
        initToolbar();

        // The request runs after initToolbar, so the offset listener is in place before the header
        // fills.
        loadTopicDetail();   // 加载专题
    }

    @Override
    public void initListener() {
        // Each listener records its view's height on the first global layout, then removes itself
        // so later layouts do not re-measure. Both heights are 0 until then.
        appBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                appBarHeight = appBar.getHeight();
                com.socks.library.KLog.d("tag ", "0000 appBar的固定高度为 " + appBarHeight);
                appBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                com.socks.library.KLog.d("tag ", "0000 tablayout 的固定高度为 " + SizeUtils.dp2px(44));
            }
        });
        toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                toolbarHeight = toolbar.getHeight();
                com.socks.library.KLog.d("tag ", "0000 标题的固定高度为 " + toolbarHeight);
                toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void initToolbar() {
        // Back icon: if there is no earlier activity, opens the main screen first, then finishes.
        icon_back.setOnClickListener(v -> {
            if (!hasPreviousActivity()) Navigator.toMain(SpecialNewActicleActivity.this, 0);// 跳转到首页
            finish();
        });
        setSupportActionBar(toolbar);
        // 设置已显示的标题颜色
        toolbar.setTitleTextColor(Color.WHITE);
        // The collapsing layout's own title is disabled; title_text shows the title once the bar
        // is fully collapsed.
        main_collapsing.setTitleEnabled(false);// 是否显示tooolBar的标题
        main_collapsing.setExpandedTitleGravity(Gravity.CENTER);// 设置展开后标题的位置
        main_collapsing.setCollapsedTitleGravity(Gravity.CENTER);// 设置收缩后标题的位置
        main_collapsing.setExpandedTitleColor(Color.WHITE);// 设置展开后标题颜色
        main_collapsing.setCollapsedTitleTextColor(Color.WHITE);// 设置收缩后标题颜色
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            int abs = Math.abs(verticalOffset);
            // Fraction of the scroll range used: 0 when expanded, 1 when collapsed. It fades the
            // toolbar background from transparent to white through blendAlpha.
            float alpha = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
            toolbar.setBackgroundColor(blendAlpha(this.getResources().getColor(R.color.white), alpha));
            // The half range uses integer division, e.g. a range of 400 gives 200. At abs 100 the
            // toolbar alpha is (200 - 100) / 200 = 0.5 with the light header. At abs 300 it is
            // (300 - 200) / 200 = 0.5 with the dark header. At exactly 200 neither branch runs and
            // the last state stays.
            if (abs < appBarLayout.getTotalScrollRange() / 2) {
                //设置Collapsing未折叠时title不显示
                toolbar.setTitle("");
                title_text.setText("");
                setHeaderStyle("0");
                toolbar.setAlpha((appBarLayout.getTotalScrollRange() / 2 - abs * 1.0f) / (appBarLayout.getTotalScrollRange() / 2));
            } else if (abs > appBarLayout.getTotalScrollRange() / 2) {
                float alpha1 = (abs - appBarLayout.getTotalScrollRange() / 2) * 1.0f / (appBarLayout.getTotalScrollRange() / 2);
                //设置Collapsing折叠时title显示
                toolbar.setTitle("");
                setHeaderStyle("1");
                toolbar.setTitleTextColor(getResources().getColor(R.color.text_first_color));
                toolbar.setAlpha(alpha1);
            }
            // Equality holds only when fully collapsed, e.g. toolbar 56px and collapsing layout
            // 300px give an offset of -244. Only then is the title shown, cut to 10 characters as
            // in loadTopicDetail.
            if (verticalOffset == toolbar.getHeight() - main_collapsing.getHeight()) {
                if (title_text.getVisibility() != View.VISIBLE) {
                    title_text.setVisibility(View.VISIBLE);
                    if(topicData!=null && !TextUtils.isEmpty(topicData.getTitle())){
                        if(topicData.getTitle().length() > 10){
                            title_text.setText(topicData.getTitle().substring(0,10)+"...");
                        }else{
                            title_text.setText(topicData.getTitle());
                        }
                    }
                }
            } else {
                if (title_text.getVisibility() != View.GONE) title_text.setVisibility(View.GONE);
            }
        });
    }

    private void bindTopicData(SpecialDetailActicleAllBean.TopicData data){
        // 设置分享可见
        if(!TextUtils.isEmpty(data.getShare_url())){
            iv_right_1.setVisibility(View.VISIBLE);
        }else{
            iv_right_1.setVisibility(View.GONE);
        }
        // Glide 高斯模糊背景
        Glide.with(this)
                .load(data.getPic())
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25)))
                .into(bg_img);
        special_title.setText(data.getTitle());
        special_des.setText(data.getSummary());
        special_acticle_num.setText(data.getArticlenum() + "篇文章");
        // The view count is formatted by AppUtils.formatCount before the suffix is added.
        special_learn_num.setText(AppUtils.formatCount(data.getViewnum()) + "人次已学习");
        if(!TextUtils.isEmpty(data.getUpdated_at())){
            // updated_at holds seconds, multiplied by 1000 for milliseconds. An empty value leaves
            // the update-time text unchanged, and a non-numeric one makes parseLong throw.
            String dateTime = DateUtils2.formatRelativeTimeOrSlashDate(Long.parseLong(data.getUpdated_at())*1000);
            special_acticle_time.setText(dateTime+"更新");
        }
        // 是否喜欢
        if ("0".equals(data.getFavorite_status())) {
            iv_right_love.setImageResource(R.mipmap.icon_special_love_default);
        } else if ("1".equals(data.getFavorite_status())) {
            iv_right_love.setImageResource(R.mipmap.icon_special_love_select);
        }
    }

    private void buildChannelsFromArtList(List<SpecialDetailActicleAllBean.ArtList> artlist){
        // Channels and list items are rebuilt together in one pass, so skipped groups leave no
        // gap: tab i always matches adapter position i.
        topicArticles.clear();
        channels.clear();
        for (SpecialDetailActicleAllBean.ArtList it : artlist) {
            // Groups with a null or empty inner list get neither a tab nor a list item.
            if (it.getList()!=null && !it.getList().isEmpty()) {
                ChannelBean kk = new ChannelBean(it.getId(), it.getTitle());
                channels.add(kk);
                // 动态给底层的列表当中一个条目的size 赋值
                it.setSize(it.getList().size());
                topicArticles.add(it);
         }
        }
        // 绑定tab
        buildChannelTabs();
        // Tabs are built before the adapter gets its data, so the scroll listener finds a tab for
        // each first visible position.
        topicAdapter.setNewData(topicArticles);
        // 隐藏加载更多提示
        if (newsAdapter != null) {
            newsAdapter.loadMoreComplete();
            newsAdapter.loadMoreEnd();
        }
    }

    private void showNewsList(List<RecommendBean.Article_list> articleList) {
        if(1==pageNumber){
            if (articleList==null || articleList.isEmpty()){
                ll_empty.setVisibility(View.VISIBLE);
                ((TextView) ll_empty.findViewById(R.id.tv_empty)).setText("暂无内容");
                ((ImageView) ll_empty.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.icon_empty_article);
                mRecyclerView.setVisibility(View.GONE);
            }else{
                collectNewsItems(articleList);
                newsAdapter.setNewData(newsItems);
                if(articleList.size()<10){
                    newsAdapter.loadMoreComplete();
                    newsAdapter.loadMoreEnd();// 直到这个条目，自动隐藏加载更多提示
                }
            }
        }else{
            if (articleList==null || articleList.size()<=0){
                newsAdapter.loadMoreEnd();// 直到这个条目，自动隐藏加载更多提示
            } else {
                collectNewsItems(articleList);
                newsAdapter.addData(pendingNewsItems);
                newsAdapter.loadMoreComplete();// 追加数据
            }
        }
    }

    // 公共部分 通过收藏关注状态设置样式
    private void setHeaderStyle(String authorStatus){
        // "1" is the collapsed look: the small header shows and the back and share icons turn
        // black. Any other value restores the expanded white look.
        if("1".equals(authorStatus)){
            //对应变色
            part_small_head.setVisibility(View.VISIBLE);
            // Image tints need API 21; on older versions only the small header's visibility
            // changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)  {
                icon_back.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)));
                iv_right_1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)));
                // Only the unfollowed heart has a black variant; the followed heart uses the same
                // icon in both looks.
                if (topicData!=null && "0".equals(topicData.getFavorite_status())) {
                    iv_right_love.setImageResource(R.mipmap.icon_special_love_default_black);
                }else if(topicData!=null && "1".equals(topicData.getFavorite_status())){
                    iv_right_love.setImageResource(R.mipmap.icon_special_love_select);
                }
                special_love_num.setTextColor(ContextCompat.getColor(this, R.color.black));
            }
        }else{
            part_small_head.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)  {
                icon_back.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                iv_right_1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                if (topicData!=null && "0".equals(topicData.getFavorite_status())) {
                    iv_right_love.setImageResource(R.mipmap.icon_special_love_default);
                }else if(topicData!=null && "1".equals(topicData.getFavorite_status())){
                    iv_right_love.setImageResource(R.mipmap.icon_special_love_select);
                }
                special_love_num.setTextColor(ContextCompat.getColor(this, R.color.white));
            }
        }
    }




    //Android  颜色渐变   0xFFFFFFFF  0x00FFFFFF
    public int blendAlpha(int color, float alpha) {
        // Only the alpha of the given color is used, and the RGB parts are always white. E.g.
        // white with 0.5 gives alpha (int) 127.5 = 127, so argb(127, 255, 255, 255).
        return Color.argb((int) (Color.alpha(color) * alpha), 255, 255, 255);
    }

    private void collectNewsItems(List<RecommendBean.Article_list> byList){
        pendingNewsItems.clear();
        for (int i = 0; i < byList.size(); i++) {
            RecommendBean.Article_list it = byList.get(i);
            MultiNewsBean bb = new MultiNewsBean();
            bb.setItemType(7);
            bb.setNewsActicleList(it);// 传递文章实体
            pendingNewsItems.add(bb);
        }
        if(pageNumber==1){
            newsItems.addAll(pendingNewsItems);
        }
    }

    // 设置状态栏颜色
    public static void setStatusBarColor(Activity activity, int statusColor) {
        // Window.setStatusBarColor needs API 21, so older versions are left as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            //取消设置透明状态栏和导航栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(statusColor);
        }
    }

    @Override
    public boolean isStatusBarTranslucent() {
        return true;
    }

    /**
     * One handler for the follow views, the two toolbar actions and the back icon. onKeyDown also
     * sends the hardware back key here.
     */
    @OnClick({R.id.focus, R.id.focus_aleady, R.id.part_small_focus, R.id.part_small_already_focus, R.id.iv_right_1, R.id.iv_right_love,R.id.iv_back})
    public void clicks(View v) {
        switch (v.getId()) {
            case R.id.focus:
            case R.id.focus_aleady:
            case R.id.part_small_focus:
            case R.id.part_small_already_focus:
                // For the four follow views only logged-out users are handled, by going to login.
                if (!SPUtils.getInstance().getBoolean("is_login", false)) {
                    Navigator.toLogin(mContext);
                }
                break;
            case R.id.iv_right_love:
                // Favorites need a login; logged-in users pass through the analytics event to
                // onFavoriteClicked.
                if (SPUtils.getInstance().getBoolean("is_login", false)) {
                    Analytics.onEvent("index_topicdetail_fav_2_6_0");
                    onFavoriteClicked();
                }else{
                    Navigator.toLogin(mContext);
                }
                break;
            case R.id.iv_right_1:
                Analytics.onEvent("index_topicdetail_sharae_2_6_0");
                showShareDialog();
                break;
            case R.id.iv_back:
                // Goes to the main screen first if there is no earlier activity, then finishes.
                if (!hasPreviousActivity()) Navigator.toMain(SpecialNewActicleActivity.this, 0);// 跳转到首页
                finish();
                break;
        }
    }

    // 绑定返回事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        com.socks.library.KLog.i("tag", "code " + keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes through the same path as iv_back, and returning true stops the default
            // back handling.
            clicks(findViewById(R.id.iv_back));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent2 event) {
        // Path "1" gives the dark header with the tabs shown; any other path hides the small
        // header and tabs and restores white icons. Unlike setHeaderStyle, this tints iv_back
        // rather than icon_back.
        if("1".equals(event.getPath())){// 改变状态
            part_small_head.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)  {
                iv_back.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)));
                iv_right_1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)));
                if (topicData!=null && "0".equals(topicData.getFavorite_status())) {
                    iv_right_love.setImageResource(R.mipmap.icon_special_love_default_black);
                }else if(topicData!=null && "1".equals(topicData.getFavorite_status())){
                    iv_right_love.setImageResource(R.mipmap.icon_special_love_select);
                }
                special_love_num.setTextColor(ContextCompat.getColor(this, R.color.black));
            }
        }else{
            part_small_head.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)  {
                iv_back.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                iv_right_1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
                if (topicData!=null && "0".equals(topicData.getFavorite_status())) {
                    iv_right_love.setImageResource(R.mipmap.icon_special_love_default);
                }else if(topicData!=null && "1".equals(topicData.getFavorite_status())){
                    iv_right_love.setImageResource(R.mipmap.icon_special_love_select);
                }
                special_love_num.setTextColor(ContextCompat.getColor(this, R.color.white));
            }
        }
    }

    private void styleSelectedTab(TextView textView) {
        textView.setTextSize(16);
        // Boldness comes from the paint's fake-bold flag, which resetTabTextStyles clears again.
        textView.getPaint().setFakeBoldText(true);// 伪加粗
        textView.setTextColor(getResources().getColor(R.color.text_first_color));
    }
}
