/*
 * Shows a paged list of posts from followed users; on first display it fetches only if the stored
 * login flag is set, and otherwise shows a login prompt. requestCircles sends pageNum and lastTime
 * to followBlogList. parseCircles turns the reply into multiList and, for page 1, into circleList,
 * which the adapter shows. Pull-to-refresh, the adapter's load-more callback and several EventBus
 * events all reuse that request after resetting or advancing pageNum and lastTime. Requests are
 * auto-disposed with the fragment lifecycle, and touches on the list are swallowed while a pull
 * refresh is pending.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.CircleRecommentAdapterNewV3;
import com.beltadex.niaogebiji.module.bean.CircleBean;
import com.beltadex.niaogebiji.module.bean.CircleMultiBean;
import com.beltadex.niaogebiji.module.widget.RecyclerViewNoBugLinearLayoutManager;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.model.PageState;
import app.model.SourceHolder;
import app.model.CircleSendRecord;
import app.model.NoteToggle;
import app.model.RankedItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleFocusFragment extends BaseFragment {

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    @BindView(R.id.login_part)
    public LinearLayout login_part;
    @BindView(R.id.toLogin)
    public TextView toLogin;

    /**
     * The 1-based page sent with each request. A value of 1 means the reply replaces the list;
     * anything higher means it is appended.
     */
    public int pageNum = 1;
    public CircleRecommentAdapterNewV3 adapter;
    public boolean refreshing; //刷新中时屏蔽列表触摸
    public List<CircleMultiBean> circleList = new ArrayList<>();
    /**
     * Empty on the first page. After a non-empty first page it holds that page's first created_at,
     * and later pages send it as last_time.
     */
    public String lastTime = "";

    public String chainName;//tab类型

    public RecyclerViewNoBugLinearLayoutManager layoutManager;
    /**
     * Both arguments go into the bundle, but initData reads back only chainName.
     */
    public static CircleFocusFragment newInstance(String catid, String chainName) {
        CircleFocusFragment fragment = new CircleFocusFragment();
        Bundle bundle = new Bundle();
        bundle.putString("catid", catid);
        bundle.putString("chainName", chainName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_circle_recommend;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    /**
     * Holds the items from the most recent parse only. Load-more appends exactly this list to the
     * adapter.
     */
    public List<CircleMultiBean> multiList=new ArrayList<>();
    /**
     * Cleared on every call, so a null or empty msgList leaves it empty and adds nothing to
     * circleList.
     */
    private void parseCircles(List<CircleBean> msgList) {
       multiList.clear();
        if (ObjectUtils.isNotEmpty(msgList)) {
            for(int i=0;i<msgList.size();i++){
                CircleBean messageBean = msgList.get(i);
                // The type comes from the raw bean before any processing. Items of type 100 are
                // dropped, and every other type is stored on the bean and wrapped as ITEM_CIRCLE.
                int type = AppUtils.getCircleType(messageBean);
                if (messageBean != null && !TextUtils.isEmpty(messageBean.getBlog())) {
                    AppUtils.processBlog(messageBean);
                }
                if (type == 44 || type == 11 || type == 33 || type == 22 || type == 66) {
                    AppUtils.prepareTransfer(messageBean);
                }
                if (100 != type) {
                    messageBean.setCircleType(type);
                    CircleMultiBean circleMultiBean=new CircleMultiBean();
                    circleMultiBean.setType(CircleRecommentAdapterNewV3.ITEM_CIRCLE);
                    circleMultiBean.setCircleBean(messageBean);
                    multiList.add(circleMultiBean);
                }
            }

            // Only the first page feeds circleList. Later pages reach the adapter through
            // addData(multiList) in onSuccess.
            if(pageNum==1){
                circleList.addAll(multiList);
            }
        }

    }

    @Override
    public void initData() {
        // The refresh and recycler setup must run here, before any request, because the callbacks
        // use adapter and the views.
        chainName = getArguments().getString("chainName");
        initRefresh();
        initRecycler();
    }


    @Override
    public void onFirstVisible() {
        // Logged out: the request is skipped and the login prompt with its click-through to the
        // login screen is shown instead.
        boolean isLogin = SPUtils.getInstance().getBoolean("is_login",false);
        com.socks.library.KLog.i("tag","ddljljkl "+isLogin);
        if (isLogin) {
             requestCircles();
        }else {
            login_part.setVisibility(View.VISIBLE);
            toLogin.setOnClickListener((v)->{
                Navigator.toLogin(mContext);
            });
        }
    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void lazyLoad() {
       //暂时不用
    }


    //获取关注列表
    private void requestCircles() {
        // Fields are assembled into a map, passed through ApiClient.buildParams, and the single
        // resulting string is sent to followBlogList.
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + pageNum);
        map.put("last_time", "" + lastTime);
        final String signMap = ApiClient.buildParams(map);
        ApiClient.getService().followBlogList(signMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<List<CircleBean>>>() {
                    @Override
                    public void showToast(String toast) {
                        // Ends a pending pull refresh and unblocks list touches.
                        if (smartRefreshLayout != null) {
                            refreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                        // On a parse-error message, page 1 runs parseCircles(null), which only
                        // clears multiList, while later pages end load-more. Other failures roll
                        // pageNum back: if page 3 fails, pageNum returns to 2 and the next
                        // load-more asks for 3 again.
                        if ("解析错误".equals(toast)) {
                            if (pageNum == 1) {
                                parseCircles(null);
                            } else {
                                adapter.loadMoreComplete();
                                adapter.loadMoreEnd();
                            }
                        } else if (pageNum > 1) {
                            pageNum--;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<CircleBean>> data) {
                        if (smartRefreshLayout != null) {
                            refreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                        List<CircleBean> msgList = data.getReturn_data();
                        // An empty first page shows the empty view with its icon and text and
                        // hides the list.
                        if (1 == pageNum)//刷新
                        {
                            if (msgList == null || msgList.isEmpty()) {
                                com.socks.library.KLog.d("tag", "设置空布局");
                                ll_empty.setVisibility(View.VISIBLE);
                                ImageView icon = ll_empty.findViewById(R.id.iv_empty);
                                icon.setImageResource(R.mipmap.icon_empty_author);
                                TextView textView = ll_empty.findViewById(R.id.tv_empty);
                                textView.setText("您还没有关注的圈子用户哦，快去推荐看看吧！");
                                mRecyclerView.setVisibility(View.GONE);
                            }else {
                                // lastTime is taken before parsing so that later pages are
                                // anchored to the newest item of this first fetch.
                                lastTime = msgList.get(0).getCreated_at();//每次请求设置第一条数据的created_at
                                parseCircles(msgList);
                                adapter.setNewData(circleList);
                                // Fewer than 10 items is treated as the last page: with 7 items,
                                // load-more is ended at once.
                                if(msgList.size() < 10) {//默认没有足够
                                    adapter.loadMoreEnd();
                                }
                                ll_empty.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            }

                        } else {//加载更多
                            // A non-empty page is parsed and appended; an empty or null page ends
                            // load-more. circleList is not touched here.
                            if (msgList != null && msgList.size() > 0) {
                                parseCircles(msgList);
                                adapter.loadMoreComplete();
                                adapter.addData(multiList);
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }


                    }
                });
    }

    @SuppressLint("CheckResult")
    private void setupLoadMore() {
        // pageNum advances before the request; showToast decrements it again if a later page
        // fails.
        adapter.setOnLoadMoreListener(() -> {
                    pageNum++;
                    requestCircles();

        }, mRecyclerView);
    }


    private void initRecycler() {
        // The adapter is built on circleList itself, so clearing that list and calling
        // notifyDataSetChanged empties the screen.
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new CircleRecommentAdapterNewV3(circleList,this);
        adapter.setTabType(chainName);
        mRecyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        setupLoadMore();
    }


    /**
     * 刷新
     */
    private void initRefresh() {
        // Load-more on SmartRefreshLayout is disabled because paging is handled by the adapter's
        // load-more listener.
        XnClassicsHeader header = new XnClassicsHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(header);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            com.socks.library.KLog.i("tag", "刷新");
            // Resets to page 1 with no last_time and clears the visible list before requesting.
            // refreshing stays true until onSuccess or showToast clears it.
            circleList.clear();
            adapter.notifyDataSetChanged();
            refreshing = true;
            pageNum = 1;
            lastTime = "";
            requestCircles();

        });

        // Returning true consumes every touch while refreshing is set.
        mRecyclerView.setOnTouchListener((v, event) -> {
            if (refreshing) {
                return true;
            }
            return false;
        });

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String needRefreshId = "";
        if (requestCode == 100 && data != null) {
            needRefreshId = data.getExtras().getString("message");
            com.socks.library.KLog.d("tag", "接收到的文字是 " + needRefreshId);
        }

        if (adapter != null) {
            adapter.followUser(needRefreshId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(CircleSendRecord event) {
        circleList.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        pageNum = 1;
        lastTime = "";
        requestCircles();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadEvent(RankedItem event) {
        // Returns early before the views and adapter exist. Unlike the other resets, this one does
        // not notify the adapter after clearing circleList.
        if (getActivity() == null) return;
        if (adapter == null) return;
        pageNum = 1;
        circleList.clear();
        lastTime = "";
        requestCircles();


    }

    /**
     * 点击关注更新状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicFollowChanged(NoteToggle eventCenter) {
        com.socks.library.KLog.d("tag", "从圈子列表中进去，然后点击关注/取关，更新状态 ");
        com.socks.library.KLog.d("tag", "点击圈子数据的话题 " + eventCenter.getNote());
        // Walks every loaded item and sets the topic-follow flag on each circle whose topic id
        // equals the event's note, then redraws the whole list. Each circle item must have topic
        // info.
        List<CircleMultiBean> allList = adapter.getData();
        for (CircleMultiBean multiBean : allList) {
            if (multiBean.getItemType() == CircleRecommentAdapterNewV3.ITEM_CIRCLE) {//筛选出圈子对象来
                CircleBean messageBean = multiBean.getCircleBean();
                com.socks.library.KLog.d("tag", "每个圈子数据的话题 " + messageBean.getTopic_info().getId());
                if (eventCenter.getNote().equals(messageBean.getTopic_info().getId())) {
                    messageBean.setIs_follow_topic(eventCenter.isEnabled());
                }
            }
        }
        com.socks.library.KLog.d("tag", "更新全部");
        adapter.notifyDataSetChanged();
    }

    /**
     * 登录状态变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChanged(SourceHolder eventCenter) {
        // On login, hides the prompt and requests with the current pageNum and lastTime. On
        // logout, shows the prompt again.
        boolean isLogin = SPUtils.getInstance().getBoolean("is_login",false);
        if (isLogin) {
            login_part.setVisibility(View.GONE);
            requestCircles();
        }else {
            login_part.setVisibility(View.VISIBLE);
            toLogin.setOnClickListener((v)->{
                Navigator.toLogin(mContext);
            });
        }
    }


    /**
     * 回到顶部
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollToTopEvent(PageState eventCenter) {
        // Reacts only to page 0. It jumps to the top, and if the event says the page is loaded,
        // autoRefresh runs the pull-to-refresh listener.
        if (mRecyclerView != null && eventCenter.getPage() == 0) {
            com.socks.library.KLog.i("tag", "我是关注的，我要会顶部");
            mRecyclerView.scrollToPosition(0);
            if (eventCenter.isLoaded()) {
                smartRefreshLayout.autoRefresh();
            }

        }
    }
}
