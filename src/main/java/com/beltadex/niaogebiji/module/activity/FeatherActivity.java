/*
 * Shows the user's feather balance above a two-page pager: one page lists exchange products
 * gathered from every category, the other lists earn tasks as inflated rows. initView builds both
 * page views and the pager before initData starts the product and task requests. Pull-to-refresh
 * runs both requests again, and onResume refreshes the balance, first from cached user info and
 * then from the server. All replies arrive on the main thread and are disposed with the activity
 * lifecycle through AutoDispose. The sign task sends a sign request and then reloads the balance.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.tab.TabLayout;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.adapter.FeatherItemAdapterMy;
import com.beltadex.niaogebiji.module.bean.FeatherProductBean;
import com.beltadex.niaogebiji.module.bean.NewUserTaskBean;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;
import com.beltadex.niaogebiji.module.widget.CustomScrollViewPager;
import com.beltadex.niaogebiji.module.widget.MyNestedScrollView;
import com.beltadex.niaogebiji.module.widget.ViewPagerTitleFeather;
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

/**
 * 我的羽毛：羽毛数，两页——兑换商品（点商品进详情）和赚羽毛（任务，签到直接领取）。
 * extra "tab"：先显示哪一页（TAB_EXCHANGE / TAB_EARN）
 */
public class FeatherActivity extends BaseActivity {

    /**
     * Page indexes into the pager; they must match the order of the pages list built in initView
     * and of the title array.
     */
    public static final int TAB_EXCHANGE = 0;
    public static final int TAB_EARN = 1;

    @BindView(R.id.horizontalScrollView2)
    public HorizontalScrollView horizontalScrollView2;
    @BindView(R.id.llco2)
    public LinearLayout llco2;
    @BindView(R.id.horizontalScrollView)
    public HorizontalScrollView horizontalScrollView;
    @BindView(R.id.llco)
    public LinearLayout llco;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.my_feather)
    public TextView my_feather;
    @BindView(R.id.ll)
    public LinearLayout ll;
    @BindView(R.id.scrollView)
    public MyNestedScrollView scrollView;
    @BindView(R.id.viewpager)
    public CustomScrollViewPager mViewPager;
    @BindView(R.id.pager_title)
    public ViewPagerTitleFeather pager_title;
    @BindView(R.id.ll_center)
    public LinearLayout ll_center;
    @BindView(R.id.rl_top)
    public LinearLayout rl_top;
    @BindView(R.id.titleLayout)
    public RelativeLayout titleLayout;
    @BindView(R.id.pager_title2)
    public ViewPagerTitleFeather pager_title2;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;

    /**
     * This same list instance goes to productAdapter at construction and again through setNewData;
     * loadProducts clears and refills it in place.
     */
    public List<FeatherProductBean.Productean.ProductItemBean> products = new ArrayList<>();
    public FeatherItemAdapterMy productAdapter;
    /**
     * Plain vertical container that is not recycled; showTasks adds one child per task and
     * rebuilds it on every load.
     */
    public LinearLayout taskList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feather;
    }

    @Override
    protected void initView() {
        tv_title.setText("我的羽毛");
        // The second title strip and the tab layout are hidden, so pager_title alone drives the
        // pager.
        horizontalScrollView2.setVisibility(View.GONE);
        mTabLayout.setVisibility(View.GONE);

        RecyclerView productRecycler = new RecyclerView(this);
        productRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the list does not start nested scrolls of its own inside the
        // enclosing scroll container.
        productRecycler.setNestedScrollingEnabled(false);
        productAdapter = new FeatherItemAdapterMy(products);
        productRecycler.setAdapter(productAdapter);
        taskList = new LinearLayout(this);
        taskList.setOrientation(LinearLayout.VERTICAL);

        List<View> pages = new ArrayList<>();
        pages.add(productRecycler);
        pages.add(taskList);
        mViewPager.setAdapter(new PagesAdapter(pages));
        // Without the extra the earn page opens first; the value goes to setup and setCurrentItem
        // with no range check here.
        int tab = getIntent().getIntExtra("tab", TAB_EARN);
        pager_title.setup(new String[]{"兑换商品", "赚羽毛"}, mViewPager, tab);
        mViewPager.setCurrentItem(tab);

        smartRefreshLayout.setRefreshHeader(new XnClassicsHeader(this));
        smartRefreshLayout.setEnableLoadMore(false);
        // A refresh reruns both loads, but only loadProducts calls finishRefresh, so the header
        // closes when the product request ends.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> initData());
    }

    @Override
    protected void initData() {
        loadProducts();
        loadTasks();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is read again each time the activity returns to the foreground, not only on
        // creation.
        loadUserInfo();
    }

    private void loadUserInfo() {
        RegisterLoginBean.UserInfo user = AppUtils.getUserInfo();
        // The cached point shows at once, and a null user or null point shows "0"; a signed-out
        // user stops here with no request.
        my_feather.setText(user == null || user.getPoint() == null ? "0" : user.getPoint());
        if (user == null) {
            return;
        }
        ApiClient.getService().getMyUserInfo(ApiClient.buildParams(new HashMap<>()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<RegisterLoginBean.UserInfo>>() {
                    @Override
                    public void onSuccess(ApiResponse<RegisterLoginBean.UserInfo> response) {
                        RegisterLoginBean.UserInfo info = response.getReturn_data();
                        if (info != null) {
                            // The reply is passed to saveUserInfo before its point replaces the
                            // cached value on screen.
                            AppUtils.saveUserInfo(info);
                            my_feather.setText(info.getPoint());
                        }
                    }

                    // Server errors are ignored, so the cached balance shown earlier stays.
                    @Override
                    public void showServerError(String code, String message) {
                    }
                });
    }

    /** 兑换商品：各分类的商品放在一个列表里 */
    private void loadProducts() {
        // Categories are flattened in reply order: a category with 2 items followed by one with 3
        // gives 5 rows, and a category whose point_list is null adds nothing.
        ApiClient.getService().getCatList(ApiClient.buildParams(new HashMap<>()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<FeatherProductBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<FeatherProductBean> response) {
                        smartRefreshLayout.finishRefresh();
                        // The list is cleared before parsing, so a null body or list leaves the
                        // page empty rather than stale.
                        products.clear();
                        FeatherProductBean bean = response.getReturn_data();
                        if (bean != null && bean.getList() != null) {
                            for (FeatherProductBean.Productean cat : bean.getList()) {
                                if (cat.getPoint_list() != null) {
                                    products.addAll(cat.getPoint_list());
                                }
                            }
                        }
                        productAdapter.setNewData(products);
                        // Posted for the same reason as the relayout in showTasks, since the
                        // list's height changes with the new rows.
                        mViewPager.post(mViewPager::requestLayout);
                    }

                    @Override
                    public void showToast(String msg) {
                        // Besides the base behaviour, this closes the refresh header, as onSuccess
                        // does.
                        super.showToast(msg);
                        smartRefreshLayout.finishRefresh();
                    }
                });
    }

    /** 赚羽毛的任务 */
    private void loadTasks() {
        ApiClient.getService().newPointTask(ApiClient.buildParams(new HashMap<>()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<NewUserTaskBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<NewUserTaskBean> response) {
                        NewUserTaskBean bean = response.getReturn_data();
                        // A null body or list is passed as an empty list, which clears any old
                        // rows.
                        showTasks(bean == null || bean.getList() == null ? new ArrayList<>() : bean.getList());
                    }
                });
    }

    private void showTasks(List<NewUserTaskBean.PointTask> tasks) {
        // Old rows are removed first, so a refresh does not duplicate tasks.
        taskList.removeAllViews();
        for (NewUserTaskBean.PointTask task : tasks) {
            // Inflating with taskList as parent but not attached gives the row LinearLayout layout
            // params; addView below attaches it.
            View row = LayoutInflater.from(this).inflate(R.layout.item_feather_task, taskList, false);
            ((TextView) row.findViewById(R.id.task_title)).setText(task.getTitle());
            ((TextView) row.findViewById(R.id.task_point)).setText("+" + task.getPoint() + "羽毛");
            // Only a non-null title containing 签到 makes a sign task: a title such as 每日签到 gets the
            // 签到 button, every other task gets 去完成.
            boolean isSign = task.getTitle() != null && task.getTitle().contains("签到");
            TextView action = row.findViewById(R.id.task_action);
            action.setText(isSign ? "签到" : "去完成");
            action.setOnClickListener(v -> {
                // If either AppUtils check returns true, the tap does nothing.
                if (AppUtils.isFastClick() || AppUtils.needLogin()) {
                    return;
                }
                if (isSign) {
                    sign();
                } else {
                    Navigator.toMain(this, 0);
                }
            });
            taskList.addView(row);
        }
        mViewPager.post(mViewPager::requestLayout); // the pages join the pager in its first measure, which may come after the data
    }

    private void sign() {
        ApiClient.getService().sign(ApiClient.buildParams(new HashMap<>()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        AppUtils.showToast("签到成功");
                        // Only the balance is reloaded after signing; the task list is left as it
                        // is.
                        loadUserInfo();
                    }
                });
    }

    @OnClick({R.id.rule_feather, R.id.iv_back})
    public void clicks(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rule_feather:
                // The rules page URL comes from AppUtils.getWebUrl with the key "featherrule".
                Navigator.toWebView(this, AppUtils.getWebUrl("featherrule"), "羽毛规则");
                break;
        }
    }

    /** 两页：兑换商品、赚羽毛 */
    static class PagesAdapter extends PagerAdapter {
        /**
         * The two page views are created once in initView and kept for the pager's lifetime.
         * instantiateItem adds the same instance each time, and destroyItem only detaches it, so a
         * page that comes back keeps its state.
         */
        private final List<View> pages;

        PagesAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The key returned by instantiateItem is the page view itself, so identity is the
            // match.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
