/*
 * Loads the radio show's member list from the server and shows it with pull-to-refresh, an
 * empty-state view and an online-count hint in the search box. initView sets up the refresh header
 * and the list before the first request, because the response callback writes into the adapter.
 * The records list feeds the adapter, while page and refreshing steer how the callback fills it
 * and whether the list takes touches. A refresh, a return to the screen through onRestart, and an
 * EventBus event that marks one row as gagged all change that same list.
 */
package com.beltadex.niaogebiji.module.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.RadioShowMemberAdapter;
import com.beltadex.niaogebiji.module.bean.RadioShowMemberBean;
import com.beltadex.niaogebiji.module.bean.RadioShowUserBean;
import com.beltadex.niaogebiji.module.widget.RecyclerViewNoBugLinearLayoutManager;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.recyclerview.widget.SimpleItemAnimator;

import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.model.NamedCounter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RadioShowMemberActivity extends BaseActivity {

    @BindView(R.id.first_search)
    public TextView first_search;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    public RecyclerViewNoBugLinearLayoutManager layoutManager;

    /**
     * Reset to 1 on pull-to-refresh and in onRestart; with page 1 the success callback rebuilds
     * the list, any other value makes it append or end loading more.
     */
    public int page = 1;
    public int pageSize = 10;

    /**
     * Sent as the search_name parameter with every member request.
     */
    public String searchName = "";
    /**
     * Holds only the rows of the latest response; mergePageItems clears it before each fill.
     */
    public List<RadioShowMemberBean> pageItems = new ArrayList<>();
    public List<RadioShowMemberBean> userList;
    public RadioShowUserBean userBean;

    /**
     * The list given to the adapter's constructor and to setNewData; refresh and onRestart clear
     * it before reloading so rows are not doubled.
     */
    public List<RadioShowMemberBean> records = new ArrayList<>();
    public RadioShowMemberAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_radio_show_member;
    }

    @OnClick({
            R.id.iv_back,
            R.id.search_part,
    })
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back:      //后退
                finish();
                break;
            case R.id.search_part:  //搜索
                Navigator.toRadioShowSearch(mContext);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
    }

    /**
     * The order matters: setupRecyclerView must create the adapter before loadMembers, whose
     * success callback calls adapter methods.
     */
    @Override
    public void initView() {
        // 顶部 setting Refresh
        setupRefresh();
        // 列表
        setupRecyclerView();
        // 获取数据
        loadMembers();
    }

    /**
     * The single search_name entry goes through ApiClient.buildParams into a sign string for
     * getUserList; the request runs on the io scheduler, results arrive on the main thread, and
     * AutoDispose drops the subscription with this activity's lifecycle.
     */
    private void loadMembers() {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("search_name", searchName);
        String sign = ApiClient.buildParams(requestMap);

        ApiClient.getService().getUserList(sign)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<RadioShowUserBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<RadioShowUserBean> response) {
                        // Clearing refreshing here lets the list's touch listener pass touches
                        // through again.
                        if (smartRefreshLayout != null) {
                            refreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                        setUserBean(response.getReturn_data());
                        if (getUserBean() != null) {
                            // The hint reads "当前N人在线" with N taken from the response count, e.g. a
                            // count of 25 shows 25 online.
                            first_search.setHint("当前" + getUserBean().getCount() + "人在线");
                            setUserList(getUserBean().getUserlist());
                            if (1 == page) {
                                // A null or empty user list on the first page hides the list and
                                // shows the empty view.
                                if (getUserList() == null || getUserList().isEmpty()) {
                                    mRecyclerView.setVisibility(View.GONE);
                                    ll_empty.setVisibility(View.VISIBLE);
                                } else {
                                    accumulateRecords(getUserList());
                                    adapter.setNewData(records);
                                    adapter.loadMoreComplete();
                                    // Ten rows or fewer ends loading more: a response of 7 rows
                                    // calls loadMoreEnd, while 12 rows leaves it open.
                                    if (getUserList().size() <= 10) {
                                        adapter.loadMoreEnd();
                                    }
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    ll_empty.setVisibility(View.GONE);
                                }
                            } else {
                                // Later pages append their rows; an empty or null page ends
                                // loading more.
                                if (getUserList() != null && getUserList().size() > 0) {
                                    adapter.loadMoreComplete();
                                    adapter.addData(getUserList());
                                } else {
                                    adapter.loadMoreEnd();
                                }
                            }
                        }
                    }

                    @Override
                    public void showServerError(String code, String msg) {
                        if (smartRefreshLayout != null) {
                            refreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                });
    }

    private void accumulateRecords(List<RadioShowMemberBean> responseItems) {
        mergePageItems(responseItems);
    }

    /**
     * pageItems takes the response, and only on page 1 is it copied into records; after a refresh
     * that cleared records, a response of 5 members leaves 5 records.
     */
    private void mergePageItems(List<RadioShowMemberBean> responseItems) {
        pageItems.clear();
        pageItems.addAll(responseItems);
        if (page == 1) {
            records.addAll(pageItems);
        }
    }

    private void setupRecyclerView() {
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new RadioShowMemberAdapter(records);
        mRecyclerView.setAdapter(adapter);

        // The cast needs the list's default animator to be a SimpleItemAnimator; with change
        // animations off, notifyItemChanged redraws a row without a cross-fade.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
    }

    private void setupRefresh() {
        XnClassicsHeader header = new XnClassicsHeader(this);
        smartRefreshLayout.setRefreshHeader(header);
        // Paging goes through the adapter's load-more calls, not the refresh layout.
        smartRefreshLayout.setEnableLoadMore(false);
        // On pull, the list is cleared and redrawn empty, page goes back to 1 and refreshing
        // blocks touches until a callback clears it.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            records.clear();
            page = 1;
            refreshing = true;
            adapter.notifyDataSetChanged();
            loadMembers();
        });

        // While refreshing, the listener returns true and so consumes every touch on the list.
        mRecyclerView.setOnTouchListener((view, motionEvent) -> {
            if (refreshing) {
                return true;
            } else {
                return false;
            }
        });
    }

    /**
     * Set true only by the refresh listener; both request callbacks set it false.
     */
    public boolean refreshing;

    /** 从搜索回来：那里的禁言带的是搜索列表的行号，这里按服务器重新拉成员 */
    @Override
    protected void onRestart() {
        // Coming back to this screen always reloads from page 1 with records cleared first.
        super.onRestart();
        records.clear();
        page = 1;
        loadMembers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGagStatusChanged(NamedCounter namedCounter) {
        if (null != adapter) {
            com.socks.library.KLog.d("tag", new Object[]{"禁言成功，到这里来更新数据"});
            // The event's count is used as a position in the adapter's data, and notifyItemChanged
            // redraws that same position.
            int count = namedCounter.getCount();
            RadioShowMemberBean bean = adapter.getData().get(count);
            // A gagged row gets status "1"; the memo is replaced only when the event carries a
            // non-empty name.
            bean.setGag_status("1");
            if (!TextUtils.isEmpty(namedCounter.getName())) {
                bean.setGag_memo(namedCounter.getName());
            }
            adapter.notifyItemChanged(count);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * The accessors below hold the last response and its user list for the success callback.
     */
    private void setUserBean(RadioShowUserBean list) {
        this.userBean = list;
    }

    private RadioShowUserBean getUserBean() {
        return userBean;
    }

    private void setUserList(List<RadioShowMemberBean> userlist) {
        this.userList = userlist;
    }

    private List<RadioShowMemberBean> getUserList() {
        return userList;
    }
}
