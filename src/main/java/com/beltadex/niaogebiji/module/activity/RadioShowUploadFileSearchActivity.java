/*
 * Searches files by keyword and pages the results into a list. The keyboard's search action stores
 * the trimmed text, resets pageIndex to 1 and asks for a page. The adapter's load-more callback
 * raises pageIndex and asks for the next page. loadSearchResults reads the shared fields
 * pageIndex, searchName and myselfFlag. Its success handler uses pageIndex to choose between
 * replacing the list (page 1, with an empty view when nothing comes back) and appending to it.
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
import com.beltadex.niaogebiji.module.adapter.RadioShowFileUploadAdapter;
import com.beltadex.niaogebiji.module.bean.RadioShowFileBean;
import com.beltadex.niaogebiji.module.bean.RadioShowTotalFileBean;
import com.beltadex.niaogebiji.module.widget.RecyclerViewNoBugLinearLayoutManager;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RadioShowUploadFileSearchActivity extends BaseActivity {

    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    public RecyclerViewNoBugLinearLayoutManager layoutManager;
    public RadioShowFileUploadAdapter adapter;
    /**
     * This is the list given to the adapter, and addPageFiles refills it in place.
     */
    public List<RadioShowFileBean> adapterFiles = new ArrayList<>();
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    public RadioShowTotalFileBean totalFileBean;
    public List<RadioShowFileBean> fileList;

    /**
     * The page number is 1-based and shared by the search action, load-more and the response
     * handler. The handler reads it when the response arrives.
     */
    public int pageIndex = 1;
    public int pageSize = 10;
    /**
     * Sent unchanged as the "myself" parameter on every request.
     */
    public String myselfFlag = "1";
    @BindView(R.id.et_input)
    public EditText et_input;
    /**
     * Stays as the last searched text, so load-more pages keep using it.
     */
    public String searchName = "";
    /**
     * A scratch copy of the latest page, filled by addPageFiles.
     */
    public List<RadioShowFileBean> pageFiles = new ArrayList<>();

    @Override
    public void initView() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new RadioShowFileUploadAdapter(adapterFiles);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);

        // The page number goes up before the request, so the first load-more after a search asks
        // for page 2. A value other than 1 sends the response down the append branch.
        adapter.setOnLoadMoreListener(() -> {
            pageIndex ++;
            loadSearchResults();
        }, mRecyclerView);
    }

    @Override
    public void initListener() {
        initInputListeners();
    }

    private void initInputListeners() {
        // Focus and the soft keyboard are set up at start, so typing can begin at once.
        et_input.setFocusable(true);
        et_input.setFocusableInTouchMode(true);
        et_input.requestFocus();
        KeyboardUtils.showSoftInput(et_input);

        et_input.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                et_input.setCursorVisible(true);
            }
            // Returning false lets the EditText handle the touch as usual; the listener only makes
            // the cursor visible.
            return false;
        });

        et_input.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed; other editor actions return false and keep their
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(et_input);
                String content = v.getEditableText().toString().trim();
                com.socks.library.KLog.i("tag", "点击搜索的关键字是 " + content);
                this.searchName = content;
                pageIndex = 1;
                // An empty query sends no request and leaves the list as it is, but pageIndex has
                // already been set to 1.
                if(!TextUtils.isEmpty(searchName)) {
                    loadSearchResults();
                }
                return true;
            }
            return false;
        });
    }

    private void loadSearchResults() {
        Map<String, String> map = new HashMap<>();
        map.put("page", pageIndex + "");
        map.put("search_name", searchName);
        map.put("myself", myselfFlag);
        // The map is turned into the single string argument that getFilesList takes.
        String str = ApiClient.buildParams(map);
        ApiClient.getService().getFilesList(str)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<RadioShowTotalFileBean>>() {
                    @Override
                    public void showToast(String message) {
                        // Ending the load-more state here lets the adapter trigger another
                        // load-more later.
                        adapter.loadMoreComplete();
                    }

                    @Override
                    public void onSuccess(ApiResponse<RadioShowTotalFileBean> response) {
                        totalFileBean = response.getReturn_data();
                        if (totalFileBean != null) {
                            fileList = totalFileBean.getFilelist();
                            // This check reads pageIndex as it is when the response arrives.
                            if (1 == pageIndex) {
                                if (fileList != null && !fileList.isEmpty()) {
                                    addPageFiles(fileList);
                                    adapter.setNewData(adapterFiles);
                                    // A first page of 10 files or fewer ends load-more. For
                                    // example, with 7 results, reaching the bottom asks for no
                                    // page 2.
                                    if (fileList.size() <= 10) {
                                        adapter.loadMoreEnd();
                                    }
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    ll_empty.setVisibility(View.GONE);

                                } else {
                                    // An empty or null first page hides the list and shows the
                                    // empty view instead.
                                    mRecyclerView.setVisibility(View.GONE);
                                    ll_empty.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (fileList != null && fileList.size() > 0) {
                                    // A later page that has files ends the loading state and is
                                    // appended; a null or empty one ends load-more.
                                    adapter.loadMoreComplete();
                                    adapter.addData(fileList);
                                } else {
                                    adapter.loadMoreEnd();//加载完成
                                }
                            }
                        }
                    }

                    @Override
                    public void showServerError(String error_desc, String error_code) {

                    }
                });

    }

    private void addPageFiles(List<RadioShowFileBean> files) {
        // pageFiles always takes the new page. adapterFiles is replaced only on page 1 and is left
        // as it is for later pages.
        pageFiles.clear();
        pageFiles.addAll(files);

        if (pageIndex == 1) {
            adapterFiles.clear();
            adapterFiles.addAll(pageFiles);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_radio_show_file_search;
    }

    @OnClick({R.id.cancel})
    public void clicks(View view) {
        // Only the cancel view is bound to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;

        }
    }

}
