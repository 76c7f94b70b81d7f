package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.module.adapter.HotAuthorAdapter;
import com.beltadex.niaogebiji.module.bean.AuthorBean;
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
 * 更多作者：作者列表，下拉刷新、上拉加载，点一位进作者主页
 */
public class AuthorListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;

    public HotAuthorAdapter adapter;
    public List<AuthorBean.Author> authors = new ArrayList<>();
    /**
     * 1-based page counter. It is raised before a load-more request and lowered again if that
     * request fails, so it names the last page actually shown.
     */
    public int page = 1;
    /**
     * 20 per page. A reply shorter than this is taken as the last page.
     */
    public int pageSize = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_author_list;
    }

    @Override
    protected void initView() {
        tv_title.setText("作者");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HotAuthorAdapter(authors);
        mRecyclerView.setAdapter(adapter);
        // Paging comes from the adapter's load-more. The layout's own load-more is switched off
        // below so the two never both request a page.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadAuthors();
        }, mRecyclerView);
        smartRefreshLayout.setRefreshHeader(new XnClassicsHeader(this));
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh restarts at page 1, which replaces the list instead of appending to
            // it.
            page = 1;
            loadAuthors();
        });
    }

    @Override
    protected void initData() {
        loadAuthors();
    }

    private void loadAuthors() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("page_size", "" + pageSize);
        ApiClient.getService().authorList(ApiClient.buildParams(map))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<AuthorBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<AuthorBean> response) {
                        smartRefreshLayout.finishRefresh();
                        AuthorBean data = response.getReturn_data();
                        // A missing body or list counts as an empty page. That ends paging and, on
                        // page 1, empties the list.
                        List<AuthorBean.Author> list = data == null || data.getList() == null
                                ? new ArrayList<>() : data.getList();
                        if (page == 1) {
                            authors.clear();
                            authors.addAll(list);
                            adapter.setNewData(authors);
                        } else {
                            adapter.addData(list);
                        }
                        // For example, 20 authors back means more may follow, while 7 back shows
                        // the end and stops further load-more calls.
                        if (list.size() < pageSize) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                        smartRefreshLayout.finishRefresh();
                        // Only a failed load-more rolls the page back. A failed refresh keeps page
                        // 1 and leaves the list as it was.
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    @OnClick({R.id.iv_back})
    public void clicks(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
