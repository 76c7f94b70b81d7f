/*
 * Shows one channel's detail page. A header view filled from the channel detail request sits as
 * the first row of a paged comment list, and small sticky bars appear once the list scrolls past
 * header sections whose heights are measured after layout. initView builds the header, the list,
 * pull-to-refresh and the sort options, then initData starts the detail request and the page-one
 * comment request. Pull-to-refresh, a sort change and the refresh-comments event all clear
 * comments and reset page to 1 before reloading. Favorite, share, publish and contact handlers
 * check for loaded channel data first, and EventBus subscribers toggle the bottom bar and apply
 * like updates by adapter position.
 */
package com.beltadex.niaogebiji.module.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.dialog.ContactDialog;
import com.beltadex.niaogebiji.module.adapter.ChannelCompanyItemAdapter;
import com.beltadex.niaogebiji.module.adapter.ChannelSortItemAdapter;
import com.beltadex.niaogebiji.module.adapter.DianPingAdapter;
import com.beltadex.niaogebiji.module.bean.ChannelDetailBean;
import com.beltadex.niaogebiji.module.bean.CooperateChannelTopBarBean;
import com.beltadex.niaogebiji.module.bean.CooperateTopBean;
import com.beltadex.niaogebiji.module.bean.DainPingBean;
import com.beltadex.niaogebiji.module.bean.DianPingAllBean;
import com.beltadex.niaogebiji.module.bean.ShareBean;
import com.beltadex.niaogebiji.module.widget.RecyclerViewNoBugLinearLayoutManager;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SPUtils;
import app.core.base.common.config.AppConfig;
import app.course.dialog.ShareDialog5;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.stats.ids.Analytics;
import app.model.RankedEntry;
import app.main.core.module.event.RefreshCommentsEvent;
import app.main.core.module.event.ShowBottomEvent;
import app.ui.common.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChannelDetailActivity extends BaseActivity {
    @BindView(R.id.iv_love)
    public ImageView love;
    @BindView(R.id.dianping_part)
    public RelativeLayout dianping_part;
    @BindView(R.id.relative_part)
    public RelativeLayout relative_part;
    @BindView(R.id.dianping_small_part)
    public RelativeLayout dianping_small_part;
    @BindView(R.id.iv_sort_text_small)
    public TextView iv_sort_text_small;
    @BindView(R.id.relative_small_part)
    public RelativeLayout relative_small_part;
    @BindView(R.id.rv_comment)
    public RecyclerView rv_comment;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rl_bottom;
    @BindView(R.id.tv_comment_small)
    public TextView tv_comment_small;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    /**
     * Inflated once in initHeaderView and added to commentAdapter as a header, so it scrolls with
     * the comments and shifts comment positions by the adapter's header count.
     */
    public View headerView;
    /**
     * Read from the launching intent; every detail, comment, contact and agent request sends it as
     * the channel id.
     */
    public String channelId;
    /**
     * The list handed to DianPingAdapter, so clearing it and calling notifyDataSetChanged empties
     * the visible list. onLikeEvent indexes into it by adapter position minus the header count.
     */
    public List<DainPingBean> comments = new ArrayList<>();

    public RecyclerViewNoBugLinearLayoutManager commentLayoutManager;
    public DianPingAdapter commentAdapter;

    //融合头布局变量
    public LinearLayout linkPart;
    public TextView titleView;
    public TextView pointView;
    public TextView pointCountView;
    public TagFlowLayout tagLayout;
    public ImageView logoView;
    public TextView sortView;
    public TextView aboutView;
    public TextView introduceView;
    public RecyclerView platformRecycler;
    public TextView commentCountView;
    public TextView sortTextView;
    public ImageView sortIcon;
    public TextView joinView;
    public LinearLayout emptyView;
    public LinearLayout headPart;
    public LinearLayout part1;
    public LinearLayout part2;
    /**
     * Height of the whole header including the comment bar, measured once after the first layout
     * of headPart.
     */
    public int headHeight = 0;
    /**
     * Scroll offset at which the small agent bar appears; 0 until part1 has been laid out, so
     * before that the bar shows at any offset.
     */
    public int part1Height = 0;
    public int part2Height = 0;
    /**
     * Scroll offset at which the small comment bar appears, and the offset used to scroll back
     * after a sort change.
     */
    public int totalHeight = 0;//part1 与 part2 的高度之和，不带点评栏
    /**
     * Height of the header row, captured whenever row 0 is the first visible row;
     * computeScrollOffset adds it once the header has scrolled off.
     */
    public int firstItemHeight;//最近一次记录的列表首项高度
    /**
     * Null until the first successful detail response; several click handlers do nothing while it
     * is null.
     */
    public ChannelDetailBean channelDetail;
    public TextView noAgentView;
    public ChannelCompanyItemAdapter agentAdapter;

    public ChannelDetailBean.ChannelInfo channelInfo;
    public ShareBean shareBean = new ShareBean();
    @SuppressLint("HandlerLeak")
    public Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            shareBean.setImg(channelInfo.getShare_icon());
            shareBean.setLink(channelInfo.getShare_url());
            shareBean.setContent(channelInfo.getShare_content());
            if (msg.what == 0x111) {
                shareBean.setShareType("circle_link");
                shareBean.setTitle(channelInfo.getMoments_share_title());
            } else {
                shareBean.setShareType("weixin_link");
                shareBean.setTitle(channelInfo.getShare_title());
            }
            AppUtils.share(ChannelDetailActivity.this, shareBean);
        }
    };

    //排序下拉框
    public LinearLayoutManager sortLayoutManager;
    public ChannelSortItemAdapter sortAdapter;
    public List<CooperateTopBean> sortList = new ArrayList<>();
    public CooperateChannelTopBarBean topBarBean;
    /**
     * Set by bindChannelView from the agent list; while true the scroll listener leaves
     * relative_small_part alone.
     */
    public boolean isAgentEmpty;
    /**
     * Set after a sort choice so that the next page-one response scrolls the list back to the sort
     * bar; cleared once that scroll is done.
     */
    public boolean isSortChanged = false;

    //分页
    public int page = 1;
    public String sortType = "1";
    public List<DainPingBean> pageComments = new ArrayList<>();//当前页点评数据

    /**
     * 隐藏底部栏并从第一页重新加载点评
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshCommentsEvent event) {
        // Only the bottom bar is hidden and only comments are reloaded; the channel detail is not
        // requested again.
        rl_bottom.setVisibility(View.GONE);

        comments.clear();
        commentAdapter.notifyDataSetChanged();
        page = 1;
        loadComments();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowBottomEvent(ShowBottomEvent event) {
        // Undoes the hiding done by onRefreshEvent or by bindChannelView when is_first_point is
        // "1".
        rl_bottom.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_channel_detail;
    }

    @Override
    public void initView() {
        // Must be read before initData runs, because both requests put channelId into their
        // parameters.
        channelId = getIntent().getStringExtra("channelId");
        // The header must exist before initCommentList adds it to the adapter and before
        // initSortData writes the default sort title into sortTextView.
        initHeaderView();
        initCommentList();
        initRefresh();

        initSortData();//准备点评排序选项数据
    }


    @Override
    public void initData() {
        // Both requests run in parallel and finish in any order; the comment handler only touches
        // the list and the empty view, so it does not depend on the detail being bound.
        loadChannelDetail();//渠道详情
        loadComments();//首页点评，分页加载
    }


    private void addFavorite() {
        Map<String, String> params = new HashMap<>();
        // Type "1" asks for a favorite and cancelFavorite sends "2" to the same endpoint; the
        // local flag and the heart icon change only in onSuccess, so a failed request leaves both
        // as they were.
        params.put("id", channelDetail.getChannel_info().getId());
        params.put("type", "1");
        String param = ApiClient.buildParams(params);
        ApiClient.getService().favoriteZchn(param).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this))).subscribe(new ResponseSubscriber<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                AppUtils.showToast("收藏成功");
                channelDetail.getChannel_info().setIs_favorite("1");
                love.setImageResource(R.mipmap.icon_news_love_2);
            }
        });
    }

    private void cancelFavorite() {
        Map<String, String> params = new HashMap<>();
        // Same request as addFavorite with type "2"; on success the flag becomes "0" and the
        // outline heart icon returns.
        params.put("id", channelDetail.getChannel_info().getId());
        params.put("type", "2");
        String param = ApiClient.buildParams(params);
        ApiClient.getService().favoriteZchn(param).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this))).subscribe(new ResponseSubscriber<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                AppUtils.showToast("取消收藏");
                channelDetail.getChannel_info().setIs_favorite("0");
                love.setImageResource(R.mipmap.icon_news_love_1);
            }
        });
    }

    private void loadNextPage() {
        page++;
        com.socks.library.KLog.d("tag", new Object[]{"加载更多"});
        loadComments();
    }

    private void setupLoadMore() {

        // Paging is driven by the adapter reaching the end of rv_comment, not by
        // SmartRefreshLayout, whose own load-more is turned off in initRefresh. If the request
        // fails, onError in loadComments steps page back.
        commentAdapter.setOnLoadMoreListener(() -> {
            page++;
            loadComments();
        }, rv_comment);
    }

    /**
     * The sort icon, the sort text and several header-bar actions share this handler; login state
     * is read from the "is_login" preference on each click.
     */
    @OnClick({R.id.iv_back, R.id.iv_love, R.id.rl_bottom, R.id.tv_join_small, R.id.iv_sort_small, R.id.iv_sort_text_small, R.id.iv_right_1})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_sort_small:
            case R.id.iv_sort_text_small:
                // isFastClick ignores quick repeat taps, so a second sort popup is not stacked on
                // the first.
                if (AppUtils.isFastClick()) {
                    return;
                }
                showSortMenu(findViewById(R.id.iv_sort_small));
                // The dim to 0.6 is undone by the popup's dismiss listener, which resets the alpha
                // to 1.
                AppUtils.setBackgroundAlpha((Activity) mContext, 0.6f);
                break;
            case R.id.iv_love:
                if (SPUtils.getInstance().getBoolean("is_login", false)) {
                    if (channelDetail != null) {
                        // Favorite state is the string flag from the server: "1" means favorited,
                        // so the click toggles it.
                        if ("1".equals(channelDetail.getChannel_info().getIs_favorite())) {
                            Analytics.onEvent("channel_channeldetail_uncollect_2_8_0");//渠道详情—取消收藏
                            cancelFavorite();
                        } else {
                            Analytics.onEvent("channel_chnl_detail_collect_2_8_0");//渠道详情—收藏按钮
                            addFavorite();
                        }
                    }
                } else {
                    Navigator.toLogin(this);
                }
                break;
            case R.id.iv_right_1:
                Analytics.onEvent("channel_channeldetail_more_2_8_0");//渠道详情-更多
                showMoreMenu(view);
                break;
            case R.id.rl_bottom:
                // Publishing needs a login and a loaded channel, because the publish screen is
                // given channelDetail's channel info.
                if (SPUtils.getInstance().getBoolean("is_login", false)) {
                    if (channelDetail != null) {
                        if (AppUtils.isFastClick()) {
                            return;
                        }
                        Analytics.onEvent("channel_channeldetail_pubcomment_2_8_0");//渠道详情—点评入口
                        //普通点评
                        Navigator.toPublishComment(mContext, channelDetail.getChannel_info());
                    }
                } else {
                    Navigator.toLogin(this);
                }
                break;
            case R.id.tv_join_small:
                if (AppUtils.isFastClick()) {
                    return;
                }
                Analytics.onEvent("channel_channeldetail_contact_2_8_0");//渠道详情-立即接入
                if (channelDetail != null && channelDetail.getChannel_info() != null) {
                    // Contact for the channel itself passes 3 with the channel's contact uid and
                    // an empty agent id; contactAgent passes 4 with an agent's uid and id.
                    new ContactDialog(this, 3, channelDetail.getChannel_info().getContact_uid(), "", channelId).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交点赞
     */
    private void toggleLike(DainPingBean dainPingBean, int selectPosition) {

        // Request type comes from the current like flag: "0" sends 1, "1" sends 2, and anything
        // else sends 0. The flag is turned into a string first, so a null is_like becomes "null"
        // and maps to 0.
        Map map = new HashMap();
        map.put("id", dainPingBean.getId());
        map.put("type", "" + ("0".equals("" + dainPingBean.getIs_like()) ? 1 : "1".equals("" + dainPingBean.getIs_like()) ? 2 : 0));
        String param = ApiClient.buildParams(map);

        ApiClient.getService().likeComment(param).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from((androidx.lifecycle.LifecycleOwner) mContext))).subscribe(new ResponseSubscriber<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                // The local flag and count change only after the server accepts. Like_num must
                // parse as an integer, and the new value is posted as a RankedEntry so that
                // onLikeEvent updates the matching row.
                if ("0".equals(dainPingBean.getIs_like())) {
                    dainPingBean.setIs_like("1");
                    dainPingBean.setLike_num("" + (Integer.parseInt(dainPingBean.getLike_num()) + 1));
                } else {
                    dainPingBean.setIs_like("0");
                    dainPingBean.setLike_num("" + (Integer.parseInt(dainPingBean.getLike_num()) - 1));
                }

                //通知点赞数更新
                org.greenrobot.eventbus.EventBus.getDefault().post(new RankedEntry(selectPosition, Integer.parseInt(dainPingBean.getIs_like()), dainPingBean.getLike_num(), dainPingBean.getCom_num()));
            }
        });
    }

    private void contactAgent(int position) {
        Analytics.onEvent("channel_channeldetail_contact_2_8_0");//渠道详情-立即接入
        // i is the row index inside agentAdapter, not inside the comment list, so it indexes the
        // agent list directly.
        ChannelDetailBean.AgenList agentItem = agentAdapter.getData().get(position);
        // With an empty agent uid no dialog opens and nothing else happens.
        if (!TextUtils.isEmpty(agentItem.getUid())) {
            new ContactDialog(this, 4, agentItem.getUid(), agentItem.getId(), channelId).show();
        }
    }

    private void submitAgent(String agentId) {
        // Sends the channel and agent pair; both callbacks are empty, so success and server errors
        // alike show nothing to the user.
        Map<String, String> params = new HashMap<>();
        params.put("channel_id", channelId);
        params.put("agent_id", agentId);
        String param = ApiClient.buildParams(params);
        ApiClient.getService().statagentclick(param).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this))).subscribe(new ResponseSubscriber<ApiResponse>() {
            @Override
            public void showServerError(String code, String message) {
            }

            @Override
            public void onSuccess(ApiResponse apiResponse) {
            }
        });
    }

    private void initHeaderView() {
        // Inflated with a null parent because the adapter attaches it as a header later; the views
        // below are looked up once and kept in fields for bindChannelView and the scroll logic.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_channel_detail_item, null);

        //融合布局控件
        linkPart = headerView.findViewById(R.id.link_part);
        titleView = headerView.findViewById(R.id.tv_title1);
        pointView = headerView.findViewById(R.id.tv_point);
        pointCountView = headerView.findViewById(R.id.tv_point_count);
        tagLayout = (TagFlowLayout) headerView.findViewById(R.id.tagFlowLayout);
        logoView = headerView.findViewById(R.id.img_1);
        sortView = headerView.findViewById(R.id.tv_sort);
        aboutView = headerView.findViewById(R.id.tv_about);
        introduceView = headerView.findViewById(R.id.tv_introduce);
        platformRecycler = headerView.findViewById(R.id.rv_part);
        commentCountView = headerView.findViewById(R.id.tv_comment);
        sortTextView = headerView.findViewById(R.id.iv_sort_text);
        sortIcon = headerView.findViewById(R.id.iv_sort);
        part2 = headerView.findViewById(R.id.part2);

        part1 = headerView.findViewById(R.id.part1);
        headPart = headerView.findViewById(R.id.head_part);
        joinView = headerView.findViewById(R.id.tv_join);

        emptyView = headerView.findViewById(R.id.ll_empty);
        noAgentView = headerView.findViewById(R.id.no_fuwushang);

        // Same contact dialog as the small join button in clicks, reached from the join button
        // inside the header.
        joinView.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            if (channelDetail != null && channelDetail.getChannel_info() != null) {

                new ContactDialog(this, 3, channelDetail.getChannel_info().getContact_uid(), "", channelId).show();
            }
        });

        // The popup is anchored to the header's sort icon, while the sticky bar's sort controls
        // anchor it to iv_sort_small.
        sortTextView.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            showSortMenu(headerView.findViewById(R.id.iv_sort));
            AppUtils.setBackgroundAlpha((Activity) mContext, 0.6f);
        });

        sortIcon.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            showSortMenu(headerView.findViewById(R.id.iv_sort));
            AppUtils.setBackgroundAlpha((Activity) mContext, 0.6f);
        });

    }

    private void initCommentList() {
        // Vertical list whose first row is headerView; computeScrollOffset reads first-visible
        // positions from this manager.
        commentLayoutManager = new RecyclerViewNoBugLinearLayoutManager(this);
        commentLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_comment.setLayoutManager(commentLayoutManager);
        commentAdapter = new DianPingAdapter(comments, "ChannelDetailActivity");
        rv_comment.setAdapter(commentAdapter);
        ((SimpleItemAnimator) rv_comment.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_comment.setNestedScrollingEnabled(true);
        rv_comment.setHasFixedSize(true);

        setupLoadMore();

        // Added after the adapter is set and before any data arrives, so the header shows even
        // while the comment list is still empty.
        commentAdapter.addHeaderView(headerView);

    }

    private void initRefresh() {
        XnClassicsHeader header = new XnClassicsHeader(this);
        smartRefreshLayout.setRefreshHeader(header);
        // The refresh layout only handles pull-down; loading more pages is handled by the adapter
        // listener from setupLoadMore.
        smartRefreshLayout.setEnableLoadMore(false);


        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Comments are cleared and page reset before both requests, so a slow old page cannot
            // be appended after the refresh. The spinner is stopped only by loadChannelDetail's
            // success handler.
            comments.clear();
            commentAdapter.notifyDataSetChanged();
            page = 1;

            loadChannelDetail();//渠道详情

            loadComments();
        });
    }

    private void initSortData() {
        //准备数据源
        topBarBean = AppUtils.getTopBarBean();
        if (topBarBean != null && !topBarBean.getComment_sort_list().isEmpty()) {
            sortList.clear();
            // Only id and title are copied into new CooperateTopBean objects, which are the items
            // ChannelSortItemAdapter shows in the sort popup.
            for (int o = 0; o < topBarBean.getComment_sort_list().size(); o++) {
                CooperateTopBean cooperateTopBean = new CooperateTopBean();
                cooperateTopBean.setId(topBarBean.getComment_sort_list().get(o).getId());
                cooperateTopBean.setTitle(topBarBean.getComment_sort_list().get(o).getTitle());
                sortList.add(cooperateTopBean);
            }
        }

        if (topBarBean != null && !topBarBean.getComment_sort_list().isEmpty()) {
            // Only the label is set here; sortType keeps its initial "1" until the user picks an
            // option.
            sortTextView.setText(topBarBean.getComment_sort_list().get(0).getTitle());//默认显示第一项排序
            iv_sort_text_small.setText(topBarBean.getComment_sort_list().get(0).getTitle());//默认显示第一项排序
        }

    }

    /**
     * 展示分享弹框
     */
    private void showShareDialog() {
        if (channelInfo == null) {
            return;
        }
        // The three item positions map as follows: 0 and 1 post different message codes to
        // shareHandler, and 2 copies the share title and URL joined by a newline.
        ShareDialog5 shareDialog = new ShareDialog5(this).builder();

        shareDialog.initItems();
        shareDialog.initLayout();
        shareDialog.setCancelable(true);
        shareDialog.setOnDialogItemClickListener(position -> {
            switch (position) {
                case 0:
                    shareHandler.sendEmptyMessage(0x111);

                    break;
                case 1:
                    shareHandler.sendEmptyMessage(0x112);
                    break;
                case 2:
                    //复制链接
                    AppUtils.copyText(channelInfo.getShare_title() + "\n" + channelInfo.getShare_url());
                    break;
                default:
                    break;
            }
        });

        shareDialog.show();
    }

    private void loadChannelDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("id", channelId);
        String param = ApiClient.buildParams(params);
        ApiClient.getService().getZchnDetail(param).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this))).subscribe(new ResponseSubscriber<ApiResponse<ChannelDetailBean>>() {

            @Override
            public void onSuccess(ApiResponse<ChannelDetailBean> apiResponse) {

                // The refresh spinner is stopped only on success; a failed detail request leaves
                // it running.
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                }

                // Every successful load rebinds the header, so a pull-to-refresh replaces tags,
                // text and the agent adapter.
                channelDetail = apiResponse.getReturn_data();

                if (channelDetail != null) {
                    onChannelLoaded(channelDetail);
                    //绑定数据
                    channelInfo = channelDetail.getChannel_info();
                    bindChannelView(channelDetail);
                }

            }
        });
    }

    /**
     * 渠道详情加载完成
     */
    private void onChannelLoaded(ChannelDetailBean channelDetailBean) {


    }

    private void bindChannelView(ChannelDetailBean channelDetail) {

        ChannelDetailBean.ChannelInfo channelInfo = channelDetail.getChannel_info();
        // An empty agent list hides the agent section and shows the no-agent note; the flag set
        // here also stops the scroll listener from showing the small agent bar.
        if (!channelDetail.getAgen_list().isEmpty()) {
            isAgentEmpty = false;
            noAgentView.setVisibility(View.GONE);
            relative_part.setVisibility(View.VISIBLE);
        } else {
            isAgentEmpty = true;
            noAgentView.setVisibility(View.VISIBLE);
            relative_part.setVisibility(View.GONE);
        }

        //隐藏底部点评栏
        if ("1".equals(channelInfo.getIs_first_point())) {
            rl_bottom.setVisibility(View.GONE);
        }
        //是否收藏
        if ("1".equals(channelInfo.getIs_favorite())) {
            love.setImageResource(R.mipmap.icon_news_love_2);
        }
        //点评数量展示
        commentCountView.setText("点评 " + channelInfo.getCom_num());
        tv_comment_small.setText("点评 " + channelInfo.getCom_num());

        titleView.setText(channelInfo.getTitle());                  //标题
        pointView.setText(channelInfo.getCom_point());  //评分
        pointCountView.setText(channelInfo.getCom_num() + "条CP点评");   //评分次数
        ImageLoader.loadImage(mContext, channelInfo.getLogo(), logoView);
        tagLayout.removeAllViews(); //标签
        // TagFlowLayout calls getView for each tag string and inflates a tag item into it;
        // removeAllViews first clears tags from an earlier bind.
        tagLayout.setAdapter(new com.zhy.view.flowlayout.TagAdapter<String>(channelInfo.getTag_list()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.tag_company_good_layout, tagLayout, false);
                TextView tv = (TextView) linearLayout.findViewById(R.id.tag_name);
                tv.setText(s);
                return linearLayout;
            }
        });
        StringBuilder categoryStr = new StringBuilder();
        List<String> cateList = channelInfo.getCate_list();
        // Categories are joined with a trailing "&" that the substring then removes, e.g.
        // ["A","B"] gives "A&B&" and then "A&B". With no categories the text view keeps its old
        // text.
        for (int i = 0; i < cateList.size(); i++) {
            String category = cateList.get(i);
            categoryStr.append(category + "&");
        }
        if (!TextUtils.isEmpty(categoryStr.toString())) {
            sortView.setText(categoryStr.toString().substring(0, categoryStr.toString().length() - 1));  //行业分类
        }

        StringBuilder aboutStr = new StringBuilder();
        List<ChannelDetailBean.PlatfromList> aboutList = channelInfo.getPlatfrom_list();
        for (int i = 0; i < aboutList.size(); i++) {
            ChannelDetailBean.PlatfromList platFrom = aboutList.get(i);
            String platfrom = platFrom.getTitle();
            aboutStr.append(platfrom + "&");
        }

        // Platform titles are joined the same way; with an empty platform list the whole link row
        // is hidden instead of showing empty text.
        if (!TextUtils.isEmpty(aboutStr.toString())) {
            aboutView.setText(aboutStr.toString().substring(0, aboutStr.toString().length() - 1));  //平台属性
        } else {
            linkPart.setVisibility(View.GONE);
        }


        introduceView.setText(channelInfo.getSummary());           //简介

        // Heights are measured here, after the header's content is set, so that the measured
        // section heights match the bound data.
        setupLayoutListeners();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        platformRecycler.setLayoutManager(linearLayoutManager);
        // The header's inner list shows the agents; child clicks need a login and then open the
        // contact dialog for that row.
        agentAdapter = new ChannelCompanyItemAdapter(channelDetail.getAgen_list());
        platformRecycler.setAdapter(agentAdapter);
        agentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                if (SPUtils.getInstance().getBoolean("is_login", false)) {
                    contactAgent(i);
                } else {
                    Navigator.toLogin(ChannelDetailActivity.this);
                }


            }
        });

    }

    private void setupLayoutListeners() {
        rv_comment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager commentLayoutManag = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (commentLayoutManag == null) {
                    return;
                }

                // Visibility is decided from the estimated offset each frame. For example, with
                // part1Height 600 and totalHeight 1000, an offset of 700 shows only the small
                // agent bar and an offset of 1000 shows both bars.
                int scrollOffset = computeScrollOffset();
                if (!isAgentEmpty) {
                    if (scrollOffset >= part1Height) {
                        relative_small_part.setVisibility(View.VISIBLE);
                    } else {
                        relative_small_part.setVisibility(View.GONE);
                    }

                }

                if (scrollOffset >= totalHeight) {
                    dianping_small_part.setVisibility(View.VISIBLE);
                } else {
                    dianping_small_part.setVisibility(View.GONE);
                }


            }

        });

        // Each listener records its height on the first global layout and then removes itself, so
        // each height is read once per setupLayoutListeners call.
        headPart.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = 16)
            @Override
            public void onGlobalLayout() {

                headHeight = headPart.getHeight();


                com.socks.library.KLog.i("tag", "头部布局高度是 ，带点评栏的高度 " + headHeight);
                headPart.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            }
        });
        part1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = 16)
            @Override
            public void onGlobalLayout() {
                part1Height = part1.getHeight();
                com.socks.library.KLog.i("tag", "part1高度是 " + part1Height);
                part1.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            }
        });
        part2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = 16)
            @Override
            public void onGlobalLayout() {

                // With an empty agent list part2's own height is not used; a fixed 40dp converted
                // to pixels is taken instead, so totalHeight is part1Height plus that amount.
                if (channelDetail != null && channelDetail.getAgen_list() != null && channelDetail.getAgen_list().isEmpty()) {
                    part2Height = SizeUtils.dp2px(40f);
                } else {
                    part2Height = part2.getHeight();
                }

                com.socks.library.KLog.i("tag", "part2高度是 " + part2Height);
                // Relies on part1's listener having run first; if part2 is laid out first,
                // part1Height is still 0 and totalHeight is only part2's height.
                totalHeight = part1Height + part2Height;
                com.socks.library.KLog.i("tag", "totalHeight高度是,不带点评栏的高度 " + totalHeight);

                part2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    /**
     * 估算列表滚动距离：第一个可见项是第0项时记录其高度，之后的偏移加上该高度
     *
     * @return 滚动距离
     */
    private int computeScrollOffset() {
        // The estimate assumes rows after the header share the height of the first visible row.
        // For example, header 1500px, row 2 first visible with height 200 and top -50 gives 2*200
        // + 50 + 1500 = 1950. With the header itself first visible and top -300 the result is 300.
        int firstVisiblePosition = commentLayoutManager.findFirstVisibleItemPosition();
        if (firstVisiblePosition == 0) {
            firstItemHeight = commentLayoutManager.findViewByPosition(0).getHeight();
        }
        View firstVisiblePositionView = commentLayoutManager.findViewByPosition(firstVisiblePosition);
        int firstVisibleItemHeight = firstVisiblePositionView.getHeight();
        int scrollOffset = firstVisiblePosition * firstVisibleItemHeight - firstVisiblePositionView.getTop() + (firstVisiblePosition == 0 ? 0 : firstItemHeight);
        return scrollOffset;
    }

    /**
     * 显示更多操作
     */
    private void showMoreMenu(View v) {

        // Builds the more menu popup each time it opens; each action dismisses it first, and
        // dismissing resets the window alpha to 1.
        View view = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_cooperate, null);
        LinearLayout share = (LinearLayout) view.findViewById(R.id.share);
        TextView message = (TextView) view.findViewById(R.id.msg);
        FrameLayout redPoint = (FrameLayout) view.findViewById(R.id.red_point);
        TextView redNum = (TextView) view.findViewById(R.id.red_num);
        TextView index = (TextView) view.findViewById(R.id.coo_home);

        TextView report = (TextView) view.findViewById(R.id.icon_coo_detail_fankui);


        PopupWindow pw = new PopupWindow(view);

        pw.setWidth(SizeUtils.dp2px(112f));
        pw.setHeight(SizeUtils.dp2px(174f));
        pw.setFocusable(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The x offset of minus 112dp plus 28dp, i.e. -84dp, right-aligns the 112dp-wide popup
            // near the anchor; on versions below KitKat the popup is created but never shown.
            pw.showAsDropDown(v, -SizeUtils.dp2px(112f) + SizeUtils.dp2px(28f), SizeUtils.dp2px(16f));

        }
        pw.update();


        pw.setOnDismissListener(() -> {
            if (mContext != null) {
                AppUtils.setBackgroundAlpha((Activity) mContext, 1f);
            }
        });

        showUnreadBadge(redPoint, redNum);
        //分享
        share.setOnClickListener(clicked -> {
            pw.dismiss();
            showShareDialog();
            Analytics.onEvent("channel_channeldetail_more_share_2_8_0");//渠道详情—更多分享按钮
        });

        //首页入口
        index.setOnClickListener(clicked -> {
            pw.dismiss();
            Navigator.toMain(mContext, 0);
            Analytics.onEvent("channel_channeldetail_more_index_2_8_0");//渠道详情—更多首页入口
        });

        //我要报错
        report.setOnClickListener(clicked -> {
            pw.dismiss();
            // Opens a fixed feedback URL in the in-app web view.
            String url = "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID&cp=www.company.example&cr=androidapp&cw=androidapp";
            Navigator.toWebView(this, url);
            Analytics.onEvent("channel_channeldetail_more_report_2_8_0");//渠道详情—我要报错（更多）
        });

        //消息
        message.setOnClickListener(clicked -> {
            pw.dismiss();
            // Message center needs a login; without one the login screen opens instead.
            if (!SPUtils.getInstance().getBoolean("is_login", false)) {
                Navigator.toLogin(ChannelDetailActivity.this);
            } else {
                Analytics.onEvent("channel_channeldetail_more_msg_2_8_0");//渠道详情—更多消息中心
                Navigator.toWebView(this, AppUtils.getWebUrl("messagecenter"), "显示一键已读消息");
            }
        });
    }

    private void showUnreadBadge(FrameLayout red_point, TextView red_num) {
        if (SPUtils.getInstance().getBoolean("is_login", false)) {
            // The badge shows the global unread count string; above 99 it shows "99+" with a 10dp
            // left margin, otherwise the number with 17dp. When logged out the badge is left as
            // the layout defines it.
            if (!TextUtils.isEmpty(AppConfig.unreadMessageCount)) {
                // A count that does not parse as a long throws inside the try, and the exception
                // is swallowed.
                try {
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) red_point.getLayoutParams(); //取红点当前的布局参数
                    red_point.setVisibility(View.VISIBLE);
                    if (Long.parseLong(AppConfig.unreadMessageCount) > 99) {
                        red_num.setText("99+");
                        linearParams.setMargins(SizeUtils.dp2px(10f), 0, 0, 0);
                        red_point.setLayoutParams(linearParams);
                    } else {
                        red_num.setText(AppConfig.unreadMessageCount);
                        linearParams.setMargins(SizeUtils.dp2px(17f), 0, 0, 0);
                        red_point.setLayoutParams(linearParams);

                    }
                } catch (Exception e) {

                }

            } else {
                red_point.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 展示排序选项列表
     */
    private void showSortMenu(View v) {
        // A new sort adapter is made on each open, so the click listener below is attached to the
        // adapter that this popup shows.
        View view = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_channel, null);
        TextView allCommentText = view.findViewById(R.id.icon_all_comment);
        TextView highCommentText = view.findViewById(R.id.icon_high_comment);
        TextView lowCommentText = view.findViewById(R.id.icon_low_comment);
        TextView newCommentText = view.findViewById(R.id.icon_new_comment);
        RecyclerView recyclerView = view.findViewById(R.id.recycler00);

        initSortList(recyclerView);//排序选项
        // 测量弹框宽高
        view.measure(0, 0);
        int measuredHeight = view.getMeasuredHeight();
        int measuredWidth = view.getMeasuredWidth();
        PopupWindow pw = new PopupWindow(view);
        pw.setWidth(measuredWidth);
        pw.setHeight(measuredHeight);


        //排序选项点击事件
        sortAdapter.setOnSortItemClickListener(sortItem -> {
            onSortSelected(sortItem);
            pw.dismiss();
        });


        pw.setFocusable(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Offsets the popup 92dp left and 4dp down from the anchor; like the more menu, it is
            // only shown on KitKat and later.
            pw.showAsDropDown(v, -SizeUtils.dp2px(112f) + SizeUtils.dp2px(20f), SizeUtils.dp2px(4f));
        }
        pw.update();
        pw.setOnDismissListener(() -> {
            if (mContext != null) {
                AppUtils.setBackgroundAlpha((Activity) mContext, 1f);
            }
        });


    }

    private void initSortList(RecyclerView recyclerView) {
        sortLayoutManager = new LinearLayoutManager(this);
        sortLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(sortLayoutManager);
        // Shows the sortList filled by initSortData; if that list is empty the popup lists no
        // options.
        sortAdapter = new ChannelSortItemAdapter(sortList);
        recyclerView.setAdapter(sortAdapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setHasFixedSize(true);
    }

    private void onSortSelected(CooperateTopBean cooperateTopBean) {
        sortTextView.setText(cooperateTopBean.getTitle());
        iv_sort_text_small.setText(cooperateTopBean.getTitle());
        // The option id becomes the sort parameter of later comment requests; the list is cleared
        // and page one reloaded under it.
        sortType = cooperateTopBean.getId();
        comments.clear();
        commentAdapter.notifyDataSetChanged();
        page = 1;
        loadComments();
        // Set after loadComments is called, but the response arrives asynchronously on the main
        // thread, so the flag is already true when the page-one handler checks it.
        isSortChanged = true;
    }

    private void loadComments() {

        Map map = new HashMap();
        // Page, channel id and sort type are read when the request is built, so callers must set
        // page and sortType before calling.
        map.put("page", "" + page);
        map.put("channel_id", channelId);
        map.put("sort", sortType);
        com.socks.library.KLog.i("tag", map.toString());

        String param = ApiClient.buildParams(map);
        ApiClient.getService().getZchnCommentList(param).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this))).subscribe(new ResponseSubscriber<ApiResponse<DianPingAllBean>>() {

            @Override
            public void onSuccess(ApiResponse<DianPingAllBean> apiResponse) {

                DianPingAllBean dianPingAllBean = apiResponse.getReturn_data();

                // Page one replaces the list contents via cacheComments and setNewData, while
                // later pages are appended through the adapter.
                if (1 == page) {
                    if (dianPingAllBean != null && !dianPingAllBean.getCom_list().isEmpty()) {
                        cacheComments(dianPingAllBean.getCom_list());
                        commentAdapter.setNewData(comments);

                        if (isSortChanged) {
                            isSortChanged = false;
                            rv_comment.scrollToPosition(0);
                            // A negative offset of totalHeight pulls the header up by the agent
                            // and info sections, so the comment bar with the sort controls lands
                            // at the top after a sort change.
                            commentLayoutManager.scrollToPositionWithOffset(0, -totalHeight);

                        }

                        // The page size is assumed to be 10: a first page with fewer items ends
                        // paging at once, e.g. 7 items means no load-more request.
                        if (dianPingAllBean.getCom_list().size() < 10) {
                            commentAdapter.loadMoreEnd();
                        }

                        emptyView.setVisibility(View.GONE);
                        rv_comment.setVisibility(View.VISIBLE);
                    } else {
                        com.socks.library.KLog.i("tag", "设置空布局");
                        emptyView.setVisibility(View.VISIBLE);
                    }

                } else {
                    // A later page with no items ends paging; a missing response body is treated
                    // the same way.
                    if (dianPingAllBean != null && dianPingAllBean.getCom_list().size() > 0) {
                        cacheComments(dianPingAllBean.getCom_list());
                        commentAdapter.loadMoreComplete();
                        commentAdapter.addData(pageComments);
                    } else {
                        commentAdapter.loadMoreComplete();
                        commentAdapter.loadMoreEnd();
                    }
                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only a failed later page rolls page back, so the next load-more retries the same
                // page; a failed page one leaves page at 1 with no retry state.
                if (page > 1) {
                    page--;
                    commentAdapter.loadMoreFail();
                }
            }
        });
    }

    private void cacheComments(List<DainPingBean> comments) {
        com.socks.library.KLog.i("tag", "点评条数是 " + comments.size());
        // pageComments always holds only the latest page. It is copied into comments directly only
        // for page one; later pages reach the adapter through addData.
        pageComments.clear();
        pageComments.addAll(comments);
        if (1 == page) {
            this.comments.addAll(pageComments);
        }
    }

    /**
     * 点赞事件通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeEvent(RankedEntry event) {

        // The level carried by the event is an adapter position, so the header count is subtracted
        // to get the comments index; with one header, level 3 maps to comments index 2.
        if (commentAdapter != null) {
            int headerLayoutCount = commentAdapter.getHeaderLayoutCount();
            int index = event.getLevel() - headerLayoutCount;
            DainPingBean dainPingBean = comments.get(index);
            dainPingBean.setIs_like(event.getPosition() + "");
            dainPingBean.setLike_num(event.getName());
            commentAdapter.notifyDataSetChanged();
        }
    }


}
