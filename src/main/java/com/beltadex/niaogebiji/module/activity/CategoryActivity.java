/*
 * Shows the categories returned by the server in a three-column vertical grid and opens a
 * category's page when an item is tapped. initView bolds the title and builds the grid with an
 * adapter backed by the categories list. It then starts an asynchronous request whose result is
 * appended to that list and pushed to the adapter on the main thread. The close button and the
 * back key both end with the same fade-in, slide-to-bottom transition.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.CategoryAdapter;
import com.beltadex.niaogebiji.module.bean.CateAllBean;

import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoryActivity extends BaseActivity {

    @BindView(R.id.category_text)
    public TextView category_text;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    public GridLayoutManager gridLayoutManager;
    public CategoryAdapter categoryAdapter;
    /**
     * Backing list handed to categoryAdapter in initRecycler; it starts empty, and showCategories
     * only ever appends to it.
     */
    public List<CateAllBean.CateBean> categories = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_catogory;
    }

    @OnClick({R.id.toDown})
    public void clicks(View view) {
        if (view.getId() == R.id.toDown) {
            finish();
            overridePendingTransition(R.anim.activity_alpha_enter, R.anim.activity_exit_bottom);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after the default back handling so that leaving by the back key looks the same
        // as leaving by the close button.
        overridePendingTransition(R.anim.activity_alpha_enter, R.anim.activity_exit_bottom);
    }


    @Override
    public void initView() {
        // Fake bold is set on the TextView's paint, so the title text is drawn bold without
        // changing its typeface.
        category_text.getPaint().setFakeBoldText(true);
        // The adapter must exist before loadCategories runs, because the request's callback calls
        // setNewData on it.
        initRecycler();
        loadCategories();
    }

    private void loadCategories() {
        HashMap paramsMap = new HashMap();
        // No parameters are sent; the empty map goes through ApiClient.buildParams, and its result
        // is the only argument to allCategory.
        String sign = ApiClient.buildParams(paramsMap);

        // The request runs on the io scheduler and is delivered on the main thread, so
        // showCategories can touch the adapter. AutoDispose ties the subscription to this
        // activity's lifecycle.
        ApiClient.getService().allCategory(sign)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(CategoryActivity.this)))
                .subscribe(new ResponseSubscriber<ApiResponse<CateAllBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<CateAllBean> data) {

                        CateAllBean returnData = data.getReturn_data();
                        // A response without return_data leaves the grid unchanged.
                        if (returnData != null) {
                            showCategories(returnData.getList());
                        }

                    }
                });
    }

    private void showCategories(List<CateAllBean.CateBean> list) {
        // A null or empty list appends nothing, but setNewData still runs with the current list.
        if (list != null && !list.isEmpty()) {
            categories.addAll(list);
        }

        categoryAdapter.setNewData(categories);
    }

    private void initRecycler() {
        // With three columns, 7 categories are laid out in rows of 3, 3 and 1.
        gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        categoryAdapter = new CategoryAdapter(categories);
        mRecyclerView.setAdapter(categoryAdapter);
        setItemClickListener();

    }

    @Override
    public void initListener() {

    }

    // 设置item点击事件
    private void setItemClickListener() {
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                com.socks.library.KLog.d("tag", "点击的索引 " + position);
                // The position indexes the adapter's data. The id is sent as text, so a catid of
                // 12 becomes "12".
                int catid = categoryAdapter.getData().get(position).getCatid();
                String cat = categoryAdapter.getData().get(position).getCat();
                Navigator.openCategory(CategoryActivity.this, "" + catid, cat);

            }
        });

    }

}
