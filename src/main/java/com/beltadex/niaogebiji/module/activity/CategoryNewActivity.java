/*
 * Category screen with two grids: an upper grid fed from the server, which receives at most the
 * first nine categories, and a lower "addable" grid filled with five locally built placeholder
 * items. The toCategoryEdit label switches edit mode: in edit mode, tapping an upper item moves it
 * to the addable list, and otherwise it opens that category. Tapping a lower item adds it to the
 * upper grid in either mode. Items move by reference between categories and addableCategories, and
 * each move is followed by an adapter notification.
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
import com.beltadex.niaogebiji.module.adapter.CategoryNewAdapter;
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

public class CategoryNewActivity extends BaseActivity {
    @BindView(R.id.category_text)
    public TextView category_text;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    /**
     * Shared by both grids. initAddRecycler assigns it and initMainRecycler then overwrites it, so
     * afterwards it refers to the main grid's manager.
     */
    public GridLayoutManager gridLayoutManager;
    public CategoryAdapter categoryAdapter;
    public CategoryNewAdapter categoryNewAdapter;
    @BindView(R.id.recycler_add)
    public RecyclerView recycler_add;

    public List<CateAllBean.CateBean> categories = new ArrayList<>();
    /**
     * Filled with five placeholders by loadMockItems and grows whenever an upper item is removed
     * in edit mode.
     */
    public List<CateAllBean.CateBean> addableCategories = new ArrayList<>();
    /**
     * Replaced, not appended to, by showCategories.
     */
    public List<CateAllBean.CateBean> selectedCategories = new ArrayList<>();

    @BindView(R.id.toCategoryEdit)
    public TextView toCategoryEdit;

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
        overridePendingTransition(R.anim.activity_alpha_enter, R.anim.activity_exit_bottom);
    }


    @Override
    public void initView() {
        category_text.getPaint().setFakeBoldText(true);
        // The add grid must be built first, because initMainRecycler registers listeners on
        // categoryNewAdapter as well.
        initAddRecycler();
        initMainRecycler();
        loadCategories();

        // 模拟数据加载
        loadMockItems();
    }

    /**
     * Runs synchronously inside initView, so the placeholders appear before the request returns.
     * Their names are "营销 " followed by 0 to 4, for example "营销 3".
     */
    private void loadMockItems() {
        for (int i = 0; i < 5; i++) {
            CateAllBean.CateBean cateBean = new CateAllBean.CateBean();
            cateBean.setCat("营销 " + i);
            addableCategories.add(cateBean);
        }

        // Switches the lower adapter from the categories list it was built with to
        // addableCategories.
        categoryNewAdapter.setNewData(addableCategories);

    }

    private void loadCategories() {
        HashMap paramsMap = new HashMap();
        String sign = ApiClient.buildParams(paramsMap);

        // As on the plain category screen, the result arrives on the main thread and is dropped
        // once the activity's lifecycle ends.
        ApiClient.getService().allCategory(sign)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(CategoryNewActivity.this)))
                .subscribe(new ResponseSubscriber<ApiResponse<CateAllBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<CateAllBean> data) {

                        CateAllBean returnData = data.getReturn_data();
                        if (returnData != null) {
                            showCategories(returnData.getList());
                        }

                    }
                });
    }

    private void showCategories(List<CateAllBean.CateBean> list) {
        if (list != null && !list.isEmpty()) {
            // 最多取前 9 个
            list = list.subList(0, Math.min(9, list.size()));
            // subList is a view of the response list: a response of 14 items adds the first 9, and
            // one of 5 adds all 5.
            categories.addAll(list);
        }

        // Receives the trimmed view, or the original list when that list is null or empty.
        selectedCategories = list;

        // Only the upper grid is refreshed; the lower grid keeps its placeholders.
        categoryAdapter.setNewData(categories);
    }

    @Override
    public void initListener() {

    }

    private void setItemClickListeners() {
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 如果存在关闭图标，则点击该item需要从categories删除
                if (categoryAdapter.getData().get(position).isShowDeleteIcon()) {
                    // 取出对象
                    CateAllBean.CateBean removedItem = categoryAdapter.getData().get(position);
                    // Removes the first element of categories equal to the tapped item.
                    categories.remove(removedItem);
                    // Only the tapped cell is animated out, which relies on the adapter's data
                    // matching categories position for position.
                    categoryAdapter.notifyItemRemoved(position);

                    // 添加进入可joinable categories
                    addableCategories.add(removedItem);
                    // A full refresh, since the item is appended to the end of the lower list.
                    categoryNewAdapter.notifyDataSetChanged();


                } else {
                    // 正常进入
                    int catid = categoryAdapter.getData().get(position).getCatid();
                    String cat = categoryAdapter.getData().get(position).getCat();
                    Navigator.openCategory(CategoryNewActivity.this, "" + catid, cat);
                }

            }
        });


        // new adapter click
        categoryNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // add categories display
                CateAllBean.CateBean removedItem = categoryNewAdapter.getData().get(position);
                // Appended to the end of the upper grid. It keeps the showDeleteIcon value it had
                // when it left that grid.
                categories.add(removedItem);
                categoryAdapter.notifyDataSetChanged();

                // remove from addable categories
                addableCategories.remove(removedItem);
                // Removes only the tapped cell from the lower grid.
                categoryNewAdapter.notifyItemRemoved(position);
            }
        });

        // toCategoryEdit事件监听器
        toCategoryEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CharSequence text = toCategoryEdit.getText();
                // Compares the visible label: only "编辑" enters edit mode, and any other text
                // leaves it.
                if ("编辑".equals(text)) {
                    toCategoryEdit.setText("完成");
                    // 显示关闭图标
                    for (int i = 0; i < categories.size(); i++) {
                        // Flags every current upper item so that it shows its close icon; later
                        // taps on these items remove them instead of opening them.
                        categories.get(i).setShowDeleteIcon(true);
                    }
                } else {
                    toCategoryEdit.setText("编辑");
                    // 关闭图标
                    for (int i = 0; i < categories.size(); i++) {
                        // Clears the flag on every upper item so that taps open the category
                        // again.
                        categories.get(i).setShowDeleteIcon(false);
                    }
                }
                // 响应之后需要更新界面～
                categoryAdapter.setNewData(categories);
            }
        });

    }


    private void initMainRecycler() {
        // Vertical, three columns, the same layout as the plain category screen.
        gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        categoryAdapter = new CategoryAdapter(categories);
        mRecyclerView.setAdapter(categoryAdapter);
        setItemClickListeners();

    }


    private void initAddRecycler() {
        // Three columns; no orientation is set here.
        gridLayoutManager = new GridLayoutManager(this, 3);
        recycler_add.setLayoutManager(gridLayoutManager);
        // Built on categories, but loadMockItems later swaps its data to addableCategories.
        categoryNewAdapter = new CategoryNewAdapter(categories);
        recycler_add.setAdapter(categoryNewAdapter);

    }


}
