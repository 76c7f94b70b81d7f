/*
 * Shows the morning news list with one page of pageSize items per request. initData loads the
 * first page, and the adapter's load-more raises page and loads the next. Page 1 replaces the
 * shared items list and sets the empty view, and later pages are appended. On failure, a later
 * page is rolled back so load-more can retry it.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.module.adapter.MoringNewsAdapter;
import com.beltadex.niaogebiji.module.bean.MoringAllBean;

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
 * 早报列表：按日期分页，点一条看文章
 */
public class MoringNewsListActivity extends BaseActivity {

    /**
     * Bound by ButterKnife from the ids in each annotation.
     */
    @BindView(R.id.text)
    public TextView text;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    @BindView(R.id.part111)
    public LinearLayout part111;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;

    /**
     * Created over items, which a page-1 response clears and refills in place.
     */
    public MoringNewsAdapter adapter;
    public List<MoringAllBean.MoringBean> items = new ArrayList<>();
    /**
     * One-based and sent as page_no. It is raised before a load-more request and lowered again if
     * that request fails.
     */
    public int page = 1;
    /**
     * Sent as page_size and also used as the cutoff for detecting the last page.
     */
    public int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_moring_news_list;
    }

    @Override
    protected void initView() {
        text.setText("早报");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MoringNewsAdapter(items);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadList();
        }, mRecyclerView);
    }

    @Override
    protected void initData() {
        loadList();
    }

    private void loadList() {
        Map<String, String> map = new HashMap<>();
        map.put("page_no", "" + page);
        map.put("page_size", "" + pageSize);
        ApiClient.getService().mplist(ApiClient.buildParams(map))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> {
                    if (page > 1) {
                        page--;
                        adapter.loadMoreFail();
                    }
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<MoringAllBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<MoringAllBean> response) {
                        MoringAllBean data = response.getReturn_data();
                        List<MoringAllBean.MoringBean> list = data == null || data.getList() == null
                                ? new ArrayList<>() : data.getList();
                        // The empty view is updated only on page 1 and shows when the first page
                        // is empty.
                        if (page == 1) {
                            items.clear();
                            items.addAll(list);
                            adapter.setNewData(items);
                            ll_empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            adapter.addData(list);
                        }
                        // A batch shorter than pageSize, for example 7 when pageSize is 10, ends
                        // load-more. A full batch allows another page.
                        if (list.size() < pageSize) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }
                });
    }

    /**
     * Only the back button is bound, and it closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void clicks(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
