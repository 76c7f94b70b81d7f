/*
 * Shows the single category passed in the launching intent as a one-item, pull-to-refresh list.
 * The list setup must run before showCate, because showCate uses the adapter built there. The
 * cates list is shared with the adapter and refilled in place.
 */
package com.beltadex.niaogebiji.module.activity;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.BaikeTypeItemAdapter;
import com.beltadex.niaogebiji.module.bean.BaiKeCateBean;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

public class BaiKeTypeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView iv_back;

    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;

    public BaikeTypeItemAdapter adapter;
    /**
     * This instance is handed to the adapter in setupRecycler; showCate clears and refills this
     * same list rather than replacing it.
     */
    public List<BaiKeCateBean.CateBean> cates = new ArrayList<>();

    public LinearLayoutManager layoutManager;
    public BaiKeCateBean.CateBean cateBean;
    /**
     * Read by the touch listener; while true, every touch on the list is consumed.
     */
    public boolean touchBlocked;

    @SuppressLint("NewApi")
    @Override
    public void initView() {
        cateBean = (BaiKeCateBean.CateBean) getIntent().getExtras().getSerializable("bean");
        // With no bean, only the back button is wired up, and the list is left without a layout
        // manager or adapter.
        if (cateBean != null) {
            setupRefresh();
            setupRecycler();
            tv_title.setText(cateBean.getCate_title());
            showCate(cateBean);

        }

        // Set outside the null check, so the screen can still be closed when no bean arrived.
        iv_back.setOnClickListener(v -> finish());
    }

    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = 23)
    private void setupRecycler() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new BaikeTypeItemAdapter(cates);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        // Declares that the list's size does not depend on adapter contents, which lets
        // RecyclerView skip some layout passes.
        mRecyclerView.setHasFixedSize(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupRefresh() {
        XnClassicsHeader xnClassicsHeader = new XnClassicsHeader(this);
        smartRefreshLayout.setRefreshHeader(xnClassicsHeader);
        // Only pull-down refresh is active, since the list never grows past its one item.
        smartRefreshLayout.setEnableLoadMore(false);

        // Swallow touches on the list while touchBlocked is set
        mRecyclerView.setOnTouchListener((v, event) -> {
            // Returning true marks the event as handled, so RecyclerView's own scrolling and tap
            // handling never see it.
            if (touchBlocked) {
                return true;
            } else {
                return false;
            }
        });
    }

    private void showCate(BaiKeCateBean.CateBean cates) {
        this.cates.clear();
        this.cates.add(cates);
        // After clear and add, the list holds exactly one item. Calling this twice with the same
        // bean still yields one item, not two.
        adapter.setNewData(this.cates);
        adapter.loadMoreEnd();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_baike_type;
    }


}
