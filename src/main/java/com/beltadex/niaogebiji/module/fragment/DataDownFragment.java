/*
 * Shows a course's downloadable resources. initData builds the RecyclerView and adapter first,
 * then, when the arguments carry a CourseBean, requests the resource list for that course id. The
 * response flows through setListData and updateList into loadedList, the list the adapter was
 * built with. The fragment switches to an empty-state panel instead when the list is null or empty
 * or the request reports a message. Tapping an item requires the stored login flag and a bought
 * course, then opens a bottom dialog whose single option copies the item's download link and
 * extraction code. Like the detail tab, it registers its view with the host pager, here as page 1.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import app.course.dialog.BottomDialog;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.chat.contract.CourseBean;
import com.beltadex.niaogebiji.module.adapter.CourseDownSmallAdapterNew;
import com.beltadex.niaogebiji.module.bean.WatchCourseBean;
import com.beltadex.niaogebiji.module.widget.WrapContentHeightViewPager;
import com.socks.library.KLog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 课程详情 列表
 */
public class DataDownFragment extends BaseFragment {

    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;

    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;


    public CourseDownSmallAdapterNew adapter;
    public LinearLayoutManager layoutManager;
    /**
     * dataList holds a copy of the latest response, while loadedList is the list handed to the
     * adapter when it is built.
     */
    public List<WatchCourseBean> dataList = new ArrayList<>(); // 接口返回的列表
    public List<WatchCourseBean> loadedList = new ArrayList<>(); // 显示的列表
    /**
     * Only while page is 1 does updateList replace loadedList; nothing in this class changes page.
     */
    public int page = 1;
    public int pageSize = 10;
    public String flag = "111";

    public CourseBean bean;
    public List<CourseBean.Item> itemList;
    public WatchCourseBean selectedItem;


    public static DataDownFragment newInstance(String chainId, String chainName, CourseBean bean) {
        DataDownFragment dataDownFragment = new DataDownFragment();
        Bundle bundle = new Bundle();
        bundle.putString("chainId", chainId);
        bundle.putString("chainName", chainName);
        bundle.putSerializable("bean", bean);
        dataDownFragment.setArguments(bundle);
        return dataDownFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_data_down;
    }

    /**
     * Static entry used from the response callback; the raw List is passed on unchecked, so its
     * elements must be WatchCourseBean.
     */
    public static void setListData(DataDownFragment layout, List list) {
        layout.updateList(list);
    }

    /**
     * Replaces dataList with the response, copies it into loadedList only when page is 1, then
     * calls loadMoreComplete and loadMoreEnd on the adapter after every response. The adapter must
     * already exist, which initData ensures by running initRecyclerView first.
     */
    private void updateList(List<WatchCourseBean> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        if (page == 1) {
            loadedList.clear();
            loadedList.addAll(this.dataList);
        }
        adapter.loadMoreComplete();
        adapter.loadMoreEnd();
    }

    /**
     * Requires bean to be set, since its id becomes the course_id parameter; ApiClient.buildParams
     * signs the map before the call.
     */
    public void requestData() {
        Map<String, String> params = new HashMap<>();
        KLog.i("tag", "course_id " + bean.getId());
        params.put("course_id", bean.getId());
        String signParams = ApiClient.buildParams(params);
        // Network work runs on the io scheduler and results arrive on the main thread; AutoDispose
        // disposes the subscription on this fragment's matching lifecycle event, so later
        // callbacks do not touch its views.
        ApiClient.getService()
                .getCourseResources(signParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<List<WatchCourseBean>>>() {
                    // The message itself is not shown; any message from the subscriber switches to
                    // the empty state and hides the list.
                    @Override
                    public void showToast(String message) {
                        KLog.e("tag", "显示空布局");
                        ll_empty.setVisibility(View.VISIBLE);
                        ImageView iv_empty = ll_empty.findViewById(R.id.iv_empty);
                        iv_empty.setImageResource(R.mipmap.icon_empty_article);
                        TextView tv_empty = ll_empty.findViewById(R.id.tv_empty);
                        tv_empty.setText("空空如也~");
                        mRecyclerView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<WatchCourseBean>> response) {
                        // 先处理列表数据
                        if (ObjectUtils.isNotEmpty(response.getReturn_data())) {
                            setListData(DataDownFragment.this, response.getReturn_data());
                            ll_empty.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            KLog.e("tag", "显示空布局");
                            ll_empty.setVisibility(View.VISIBLE);
                            ImageView iv_empty = ll_empty.findViewById(R.id.iv_empty);
                            iv_empty.setImageResource(R.mipmap.icon_empty_article);
                            TextView tv_empty = ll_empty.findViewById(R.id.tv_empty);
                            tv_empty.setText("空空如也~");
                            mRecyclerView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);


        adapter = new CourseDownSmallAdapterNew(loadedList);
        mRecyclerView.setAdapter(adapter);
        // 加载更多
        adapter.setOnLoadMoreListener(() -> {
        }, mRecyclerView);
        // 单项点击处理
        adapter.setOnItemChildClickListener((adapter,view,position) -> {
            // 职能未登录用户 先登录
            boolean isLogin = SPUtils.getInstance().getBoolean("is_login", false);
            if (!isLogin) {
                Navigator.toLogin(mContext);
                return;
            }
            KLog.e("tag", "点击的是 position " + position + " 是否购买过 " + bean.getIs_bought());
            if (AppUtils.isFastClick()) return;
            // Only a bought course opens the dialog, and only for an item with a non-empty id;
            // otherwise a short toast asks the user to enroll.
            if (bean != null && bean.getIs_bought()) {
                if (!TextUtils.isEmpty(((WatchCourseBean) adapter.getData().get(position)).getId())) {
                    showDownloadDialog(position);
                }
            } else {
                ToastUtils.showShort("请先报名该课程");
            }

        });
    }


    /**
     * initRecyclerView must run before requestData, because the response handler writes through
     * the adapter.
     */
    @Override
    public void initData() {
        initRecyclerView();
        bean = (CourseBean) getArguments().getSerializable("bean");
        if (bean != null){
            requestData();
        }
    }

    // 为了viewPager
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registers the view as page 1 of the host pager, but only if setViewPager was called
        // before the view was created.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (viewPager !=null ){
            viewPager.setViewForPosition(view,1);
        }
        return view;
    }

    public WrapContentHeightViewPager viewPager;

    public void setViewPager(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }


    /**
     * Builds the dialog text from the tapped item. With link L and code c, the text is L, a
     * newline, the extraction-code label and c; without a code it is the link alone. The dialog is
     * marked non-cancelable, and its single option copies that full text, code line included.
     */
    private void showDownloadDialog(int position) {
        selectedItem = adapter.getData().get(position);
        if (null != selectedItem) {
            String msg;
            if (!TextUtils.isEmpty(selectedItem.getCode())) {
                msg = selectedItem.getLink() + "\n提取码: " + selectedItem.getCode();
            } else {
                msg = selectedItem.getLink();
            }
            BottomDialog dialog = new BottomDialog(mContext).build();
            dialog.addOption("复制下载链接", view -> AppUtils.copyText(msg))
                    .setContent(msg)
                    .setTitle(selectedItem.getTitle())
                    .setCancelable(false);
            dialog.show();
        }
    }

}
