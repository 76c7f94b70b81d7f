/*
 * Searches files already downloaded to local storage by keyword and lists the matches. Pressing
 * the keyboard's search action with non-blank text sends the trimmed keyword to searchLocalFiles.
 * That method asks DbManager for matching records, converts each one into a RadioShowFileBean in
 * fileList, and refreshes the adapter built over that list. A search with no hits hides the list
 * and shows the empty-state view instead.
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
import com.beltadex.niaogebiji.module.adapter.RadioShowFileDownAdapter;
import com.beltadex.niaogebiji.module.bean.LocalDownFileBean;
import com.beltadex.niaogebiji.module.bean.RadioShowFileBean;
import com.beltadex.niaogebiji.module.widget.RecyclerViewNoBugLinearLayoutManager;

import app.db.DbManager;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 已下载文件搜索
 */
public class RadioShowFileDownSearchActivity extends BaseActivity {
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    public RadioShowFileDownAdapter adapter;
    /**
     * Backing list handed to the adapter; each search clears it and refills it with the converted
     * database results.
     */
    public List<RadioShowFileBean> fileList = new ArrayList<>();
    public RecyclerViewNoBugLinearLayoutManager layoutManager;
    public RadioShowFileBean tempFile;//封装本地下载的文件
    public int pageIndex = 1;
    public int pageSize = 10;
    public List<RadioShowFileBean> allFiles = new ArrayList<>();
    public List<File> localFiles = new ArrayList<>();
    public List<RadioShowFileBean> pageItems = new ArrayList<>();
    public List<LocalDownFileBean> localResults = new ArrayList<>();
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    @BindView(R.id.et_input)
    public EditText et_input;//输入的内容
    public List<RadioShowFileBean> searchResults = new ArrayList<>();
    public String keyword;


    @Override
    public int getLayoutId() {
        return R.layout.activity_radio_show_file_search;
    }

    @Override
    public void initView() {
        initSearchInput();//初始化搜索框
    }

    @Override
    public void initData() {
        initRecyclerView();//初始化列表
    }

    @OnClick({R.id.cancel})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.cancel://取消
                finish();
                break;
        }
    }

    /**
     * 初始化recycler
     */
    private void initRecyclerView() {
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is built over fileList, the same list that searchLocalFiles clears and
        // refills before calling notifyDataSetChanged.
        adapter = new RadioShowFileDownAdapter(fileList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        // Ends load-more as soon as it triggers, so reaching the bottom never adds rows and all
        // results of a search show at once.
        adapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            adapter.loadMoreEnd();
        }, mRecyclerView);
    }

    /**
     * 封装当前页的数据
     */
    private void addPageData(List<RadioShowFileBean> list) {
        pageItems.clear();
        pageItems.addAll(list);
        if (pageIndex == 1) {
            fileList.addAll(pageItems);
        }
    }

    /**
     * 初始化输入框
     */
    private void initSearchInput() {
        // Focuses the field and opens the keyboard when the screen starts, so the user can type
        // straight away.
        et_input.setFocusable(true);
        et_input.setFocusableInTouchMode(true);
        et_input.requestFocus();
        KeyboardUtils.showSoftInput(et_input);
        et_input.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    et_input.setCursorVisible(true);
                    break;
                default:
                    break;
            }
            // Returning false leaves the touch unconsumed, so the field still places the cursor
            // and takes input as usual.
            return false;
        });
        et_input.setOnEditorActionListener((view, i, keyEvent) -> {
            // Only the search key is handled here and consumed with true; other actions return
            // false and keep their default handling.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(et_input);
                // Trimming turns input such as "  news " into "news"; an entry of only spaces
                // becomes empty and starts no search.
                String searchKey = view.getEditableText().toString().trim();
                com.socks.library.KLog.i("tag", "点击搜索的关键字是 " + searchKey);
                if (!TextUtils.isEmpty(searchKey)) {
                    searchLocalFiles(searchKey);
                }
                return true;
            }
            return false;
        });
    }

    /**
     * 在全部文件里面搜索
     */
    private void searchAllFiles(String searchKey) {
        searchResults.clear();
        if (allFiles == null || allFiles.isEmpty()) return;
        for (RadioShowFileBean fileBean : allFiles) {
            if (fileBean.getFile_title().contains(searchKey)) {
                searchResults.add(fileBean);
            }
        }
        if (searchResults == null || searchResults.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        } else {
            adapter.setNewData(searchResults);
            adapter.loadMoreEnd();
            mRecyclerView.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
        }
    }

    /**
     * 遍历所有本地文件，如果文件名字包含有搜索的关键字，显示出来
     */
    private void searchLocalFiles(String searchKey) {
        // Matching is done by the database query; its result replaces localResults and may be
        // null.
        localResults = DbManager.getInstance().findLocalDownFiles(searchKey);
        // 新的搜索替换上一次的结果
        fileList.clear();
        // A null or empty result hides the list and shows the empty-state view.
        if (localResults == null || localResults.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        } else {
            for (LocalDownFileBean bean : localResults) {
                addLocalFile(bean);
            }
            // A single full refresh runs after every record is added, because the list was cleared
            // and rebuilt as a whole.
            adapter.notifyDataSetChanged();
            mRecyclerView.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
        }
    }

    /**
     * 添加本地文件
     */
    private void addLocalFile(LocalDownFileBean bean) {
        // Creates a new bean for each record, so tempFile only ever holds the most recently
        // converted one.
        tempFile = new RadioShowFileBean();
        // Every converted entry is marked as downloaded because they all come from the local
        // download records.
        tempFile.setUploadStatus("已下载");
        tempFile.setFile_title(bean.getFile_name());
        tempFile.setFile_size(bean.getFile_size());
        com.socks.library.KLog.i("tag", "文件大小啊啊啊 " + bean.getFile_size());
        com.socks.library.KLog.i("tag", "文件时间啊啊啊 " + bean.getFile_time());
        tempFile.setShow_date(bean.getFile_time());
        // The file type comes from the path's extension; for example, "/x/talk.mp3" gives "mp3".
        tempFile.setFile_mine_type(FileUtils.getFileExtension(bean.getFile_path()));
        tempFile.setFile_path(bean.getFile_path());
        fileList.add(tempFile);
    }

}
