/*
 * Shows a right-aligned filter panel over the calling screen, where the user picks any number of
 * industries and one sort order, then returns the picks as a serialized filter object. onCreate
 * makes the window non-modal and aware of outside touches. initData reads the industry list from
 * the launching intent and builds two three-column grids. The click listeners keep each grid's
 * select flags in step with a parallel collection of chosen positions. Confirming packs those
 * positions into a result, while the back key and a tap outside leave through the same exit path,
 * which attaches data only after a confirm.
 */
package com.beltadex.niaogebiji.module.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.CooperateFilterItemAdapter;
import com.beltadex.niaogebiji.module.adapter.CooperateFilterSortItemAdapter;
import com.beltadex.niaogebiji.module.bean.CooperateAllTopBarBean;
import com.beltadex.niaogebiji.module.bean.CooperateFilterBean;
import com.beltadex.niaogebiji.module.bean.CooperateTopBean;

import com.socks.library.KLog;
import lib.tools.base.size.DensityUtils;
import app.resources.core.ui.widget.GridSpacingItemDecoration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CompanyGoodFilterActivity extends Activity {


    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.recycler_sort)
    public RecyclerView recycler_sort;
    /**
     * Shared by both grid setups; because the sort grid is set up second, this ends up holding the
     * sort grid's manager.
     */
    public GridLayoutManager layoutManager;
    public CooperateFilterItemAdapter filterItemAdapter;
    public List<CooperateTopBean> industryItems = new ArrayList<>();
    /**
     * Holds adapter positions as decimal strings and never position 0, since tapping the 不限 item
     * clears the set; confirmFilter parses them back to look up beans.
     */
    public Set<String> selectedIndustryIndexes = new HashSet<>(); //已经选中过的索引
    public CooperateTopBean selectedTopBean;

    public CooperateTopBean selectedSortBean;
    public List<CooperateTopBean> sortItems = new ArrayList<>();
    public CooperateFilterSortItemAdapter sortAdapter;
    /**
     * Holds at most one position string, because each sort tap clears it first; it stays empty
     * until a sort item is tapped, even though 默认 is shown selected.
     */
    public List<String> selectedSortIndexes = new ArrayList<>();
    public CooperateAllTopBarBean topBarBean;

    /**
     * The order fixes the positions: entry 0 is the one that initSortData and resetFilter mark
     * selected.
     */
    public String[] sortTitles = {"默认", "发布时间", "热度排序"};

    public String[] industryTitles = {"不限", "电商", "社交", "生活服务", "游戏", "资讯", "电商", "电商", "社交", "生活服务", "游戏", "资讯", "电商"};

    /**
     * Stays null until confirmFilter runs; exitWithResult attaches a result only when this is set.
     */
    public CooperateFilterBean filterBean;

    /**
     * Bound to the reset and confirm buttons of the layout.
     */
    @OnClick({R.id.check_reset, R.id.check_ok})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.check_ok:
                confirmFilter();

                break;
            case R.id.check_reset:
                resetFilter();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Non-touch-modal lets touches outside the window pass to whatever is behind it, and
        // watching outside touches makes the system also send this activity an ACTION_OUTSIDE
        // event, which onTouchEvent turns into an exit.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        //点击窗口外部时收到 ACTION_OUTSIDE
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // Stable fullscreen layout lets content draw under the status bar, and the
            // light-status-bar flag asks for dark icons on it.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            //设置为浅色状态栏
            setMiuiStatusBarDarkMode(true, CompanyGoodFilterActivity.this);
            // Drawing system bar backgrounds is needed for the transparent status bar colour below
            // to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_companygood_filter);
        // Binding must follow setContentView so the annotated views exist before initData uses
        // them.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        KLog.d("tag", "code " + keyCode);
        // Consuming back here replaces the default finish, so the result and the slide-out
        // animation in exitWithResult are applied.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitWithResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only delivered because of the watch-outside flag set in onCreate; returning true ends
        // handling of the tap.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            exitWithResult();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Clears both position collections and all select flags, then marks the first item of each
     * grid again. The industry grid is empty when the launching bean had no industries, hence its
     * guard, while the sort grid always has three entries.
     */
    private void resetFilter() {
        selectedIndustryIndexes.clear();
        selectedSortIndexes.clear();
        //只剩第一个
        for (int i = 0; i < filterItemAdapter.getData().size(); i++) {
            filterItemAdapter.getData().get(i).setSelect(false);
        }
        for (int i = 0; i < sortAdapter.getData().size(); i++) {
            sortAdapter.getData().get(i).setSelect(false);
        }
        if (!filterItemAdapter.getData().isEmpty()) {
            filterItemAdapter.getData().get(0).setSelect(true);
        }
        sortAdapter.getData().get(0).setSelect(true);
        filterItemAdapter.notifyDataSetChanged();
        sortAdapter.notifyDataSetChanged();
    }


    private void exitWithResult() {
        KLog.d("tag", "点击空白处 或者 back建 退出");
        if (filterBean != null) {
            //构造返回的数据
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("cooperateFilterBean", filterBean);
            intent.putExtras(bundle);
            // -1 equals Activity.RESULT_OK; without a confirm no result is set here, so the caller
            // sees the default cancelled result.
            setResult(-1, intent);
        }
        finish();
        // Runs after finish so the slide-to-right animation replaces the default exit transition.
        overridePendingTransition(R.anim.activity_enter_right, R.anim.activity_exit_right);
    }

    private void initData() {
        // Requires extras carrying a serializable CooperateAllTopBarBean under "bean"; getExtras
        // returns null when the intent has no extras.
        topBarBean = (CooperateAllTopBarBean) getIntent().getExtras().getSerializable("bean");
        // Each grid's recycler setup runs before its data step, because the data step calls
        // setNewData on the adapter created there.
        initIndustryRecycler();
        initIndustryData();
        initSortRecycler();
        initSortData();
        Display d = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); //获取屏幕宽、高用
        Window gw = getWindow();
        WindowManager.LayoutParams p = gw.getAttributes(); //获取窗口当前的参数值
        // Example: on a 1080px-wide screen where 40dp is 120px, the panel is 960px wide, leaving a
        // strip on the left whose taps arrive as outside touches.
        p.width = (int) (d.getWidth() * 1.0F - DensityUtils.dp2px(40.0F));   //宽度为屏幕宽度减去40dp
        p.height = (int) (d.getHeight() * 1.0F); //高度为屏幕高度
        p.gravity = Gravity.RIGHT;//弹窗位置在右侧
        gw.setAttributes(p);     //设置生效
    }

    private void initIndustryData() {
        // With a null or empty industry list the grid stays empty and gets no 不限 entry.
        if (topBarBean.getIndustry() != null && !topBarBean.getIndustry().isEmpty()) {
            for (int i = 0; i < topBarBean.getIndustry().size(); i++) {
                CooperateTopBean bean = new CooperateTopBean();
                bean.setId(topBarBean.getIndustry().get(i).getId());
                bean.setTitle(topBarBean.getIndustry().get(i).getTitle());
                industryItems.add(bean);
            }

            CooperateTopBean bean = new CooperateTopBean();
            bean.setTitle("不限");
            bean.setSelect(true);
            // Inserting 不限 at position 0 shifts every industry one place, so grid position n holds
            // the top bar's industry n-1; it starts selected as the no-filter state.
            industryItems.add(0, bean);

            // Passes the same list object the adapter was constructed with, now filled.
            filterItemAdapter.setNewData(industryItems);
        }
    }

    private void initIndustryListener() {

        // Keeps 不限 and specific industries from being selected together. Example: tapping 2 then 3
        // gives the set {"2","3"} with 不限 cleared; tapping 2 again leaves {"3"}; tapping 3 then
        // empties the set and re-marks position 0.
        filterItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedTopBean = filterItemAdapter.getData().get(position);
            KLog.d("tag", "点击选中的索引是 " + position);
            if (position == 0) {//有且只能选一个
                for (int i = 0; i < filterItemAdapter.getData().size(); i++) {
                    filterItemAdapter.getData().get(i).setSelect(false);
                }
                selectedTopBean.setSelect(true);
                filterItemAdapter.notifyDataSetChanged();
                selectedIndustryIndexes.clear();
            } else {//其他item可以同时选多个
                // An unselected item is being picked, so 不限 is dropped and the position recorded;
                // otherwise a selected item is being unpicked.
                if (!selectedTopBean.isSelect()) {
                    filterItemAdapter.getData().get(0).setSelect(false);
                    selectedTopBean.setSelect(true);
                    filterItemAdapter.notifyDataSetChanged();
                    selectedIndustryIndexes.add(position + "");
                } else {
                    selectedTopBean.setSelect(false);
                    filterItemAdapter.notifyDataSetChanged();
                    selectedIndustryIndexes.remove(position + "");
                    if (selectedIndustryIndexes.isEmpty()) {
                        //都取消了，恢复选中第一个
                        filterItemAdapter.getData().get(0).setSelect(true);
                    }
                }
            }
        });
    }

    /**
     * Builds one bean per title, with no id; only the first starts selected.
     */
    private void initSortData() {
        for (int i = 0; i < sortTitles.length; i++) {
            CooperateTopBean bean = new CooperateTopBean();
            bean.setTitle(sortTitles[i]);
            if (i == 0) {
                bean.setSelect(true);
            }
            sortItems.add(bean);
        }
        sortAdapter.setNewData(sortItems);
    }

    private void initSortListener() {
        // Single choice: every flag and the recorded position are cleared before the tapped item
        // is marked, so exactly one sort item is selected afterwards.
        sortAdapter.setOnItemClickListener((adapter, view, position) -> {
            this.selectedSortBean = sortAdapter.getData().get(position);
            KLog.d("tag", "点击选中的索引是 " + position);
            selectedSortIndexes.clear();
            for (int i = 0; i < sortAdapter.getData().size(); i++) {
                sortAdapter.getData().get(i).setSelect(false);
            }
            selectedSortIndexes.add(position + "");
            this.selectedSortBean.setSelect(true);
            sortAdapter.notifyDataSetChanged();
        });
    }

    private void initSortRecycler() {
        layoutManager = new GridLayoutManager(this, 3);
        recycler_sort.setLayoutManager(layoutManager);
        sortAdapter = new CooperateFilterSortItemAdapter(sortItems);
        recycler_sort.setAdapter(sortAdapter);
        // The count check keeps the spacing from being added twice if this setup runs again on the
        // same recycler.
        if (recycler_sort.getItemDecorationCount() == 0) {
            recycler_sort.addItemDecoration(new GridSpacingItemDecoration(DensityUtils.dp2px(8.0F)));
        }
        recycler_sort.setNestedScrollingEnabled(true);
        recycler_sort.setHasFixedSize(true);
        initSortListener();
    }

    private void initIndustryRecycler() {
        layoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        filterItemAdapter = new CooperateFilterItemAdapter(industryItems);
        mRecyclerView.setAdapter(filterItemAdapter);
        // Same guard as the sort grid, against adding the spacing decoration twice.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(DensityUtils.dp2px(8.0F)));
        }
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        initIndustryListener();
    }

    /**
     * Looks up, by reflection, the vendor window layout-params class named in the string and its
     * status-bar dark-mode flag, then calls the window's setExtraFlags with that flag as the mask:
     * true sets the bit, false clears it. Where that class, field or method is absent, the lookup
     * throws, the exception is printed and nothing changes.
     */
    public void setMiuiStatusBarDarkMode(boolean dark, Activity activity) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // 获取miui的dark Mode 的flag
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(activity.getWindow(), dark ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the picks, hands over the sort positions, turns each industry position back into its
     * grid bean, then leaves through exitWithResult. Example: positions {"2","3"} yield the beans
     * at grid rows 2 and 3, which are the top bar's industries 1 and 2; with nothing picked, the
     * filter carries two empty collections.
     */
    private void confirmFilter() {
        //把选中的数据 返回
        if (!selectedIndustryIndexes.isEmpty()) {
            KLog.d("tag", "Clicked==== " + selectedIndustryIndexes);
        }
        if (!selectedSortIndexes.isEmpty()) {
            KLog.d("tag", "Clicked==== " + selectedSortIndexes);

        }
        this.filterBean = new CooperateFilterBean();
        filterBean.setSort(selectedSortIndexes);
        Set<CooperateTopBean> industrys = new HashSet<>();
        // Integer.parseInt undoes the string form the click listener stored; the lookup uses the
        // adapter's current data, so positions stay valid only while the list is unchanged.
        for (String index : selectedIndustryIndexes) industrys.add(filterItemAdapter.getData().get(Integer.parseInt(index)));
        filterBean.setIndustrys(industrys);
        this.exitWithResult();
    }
}
