/*
 * Shows the user's file list, paged from a server request, and puts local files queued for upload
 * at the top of it. `initView` sets up the list and pull-to-refresh, then asks for page 1. The
 * response fills `dataList`, the list handed to the adapter. If `setPendingFile` was called before
 * that, the pending file is inserted at the top. `tempFiles` keeps the upload queue in order, and
 * the row for its head is marked status "4". The cancel callback, the adapter's success callback
 * and the event-bus handler each shorten the queue and move the next file up.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.RadioShowFileUploadAdapter;
import com.beltadex.niaogebiji.module.bean.RadioShowFileBean;
import com.beltadex.niaogebiji.module.bean.RadioShowTotalFileBean;
import com.beltadex.niaogebiji.module.fragment.filepicker.model.FileEntity;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.uber.autodispose.AutoDispose;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.model.RadioShowFileHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lifecycle hooks and the EventBus subscription come from `BaseFragment`. `useEventBus` returns
 * true so that `onUploadEvent` receives events.
 */
public class RadioShowFileUploadListFragment extends BaseFragment {


    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    public LinearLayoutManager layoutManager;
    public RadioShowFileUploadAdapter adapter;

    /**
     * Holds the most recent response body. `fileList` holds its file list, and both are replaced
     * on every successful request.
     */
    public RadioShowTotalFileBean totalFileBean;
    public List<RadioShowFileBean> fileList;
    //文件都存放在这里
    public ArrayList<FileEntity> tempFiles = new ArrayList<>();
    //由事件传回的文件数据
    public ArrayList<RadioShowFileBean> recentFiles = new ArrayList<>();

    /**
     * Page number, starting at 1. Load-more raises it before a request, `onError` lowers it again
     * after a failed later page, and refresh resets it to 1.
     */
    public int page = 1;
    /**
     * Passed to the adapter and to `setNewData`. The callbacks edit its items in place and then
     * call notify methods so the rows redraw.
     */
    public List<RadioShowFileBean> dataList = new ArrayList<>();
    /**
     * Sent as the "myself" request parameter on every page request.
     */
    public String myself = "1";

    /**
     * Sent as "search_name". It is empty unless something else sets it.
     */
    public String searchName = "";
    /**
     * Scratch copy of the latest page. It is cleared before each fill.
     */
    public List<RadioShowFileBean> pageData = new ArrayList<>();
    /**
     * Used once: each place that inserts `pendingFile` sets this back to false first, so one
     * pending file goes in at most once per `setPendingFile` call.
     */
    public boolean hasFile;//是否有待上传的文件
    public FileEntity pendingFile;//待上传的文件

    /**
     * Stores `chainId` and `chainName` in the fragment's arguments bundle.
     */
    public static RadioShowFileUploadListFragment newInstance(String chainId, String chainName) {
        RadioShowFileUploadListFragment fragment = new RadioShowFileUploadListFragment();
        Bundle args = new Bundle();
        args.putString("chainId", chainId);
        args.putString("chainName", chainName);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The list is set up before the first request, because the response handler calls methods on
     * the adapter.
     */
    @Override
    public void initView() {
        initRecyclerView();
        initRefreshLayout();
        requestFileList();
    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myfile_collection;
    }

    @Override
    public void initData() {

    }

    /**
     * A pull-to-refresh clears the collected rows and resets `page` before asking for page 1, so
     * page-1 results are not added on top of old rows.
     */
    private void initRefreshLayout() {
        XnClassicsHeader header = new XnClassicsHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(header);
        // Loading more is off on the refresh layout, because the adapter's own load-more listener
        // handles paging.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            dataList.clear();
            page = 1;
            requestFileList();
        });
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new RadioShowFileUploadAdapter(dataList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        initAdapterListeners();
    }


    private void initAdapterListeners() {
        // Moves to the next page and requests it. If that request fails, `onError` lowers `page`
        // again so the same page is tried next time.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            requestFileList();
        }, mRecyclerView);
        // Stops the load-more trigger when the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_empty, null);
        adapter.setEmptyView(emptyView);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("空空入也～");
        ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.icon_empty_article);
        // A tap on a child view of a row only writes a log line.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            com.socks.library.KLog.d("点击图片，请求取消接口，刷新界面");
        });

        //处理中点击取消的回调
        adapter.setCancelListener((radioShowFileBean, position) -> {
            // Removes the cancelled row from the adapter's data and animates its removal at the
            // given position.
            adapter.getData().remove(radioShowFileBean);
            adapter.notifyItemRemoved(position);
            String cancelFileName = radioShowFileBean.getFile_title();

            //删除 tempFiles 中的数据
            int deletePosition = 0;
            // Finds the cancelled file in the queue by name. `deletePosition` starts at 0, so when
            // no name matches and the queue is not empty, the head of the queue is removed.
            for (int i = 0; i < tempFiles.size(); i++) {
                if (cancelFileName.equals(tempFiles.get(i).getName())) {
                    deletePosition = i;
                    break;
                }
            }
            if (!tempFiles.isEmpty()) {
                tempFiles.remove(deletePosition);
            }
            com.socks.library.KLog.i("tag", "tempFiles.size " + tempFiles.size());

            // After the removal, `tempFiles.get(0)` is the next file waiting. For example, with
            // the queue [a, b, c] and a cancelled, the queue becomes [b, c], and b's row goes from
            // status "5" to "4".
            if (!tempFiles.isEmpty()) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    //遍历范围列表，看看待上传的文件是哪个，将此文件状态置为4
                    if (tempFiles.get(0).getName().equals(adapter.getData().get(i).getFile_title())
                            && "5".equals(adapter.getData().get(i).getStatus())) {
                        adapter.getData().get(i).setStatus("4");
                        adapter.notifyItemChanged(i);
                        //tempFiles 这时候已经删除点击取消的那一条了，所以 get(0)  就是表示一条等待上传的
                        break;
                    }
                }
            } else {
                com.socks.library.KLog.i("tag", "临时文件没有了");
                // Once the queue and the rows are both empty, the empty layout replaces the list.
                if (adapter.getData().isEmpty()) {
                    ll_empty.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        });

        adapter.setSuccessListener(new RadioShowFileUploadAdapter.SuccessListener() {
            @Override
            public void onSuccess(RadioShowFileBean radioShowFileBean, int position) {
                com.socks.library.KLog.i("tag", "七牛上传文件实体 -- 成功");
                // A matching row must have the same title and the same `uploadStatus` as the
                // finished bean. The checks inside the loop skip all work when the bean, its
                // `FileEntity` or its `uploadStatus` is missing.
                for (int i = 0; i < dataList.size(); i++) {
                    if (radioShowFileBean != null && radioShowFileBean.getFileEntity() != null && !TextUtils.isEmpty(radioShowFileBean.getUploadStatus())) {
                        com.socks.library.KLog.i("tag", "遍历之后 radioShowFileBean.getUploadStatus() " + radioShowFileBean.getUploadStatus() + " mList.get(i).getUploadStatus() " + dataList.get(i).getUploadStatus());
                        if (radioShowFileBean.getFile_title().equals(dataList.get(i).getFile_title())
                                && radioShowFileBean.getUploadStatus().equals(dataList.get(i).getUploadStatus())) {//遍历列表找到对应的文件
                            // Takes the uploaded file out of the queue by object equality, then
                            // marks the row status "1" with an empty `uploadStatus`.
                            tempFiles.remove(radioShowFileBean.getFileEntity());
                            //这里都先把对应列表中文件的状态的表示置为已上传 - 加载中
                            dataList.get(i).setStatus("1");
                            dataList.get(i).setUploadStatus("");
                            radioShowFileBean.setStatus("1");

                            // Clearing the entity keeps this row out of the later scan for files
                            // with "待上传".
                            dataList.get(i).setFileEntity(null);

                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }

                com.socks.library.KLog.i("tag", "遍历之后 历史文件数据 " + tempFiles.size());
                // While files remain in the queue, the first row that still has a `FileEntity` and
                // "待上传" is switched to "正在上传", one file at a time.
                if (!tempFiles.isEmpty()) {
                    //找到下一个待上传的文件，置为正在上传
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).getFileEntity() != null && "待上传".equals(dataList.get(i).getUploadStatus())) {
                            com.socks.library.KLog.d("tag", "此时上传的的文件名称是 " + dataList.get(i).getFile_title());
                            dataList.get(i).setUploadStatus("正在上传");
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells the adapter to pause when the fragment is destroyed. A null check covers the case
        // where `initView` never ran.
        if (adapter != null) {
            adapter.pause();
        }
    }

    private void requestFileList() {
        Map<String, String> paraMap = new HashMap<>();
        // Builds the query from the current page, search text and "myself" flag.
        // `ApiClient.buildParams` encodes them into one string.
        paraMap.put("page", "" + page);
        paraMap.put("search_name", searchName);
        paraMap.put("myself", myself);
        String params = ApiClient.buildParams(paraMap);
        // The request runs on the IO scheduler and delivers results on the main thread.
        // AutoDispose ties the subscription to this fragment's lifecycle.
        ApiClient.getService().getFilesList(params).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<RadioShowTotalFileBean>>() {
            @Override
            public void onSuccess(ApiResponse<RadioShowTotalFileBean> response) {
                // The bound view is checked for null before it is used.
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                }
                totalFileBean = response.getReturn_data();
                if (totalFileBean != null) {
                    fileList = totalFileBean.getFilelist();
                    // Page 1 rebuilds the list, and later pages are appended.
                    if (1 == page) {

                        if (fileList != null && !fileList.isEmpty()) {
                            handlePageData(fileList);
                            adapter.setNewData(dataList);
                            // A first page of 10 items or fewer ends load-more. For example, 8
                            // items call `loadMoreEnd`, while 11 leave load-more enabled.
                            if (fileList.size() <= 10) {
                                adapter.loadMoreEnd();
                            }
                            mRecyclerView.setVisibility(View.VISIBLE);
                            ll_empty.setVisibility(View.GONE);
                        } else {
                            // An empty first page still inserts the pending upload, so the queued
                            // file shows up even when the server returns no files.
                            if (hasFile) {
                                hasFile = false;
                                ArrayList<FileEntity> files = new ArrayList<>();
                                files.add(pendingFile);
                                insertUploadingFiles(dataList, files);
                            }
                        }
                    } else {
                        // A non-empty later page is appended. An empty one marks the end of the
                        // list.
                        if (fileList != null && fileList.size() > 0) {
                            adapter.loadMoreComplete();
                            adapter.addData(fileList);
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }
                }
            }

            @Override
            public void showServerError(String errcode, String errormsg) {
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                }
                // A server error also inserts the pending file, so a queued upload is shown
                // whether or not the listing succeeds.
                if (hasFile) {
                    hasFile = false;
                    ArrayList<FileEntity> files = new ArrayList<>();
                    files.add(pendingFile);
                    insertUploadingFiles(dataList, files);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                }
                // Only later pages are rolled back. For example, when page 3 fails, `page` returns
                // to 2 and the next load-more asks for 3 again.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Does work only for page 1. It adds the page to `dataList` and then inserts any pending file
     * ahead of it.
     */
    private void handlePageData(List<RadioShowFileBean> list) {
        pageData.clear();
        pageData.addAll(list);
        if (page == 1) { //如果是第一页
            dataList.addAll(pageData);
            if (hasFile) {
                hasFile = false;
                ArrayList<FileEntity> files = new ArrayList<>();
                files.add(pendingFile);
                insertUploadingFiles(dataList, files);
            }
        }
    }


    //插入上传文件数据
    private void insertUploadingFiles(List<RadioShowFileBean> mList, ArrayList<FileEntity> files) {
        List<RadioShowFileBean> tempList = new ArrayList<>();
        if (files != null && !files.isEmpty()) {
            tempList.clear();
            // Each `FileEntity` is wrapped in a new row bean with status "5". The bean keeps a
            // reference to its entity, so the success callback can later remove that entity from
            // the queue.
            for (FileEntity file : files) {
                RadioShowFileBean entity = new RadioShowFileBean();
                //状态 5 代表刚刚添加
                entity.setStatus("5");
                entity.setFile_title(file.getName());
                entity.setFile_size(file.getExtension());
                com.socks.library.KLog.i("tag", "文件大小啊啊啊 " + file.getSize());
                com.socks.library.KLog.i("tag", "文件时间啊啊啊 " + file.getDate());
                entity.setShow_date(file.getDate());
                entity.setFile_path(file.getPath());
                entity.setFile_mine_type(file.getMimeType());
                entity.setFileEntity(file);
                tempList.add(entity);
            }
            // Only when the queue was empty before this call does the first new row become "4".
            // For example, an empty queue plus [x] gives x status "4", while the queue [y] plus
            // [x] leaves x at "5".
            if (tempFiles.isEmpty() && !tempList.isEmpty()) {
                //若添加时临时文件没有数据，那么该文件默认上传中
                tempList.get(0).setStatus("4");
            }
            com.socks.library.KLog.i("tag", "temps.get " + tempFiles.size() + " " + tempList.get(0).getStatus());

            // The queue is extended only after the emptiness check above, so that check sees the
            // queue as it was before these files were added.
            tempFiles.addAll(files);
            // Rows that came back through `onUploadEvent` are put at the front of the data list.
            mList.addAll(0, recentFiles);
            com.socks.library.KLog.i("tag", "上传文件的大小是 " + tempList.size());
            // With no rows yet, the new rows are appended and the empty layout is hidden.
            // Otherwise they go in at index 0 and the list scrolls to the top.
            if (mList.isEmpty()) {
                adapter.addData(tempList);
                adapter.loadMoreComplete();
                ll_empty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                adapter.addData(0, tempList);
                mRecyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * Must be called before the page-1 response arrives for the file to be inserted by
     * `requestFileList`.
     */
    public void setPendingFile(boolean hasFile, FileEntity pendingFile) {
        this.hasFile = hasFile;
        this.pendingFile = pendingFile;
    }

    /**
     * Inserts files straight into the current list, using the same queue rules as a pending file.
     */
    public void addUploadFiles(ArrayList<FileEntity> files) {
        insertUploadingFiles(dataList, files);
    }

    //接收到分发上来的传递过来的
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadEvent(RadioShowFileHolder eventHolder) {
        // Stores the returned file in `recentFiles` and removes the queue entry with the same
        // name. An index of -1 means no match, and then nothing is removed. After that, the next
        // queued file's row is moved up from "5" to "4".
        recentFiles.add(eventHolder.getFile());
        int deletePosition = -1;
        String cancelFileName = eventHolder.getFile().getFile_title();
        for (int i = 0; i < tempFiles.size(); i++) {
            if (cancelFileName.equals(tempFiles.get(i).getName())) {
                deletePosition = i;
                break;
            }
        }
        if (deletePosition >= 0) {
            tempFiles.remove(deletePosition);
        }
        com.socks.library.KLog.i("tag", "tempFiles.size " + tempFiles.size());
        if (!tempFiles.isEmpty()) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                //遍历范围列表，看看待上传的文件是哪个，将此文件状态置为4
                if (tempFiles.get(0).getName().equals(adapter.getData().get(i).getFile_title())
                        && "5".equals(adapter.getData().get(i).getStatus())) {
                    adapter.getData().get(i).setStatus("4");
                    adapter.notifyItemChanged(i);
                    //tempFiles 这时候已经删除对应的那一条了，所以 get(0)  就是表示一条等待上传的
                    break;
                }
            }
        }
    }
}
