/*
 * Hosts three switchable sections: a cooperation pager (cooperation list and resource listings), a
 * company-service list, and a channel pager whose tabs come from the server. showPart switches the
 * visible section and loads companies when section 1 opens with an empty list. Filter state lives
 * in three fields: cooperateFilter is applied through a dialog to the first cooperation fragment,
 * channelFilter is broadcast as ChannelFilterEvent, and companyFilter comes back from
 * CompanyGoodFilterActivity through onActivityResult. initData loads the filter options, the
 * channel categories and the unread counts. Each filter entry does nothing until its top-bar data
 * has arrived.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import com.beltadex.niaogebiji.common.dialog.CooperateChannelFilterDialog;
import com.beltadex.niaogebiji.common.dialog.CooperateFilterDialog;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.tab.TabLayoutSolidWidth;
import com.beltadex.niaogebiji.common.tab.TabLayoutSolidWidthV2;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.activity.CompanyGoodFilterActivity;
import com.beltadex.niaogebiji.module.adapter.CooperateGoodItemAdapter;
import com.beltadex.niaogebiji.module.bean.CompanyGoodAllBean;
import com.beltadex.niaogebiji.module.bean.CooperateAllTopBarBean;
import com.beltadex.niaogebiji.module.bean.CooperateChannelFilterBean;
import com.beltadex.niaogebiji.module.bean.CooperateChannelTopBarBean;
import com.beltadex.niaogebiji.module.bean.CooperateFilterBean;
import com.beltadex.niaogebiji.module.bean.MesNumBean;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.client.main.module.event.HotArticleTopEvent;
import app.model.ChannelFilterEvent;
import app.reply.net.ResponseSubscriber;
import app.ui.view.CoursePagerAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 合作 tab：找合作（合作列表、资源对接）/ 优选企服（企业服务列表）/ 找渠道（按渠道分类的列表），各自可筛选；发布合作入口
 */
public class CooperationFragment extends BaseFragment {

    /**
     * Request code for CompanyGoodFilterActivity. Only a RESULT_OK answer with a non-null Intent
     * under this code updates companyFilter.
     */
    public static final int REQUEST_COMPANY_FILTER = 2001;

    public LinearLayout part_donghua_all, icon_cooperate_msg_ll, search_part, icon_cooperate_search_left, top_llco, part_dots;
    public TextView search_first_text, toCooperate, toCompany, toChannel;
    public TextView red_cooperate_num, red_company_num, red_channel_num, red_num;
    public ImageView icon_send_msg, icon_cooperate_search, icon_catogory, icon_catogory22, icon_catogory33, rili_ll;
    public Space space_1, space_2;
    public FrameLayout red_cooperate_part, red_company_part, red_channel_part, red_point;
    public RelativeLayout part11_tab, part22_tab, part33_tab, banner, rl_newmsg_part;
    public ViewPager mViewPager, mViewPager33, viewPager;
    public TabLayoutSolidWidthV2 mTabLayout;
    public TabLayoutSolidWidth mTabLayout33;
    public SmartRefreshLayout smartRefreshLayout;
    public RecyclerView recycler_part22, mRecyclerView;
    public HorizontalScrollView top_horizontalScrollView;
    public AppBarLayout appbarlayout;

    /**
     * channelAdapter stays null until the channel categories arrive; showChannelTabs uses that to
     * build the channel tabs only once.
     */
    public CoursePagerAdapter cooperateAdapter, channelAdapter;
    public List<Fragment> cooperateFragments = new ArrayList<>();
    public List<String> cooperateTitles = new ArrayList<>();
    public List<Fragment> channelFragments = new ArrayList<>();
    public List<String> channelTitles = new ArrayList<>();
    public CooperateGoodItemAdapter companyAdapter;

    /**
     * topBarBean feeds both the cooperation filter dialog and the company filter page. It stays
     * null until loadTopBar succeeds, and both entries ignore taps while it is null.
     */
    public CooperateAllTopBarBean topBarBean;
    public CooperateChannelTopBarBean channelTopBarBean;
    /**
     * Each of these holds the last chosen filter for one section. cooperateFilter and
     * channelFilter are passed to the next dialog of their kind, and companyFilter is read by
     * loadCompanies.
     */
    public CooperateFilterBean cooperateFilter;
    public CooperateChannelFilterBean channelFilter;
    public CooperateFilterBean companyFilter;
    /** 0 找合作，1 优选企服，2 找渠道 */
    public int part = 0;

    public static CooperationFragment newInstance() {
        return new CooperationFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cooperation;
    }

    @Override
    public void initView() {
        banner.setVisibility(View.GONE);
        // The fragment order fixes tab indexes. showCooperateFilter casts index 0 to
        // CooperateListFragment and onCooperatePublish selects index 0, so the cooperation list
        // must stay first.
        cooperateFragments.add(CooperateListFragment.newInstance("63", "找合作", "0"));
        cooperateTitles.add("找合作");
        cooperateFragments.add(ResListFragment.newInstance("0", "资源对接"));
        cooperateTitles.add("资源对接");
        cooperateAdapter = new CoursePagerAdapter(getActivity(), getChildFragmentManager(), cooperateFragments, cooperateTitles);
        mViewPager.setAdapter(cooperateAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // The company list has pull-down refresh only, and each refresh reloads page 1 with the
        // current companyFilter.
        recycler_part22.setLayoutManager(new LinearLayoutManager(getActivity()));
        companyAdapter = new CooperateGoodItemAdapter(new ArrayList<>());
        // Clicks look up the row in the adapter's current data, so positions follow the last
        // setNewData call.
        companyAdapter.setOnItemClickListener((adapter, view, position) ->
                Navigator.toCompanyDetail(mContext, companyAdapter.getData().get(position).getId()));
        recycler_part22.setAdapter(companyAdapter);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadCompanies());
        // Starts on section 0, so companies are not requested until section 1 is first shown.
        showPart(0);
    }

    @Override
    public void initData() {
        // Three independent requests. Their results can arrive in any order, and each one fills
        // only its own field or views.
        loadTopBar();
        loadChannelTopBar();
        loadNewNum();
    }

    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.toCooperate:
                showPart(0);
                break;
            case R.id.toCompany:
                showPart(1);
                break;
            case R.id.toChannel:
                showPart(2);
                break;
            case R.id.icon_send_msg:
                // Publishing needs a signed-in user; without one the login page opens instead of
                // the editor.
                if (AppUtils.getUserInfo() == null) {
                    Navigator.toLogin(mContext);
                } else {
                    Navigator.openCooperateEdit(mContext, null);
                }
                break;
            case R.id.category_bar:
                showCooperateFilter();
                break;
            case R.id.category_bar22:
                // The company filter page receives the same top-bar data as the cooperation filter
                // dialog, and taps are ignored until that data has loaded.
                if (topBarBean != null) {
                    Intent intent = new Intent(getActivity(), CompanyGoodFilterActivity.class);
                    intent.putExtra("bean", topBarBean);
                    startActivityForResult(intent, REQUEST_COMPANY_FILTER);
                }
                break;
            case R.id.category_bar33:
                showChannelFilter();
                break;
            case R.id.backtop:
                // Back-to-top both posts HotArticleTopEvent and scrolls the company list to its
                // first row.
                EventBus.getDefault().post(new HotArticleTopEvent());
                recycler_part22.scrollToPosition(0);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the container and selects the header button matching 0, 1 or 2. Any other value hides
     * all three containers and selects none.
     */
    public void showPart(int part) {
        this.part = part;
        part11_tab.setVisibility(part == 0 ? View.VISIBLE : View.GONE);
        part22_tab.setVisibility(part == 1 ? View.VISIBLE : View.GONE);
        part33_tab.setVisibility(part == 2 ? View.VISIBLE : View.GONE);
        toCooperate.setSelected(part == 0);
        toCompany.setSelected(part == 1);
        toChannel.setSelected(part == 2);
        // Companies are fetched only when section 1 opens with an empty list, so loaded rows are
        // kept on return. An empty server result leaves the list empty, so it is fetched again the
        // next time the section opens.
        if (part == 1 && companyAdapter.getData().isEmpty()) {
            loadCompanies();
        }
    }

    /** 发布合作后（发布页已交给后台发送） */
    public void onCooperatePublish() {
        // Switches to section 0 and brings its first page, the cooperation list, into view.
        showPart(0);
        mViewPager.setCurrentItem(0);
    }

    /** 修改合作后 */
    public void onCooperateModify() {
        // Only switches to section 0. Unlike onCooperatePublish, it keeps whichever cooperation
        // page was showing.
        showPart(0);
    }

    private void showCooperateFilter() {
        if (topBarBean == null) {
            return;
        }
        // The dialog gets the previous cooperateFilter. The chosen result is stored, applied to
        // the cooperation list fragment, and that page is brought into view.
        CooperateFilterDialog dialog = new CooperateFilterDialog(mContext, topBarBean, cooperateFilter).buildDialog();
        dialog.setOnFilterListener(filterResult -> {
            cooperateFilter = filterResult;
            ((CooperateListFragment) cooperateFragments.get(0)).applyFilter(filterResult);
            mViewPager.setCurrentItem(0);
        });
        dialog.show();
    }

    private void showChannelFilter() {
        if (channelTopBarBean == null) {
            return;
        }
        CooperateChannelFilterDialog dialog = new CooperateChannelFilterDialog(mContext, channelTopBarBean, channelFilter).build();
        dialog.setListener(bean -> {
            // The chosen filter is stored so the next channel dialog is built with it.
            channelFilter = bean;
            EventBus.getDefault().post(new ChannelFilterEvent(bean)); // the visible ChannelListFragment applies it
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or a missing Intent keeps the previous companyFilter. Otherwise the extra
        // replaces it, and an absent extra sets it to null, which makes the reload send an empty
        // industry.
        if (requestCode == REQUEST_COMPANY_FILTER && resultCode == Activity.RESULT_OK && data != null) {
            companyFilter = (CooperateFilterBean) data.getSerializableExtra("cooperateFilterBean");
            loadCompanies();
        }
    }

    private void loadTopBar() {
        ApiClient.getService().getTopBar(ApiClient.buildParams(new HashMap<String, String>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<CooperateAllTopBarBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<CooperateAllTopBarBean> response) {
                        // Only stored here; it is read when one of the filter entries is tapped.
                        topBarBean = response.getReturn_data();
                    }
                });
    }

    private void loadChannelTopBar() {
        ApiClient.getService().zchnCate(ApiClient.buildParams(new HashMap<String, String>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<CooperateChannelTopBarBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<CooperateChannelTopBarBean> response) {
                        // The channel pager is built right after the categories arrive.
                        channelTopBarBean = response.getReturn_data();
                        showChannelTabs();
                    }
                });
    }

    private void showChannelTabs() {
        // Builds the channel pager once. It returns early without category data or when
        // channelAdapter already exists, so a repeated response cannot add duplicate tabs.
        if (channelTopBarBean == null || channelTopBarBean.getCate_list() == null || channelAdapter != null) {
            return;
        }
        // All channel tabs share one sort id: the id of the first sort_list entry, or "1" when
        // that list is missing or empty.
        String sort = channelTopBarBean.getSort_list() == null || channelTopBarBean.getSort_list().isEmpty()
                ? "1" : channelTopBarBean.getSort_list().get(0).getId();
        for (int i = 0; i < channelTopBarBean.getCate_list().size(); i++) {
            CooperateChannelTopBarBean.Cate_list cate = channelTopBarBean.getCate_list().get(i);
            // Each tab gets its category id, the shared sort and its own index as a string; for
            // example, the third category gets "2".
            channelFragments.add(ChannelListFragment.newInstance(cate.getId(), sort, String.valueOf(i)));
            channelTitles.add(cate.getTitle());
        }
        channelAdapter = new CoursePagerAdapter(getActivity(), getChildFragmentManager(), channelFragments, channelTitles);
        mViewPager33.setAdapter(channelAdapter);
        mTabLayout33.setupWithViewPager(mViewPager33);
    }

    private void loadCompanies() {
        Map<String, String> params = new HashMap<>();
        // Always requests page 1, because the company list has no load-more.
        params.put("page", "1");
        // Industry ids are comma-joined, and with no filter an empty string is sent.
        params.put("industry", companyFilter == null ? "" : joinIds(companyFilter.getIndustrys()));
        ApiClient.getService().getEsList(ApiClient.buildParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                    }
                })
                .subscribe(new ResponseSubscriber<ApiResponse<CompanyGoodAllBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<CompanyGoodAllBean> response) {
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                        // A null es_list becomes an empty list, so the adapter is cleared rather
                        // than left with old rows.
                        List<CompanyGoodAllBean.CompanyEsBean> list = response.getReturn_data().getEs_list();
                        companyAdapter.setNewData(list == null ? new ArrayList<>() : list);
                    }
                });
    }

    private void loadNewNum() {
        // Unread counts are requested only for a signed-in user; otherwise the badges keep their
        // layout state.
        if (AppUtils.getUserInfo() == null) {
            return;
        }
        ApiClient.getService().getNewMessageNum(ApiClient.buildParams(new HashMap<String, String>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<MesNumBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<MesNumBean> response) {
                        MesNumBean num = response.getReturn_data();
                        // Each section's badge is set independently from its own count field.
                        showNum(red_cooperate_part, red_cooperate_num, num.getCoop_num());
                        showNum(red_company_part, red_company_num, num.getEs_num());
                        showNum(red_channel_part, red_channel_num, num.getZchn_num());
                    }
                });
    }

    /**
     * A badge shows only for a non-null, non-empty value other than "0". For example, "3" shows 3,
     * while "0", "" or null hide the badge and clear its text.
     */
    private static void showNum(View part, TextView text, String num) {
        boolean show = num != null && !"0".equals(num) && !num.isEmpty();
        part.setVisibility(show ? View.VISIBLE : View.GONE);
        text.setText(show ? num : "");
    }

    /**
     * Joins item ids with commas in iteration order, so ids 4, 7 and 9 give "4,7,9". Null or empty
     * input gives "".
     */
    private static String joinIds(java.util.Collection<com.beltadex.niaogebiji.module.bean.CooperateTopBean> items) {
        StringBuilder ids = new StringBuilder();
        if (items != null) {
            for (com.beltadex.niaogebiji.module.bean.CooperateTopBean item : items) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(item.getId());
            }
        }
        return ids.toString();
    }
}
