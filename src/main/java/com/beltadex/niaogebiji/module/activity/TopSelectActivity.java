/*
 * Lets the user pick a topic, either by browsing categories or by keyword search, and returns the
 * choice to the caller. initData reads the preselected topicId and calls loadTopics. Its response
 * feeds buildTabs, which fills the left tab column, and then buildPager, which makes one
 * TopicSelectFragment per category in a vertical pager. Pager page changes restyle and center the
 * matching tab. The search path goes search, then showSearchResults, into the RecyclerView, while
 * the two panels ll_auto_results and ll_manual_result are toggled so only one shows. A
 * TopicSelectEvent received over EventBus ends the screen with a RESULT_OK intent.
 */
package com.beltadex.niaogebiji.module.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.TopicSelectAdapter;
import com.beltadex.niaogebiji.module.bean.TopicBean;
import com.beltadex.niaogebiji.module.fragment.TopicSelectFragment;

import androidx.annotation.RequiresApi;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.ui.view.CoursePagerAdapter;
import app.main.core.module.event.SearchClearedEvent;
import app.model.TopicSelectEvent;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:选择话题
 */
public class TopSelectActivity extends BaseActivity {
    /**
     * Last pager position handled by onPageSelected; restyling only happens when a new position
     * differs from it.
     */
    public int currentTab = 0;// 当前选中的tab的位置
    /**
     * Cached height in pixels; 0 means not yet measured, so it is re-read until layout gives a
     * nonzero value.
     */
    public int scrollViewHeight = 0;//  当前工具栏的总高度
    public int halfScrollHeight = 0;//  当前工具栏的一半的高度

    public View tabView;

    @BindView(R.id.tools_scrlllview)
    public ScrollView scrollView; // 选择工具栏的滚动view
    @BindView(R.id.tools)
    public LinearLayout toolsLayout;
    @BindView(R.id.goods_pager)
    public VerticalViewPager goods_pager;
    @BindView(R.id.search_first)
    public EditText search_first;
    @BindView(R.id.ll_auto_results)
    public LinearLayout ll_auto_results; // 自动搜索数据
    @BindView(R.id.ll_manual_result)
    public LinearLayout ll_manual_result; // 手动搜索结果
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    public LayoutInflater inflater;
    public CoursePagerAdapter pagerAdapter;
    public List<Fragment> fragments = new ArrayList<Fragment>();

    public List<String> tabTitleList=new ArrayList<String>();
    public String[] tabTitles; // 正常tab的title
    /**
     * tabTitleViews and tabContainers are parallel arrays indexed by category position, which is
     * also the pager page index.
     */
    public TextView[] tabTitleViews; // 正常tab对应的视图
    public View[] tabContainers;
    public List<TopicBean> topicList; // 话题分类列表
    public List<TopicBean> topicItems = new ArrayList<>();
    public String keyword;// 搜索内容
    public TopicSelectAdapter topicAdapter;
    public LinearLayoutManager layoutManager;

    public List<TopicBean> searchResults; // 手动搜索结果内容

    /**
     * Preselected topic id from the launching intent; null or empty means nothing is preselected.
     */
    public String topicId; //选中的话题id

    @Override
    public int getLayoutId() {
        return R.layout.activity_topselect;
    }

    @Override
    public void initData() {
        topicId = getIntent().getStringExtra("topicId");
        loadTopics();
    }

    @Override
    public void initView() {
        inflater = LayoutInflater.from(this);
        initRecyclerView();

        // Only the keyboard's search action is handled. An empty keyword returns true to consume
        // the action without searching. After a search it returns false, so the editor's default
        // handling still runs.
        search_first.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 点击软键盘搜索
                String keyword = search_first.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    com.socks.library.KLog.d("不能搜索空内容");
                    return true;
                }
                com.socks.library.KLog.d("tag", "搜索内容:" + keyword);
                search(keyword);
                return false;
            }
            return false;
        });
    }

    @OnClick({R.id.search_part, R.id.search_cancle, R.id.iv_back})
    public void clicks(View view) {
        // The early return also applies when onBackPressed calls this, so a quick back press can
        // be ignored.
        if (AppUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.activity_alpha_enter, R.anim.activity_exit_bottom);
                break;
            case R.id.search_part:
                // 切换到手动搜索
                ll_auto_results.setVisibility(View.GONE);
                ll_manual_result.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                ll_empty.setVisibility(View.GONE);
                // 弹出键盘
                search_first.setFocusable(true);
                search_first.setFocusableInTouchMode(true);
                search_first.requestFocus();
                InputMethodManager input = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                input.showSoftInput(search_first, 0);
                break;
            case R.id.search_cancle:
                ll_auto_results.setVisibility(View.VISIBLE);
                ll_manual_result.setVisibility(View.GONE);
                // Clearing the text means the next manual search starts with an empty field.
                search_first.setText("");
                KeyboardUtils.hideSoftInput(search_first);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While the manual search panel is showing, back acts as the cancel button and leaves the
        // screen open.
        if (ll_manual_result.getVisibility() == View.VISIBLE) {
            clicks(findViewById(R.id.search_cancle));
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean useEventBus() {
        // Returning true registers this activity with EventBus, which the two @Subscribe handlers
        // below rely on.
        return true;
    }

    private void search(String keyword) {
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        // The keyword map is packed by ApiClient.buildParams into the single string the service
        // call takes.
        String data = ApiClient.buildParams(map);
        ApiClient.getService().searchTopic(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<List<TopicBean>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<TopicBean>> productApiResponse) {
                        searchResults = productApiResponse.getReturn_data();

                        showSearchResults();
                    }

                    @Override
                    public void showToast(String message) {

                    }
                });
    }


    @RequiresApi(api = 24)
    private void showSearchResults() {
        KeyboardUtils.hideSoftInput(ll_manual_result);

        //过滤掉id为58的话题
        if (searchResults != null) {
            // Any topic whose id, as a string, equals "58" is removed; this stream call is why the
            // method requires API 24.
            searchResults = searchResults.stream().filter(topicBean -> !"58".equals(topicBean.getId() + "")).collect(Collectors.toList());
        }

        ll_auto_results.setVisibility(View.GONE);
        ll_manual_result.setVisibility(View.VISIBLE);
        // A null list and an empty list after filtering both lead to the empty-state view.
        if (searchResults == null || searchResults.isEmpty()) {
            // 搜索无结果， 展示无搜索结果页
            // 显示无结果
            ll_empty.setVisibility(View.VISIBLE);
            ll_empty.findViewById(R.id.iv_empty).setBackgroundResource(R.mipmap.icon_empty_comment);
            ((TextView) ll_empty.findViewById(R.id.tv_empty)).setText("没有搜索到相关话题~");
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
            //设置初始选中
            if (!TextUtils.isEmpty(topicId))
                for (TopicBean bean : searchResults) {
                    if (topicId.equals(bean.getId() + "")) {
                        bean.setIs_select(1);
                        break;
                    }
                }
            // Replaces the adapter's data, which was the empty topicItems list given in
            // initRecyclerView.
            topicAdapter.setNewData(searchResults);
        }
    }

    /**
     * 获取二级话题
     */
    private void loadTopics() {
        Map<String, String> map = new HashMap<>();
        // No request parameters; the empty map still goes through buildParams.
        String data = ApiClient.buildParams(map);
        ApiClient.getService().getTopicCate(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<List<TopicBean>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<TopicBean>> topicResponse) {
                        topicList = topicResponse.getReturn_data();
                        // A null or empty category list returns early, leaving no tabs and no
                        // pager pages.
                        if (topicList == null || topicList.isEmpty()) {
                            return;
                        }
                        tabTitles = new String[topicList.size()];
                        for (int i = 0; i < topicList.size(); i++) {
                            tabTitles[i] = topicList.get(i).getTitle();
                        }
                        // buildTabs must run before buildPager, because the page listener it
                        // installs indexes tabContainers.
                        buildTabs();
                        buildPager();
                    }
                });

    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts on the empty topicItems list and later receives search results
        // through setNewData.
        topicAdapter = new TopicSelectAdapter(topicItems);
        mRecyclerView.setAdapter(topicAdapter);
        // The cast assumes the RecyclerView's default item animator; turning off change animations
        // keeps item updates from cross-fading.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
    }


    /**
     * 将后台加载完成的tab信息与前面tab关联起来
     */
    private void buildTabs() {
        tabTitleViews = new TextView[tabTitles.length];
        tabContainers = new View[tabTitles.length];
        for (int i = 0; i < tabTitles.length; i++) {
            View tabContainer = inflater.inflate(R.layout.item_left_layout, null);
            // The view id is set to the tab's index so tabClickListener can use it directly as the
            // pager position.
            tabContainer.setId(i);
            tabContainer.setOnClickListener(tabClickListener);

            TextView tabTitleView = (TextView) tabContainer.findViewById(R.id.text);
            tabTitleView.setText(tabTitles[i]);

            toolsLayout.addView(tabContainer);
            tabTitleViews[i] = tabTitleView;
            tabContainers[i] = tabContainer;
        }
        // With two or more categories the second tab is styled as selected, matching the pager's
        // setCurrentItem(1) in buildPager.
        if (tabTitleViews.length > 1) {
            // 默认选中第二个
            onTabSelected(1);
        }
    }


    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Moving the pager fires onPageSelected, which restyles and centers the tab, so the
            // click does not style it itself.
            goods_pager.setCurrentItem(v.getId());
        }
    };


    /**
     * 构造fragment数据
     */
    private void buildPager() {
        fragments.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            // Each fragment gets its category title, the category id as a string, and the
            // preselected topicId.
            TopicSelectFragment fragment = TopicSelectFragment.newInstance(tabTitles[i], topicList.get(i).getId() + "",topicId);
            fragments.add(fragment);
            tabTitleList.add(tabTitles[i]);
        }

        pagerAdapter = new CoursePagerAdapter(this, getSupportFragmentManager(), fragments, tabTitleList);
        // Using the category count as the offscreen limit keeps every category page alive once
        // created.
        goods_pager.setOffscreenPageLimit(tabTitles.length);
        goods_pager.setAdapter(pagerAdapter);
        goods_pager.setOnPageChangeListener(pageChangeListener);
        goods_pager.setCurrentItem(1);
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (goods_pager.getCurrentItem() != position) {
                goods_pager.setCurrentItem(position);
            }
            // Restyling and centering run only when the position actually changes, so repeated
            // callbacks for the same page do nothing extra.
            if (currentTab != position) {
                onTabSelected(position);
                centerTab(position);
            }
            currentTab = position;
        }
    };

    /**
     * 将选中的tab 居中显示
     */
    private void centerTab(int position) {
        // The result scrolls the tab's center to the middle of the ScrollView. Example: tab top
        // 300, ScrollView height 400 (half 200), tab height 60 gives y = 300 - 200 + 30 = 130.
        int y = (tabContainers[position].getTop() - getHalfScrollHeight()) + getViewHeight(tabContainers[position]) / 2;
        scrollView.smoothScrollTo(0, y);
    }

    /**
     * ScrollView高度的一半
     */
    private int getHalfScrollHeight() {
        // The half height is computed once from the cached total; while the total is still 0, this
        // stays 0 and is retried on the next call.
        if (halfScrollHeight == 0) {
            int scrollViewHeight = getScrollViewHeight();
            halfScrollHeight = scrollViewHeight / 2;
        }
        return halfScrollHeight;
    }

    /**
     * 获取指定View 的高度
     */
    private int getViewHeight(View view) {
        // Uses the laid-out bounds, so it is 0 before layout.
        int height = view.getBottom() - view.getTop();
        return height;
    }


    /**
     * ScrollView的总高度
     */
    private int getScrollViewHeight() {
        if (scrollViewHeight == 0) {
            // Measured from laid-out bounds, so it only holds once the ScrollView has been laid
            // out.
            scrollViewHeight = scrollView.getBottom() - scrollView.getTop();
        }
        return scrollViewHeight;
    }

    private void highlightTab(int index) {
        for (int i = 0; i < tabTitleViews.length; i++) {
            if (i != index) {
                tabContainers[i].findViewById(R.id.left_icon).setVisibility(View.GONE);
                tabContainers[i].setBackgroundResource(R.color.bg_color);
                tabTitleViews[i].setTextColor(getResources().getColor(R.color.text_second_color));
            }
        }
        tabContainers[index].findViewById(R.id.left_icon).setVisibility(View.VISIBLE);
        tabContainers[index].setBackgroundResource(android.R.color.white);
        tabTitleViews[index].setTextColor(getResources().getColor(R.color.text_first_color));
    }

    /**
     * Tab选项发生变化，进行相应地修改Tab视图属性
     */
    private void onTabSelected(int index) {
        // hasNextTab is false only for the last index; hasPrevTab is false only for index 0.
        boolean hasNextTab = false;
        if (index != tabContainers.length - 1) {
            hasNextTab = true;
        }
        com.socks.library.KLog.d("tag", "当前的索引是 " + index + " 是否有下个索引 " + hasNextTab + " 下个索引是 " + (index + 1));

        boolean hasPrevTab = false;
        if (index != 0) {
            hasPrevTab = true;
        }

        // 选中tab
        for (int i = 0; i < tabTitleViews.length; i++) {
            if (i != index) {
                tabContainers[i].findViewById(R.id.left_icon).setVisibility(View.GONE);
                tabContainers[i].setBackgroundResource(R.color.bg_color);
                tabTitleViews[i].setTextColor(getResources().getColor(R.color.text_second_color));
            }
        }
        tabContainers[index].findViewById(R.id.left_icon).setVisibility(View.VISIBLE);
        tabContainers[index].setBackgroundResource(R.color.white);
        tabTitleViews[index].setTextColor(getResources().getColor(R.color.text_first_color));

        // Example: selecting index 1 of 4 gives tab 2 the right-rounded background and tab 0 the
        // right-bottom one, because index - 1 is 0.
        if (hasNextTab) {
            //设置背景
            tabContainers[index + 1].findViewById(R.id.left_icon).setVisibility(View.GONE);
            tabContainers[index + 1].setBackgroundResource(R.drawable.bg_corners_12_right);
            tabTitleViews[index + 1].setTextColor(getResources().getColor(R.color.text_second_color));
        }

        if (hasPrevTab) {
            // The neighbour above uses the right-bottom drawable when it is the first tab,
            // otherwise the bottom drawable, as with tab 2 when index 3 is selected.
            if (index - 1 == 0) {
                tabContainers[index - 1].findViewById(R.id.left_icon).setVisibility(View.GONE);
                tabContainers[index - 1].setBackgroundResource(R.drawable.bg_corners_12_right_bottom);
                tabTitleViews[index - 1].setTextColor(getResources().getColor(R.color.text_second_color));
            } else {
                tabContainers[index - 1].findViewById(R.id.left_icon).setVisibility(View.GONE);
                tabContainers[index - 1].setBackgroundResource(R.drawable.bg_corners_12_bottom);
                tabTitleViews[index - 1].setTextColor(getResources().getColor(R.color.text_second_color));

            }
        }
    }

    /**
     * 获取选中的话题
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicSelected(TopicSelectEvent event) {
        com.socks.library.KLog.d("tag", "选择的话题是：" + event.getTopicName());
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        bundle.putString("topicName",event.getTopicName());
        // topicId is put as Serializable while name and icon are Strings, so the receiver must
        // read each key with the matching type.
        bundle.putSerializable("topicId",event.getTopicId());
        bundle.putString("topicIcon",event.getTopicIcon());
        intent.putExtras(bundle);
        // The result is set before finish so the launching activity receives it.
        setResult(RESULT_OK,intent);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchCleared(SearchClearedEvent event) {
        // Returns to the category view, hiding the search panel, without clearing the search text.
        ll_auto_results.setVisibility(View.VISIBLE);
        ll_manual_result.setVisibility(View.GONE);
    }
}
