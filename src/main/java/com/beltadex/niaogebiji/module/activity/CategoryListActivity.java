package com.beltadex.niaogebiji.module.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.adapter.FirstItemCatogoryAdapter;
import com.beltadex.niaogebiji.module.bean.ActicleAllBean;
import com.beltadex.niaogebiji.module.bean.MultiNewsBean;
import com.beltadex.niaogebiji.module.bean.RecommendBean;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.reply.net.ResponseSubscriber;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文章分类列表：一个分类（catid）下的文章，下拉刷新、上拉加载，点一篇进详情
 */
public class CategoryListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    @BindView(R.id.iv_empty)
    public ImageView iv_empty;
    @BindView(R.id.tv_empty)
    public TextView tv_empty;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;

    public FirstItemCatogoryAdapter adapter;
    public List<MultiNewsBean> dataList = new ArrayList<>();
    public String catId;
    /**
     * 1-based page number sent as page_no. It is raised before a load-more and lowered again if
     * that request fails.
     */
    public int pageNo = 1;
    /**
     * 10 per page. A shorter reply is taken as the last page.
     */
    public int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_list;
    }

    @Override
    protected void initView() {
        catId = getIntent().getStringExtra("catid");
        tv_title.setText(getIntent().getStringExtra("name"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FirstItemCatogoryAdapter(dataList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Rapid repeat taps are dropped so one tap opens one detail screen.
            if (AppUtils.isFastClick()) {
                return;
            }
            MultiNewsBean bean = (MultiNewsBean) adapter.getData().get(position);
            String aid = bean.getNewsActicleList().getAid();
            // Articles without an aid are not opened.
            if (!TextUtils.isEmpty(aid)) {
                Navigator.toArticleDetail(mContext, aid);
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            pageNo++;
            loadArticles();
        }, mRecyclerView);
        smartRefreshLayout.setRefreshHeader(new XnClassicsHeader(this));
        // Paging comes from the adapter. The layout's own load-more stays off so only one of them
        // requests pages.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            loadArticles();
        });
    }

    @Override
    protected void initData() {
        loadArticles();
    }

    private void loadArticles() {
        Map<String, Object> params = new HashMap<>();
        params.put("page_no", pageNo + "");
        params.put("page_size", pageSize + "");
        // A missing catid extra goes out as the text "null", because null + "" gives "null".
        params.put("catid", catId + "");
        ApiClient.getService().catlist(ApiClient.buildParams(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<ActicleAllBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<ActicleAllBean> response) {
                        smartRefreshLayout.finishRefresh();
                        ActicleAllBean data = response.getReturn_data();
                        List<RecommendBean.Article_list> list = data == null || data.getList() == null
                                ? new ArrayList<>() : data.getList();
                        List<MultiNewsBean> items = new ArrayList<>();
                        for (RecommendBean.Article_list article : list) {
                            MultiNewsBean newsBean = new MultiNewsBean();
                            String type = article.getPic_type();
                            // pic_type picks the row layout: "2" gives 3, "3" gives 2, and
                            // anything else, null included, gives 1. The literal comes first, so a
                            // null type never throws.
                            newsBean.setItemType("2".equals(type) ? 3 : "3".equals(type) ? 2 : 1);
                            newsBean.setNewsActicleList(article);
                            items.add(newsBean);
                        }
                        // Only the first page replaces the list and decides the empty view. Later
                        // empty pages just end paging.
                        if (pageNo == 1) {
                            dataList.clear();
                            dataList.addAll(items);
                            adapter.setNewData(dataList);
                            boolean empty = items.isEmpty();
                            ll_empty.setVisibility(empty ? View.VISIBLE : View.GONE);
                            mRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
                            if (empty) {
                                tv_empty.setText("暂无内容");
                                iv_empty.setImageResource(R.mipmap.icon_empty_article);
                            }
                        } else {
                            adapter.addData(items);
                        }
                        // Counted on converted items, which always equal the articles returned.
                        // For example, 10 back completes the page and 4 back shows the end.
                        if (items.size() < pageSize) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                        smartRefreshLayout.finishRefresh();
                        // Only a failed load-more rolls the page back. A failed first page leaves
                        // the current list and empty state alone.
                        if (pageNo > 1) {
                            pageNo--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    @OnClick({R.id.iv_back})
    public void functions(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
