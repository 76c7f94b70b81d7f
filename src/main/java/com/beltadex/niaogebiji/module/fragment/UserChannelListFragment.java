package com.beltadex.niaogebiji.module.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.DianPingAdapter;
import com.beltadex.niaogebiji.module.bean.DainPingBean;
import com.beltadex.niaogebiji.module.bean.DianPingAllBean;
import com.beltadex.niaogebiji.module.widget.RecyclerViewNoBugLinearLayoutManager;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import d.a.i0;
import d.a.m0;
import d.w.a.a0;

import g.a0.a.a.b.g_2;
import g.a0.a.a.f.d_2;
import g.b0.b.a;
import g.c0.a.c_2;
import app.common.base.BaseFragment;
import app.reply.net.ResponseSubscriber;
import app.common.net.bean.ApiResponse;
import app.common.net.api.ApiClient;
import app.util.AppUtils;
import app.model.NoteHolder;
import app.module.event.ScrollToTopEvent;
import app.module.event.ListChangedEvent;
import app.model.RankedEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import r.c.a.m_2;
import r.c.a.r_2;

public class UserChannelListFragment extends BaseFragment {

    //<editor-fold desc="成员变量">
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    public RecyclerViewNoBugLinearLayoutManager layoutManager;
    public DianPingAdapter adapter;     //适配器
    public List<DainPingBean> dataList = new ArrayList<>(); //数据
    public String catId;
    public int page = 1;                       //页面
    public boolean loading;
    public List<DainPingBean> pageItems = new ArrayList<>();
    //</editor-fold>

    //<editor-fold desc="数据获取">
    private void loadData() {
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("page", page + "");
        bodyParams.put("uid", catId);
        a.d("tag", bodyParams.toString());
        String params = ApiClient.buildParams(bodyParams);
        ApiClient.getApi()
                .getUserCommentList(params)
                .subscribeOn(k.a.e1.b.c())
                .observeOn(k.a.s0.d.a.a())
                .as(c_2.a(g.c0.a.r0.f.a.a(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<DianPingAllBean>>() {

                    @Override
                    @SuppressLint("NewApi")
                    public void onSuccess(ApiResponse<DianPingAllBean> dainPingAllBeanApiResponse) {
                        //结束刷新
                        if (smartRefreshLayout != null) {
                            loading = false;
                            smartRefreshLayout.g();
                        }
                        DianPingAllBean return_data = dainPingAllBeanApiResponse.getReturn_data();
                        //是否第一次
                        if (1 == page) {
                            if (return_data == null || return_data.getCom_list().isEmpty()) {
                                a.b("tag", "设置空布局");
                                showEmptyView();
                                return;
                            }
                            handleNewData(return_data.getCom_list());
                            adapter.setNewData(dataList);
                            if (return_data.getCom_list().size() < 10) {
                                adapter.loadMoreEnd();//perSize = 10
                            }
                            ll_empty.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            //是否还有数据可以加载
                            if (return_data == null || return_data.getCom_list().size() <= 0) {
                                adapter.loadMoreComplete();
                                adapter.loadMoreEnd();
                            } else {
                                handleNewData(return_data.getCom_list());
                                adapter.loadMoreComplete();
                                adapter.addData(pageItems);//加载更多
                            }
                        }
                    }
                });
    }
    //</editor-fold>

    //<editor-fold desc="RecyclerView加载更多">
    private void initLoadMore() {
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadData();
        }, mRecyclerView);
    }
    //</editor-fold>

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cooperate_list;
    }

    private void initRecyclerView() {
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(getActivity());
        layoutManager.l(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new DianPingAdapter(dataList, "UserChannelListFragment");
        mRecyclerView.setAdapter(adapter);
        //解决刷新闪烁
        ((a0) mRecyclerView.getItemAnimator()).a(false);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        initLoadMore();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initRefresh() {
        XnClassicsHeader header = new XnClassicsHeader(getActivity());
        smartRefreshLayout.a((g_2) header);
        smartRefreshLayout.s(false);
        smartRefreshLayout.a((d_2) refreshLayout -> {
            dataList.clear();
            page = 1;
            loading = true;
            adapter.notifyItemRangeChanged(0 + adapter.getHeaderLayoutCount(), adapter.getData().size());
            loadData();
        });

        mRecyclerView.setOnTouchListener((v, event) -> {
            if (loading) {
                return true;
            } else {
                return false;
            }
        });
    }

    private void showEmptyView() {
        ll_empty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        TextView textView = ll_empty.findViewById(R.id.tv_empty);
        textView.setText("没有相关的点评～");
        ImageView imageView = ll_empty.findViewById(R.id.iv_empty);
        imageView.setImageResource(R.mipmap.icon_empty_article);
    }

    @Override
    public void initData() {
        catId = getArguments().getString("catid");
        initRefresh();
        initRecyclerView();
    }

    @Override
    public void onVisible() {
        loadData();
    }

    public static UserChannelListFragment newInstance(String catId, String position) {
        UserChannelListFragment fragment = new UserChannelListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("catid", catId);
        bundle.putString("chainName", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@i0 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @m_2(threadMode = r_2.MAIN)
    public void onHotSearchRefresh(NoteHolder eventBusHolder) {
        if (getUserVisibleHint()) {
            a.b("tag", "我是热搜界面，我刷新了");
            mRecyclerView.scrollToPosition(0);
            smartRefreshLayout.e();
        }
    }

    @m_2(threadMode = r_2.MAIN)
    public void onHotArticleEvent(ScrollToTopEvent eventBusHolder) {
        if (mRecyclerView != null) {
            a.d("tag", "我是热文，我要会顶部");
            mRecyclerView.scrollToPosition(0);
        }
    }

    @m_2(threadMode = r_2.MAIN)
    public void onLikeEvent(RankedEntry eventBusHolder) {
        if (adapter != null) {
            int position = eventBusHolder.getLevel() - adapter.getHeaderLayoutCount();
            DainPingBean bean = dataList.get(position);
            bean.setIs_like(eventBusHolder.getPosition() + "");
            bean.setLike_num(eventBusHolder.getName());
            adapter.notifyDataSetChanged();
        }
    }

    @m_2(threadMode = r_2.MAIN)
    public void onCommentListChanged(ListChangedEvent eventBusHolder) {
        List dataList = adapter.getData();
        if (dataList.isEmpty()) {
            showEmptyView();
        }
        a.d("tag", "哈哈哈哈 " + dataList.size());
    }

    @m0(api = 24)
    private void handleNewData(List<DainPingBean> com_list) {
        a.d("tag", "点评条数是 " + com_list.size());
        String memberId = "";
        if (AppUtils.getUserInfo() != null) {
            memberId = AppUtils.getUserInfo().getUid();
        }
        List<DainPingBean> filterShowList = com_list;
        //别人，且有数据时候，过滤匿名评论
        if (!TextUtils.isEmpty(catId) && !catId.equals(memberId) && !com_list.isEmpty()) {
            filterShowList = com_list.stream().
                    filter(bean -> !"1".equals("" + bean.getIs_ano())).
                    collect(Collectors.toList());
        }
        pageItems.clear();
        pageItems.addAll(filterShowList);
        if (page == 1) {
            dataList.addAll(pageItems);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
