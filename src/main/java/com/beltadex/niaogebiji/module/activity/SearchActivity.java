/*
 * Runs the search screen. A search can start from the keyboard, a history tag or a hot-word tag.
 * search() puts the word in the box and saves it to history in SPUtils. It then hides part1111,
 * shows part2222, and posts a NamedCount with SEARCH_NOW on the EventBus for the three result
 * pages (course, special, topic). Those pages sit in a ViewPager with a tab row built in code.
 * History is stored as one newline-joined string of at most ten words, newest first, and the
 * history tags are rebuilt after every change.
 */
package com.beltadex.niaogebiji.module.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.module.bean.SearchBean;
import com.beltadex.niaogebiji.module.fragment.SearchCourseItemFragment;
import com.beltadex.niaogebiji.module.fragment.SearchSpecialItemFragment;
import com.beltadex.niaogebiji.module.fragment.SearchTopicItemFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.model.NamedCount;
import app.reply.net.ResponseSubscriber;
import app.ui.view.CoursePagerAdapter;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索：输入或点历史/热词搜索，结果分 课程 / 专题 / 话题 三页
 */
public class SearchActivity extends BaseActivity {

    /** 结果页收到 count 为 6 的关键词事件时开始搜索 */
    public static final int SEARCH_NOW = 6;
    /**
     * Every history word lives under this one SPUtils string key, joined by newlines.
     */
    private static final String HISTORY_KEY = "search_history";
    /**
     * saveHistory enforces this cap by dropping the oldest words from the end.
     */
    private static final int HISTORY_MAX = 10;

    @BindView(R.id.part1111)
    public LinearLayout part1111;
    @BindView(R.id.part2222)
    public LinearLayout part2222;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    @BindView(R.id.et_input)
    public EditText et_input;
    @BindView(R.id.ll_history)
    public LinearLayout ll_history;
    @BindView(R.id.flowlayout_history)
    public TagFlowLayout flowlayout_history;
    @BindView(R.id.flowlayout)
    public TagFlowLayout mTagFlowLayout;
    @BindView(R.id.horizontalScrollView)
    public HorizontalScrollView horizontalScrollView;
    @BindView(R.id.llco)
    public LinearLayout llco;

    /**
     * This order fixes the page order: indices 0, 1 and 2 line up with fragments and tabViews.
     */
    public List<String> titles = Arrays.asList("课程", "专题", "话题");
    public List<Fragment> fragments = new ArrayList<>();
    public List<TextView> tabViews = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        fragments.add(SearchCourseItemFragment.newInstance("0", titles.get(0)));
        fragments.add(SearchSpecialItemFragment.newInstance("1", titles.get(1)));
        fragments.add(SearchTopicItemFragment.newInstance("2", titles.get(2)));
        mViewPager.setAdapter(new CoursePagerAdapter(this, getSupportFragmentManager(), fragments, titles));
        // With the limit equal to the page count, none of the three pages is destroyed when the
        // user swipes between them.
        mViewPager.setOffscreenPageLimit(fragments.size());
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = (TextView) LayoutInflater.from(this).inflate(R.layout.search_tab_item, llco, false);
            tab.setText(titles.get(i));
            // A copy of i, because the lambda needs an effectively final value.
            final int index = i;
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(index));
            llco.addView(tab);
            tabViews.add(tab);
        }
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Tab styling follows the pager whether the page changed by a swipe or by a tab
                // tap.
                selectTab(position);
            }
        });
        // onPageSelected does not fire for the starting page, so the first tab is styled here by
        // hand.
        selectTab(0);
        et_input.setOnEditorActionListener((v, actionId, event) -> {
            // Handles both the IME search action and a hardware Enter key. For a pure IME action
            // the event can be null, which is why it is checked.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                search(et_input.getText().toString().trim());
                // Returns true even for empty input, and search() then does nothing.
                return true;
            }
            return false;
        });
        // History is read straight from storage here, before initData requests the hot words.
        showHistory();
    }

    @Override
    protected void initData() {
        loadHotWords();
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabViews.size(); i++) {
            // Only the current tab is bold and selected. invalidate is needed because
            // setFakeBoldText changes the paint without asking for a redraw.
            tabViews.get(i).getPaint().setFakeBoldText(i == position);
            tabViews.get(i).setSelected(i == position);
            tabViews.get(i).invalidate();
        }
    }

    /** 搜索：记入历史，显示结果页，通知各结果页 */
    public void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Rewrites the box when the word differs from its text, for example after a tag tap or
        // when the typed input had spaces around it, and then puts the cursor at the end.
        if (!keyword.equals(et_input.getText().toString())) {
            et_input.setText(keyword);
            et_input.setSelection(keyword.length());
        }
        KeyboardUtils.hideSoftInput(et_input);
        // saveHistory also rebuilds the history tags.
        saveHistory(keyword);
        part1111.setVisibility(View.GONE);
        part2222.setVisibility(View.VISIBLE);
        // The count SEARCH_NOW (6) marks the event as a search request for the result pages, and
        // the keyword travels in the name.
        NamedCount event = new NamedCount(keyword, SEARCH_NOW);
        // Only the first page is checked. With an offscreen limit of three, the pager creates all
        // pages in the same pass, so this one check covers all three.
        if (fragments.get(0).isAdded()) {
            EventBus.getDefault().post(event);
        } else {
            // 结果页在第一次显示（布局）时才创建，创建后再通知
            mViewPager.post(() -> EventBus.getDefault().post(event));
        }
    }

    private List<String> readHistory() {
        String saved = SPUtils.getInstance().getString(HISTORY_KEY, "");
        List<String> list = new ArrayList<>();
        // An empty stored string splits into one empty piece, which the isEmpty check drops, so no
        // saved history gives an empty list.
        for (String word : saved.split("\n")) {
            if (!TextUtils.isEmpty(word)) {
                list.add(word);
            }
        }
        return list;
    }

    private void saveHistory(String keyword) {
        List<String> list = readHistory();
        // Removing the word first prevents duplicates. For example, searching "a" with history [b,
        // a, c] gives [a, b, c], not [a, b, a, c].
        list.remove(keyword);
        list.add(0, keyword);
        // With 10 stored words plus a new one, the list reaches 11 and the last, oldest word is
        // removed.
        while (list.size() > HISTORY_MAX) {
            list.remove(list.size() - 1);
        }
        SPUtils.getInstance().put(HISTORY_KEY, TextUtils.join("\n", list));
        showHistory();
    }

    private void showHistory() {
        List<String> list = readHistory();
        // Empty history hides the history block. The adapter is still replaced, so old tags
        // disappear.
        ll_history.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        flowlayout_history.setAdapter(new WordAdapter(list));
    }

    private void loadHotWords() {
        // The request sends no parameters of its own.
        ApiClient.getService().searchIndex(ApiClient.buildParams(new HashMap<>()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<SearchBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<SearchBean> response) {
                        SearchBean data = response.getReturn_data();
                        // Without data or a hot list, the hot-word tags stay as they were.
                        if (data != null && data.getHot() != null) {
                            mTagFlowLayout.setAdapter(new WordAdapter(data.getHot()));
                        }
                    }

                    // The empty body keeps this request's messages off the screen.
                    @Override
                    public void showToast(String msg) {
                    }
                });
    }

    @OnClick({R.id.cancel, R.id.delete_history})
    public void functions(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                KeyboardUtils.hideSoftInput(et_input);
                finish();
                break;
            case R.id.delete_history:
                // Clears the stored string, so showHistory then reads an empty list and hides the
                // block.
                SPUtils.getInstance().remove(HISTORY_KEY);
                showHistory();
                break;
            default:
                break;
        }
    }

    /** 历史词、热词：点一个就搜 */
    private class WordAdapter extends TagAdapter<String> {
        WordAdapter(List<String> words) {
            super(words);
        }

        @Override
        public View getView(FlowLayout parent, int position, String word) {
            TextView view = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.search_tag_item, parent, false);
            view.setText(word);
            // A tag tap goes through search(), so it also moves the word to the top of history and
            // rebuilds these tags.
            view.setOnClickListener(v -> search(word));
            return view;
        }
    }
}
