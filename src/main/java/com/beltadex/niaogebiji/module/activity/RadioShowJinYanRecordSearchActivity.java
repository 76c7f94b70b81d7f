/*
 * Lets the user search member records by name, one page at a time. initData focuses the input and
 * opens the keyboard. The keyboard's search action stores the trimmed text in searchName, resets
 * page to 1 and calls loadSearchResults. That request runs off the main thread, and its result is
 * handled on the main thread: page 1 rebuilds the list or shows the empty view, while later pages
 * are appended through the adapter. The load-more listener set in initView increments page and
 * reuses the stored searchName. Both result branches use adapter, so initView must have run before
 * any response arrives.
 */
package com.beltadex.niaogebiji.module.activity;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.RadioShowJinYanRecordAdapter;
import com.beltadex.niaogebiji.module.bean.RadioShowMemberBean;
import com.beltadex.niaogebiji.module.widget.RecyclerViewNoBugLinearLayoutManager;

import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RadioShowJinYanRecordSearchActivity extends BaseActivity {

    @BindView(R.id.et_input)
    public EditText et_input;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    /**
     * Created in initView. It is kept in a field but not read again in this class.
     */
    public RecyclerViewNoBugLinearLayoutManager layoutManager;

    /**
     * Same list instance the adapter is built on. Only a page-1 response clears and refills it.
     */
    public List<RadioShowMemberBean> records = new ArrayList<>();
    public RadioShowJinYanRecordAdapter adapter;

    /**
     * One-based page sent with each request. A new search sets it to 1, and each load-more adds 1.
     */
    public int page = 1;
    public int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_radio_show_record_search;
    }

    @OnClick({
            R.id.cancel,
    })
    public void clicks(View view) {
        // Only the cancel view is wired here, and it closes the screen.
        switch (view.getId()) {
            case R.id.cancel:       //取消搜索
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        // Makes the input take focus as soon as the screen opens, so the keyboard shown next types
        // into it.
        et_input.setFocusable(true);
        et_input.setFocusableInTouchMode(true);
        et_input.requestFocus();
        KeyboardUtils.showSoftInput(et_input);
        et_input.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_UP:
                    break;
                case MotionEvent.ACTION_DOWN:
                    et_input.setCursorVisible(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
            }
            // Returning false leaves the touch to the EditText's own handling. The listener only
            // turns the cursor back on at ACTION_DOWN.
            return false;
        });

        et_input.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(et_input);
                // Text is trimmed, so input of only spaces counts as empty and sends no request.
                String trim = textView.getEditableText().toString().trim();
                com.socks.library.KLog.i("tag", "点击搜索的关键字是 " + trim);
                searchName = trim;
                if (!TextUtils.isEmpty(searchName)) {
                    // a new search starts again from the first page
                    page = 1;
                    loadSearchResults();
                }
                // Returning true consumes the search action. Any other action returns false so the
                // default handling still runs.
                return true;
            }
            return false;
        });
    }

    public String searchName;
    public List<RadioShowMemberBean> pageItems = new ArrayList<>();

    private void loadSearchResults() {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("page", "" + page);
        requestMap.put("search_name", "" + searchName);
        String sign = ApiClient.buildParams(requestMap);

        ApiClient.getService().getGagList(sign)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<List<RadioShowMemberBean>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<RadioShowMemberBean>> response) {
                        com.socks.library.KLog.i("tag", "response " + response.toString());
                        // The data is stored first, because every branch below reads it back
                        // through getResponseItems. It may be null.
                        setResponseItems(response.getReturn_data());
                        if (1 == page) {
                            // A null or empty first page hides the list and shows the empty view
                            // instead.
                            if (getResponseItems() == null || getResponseItems().isEmpty()) {
                                mRecyclerView.setVisibility(View.GONE);
                                ll_empty.setVisibility(View.VISIBLE);
                            } else {
                                accumulateRecords(getResponseItems());
                                adapter.setNewData(records);
                                // If the first page has few items, for example 7, load-more is
                                // ended at once and the listener will not request page 2.
                                if (getResponseItems().size() <= 10) {
                                    adapter.loadMoreEnd();
                                }
                                mRecyclerView.setVisibility(View.VISIBLE);
                                ll_empty.setVisibility(View.GONE);
                            }
                        } else {
                            // Later pages: a non-empty result finishes the loading state and
                            // appends to the adapter. A null or empty result ends load-more.
                            if (getResponseItems() != null && getResponseItems().size() > 0) {
                                adapter.loadMoreComplete();
                                adapter.addData(getResponseItems());
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void showToast(String msg) {
                        // This override does nothing except end load-more, so the list stops
                        // asking for further pages.
                        adapter.loadMoreEnd();
                    }
                });
    }

    /**
     * Called only from the page-1 branch, so the check on page below always passes there.
     */
    private void accumulateRecords(List<RadioShowMemberBean> responseItems) {
        mergePageItems(responseItems);
    }

    private void mergePageItems(List<RadioShowMemberBean> responseItems) {
        // pageItems holds just the latest page. Clearing it first keeps it from growing across
        // calls.
        pageItems.clear();
        this.pageItems.addAll(responseItems);
        if (page == 1) {
            // the first page replaces the results of an earlier search
            records.clear();
            records.addAll(pageItems);
        }
    }

    /**
     * Last response data from loadSearchResults, kept between onSuccess and its getter.
     */
    public List<RadioShowMemberBean> responseItems;

    private void setResponseItems(List<RadioShowMemberBean> data) {
        this.responseItems = data;
    }

    private List<RadioShowMemberBean> getResponseItems() {
        return responseItems;
    }

    @Override
    public void initView() {
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter wraps records itself. Later clear/addAll calls and setNewData(records)
        // therefore all act on that same list.
        adapter = new RadioShowJinYanRecordAdapter(records);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        // 上拉加载 调用
        adapter.setOnLoadMoreListener(() -> {
            page++;
            // Load-more uses the searchName from the last search action, not the current text in
            // the input.
            loadSearchResults();
        }, mRecyclerView);
    }
}
