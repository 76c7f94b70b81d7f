/*
 * Shows a paged, pull-to-refresh list of articles from the catlist endpoint, and opens an
 * article's detail when its row is tapped. initFirstData may show a one-time guide dialog, and
 * initView sets up the list and requests page 1. Paging state is shared across the methods: the
 * adapter's load-more callback raises pageNo before calling requestData, and a pull-to-refresh
 * resets pageNo to 1 and clears dataList. Each response is turned into pageData. The first page is
 * also kept in dataList, and later pages are appended through the adapter.
 */
package com.beltadex.niaogebiji.module.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.CourseDownAdapter;
import com.beltadex.niaogebiji.module.bean.ActicleAllBean;
import com.beltadex.niaogebiji.module.bean.MultiNewsBean;
import com.beltadex.niaogebiji.module.bean.RecommendBean;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.course.dialog.CommonDialog;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.stats.ids.Analytics;
import com.uber.autodispose.AutoDispose;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：资料下载
 */
public class CourseDownActivity extends BaseActivity {
    /**
     * Read from the launching intent. Only the value "更多" can trigger the guide dialog.
     */
    public String fatherId;

    @OnClick({R.id.iv_back})
    public void functions(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void initFirstData() {
        fatherId = getIntent().getStringExtra("fatherId");
        // The guide appears only when the activity was opened with this fatherId and the stored
        // flag is still false. The flag is set to true right after showing, so the guide shows
        // once even if the dialog is left open.
        if ("更多".equals(fatherId)) {
            Boolean isFirstDataDownGuide = SPUtils.getInstance().getBoolean("isFirstDataDownGuide", false);
            if (!isFirstDataDownGuide) {//第一次引导
                showGuideDialog();
                SPUtils.getInstance().put("isFirstDataDownGuide", true);
            }
        }
    }

    private void showGuideDialog() {
        CommonDialog commonDialog = new CommonDialog(this).create();
        commonDialog.setMessage(getResources().getString(R.string.data_guide_text));
        commonDialog.setTitle("欢迎来到晨星课堂");
        // The dialog can't be dismissed by back or an outside touch, so the positive button is the
        // only way out. That button also stores the flag and sends the analytics event.
        commonDialog.setCancelable(false);
        commonDialog.setPositiveButton("我知道了", v -> {
            SPUtils.getInstance().put("isFirstDataDownGuide",true);
            //埋点：点击“我知道了”
            Analytics.onEvent("academy_resource_guide_2_5_0");
        });
        commonDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_down;
    }

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    public LinearLayoutManager layoutManager;
    public CourseDownAdapter adapter;
    public List<MultiNewsBean> dataList = new ArrayList<>();
    /**
     * pageNo is 1-based and is sent as page_no. pageSize is sent as page_size, and catId is a
     * fixed category sent as catid.
     */
    public int pageNo = 1;
    public int pageSize = 10;
    public String catId = "111";

    @Override
    public void initView() {
        tv_title.setText("资料下载");
        initRecyclerView();
        initRefreshLayout();
        requestData();
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
//        调整 RecyclerView 的滚动方向
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is built over dataList, and the first-page path later hands that same list
        // back through setNewData.
        adapter = new CourseDownAdapter(dataList);

        mRecyclerView.setAdapter(adapter);
        //允许嵌套滚动
        mRecyclerView.setNestedScrollingEnabled(true);
        //固定大小 减少重复布局
        mRecyclerView.setHasFixedSize(true);

        // pageNo is incremented before the request, so the response handler sees the page that was
        // asked for. For example, after page 1, loading more requests page 2.
        adapter.setOnLoadMoreListener(() -> {
            pageNo++;
            requestData();
        }, mRecyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            com.socks.library.KLog.d("tag", new Object[]{"点击的是 position " + position});
            // isFastClick guards against repeated taps opening the detail screen more than once.
            if (AppUtils.isFastClick()) return;//防止点击过快
            MultiNewsBean data = (MultiNewsBean) this.adapter.getData().get(position);
            String aid = data.getNewsActicleList().getAid();
            // Rows with an empty article id are ignored.
            if (!TextUtils.isEmpty(aid))
                Navigator.toArticleDetail(this, aid);
        });
    }

    private void initRefreshLayout() {
        XnClassicsHeader header = new XnClassicsHeader(this);
        smartRefreshLayout.setRefreshHeader(header);
        // SmartRefreshLayout only handles pull-to-refresh. Loading more comes from the adapter's
        // own listener.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh clears the list and shows it empty, then reloads from page 1.
            dataList.clear();
            adapter.notifyDataSetChanged();
            pageNo = 1;
            requestData();
        });
    }

    private void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("page_no", "" + pageNo);
        map.put("page_size", "" + pageSize);
        map.put("catid", catId + "");
        // The parameter map is turned into a single signed string, and that string is the only
        // argument catlist receives.
        String sign = ApiClient.buildParams(map);

        // The request runs on the IO scheduler, and results arrive on the main thread. AutoDispose
        // ties the subscription to this activity's lifecycle.
        ApiClient.getService().catlist(sign)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<ActicleAllBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<ActicleAllBean> data) {
                        // The refresh indicator is stopped on every success, whether the call came
                        // from a refresh or a load-more.
                        if (smartRefreshLayout != null)
                            smartRefreshLayout.finishRefresh();
                        List<RecommendBean.Article_list> all_list = data.getReturn_data().getList();
                        // An empty first page shows the empty layout and returns, so no load-more
                        // state is set.
                        if (1 == pageNo) {
                            if (all_list == null || all_list.isEmpty()) {
                                adapter.setEmptyView(R.layout.activity_empty);
                                return;
                            }
                            buildArticleBeans(all_list);
                            adapter.setNewData(dataList);
                            // Fewer than 10 items means the last page. For example, 7 items marks
                            // load-more as ended right away. The literal 10 matches pageSize's
                            // starting value.
                            if (all_list.size() < 10) {
                                adapter.loadMoreComplete();
                                adapter.loadMoreEnd();
                            }
                        } else {
                            // Later pages append pageData when non-empty. An empty later page ends
                            // loading more.
                            if (all_list != null && all_list.size() > 0) {
                                buildArticleBeans(all_list);
                                adapter.addData(pageData);
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                    }
                });
    }

    /**
     * Holds only the most recently converted page and is cleared on each build.
     */
    public List<MultiNewsBean> pageData = new ArrayList<>();

    /**
     * Wraps each article in a MultiNewsBean row. Only page 1 is copied into dataList here. The
     * caller appends later pages through adapter.addData.
     */
    private void buildArticleBeans(List<RecommendBean.Article_list> data) {
        pageData.clear();
        for (int i = 0; i < data.size(); i++) {
            RecommendBean.Article_list articleBean = data.get(i);
            MultiNewsBean recyclerBean = new MultiNewsBean();
            recyclerBean.setNewsActicleList(articleBean);
            pageData.add(recyclerBean);
        }
        com.socks.library.KLog.d("tag", new Object[]{"长度为 " + pageData.size()});
        if (pageNo == 1)
            dataList.addAll(pageData);
    }

}
