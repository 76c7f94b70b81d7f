/*
 * Shows course categories as a tappable column of tabs beside a vertical pager, plus a topic
 * search panel that can return a chosen topic to the caller. initData reads the preselected
 * category id and requests the category list; its success callback picks the selected index, then
 * builds the tabs and the pager, in that order. Tab taps and page changes both restyle the tabs
 * through updateTabStyles, and tab taps also post a CategorySelectEvent. A search keyword from the
 * soft keyboard triggers searchTopics, whose results fill the RecyclerView or an empty
 * placeholder. EventBus events either finish the activity with a topic name or close the search
 * panel.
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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.TopicFocusSearchAdapter;
import com.beltadex.niaogebiji.module.bean.TopicBean;
import com.beltadex.niaogebiji.module.fragment.CourseCategoryRightFragment;

import androidx.recyclerview.widget.SimpleItemAnimator;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.stats.ids.Analytics;
import app.ui.view.CoursePagerAdapter;
import app.shared.core.module.event.CancelSearchEvent;
import app.model.CategorySelectEvent;
import app.model.TopicSelectEvent;
import app.resources.academy.model.CateItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseCategoryListActivity extends BaseActivity {

    /**
     * Cached height of the tab ScrollView; zero means it has not been measured yet, and
     * halfScrollHeight is cached the same way.
     */
    public int scrollHeight = 0;
    public int halfScrollHeight = 0;
    /**
     * Id of the category to preselect, taken from the launching Intent; when absent, the success
     * callback sets it to the first category's id.
     */
    public String leftId;

    @BindView(R.id.tools_scrlllview)
    public ScrollView scrollView;
    @BindView(R.id.tools)
    public LinearLayout toolsLayout;
    @BindView(R.id.goods_pager)
    public VerticalViewPager goods_pager;

    @BindView(R.id.search_first)
    public EditText search_first;
    @BindView(R.id.ll_auto_results)
    public LinearLayout ll_auto_results;
    @BindView(R.id.ll_manual_result)
    public LinearLayout ll_manual_result;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    public TopicFocusSearchAdapter searchAdapter;
    public LinearLayoutManager layoutManager;
    public List<TopicBean> topicList = new ArrayList<>();
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;

    public List<CateItem> categories;
    public String[] tabTitles;
    public TextView[] tabTextViews;
    public View[] tabViews;

    public LayoutInflater layoutInflater;
    /**
     * currentIndex is the selected tab, and pageIndex is the last page that pageChangeListener
     * handled, so it can skip a repeated restyle.
     */
    public int currentIndex, pageIndex = 0;
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> fragmentTitles = new ArrayList<>();

    public CoursePagerAdapter pagerAdapter;

    public List<TopicBean> searchResults;
    public String searchKeyword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_category_list;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void initData() {
        leftId = getIntent().getStringExtra("leftId");  // 手动点击的位置
        com.socks.library.KLog.i("tag", "进入时 课程左边大类id 如果不为null，手动点击" + leftId);
        loadCategories();
    }

    /**
     * Requests the full category list with an empty, signed parameter map; nothing is built if the
     * response list is empty.
     */
    private void loadCategories() {
        Map<String, String> map = new HashMap<>();
        String sign = ApiClient.buildParams(map);
        // Runs on the io scheduler, delivers on the main thread and is disposed with this
        // activity's lifecycle, so the views can be touched safely in onSuccess.
        ApiClient.getService().getCateList(sign)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<List<CateItem>>>() {
                    @Override
                    public void showToast(String message) {
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<CateItem>> response) {
                        categories = response.getReturn_data();  // 所有的大类
                        if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(categories)) {
                            tabTitles = new String[categories.size()];
                            for (int i = 0; i < categories.size(); i++) {
                                // Without leftId, the first pass stores the first category's id,
                                // so later passes compare against it; with tabs A and B and no
                                // leftId, leftId becomes A's id and currentIndex stays 0. If a
                                // given leftId matches no category, currentIndex keeps its prior
                                // value.
                                tabTitles[i] = categories.get(i).getTitle();   // 获取大分类列表
                                // 确定默认选择的大分类
                                if (!TextUtils.isEmpty(leftId)) {
                                    // 如果大分类的 id 等于 leftId
                                    if (leftId.equals(categories.get(i).getId())) {
                                        currentIndex = i;   // 默认位置
                                    }
                                } else {
                                    leftId = categories.get(0).getId();
                                    currentIndex = 0;
                                }
                            }

                            //  注意，默认选择，这里只是编码的操作，真正的点击是由系统执行的
                            com.socks.library.KLog.i("tag", "默认选择的索引是 " + currentIndex + " 手动点击");
                            // The tabs must exist before the pager, because createTabViews clicks
                            // the selected tab and setupPager reads tabTitles[currentIndex].
                            createTabViews();
                            setupPager();
                        }
                    }
                });
    }

    @Override
    public void initView() {
        layoutInflater = LayoutInflater.from(this);

        initRecyclerView();
        // Only IME_ACTION_SEARCH runs a search; an empty or blank keyword returns true to consume
        // the action without a request, and every other path returns false.
        search_first.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {  // 点击了搜索
                String keyword = search_first.getText().toString().trim();

                if (TextUtils.isEmpty(keyword)) {
                    com.socks.library.KLog.d("不能搜索空内容");
                    return true;
                }
                com.socks.library.KLog.d("tag", new Object[]{"搜索内容:" + keyword});
                searchKeyword = keyword;
                searchTopics(keyword);
            }
            return false;
        });
    }

    /**
     * Half of the measured ScrollView height; centerTab uses it to put a tab's middle at the
     * viewport's middle.
     */
    private int getHalfScrollHeight() {
        if (halfScrollHeight == 0) {
            halfScrollHeight = getScrollHeight() / 2;
        }
        return halfScrollHeight;
    }

    /**
     * Measured lazily because the height is 0 before layout; a zero result is not cached, so a
     * later call measures again.
     */
    private int getScrollHeight() {
        if (scrollHeight == 0) {
            scrollHeight = scrollView.getBottom() - scrollView.getTop();
        }
        return scrollHeight;
    }

    /**
     * Change animations are off, so items do not flash when setNewData replaces the list.
     */
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);  // 方向
        mRecyclerView.setLayoutManager(layoutManager);
        searchAdapter = new TopicFocusSearchAdapter(topicList);
        mRecyclerView.setAdapter(searchAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
    }


    /**
     * 给 ViewPager 传入对应的数据源
     */
    private void setupPager() {
        // Only one fragment is added, for the selected category and leftId; other categories reach
        // subscribers through CategorySelectEvent, not through new pages.
        fragments.clear();
        CourseCategoryRightFragment fragment = CourseCategoryRightFragment.newInstance(tabTitles[currentIndex], "" + leftId);
        fragments.add(fragment);
        fragmentTitles.add(tabTitles[currentIndex]);
        pagerAdapter = new CoursePagerAdapter(this, getSupportFragmentManager(), fragments, fragmentTitles);
        // The offscreen limit is set to the tab count, although the adapter holds a single
        // fragment.
        goods_pager.setOffscreenPageLimit(tabTitles.length);
        goods_pager.setAdapter(pagerAdapter);
        goods_pager.setOnPageChangeListener(pageChangeListener);
    }

    private void createTabViews() {
        tabTextViews = new TextView[tabTitles.length];
        tabViews = new View[tabTitles.length];
        for (int index = 0; index < tabTitles.length; index++) {
            // Each tab's view id is its index, which tabClickListener uses as both the page index
            // and the index into categories.
            View view = (View) layoutInflater.inflate(R.layout.item_left_layout, null);
            view.setId(index);
            view.setOnClickListener(tabClickListener);

            TextView tabTextView = view.findViewById(R.id.text);
            tabTextView.setText(tabTitles[index]);
            toolsLayout.addView(view);
            tabTextViews[index] = tabTextView;
            tabViews[index] = view;
        }
        updateTabStyles(currentIndex);

        // onSuccess is delivered on the main thread, and runOnUiThread runs the action at once on
        // that thread, so this click fires inside createTabViews, before setupPager attaches the
        // adapter.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 改为默认点击效果
                tabViews[currentIndex].performClick();
            }
        });
    }

    /**
     * Selected tab: white background, visible left icon and first text color. All other tabs get
     * bg_color first; then the next tab gets a right-rounded background and the previous tab a
     * bottom-rounded one. With four tabs and index 2, tab 3 uses bg_corners_12_right, tab 1 uses
     * bg_corners_12_bottom and tab 0 stays bg_color. Index must be within tabViews.
     */
    private void updateTabStyles(int index) {

        boolean next = false;
        if (index != tabViews.length - 1) {
            next = true;
        }
        com.socks.library.KLog.d("tag", new Object[]{"当前的索引是 " + index + " 是否有下个索引 " + next + " 下个索引是 " + (index + 1)});

        boolean before = false;
        if (index != 0) {
            before = true;
        }


        for (int nIndex = 0; nIndex < tabTextViews.length; nIndex++) {
            if (nIndex != index) {
                tabViews[nIndex].findViewById(R.id.left_icon).setVisibility(View.GONE);
                tabViews[nIndex].setBackgroundResource(R.color.bg_color);
                tabTextViews[nIndex].setTextColor(getResources().getColor(R.color.text_second_color));
            }
        }


        int background = R.color.white;

        tabViews[index].findViewById(R.id.left_icon).setVisibility(View.VISIBLE);
        tabViews[index].setBackgroundResource(background);

        tabTextViews[index].setTextColor(getResources().getColor(R.color.text_first_color));

        // For the last tab there is no next neighbour, so this step is skipped.
        if (next) {
            tabViews[index + 1].findViewById(R.id.left_icon).setVisibility(View.GONE);
            tabViews[index + 1].setBackgroundResource(R.drawable.bg_corners_12_right);
            tabTextViews[index + 1].setTextColor(getResources().getColor(R.color.text_second_color));
        }

        // When the previous tab is the first one, as with index 1, it uses
        // bg_corners_12_right_bottom instead of bg_corners_12_bottom.
        if (before) {
            if (index - 1 == 0) {
                // 上一个是第一个
                tabViews[index - 1].findViewById(R.id.left_icon).setVisibility(View.GONE);
                tabViews[index - 1].setBackgroundResource(R.drawable.bg_corners_12_right_bottom);
                tabTextViews[index - 1].setTextColor(getResources().getColor(R.color.text_second_color));
            } else {
                // 上一个非第一个
                tabViews[index - 1].findViewById(R.id.left_icon).setVisibility(View.GONE);
                tabViews[index - 1].setBackgroundResource(R.drawable.bg_corners_12_bottom);
                tabTextViews[index - 1].setTextColor(getResources().getColor(R.color.text_second_color));
            }
        }
    }

    /**
     * The back icon closes the screen, the search bar opens the manual search panel, and cancel
     * returns to the category view.
     */
    @OnClick({R.id.iv_back, R.id.search_part, R.id.search_cancle})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search_part:
                // Opening search hides both the result list and the empty placeholder, so
                // leftovers from an earlier search are not shown.
                ll_auto_results.setVisibility(View.GONE);
                ll_manual_result.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                ll_empty.setVisibility(View.GONE);

                // 获取焦点，显示键盘
                search_first.setFocusable(true);
                // The field is made focusable in touch mode before requestFocus, so showSoftInput
                // has a focused view to attach the keyboard to.
                search_first.setFocusableInTouchMode(true);
                search_first.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(search_first, 0);
                break;
            case R.id.search_cancle:
                // Cancel clears the keyword but leaves the adapter's last results in place;
                // opening search again hides them.
                ll_auto_results.setVisibility(View.VISIBLE);
                ll_manual_result.setVisibility(View.GONE);
                search_first.setText("");
                KeyboardUtils.hideSoftInput(search_first);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While the search panel is open, back behaves like cancel instead of leaving the
        // activity.
        if (ll_manual_result.getVisibility() == View.VISIBLE) {
            // 执行取消操作
            clicks(findViewById(R.id.search_cancle));
            return;
        }
        super.onBackPressed();
    }

    /**
     * onPageSelected restyles and scrolls the tab column only when the page differs from
     * pageIndex, then records it.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int i) {
            // 同步viewpager 页面改变，对应的 tab 切换效果， setOnPageChangeListener 这个会走这个方法
            // 点击左边侧滑 或者 选择默认，这个方法会走
            if (goods_pager.getCurrentItem() != i) {
                goods_pager.setCurrentItem(i);
            }


            // centerTab runs only on page changes, so a tab tap restyles tabs without scrolling
            // the column.
            if (pageIndex != i) {
                updateTabStyles(i);
                centerTab(i);
            }

            pageIndex = i;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Does the same restyle as updateTabStyles but without the rounded neighbour backgrounds, and
     * uses the platform white color.
     */
    private void selectTab(int index) {
        for (int nIndex = 0; nIndex < tabTextViews.length; nIndex++) {
            if (nIndex != index) {
                tabViews[nIndex].findViewById(R.id.left_icon).setVisibility(View.GONE);
                tabViews[nIndex].setBackgroundResource(R.color.bg_color);
                tabTextViews[nIndex].setTextColor(getResources().getColor(R.color.text_second_color));
            }
        }
        tabViews[index].findViewById(R.id.left_icon).setVisibility(View.VISIBLE);
        tabViews[index].setBackgroundResource(android.R.color.white);
        tabTextViews[index].setTextColor(getResources().getColor(R.color.text_first_color));
    }

    /**
     * Scrolls so the tab's vertical centre meets the ScrollView's centre; a tab at top 600 with
     * height 100 in an 800-high view gives 600 - 400 + 50 = 250.
     */
    private void centerTab(int index) {
        int top = tabViews[index].getTop();

        top = top - getHalfScrollHeight() + (getViewHeight(tabViews[index]) / 2);
        scrollView.smoothScrollTo(0, top);
    }

    private int getViewHeight(View view) {
        return view.getBottom() - view.getTop();
    }

    /**
     * Relies on view ids being tab indices as set in createTabViews.
     */
    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // 点击左边列表，同步跳转下面对应位置
            goods_pager.setCurrentItem(view.getId());

            com.socks.library.KLog.i("tag", "点击了 " + view.getId());

            Analytics.onEvent("quanzi_topiclist_bigtopic_2_2_0");

            // categories is checked because this listener can run before the list has loaded; the
            // event carries the tapped category's id, not its index.
            if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(categories)){
                EventBus.getDefault().post(new CategorySelectEvent(categories.get(view.getId()).getId()));
            }

            // currentIndex is updated only after the event is posted, then the tabs are restyled
            // for the new selection.
            currentIndex = view.getId();
            updateTabStyles(currentIndex);
        }
    };


    /**
     * Hides the keyboard and shows the manual panel; a null or empty result list shows the empty
     * placeholder instead of the RecyclerView.
     */
    private void refreshSearchResults() {
        KeyboardUtils.hideSoftInput(ll_manual_result);

        ll_auto_results.setVisibility(View.GONE);
        ll_manual_result.setVisibility(View.VISIBLE);

        if (searchResults == null || searchResults.isEmpty()) {
            ll_empty.setVisibility(View.VISIBLE);
            ll_empty.findViewById(R.id.iv_empty).setBackgroundResource(R.mipmap.icon_empty_comment);
            ((TextView) ll_empty.findViewById(R.id.tv_empty)).setText("没有搜索到相关话题~");
            mRecyclerView.setVisibility(View.GONE);

            return;
        }

        mRecyclerView.setVisibility(View.VISIBLE);
        ll_empty.setVisibility(View.GONE);

        searchAdapter.setNewData(searchResults);
        // The whole result list arrives in one response, so load-more is marked complete and ended
        // right away.
        searchAdapter.loadMoreComplete();
        searchAdapter.loadMoreEnd();

    }

    /**
     * Sends the keyword as a signed parameter; showToast is empty, so the returned message is not
     * shown.
     */
    private void searchTopics(String keyword) {
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        String sign = ApiClient.buildParams(map);
        ApiClient.getService().searchTopic(sign)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<List<TopicBean>>>() {
                    @Override
                    public void showToast(String message) {
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<TopicBean>> response) {
                        // A null list here takes the empty branch in refreshSearchResults.
                        searchResults = response.getReturn_data();
                        refreshSearchResults();
                    }
                });
    }

    /**
     * Returns the chosen topic name under the key topicName with RESULT_OK, then closes the
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicSelected(TopicSelectEvent event) {
        com.socks.library.KLog.d("tag", new Object[]{"选择的话题是：" + event.getTopicName()});

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("topicName", event.getTopicName());
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Runs on the main thread and does the same as tapping the search cancel button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchCleared(CancelSearchEvent event) {
        // 点击取消
        clicks(findViewById(R.id.search_cancle));
    }
}
