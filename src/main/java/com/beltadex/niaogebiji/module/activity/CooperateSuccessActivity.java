/*
 * Shows the page that appears after a cooperation is sent. It may show a prompt leading to the
 * certification web page, and it lists other cooperations returned by the server. initData reads
 * the filter ids from the intent and checks the stored user info. It loads the list only when user
 * info exists. The response callback fills the adapter that setupRecyclerView creates, so that
 * adapter must exist before a response arrives. A scroll listener posts a VisibilityFlag event on
 * the EventBus each time scrolling stops, based on how far the list has scrolled.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.CooperateHomeItemAdapter;
import com.beltadex.niaogebiji.module.bean.CooperateAllBean;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;

import com.beltadex.niaogebiji.common.helper.Navigator;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.model.VisibilityFlag;

import com.socks.library.KLog;
import app.ui.common.ScreenUtils;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Page shown after a cooperation is sent; lists up to three other cooperations.
 */
public class CooperateSuccessActivity extends BaseActivity {

    @BindView(R.id.ll_no_authen)
    public LinearLayout ll_no_authen;//没有认证显示

    @BindView(R.id.ll_already_authen)
    public LinearLayout ll_already_authen;//已经认证

    @BindView(R.id.iv_back)
    public ImageView iv_back;


    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView; // 数据列表

    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty; // 空布局


    // 列表
    public CooperateHomeItemAdapter adapter;

    public List<CooperateAllBean.CooperateBean> cooperateList = new ArrayList<>();

    /**
     * Page number sent with the request; loadData and setList treat page 1 as the first, capped
     * page.
     */
    public int page = 1;

    public String industry = "";
    //执行打开的行业id
    public String industryId;

    public String area = "";

    public String sort = "2";

    public String keyword = "";

    public String catId = "0";

    /**
     * Holds the items of the latest response; setList refills it on every call.
     */
    public List<CooperateAllBean.CooperateBean> pageItems = new ArrayList<>();


    public LinearLayoutManager layoutManager;


    //加载数据
    private void loadData() {
        // All values go as strings, so page and sort are joined with "" to form text.
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("topbar", catId);
        params.put("industry", industry);
        params.put("area", area);
        params.put("sort", "" + sort);
        params.put("keyword", keyword);
        params.put("not_self", "1");

        KLog.d("tag", params.toString());


        // The map is turned into a single string, and that string is the only argument getListV2
        // takes.
        String unsign = ApiClient.buildParams(params);
        ApiClient.getService().getListV2(unsign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<CooperateAllBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<CooperateAllBean> result) {
                        List<CooperateAllBean.CooperateBean> data = result.getReturn_data().getList();
                        // On page 1 the list is replaced, and on later pages it is appended to.
                        if (1 == page) {
                            if (data != null && !data.isEmpty()) {
                                setList(data);
                                adapter.setNewData(cooperateList);
                                // For example, 12 returned items become 3 after setList, and 3 <
                                // 10, so load-more is ended at once.
                                if (adapter.getData().size() < 10) {
                                    adapter.loadMoreEnd();
                                }
                                mRecyclerView.setVisibility(View.VISIBLE);
                                ll_empty.setVisibility(View.GONE);
                            } else {
                                ll_empty.setVisibility(View.VISIBLE);
                                TextView tv_empty = ll_empty.findViewById(R.id.tv_empty);
                                tv_empty.setText("没有找到相关数据~");
                                ImageView iv_empty = ll_empty.findViewById(R.id.iv_empty);
                                iv_empty.setImageResource(R.mipmap.icon_empty_article);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // On later pages setList leaves cooperateList unchanged, so the
                            // uncapped pageItems are appended to the adapter directly.
                            if (data != null && data.size() > 0) {
                                setList(data);
                                adapter.loadMoreComplete();
                                adapter.addData(pageItems);
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cooperation_send_success;
    }

    @Override
    public void initData() {
        // getStringExtra returns null when the extra is absent, which replaces the "0" default;
        // the value is sent as "topbar".
        catId = getIntent().getStringExtra("catid");
        industryId = getIntent().getStringExtra("industryId");
        // The industry id from the intent becomes the "industry" filter of the request.
        industry = industryId;//行业id

        ll_no_authen.setOnClickListener(v -> {//没有认证点击
            Navigator.toWebView(this, AppUtils.getWebUrl("certificatecenter"));
        });

        iv_back.setOnClickListener(view -> {
            this.finish();
            // Called right after finish so the closing uses the fade-in and slide-to-bottom
            // animations.
            overridePendingTransition(R.anim.activity_alpha_enter, R.anim.activity_exit_bottom);
        });


        RegisterLoginBean.UserInfo userInfo = AppUtils.getUserInfo();

        // Without user info nothing is loaded, and the prompt keeps the visibility the layout
        // gives it.
        if (userInfo != null) {
            // The certification prompt shows only when both the company name and the position are
            // empty; if either one is filled in, it is hidden.
            if (!AppUtils.isNotEmpty(userInfo.getCompany_name()) && !AppUtils.isNotEmpty(userInfo.getPosition())) {
                ll_no_authen.setVisibility(View.VISIBLE);
            } else {
                ll_no_authen.setVisibility(View.GONE);
            }
            loadData();
        }

    }

    @Override
    public void initView() {
        setupRecyclerView(); // 首先设置RecyclerView的布局管理器
    }


    /**
     * 列表加载设置
     */
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is built on the cooperateList field itself, and setNewData later receives
        // that same list.
        adapter = new CooperateHomeItemAdapter(cooperateList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        // Listeners are bound last because they use the adapter created above.
        bindListeners(); // 在所有设置完成后绑定事件监听器
    }

    // On the first page only the first three items are kept
    private void setList(List<CooperateAllBean.CooperateBean> list) {
        pageItems.clear();
        pageItems.addAll(list);
        if (page == 1) {
            if (pageItems.size() > 3) {
                // The field now refers to the first three elements, so cooperateList grows by at
                // most three. For example, 5 items leave items 0 to 2.
                pageItems = pageItems.subList(0, 3);
            }
            cooperateList.addAll(pageItems);
        }
    }

    private void bindListeners() {
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // The clicked position indexes the adapter's data, and the item's id opens its detail
            // page.
            Navigator.toCooperateDetail(mContext, ((CooperateAllBean.CooperateBean) adapter.getData().get(position)).getId());
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checking only when scrolling stops means one event is posted per scroll gesture,
                // not one per frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // True is posted once the vertical offset reaches one screen height; for
                    // example, 2000 px against a 1920 px screen gives true.
                    if (recyclerView.computeVerticalScrollOffset() >= ScreenUtils.getScreenHeight(mContext, false)) {
                        EventBus.getDefault().post(new VisibilityFlag(true));
                    } else {
                        EventBus.getDefault().post(new VisibilityFlag(false));
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            }
        });
    }


}
