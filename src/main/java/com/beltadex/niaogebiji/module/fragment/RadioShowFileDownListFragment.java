/*
 * Shows the files recorded in the local download database as a pull-to-refresh list. initData
 * creates the adapter and refresh header, then turns each database record whose file still exists
 * on disk into a RadioShowFileBean in the shared items list, which the adapter displays.
 * Pull-to-refresh clears items and repeats the same pass. loadData instead requests a page of
 * files from the server and either fills the list (page 1) or appends to the adapter (later
 * pages), depending on pageNum. The fragment is lazily loaded, but every setup step runs in
 * initData.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.db.DbManager;
import com.beltadex.niaogebiji.module.adapter.RadioShowFileDownAdapter;
import com.beltadex.niaogebiji.module.bean.LocalDownFileBean;
import com.beltadex.niaogebiji.module.bean.RadioShowFileBean;
import com.beltadex.niaogebiji.module.bean.RadioShowTotalFileBean;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.socks.library.KLog;
import com.blankj.utilcode.util.FileUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RadioShowFileDownListFragment extends BaseFragment {
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    public LinearLayoutManager layoutManager;
    public RadioShowFileDownAdapter adapter;
    public List<File> localFiles = new ArrayList<File>();
    /**
     * Database records, read again on each initData and each refresh.
     */
    public List<LocalDownFileBean> localDownFiles = new ArrayList<LocalDownFileBean>();
    /**
     * Page counter sent as "page"; 1 means the first page, which fills the list instead of
     * appending, and a refresh resets it to 1.
     */
    public int pageNum = 1;
    /**
     * The same list object is passed to the adapter's constructor and to setNewData, so
     * addLocalFile and setData add rows by appending here.
     */
    public List<RadioShowFileBean> items = new ArrayList<RadioShowFileBean>();
    /**
     * Sent as the "myself" request parameter, empty unless set elsewhere.
     */
    public String myself = "";
    public String searchName = "";
    /**
     * Copy of the last server page; cleared on every setData call.
     */
    public List<RadioShowFileBean> pageItems = new ArrayList<RadioShowFileBean>();
    /**
     * Bean built by the latest addLocalFile call, replaced on each call.
     */
    public RadioShowFileBean currentFile;
    public String chainName;
    public RadioShowTotalFileBean totalFileBean;
    public List<RadioShowFileBean> fileList;


    /**
     * Puts chainId and chainName into the fragment arguments so they survive re-creation of the
     * fragment.
     */
    public static RadioShowFileDownListFragment newInstance(String chainId, String chainName) {
        RadioShowFileDownListFragment fragment = new RadioShowFileDownListFragment();
        Bundle args = new Bundle();
        args.putString("chainId", chainId);
        args.putString("chainName", chainName);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_myfile_down_collection;
    }

    @Override
    public void initData() {
        // Must run first, because it creates adapter, which the refresh listener and the branches
        // below use.
        initRecyclerView();

        initRefreshLayout();

        localDownFiles = DbManager.getInstance().getLocalDownFileList();
        // A null or empty record list hides the RecyclerView and shows ll_empty.
        if (localDownFiles == null || localDownFiles.isEmpty()) {
            KLog.i("tag", "没有 文件");
            mRecyclerView.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        } else {
            for (LocalDownFileBean file : localDownFiles) {
                //创建之前先判断，如果文件存在才创建
                if (FileUtils.isFileExists(file.getFile_path())) {
                    addLocalFile(file);
                }
            }
            // If every recorded file has been deleted from disk, items stays empty; the list stays
            // visible and the adapter's own empty view from initListeners is shown instead of
            // ll_empty.
            adapter.setNewData(items);
            // All local records are shown at once, so load-more is ended straight away.
            adapter.loadMoreEnd();
            mRecyclerView.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
        }
    }

    /**
     * Maps one database record to a list bean marked "已下载". The type field takes the path's
     * extension, for example "mp3" for a path ending in ".mp3".
     */
    private void addLocalFile(LocalDownFileBean file) {
        currentFile = new RadioShowFileBean();
        currentFile.setUploadStatus("已下载");
        currentFile.setFile_title(file.getFile_name());
        currentFile.setFile_size(file.getFile_size());
        KLog.i("tag", "文件大小啊啊啊 " + file.getFile_size());
        KLog.i("tag", "文件时间啊啊啊 " + file.getFile_time());
        currentFile.setShow_date(file.getFile_time());
        currentFile.setFile_mine_type(FileUtils.getFileExtension(file.getFile_path()));
        currentFile.setFile_path(file.getFile_path());
        items.add(currentFile);
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void lazyLoad() {
    }

    private void initRefreshLayout() {
        XnClassicsHeader header = new XnClassicsHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(header);
        // Only pull-down refresh is handled here; paging goes through the adapter's load-more
        // listener.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Cleared before re-reading so rows are not duplicated; unlike initData, this path
            // leaves the visibility of ll_empty unchanged.
            items.clear();
            pageNum = 1;
            localDownFiles = DbManager.getInstance().getLocalDownFileList();
            if (localDownFiles != null) {
                for (LocalDownFileBean file : localDownFiles) {
                    if (FileUtils.isFileExists(file.getFile_path())) {
                        addLocalFile(file);
                    }
                }
            }
            adapter.setNewData(items);
            adapter.loadMoreEnd();
            // Stops the header's refreshing state after the list has been rebuilt.
            refreshLayout.finishRefresh();
        });
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new RadioShowFileDownAdapter(items);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);

        initListeners();
    }

    private void initListeners() {
        // 加载更多
        adapter.setOnLoadMoreListener(() -> {
            // Load-more only advances the page counter.
            pageNum++;
        }, mRecyclerView);
        // Stops load-more from firing while the rows do not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_empty, null);
        adapter.setEmptyView(emptyView);
        TextView mEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        mEmpty.setText("空空入也～");
        ImageView mImg = (ImageView) emptyView.findViewById(R.id.iv_empty);
        mImg.setImageResource(R.mipmap.icon_empty_article);

        // Child clicks only log a message.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            KLog.d((Object) "点击图片，请求取消接口，刷新界面");
        });

    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        // The page number is sent as text, for example pageNum 2 becomes "2".
        map.put("page", "" + pageNum);
        map.put("search_name", searchName);
        map.put("myself", myself);
        String params = ApiClient.buildParams(map);
        // Runs the request on the io scheduler and delivers results on the main thread;
        // AutoDispose ends the subscription with the fragment's lifecycle, so the callbacks do not
        // touch views after teardown.
        ApiClient.getService().getFilesList(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<RadioShowTotalFileBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<RadioShowTotalFileBean> response) {
                        totalFileBean = response.getReturn_data();
                        if (totalFileBean != null) {
                            fileList = totalFileBean.getFilelist();
                            // Page 1 with, for example, 8 files: setData appends them to items,
                            // the adapter shows them, and since 8 <= 10 load-more ends; an empty
                            // first page shows ll_empty instead.
                            if (1 == pageNum) {
                                if (fileList != null && !fileList.isEmpty()) {
                                    setData(fileList);
                                    adapter.setNewData(items);
                                    if (fileList.size() <= 10) {
                                        adapter.loadMoreEnd();
                                    }
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    ll_empty.setVisibility(View.GONE);
                                } else {
                                    mRecyclerView.setVisibility(View.GONE);
                                    ll_empty.setVisibility(View.VISIBLE);
                                }
                            } else if (fileList != null && fileList.size() > 0) {
                                adapter.loadMoreComplete();
                                adapter.addData(fileList);
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                    }

                    // Server errors leave the list as it is.
                    @Override
                    public void showServerError(String code, String message) {
                    }
                });
    }

    /**
     * Copies the page into pageItems and appends it to items only when pageNum is 1.
     */
    private void setData(List<RadioShowFileBean> list) {
        pageItems.clear();
        pageItems.addAll(list);
        if (pageNum == 1) {
            items.addAll(pageItems);
        }
    }


}
