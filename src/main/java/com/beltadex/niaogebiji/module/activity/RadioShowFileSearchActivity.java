/*
 * A search screen for radio show files. On start the input box takes focus and opens the soft
 * keyboard. Pressing the keyboard's search action saves the trimmed text in searchName, resets
 * page to 1 and requests that page if the text is not blank. The adapter's load-more callback
 * raises page and requests again. Each response arrives on the main thread: page 1 replaces the
 * shown list or shows the empty view, and later pages are appended. The search action, the
 * load-more listener and the response handler all share page and searchName.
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
import com.beltadex.niaogebiji.module.adapter.RadioShowFileAdapter;
import com.beltadex.niaogebiji.module.bean.RadioShowFileBean;
import com.beltadex.niaogebiji.module.bean.RadioShowTotalFileBean;
import com.beltadex.niaogebiji.module.widget.RecyclerViewNoBugLinearLayoutManager;

import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RadioShowFileSearchActivity extends BaseActivity {

    //RecyclerView
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    private RecyclerViewNoBugLinearLayoutManager layoutManager;

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    @BindView(R.id.et_input)
    EditText et_input;


    private RadioShowFileAdapter adapter;

    /**
     * Holds only the list from the latest response; each success overwrites it.
     */
    private List<RadioShowFileBean> fileList;
    /**
     * The same list instance is handed to the adapter, so page 1 refills it in place rather than
     * replacing the reference.
     */
    private List<RadioShowFileBean> allFiles = new ArrayList<>();

    private RadioShowTotalFileBean totalFileBean;

    /**
     * Starts at 1, goes back to 1 on every search and goes up by one on each load-more trigger.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Sent as an empty string with every request, since nothing in this class assigns it.
     */
    private String myself = "";
    private String searchName = "";

    @OnClick({R.id.cancel})
    public void clicks(View view){
        int id = view.getId();
        // Only the cancel view is routed here, and it closes the screen.
        if(R.id.cancel == id){
            finish();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_radio_show_file_search;
    }

    @Override
    public void initView() {
        setupRecycler();
    }

    @Override
    public void initData() {
        setupSearchInput();
    }

    //搜索
    private void setupSearchInput(){
        et_input.setFocusable(true);
        et_input.setFocusableInTouchMode(true);
        et_input.requestFocus();
        KeyboardUtils.showSoftInput(et_input);
        // Returning false leaves the touch to the EditText's own handling, so focus and caret
        // placement still work after the cursor is made visible.
        et_input.setOnTouchListener((view, motionEvent) -> {

            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) et_input.setCursorVisible(true);
            return false;
        });

        // Returns true only for the search action, so any other editor action keeps its default
        // behaviour.
        et_input.setOnEditorActionListener((v, actionId, event) -> {

            //判断是否是“搜索”键
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索键

                //2,吸收事件
                //3,隐藏软键盘
                KeyboardUtils.hideSoftInput(et_input);

                //4,搜索 回调
                String s = v.getEditableText().toString().trim();

                com.socks.library.KLog.i("tag", "点击搜索的关键字是 " + s);
                searchName = s;
                page = 1;
                // Blank input, for example "   ", still updates searchName and page but sends no
                // request, so the current list stays on screen.
                if (!TextUtils.isEmpty(searchName)) {
                    loadFiles();
                }

                return true;
            }
            //1,不吸收事件
            return false;
        });

    }

    private void setupRecycler(){
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new RadioShowFileAdapter(allFiles);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);

        //1，加载更多
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadFiles();
        }, mRecyclerView);

    }

    private List<RadioShowFileBean> pageFiles = new ArrayList<>();
    /**
     * The incoming page is always copied into pageFiles, but allFiles is cleared and refilled only
     * when page is 1; calls for other pages leave allFiles as it was.
     */
    private void addToAllFiles(List<RadioShowFileBean> list) {
        pageFiles.clear();
        pageFiles.addAll(list);
        if (page == 1){
            allFiles.clear();
            allFiles.addAll(pageFiles);
        }
    }

    private void loadFiles() {
        // Each parameter is a string, so page is turned into text; ApiClient.buildParams folds the
        // map into the single post value the service takes.
        Map<String, String> params = new HashMap<>();
        params.put("page", page+"");
        params.put("search_name", searchName);
        params.put("myself", myself);
        String postParams = ApiClient.buildParams(params);
        // The request runs on the io scheduler and delivers on the main thread so the handler can
        // touch views; AutoDispose ends the subscription with the activity's lifecycle.
        ApiClient.getService().getFilesList(postParams)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<RadioShowTotalFileBean>>() {
                    @Override
                    public void showServerError(String code, String msg) {

                    }

                    @Override
                    public void onSuccess(ApiResponse<RadioShowTotalFileBean> response) {
                        totalFileBean = response.getReturn_data();
                        // When return_data is null, neither the list nor the empty view changes.
                        if(totalFileBean != null){

                            fileList = totalFileBean.getFilelist();
                            if(1 == page){
                                // On the first page, a non-empty result fills the list and hides
                                // the empty view, while a null or empty result hides the list and
                                // shows the empty view.
                                if (fileList != null && !fileList.isEmpty()) {
                                    // 加入列表
                                    addToAllFiles(fileList);
                                    adapter.setNewData(allFiles);
                                    // 数量
                                    if (fileList.size() <= pageSize) adapter.loadMoreEnd();
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    ll_empty.setVisibility(View.GONE);
                                } else {
                                    mRecyclerView.setVisibility(View.GONE);
                                    ll_empty.setVisibility(View.VISIBLE);
                                }
                            }else{
                                // On later pages, a non-empty result ends the loading state and
                                // appends to the adapter, while a null or empty one tells the
                                // adapter there is no more data, so load-more stops firing.
                                if(fileList != null && fileList.size()>0){
                                    adapter.loadMoreComplete();
                                    adapter.addData(fileList);
                                }else{
                                    adapter.loadMoreEnd();
                                }

                            }

                        }
                    }

                });
    }

}
