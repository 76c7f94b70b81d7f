/*
 * Builds a filter sheet that slides in from the right with three grids (industries, areas and sort
 * order), preselects items from an earlier filter, and returns the choices to a listener on
 * confirm. Callers construct it, call buildDialog, which inflates the layout, binds the views and
 * runs initViews, and then call show; the chained setters also need buildDialog first because they
 * use the dialog field. Each grid's adapter is created before its data is loaded, because the
 * setup methods call setNewData on it. Click handlers keep each bean's select flag in step with
 * the selected sets or the sort id list. submitFilter packs those into a new CooperateFilterBean.
 */
package com.beltadex.niaogebiji.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.beltadex.niaogebiji.module.widget.MyGridLayoutManager;

import com.socks.library.KLog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BarUtils;
import app.resources.core.ui.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CooperateFilterDialog {

    public Context context;
    public Dialog dialog;
    public Display display;
    @BindView(R.id.check_industry)
    public ImageView check_industry;
    @BindView(R.id.check_area)
    public ImageView check_area;
    @BindView(R.id.select_location)
    public TextView select_location;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.recycler_area)
    public RecyclerView mRecyclerView_Area;
    @BindView(R.id.recycler_sort)
    public RecyclerView recycler_sort;
    public TextView tipView, hintView;
    public MyGridLayoutManager gridLayoutManager;
    /**
     * Holds new beans copied from topBarBean. It is passed to the adapter at construction and
     * again through setNewData, and select flags set on these beans drive the ticks in the grid.
     */
    public List<CooperateTopBean> industryList = new ArrayList<>();
    public CooperateFilterItemAdapter industryAdapter;
    /**
     * The industry item clicked last; it is read and written only inside the industry click
     * handler.
     */
    public CooperateTopBean selectedIndustry;

    public CooperateTopBean selectedArea;
    public CooperateFilterItemAdapter areaAdapter;
    public Set<CooperateTopBean> selectedIndustries = new HashSet<>(); // 存储已选择的行业列表
    public Set<CooperateTopBean> selectedAreas = new HashSet<>(); // 存储已选择的地区列表
    public List<CooperateTopBean> areaList = new ArrayList<>();
    public CooperateTopBean selectedSort;
    public CooperateFilterSortItemAdapter sortAdapter;
    public List<CooperateTopBean> sortList = new ArrayList<>();
    public List<String> selectedSortIds = new ArrayList<>(); // 存储已选择的排序列表
    public CooperateAllTopBarBean topBarBean;
    /**
     * filterBean is the earlier filter used to preselect items and may be null; filterResult is
     * built anew on each confirm.
     */
    public CooperateFilterBean filterBean, filterResult;
    public StringBuilder selectedText = new StringBuilder(); // 内容 文本
    public OnFilterConfirmListener filterListener; // 点击完成之后回调

    public interface OnFilterConfirmListener {
        void onFilterConfirmed(CooperateFilterBean filterResult);
  }


    /**
     * Sort titles in display order; setupSortList gives index 0 the id "2" and every other index
     * the id "1".
     */
    public String[] sortTitles = new String[]{"热度优先", "从新到旧"};

    /**
     * Only stores the inputs and the default display, which buildDialog later uses to size the
     * window; no view or list is built until buildDialog runs.
     */
    public CooperateFilterDialog(Context mContext, CooperateAllTopBarBean data, CooperateFilterBean filterBean) {
        this.context = mContext;
        this.display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        this.topBarBean = data;
        this.filterBean = filterBean;
    }

    /**
     * Keeps the first item ('不限') apart from every other area. Choosing it clears all other ticks
     * and the set, choosing another area unticks it, and removing the last chosen area ticks it
     * again.
     */
    private void setupAreaClickListener() {
        // 地区列表点击事件
        areaAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedArea = areaAdapter.getData().get(position);
            KLog.i("tag", "点击选中的索引是 " + position);

            if (position == 0) {
                // 不限
                for (int i = 0; i < areaAdapter.getData().size(); i++) {
                    CooperateTopBean cooperateTopBean = areaAdapter.getData().get(i);
                    cooperateTopBean.setSelect(false);
                }

                selectedArea.setSelect(true);
                areaAdapter.notifyDataSetChanged();
                selectedAreas.clear(); // 不限 清空list
                select_location.setText("");

            } else {
                // The flag is read before it is changed, so a tap toggles: an unticked area is
                // added, a ticked one is removed.
                if (!selectedArea.isSelect()) {
                    // 点击之前，是不选中，所以第一个 设置不选中，点击的 重新设置选中
                    areaAdapter.getData().get(0).setSelect(false);

                    selectedArea.setSelect(true);
                    areaAdapter.notifyDataSetChanged();

                    // The set may also hold beans taken from filterBean, which are separate
                    // objects from these list items but share their ids.
                    selectedAreas.add(areaAdapter.getData().get(position));
                    showSelectedLocation(selectedAreas);
                } else {
                    // 去掉勾 ，所以不选中
                    selectedArea.setSelect(false);
                    areaAdapter.notifyDataSetChanged();

                    // 删除 点击的数据
                    CooperateTopBean medianPosition = areaAdapter.getData().get(position);
                    // Matches by id instead of by the clicked object, because preselected entries
                    // came from filterBean and may not be the same objects as the list items.
                    Iterator<CooperateTopBean> iterator = selectedAreas.iterator();
                    while (iterator.hasNext()) {
                        Object object = iterator.next();
                        if (object instanceof CooperateTopBean) {
                            CooperateTopBean obj = (CooperateTopBean) object;
                            if (medianPosition.getId().equals(obj.getId())) {
                                iterator.remove();
                            }
                        }
                    }
                    // When the set becomes empty, showSelectedLocation writes nothing and leaves
                    // the old text, so the block below clears the text itself.
                    showSelectedLocation(selectedAreas);
                    // 如果 list 数据为空，说明都点击去掉了，则选中第一个（不限）
                    if (selectedAreas.isEmpty()) {
                        areaAdapter.getData().get(0).setSelect(true);
                        select_location.setText("");
                    }
                }
            }

        });
    }

    private void setupAreaList() {
        // With no area data the method returns early, which leaves the grid empty and the area
        // arrow tag unset.
        if (topBarBean == null || topBarBean.getArea() == null || topBarBean.getArea().isEmpty()) {
            return;
        }
        //地区数据
        for (int i = 0; i < topBarBean.getArea().size(); i++) {
            // Only id and title are copied, so select flags are kept on these new beans and never
            // on topBarBean's items.
            CooperateTopBean cooperateTopBean = new CooperateTopBean();
            cooperateTopBean.setId(topBarBean.getArea().get(i).getId());
            cooperateTopBean.setTitle(topBarBean.getArea().get(i).getTitle());
            areaList.add(cooperateTopBean);
        }

        // 需要判断 filterBean 地区是实体类不为空
        if (filterBean != null && !filterBean.getAreas().isEmpty()) {
            for (CooperateTopBean items : filterBean.getAreas()) {
                for (int i = 0; i < areaList.size(); i++) {
                    if (areaList.get(i).getId().equals(items.getId())) {
                        areaList.get(i).setSelect(true);
                        break;
                    }
                }
            }
            selectedAreas.addAll(filterBean.getAreas());
        } else {
            // With no saved areas, index 0 ('不限') starts ticked.
            areaList.get(0).setSelect(true);
        }
        areaAdapter.setNewData(areaList);
        showSelectedLocation(selectedAreas);

        // Collapses only when there are more than nine areas, which is more than three rows of the
        // three-column grid. Otherwise the height stays as the layout sets it and the arrow tag is
        // never set.
        if (topBarBean != null && topBarBean.getArea().size() > 9) {
            setAreaExpanded(mRecyclerView_Area, false);
        }
    }

    // 自动将多个字符串拼接起来并且在指定位置插入逗号
    private void showSelectedLocation(Set<CooperateTopBean> set) {
        // An empty set writes nothing, so callers clear select_location themselves. Example:
        // titles "A" and "B" build "A,B,", and dropping the last character gives "A,B"; HashSet
        // keeps no fixed order, so the text may also read "B,A".
        if (!set.isEmpty()) {
            // selectedText is a shared field, so it is emptied before each rebuild; otherwise the
            // new titles would be appended after the old ones.
            selectedText.setLength(0); // 清空变量的值
            // 使用循环
            for (CooperateTopBean cooperateAreaBean : set) {
                selectedText.append(cooperateAreaBean.getTitle()).append(",");
            }
            String content = selectedText.substring(0, selectedText.length() - 1);
            if (!TextUtils.isEmpty(content)) {
                select_location.setText(content);
            }
        }
    }

    // 初始化
    private void initAreaRecycler() {
        // Each grid gets its own three-column manager, and the shared gridLayoutManager field ends
        // up pointing at whichever grid was initialised last.
        gridLayoutManager = new MyGridLayoutManager(context, 3);
        gridLayoutManager.setScrollEnabled(false);
        mRecyclerView_Area.setLayoutManager(gridLayoutManager);
        areaAdapter = new CooperateFilterItemAdapter(areaList);
        mRecyclerView_Area.setAdapter(areaAdapter);
        // Adds the 8dp spacing only when the view has no decoration yet, so running init again on
        // the same view does not stack the spacing.
        if (mRecyclerView_Area.getItemDecorationCount() == 0) {
            mRecyclerView_Area.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(8)));
        }
        mRecyclerView_Area.setNestedScrollingEnabled(true);
        mRecyclerView_Area.setHasFixedSize(true);
        // 地区列表 点击
        setupAreaClickListener();
    }

    //初始化 行业
    private void setupIndustryList() {
        // As with areas, missing industry data returns early, which leaves the grid empty and the
        // industry arrow tag unset.
        if (topBarBean == null || topBarBean.getIndustry() == null || topBarBean.getIndustry().isEmpty()) {
            return;
        }

        // 行业 数据
        for (int i = 0; i < topBarBean.getIndustry().size(); i++) {
            CooperateTopBean cooperateTopBean = new CooperateTopBean();
            cooperateTopBean.setId(topBarBean.getIndustry().get(i).getId());
            cooperateTopBean.setTitle(topBarBean.getIndustry().get(i).getTitle());
            industryList.add(cooperateTopBean);
        }

        // 需要判断 filterBean 为实体类不为空
        if (filterBean != null && !filterBean.getIndustrys().isEmpty()) {
            for (CooperateTopBean items : filterBean.getIndustrys()) {
                for (int i = 0; i < industryList.size(); i++) {
                    if (industryList.get(i).getId().equals(items.getId())) {
                        industryList.get(i).setSelect(true);
                        break;
                    }
                }
            }
            selectedIndustries.addAll(filterBean.getIndustrys());
        } else {
            // 数据默认选中
            industryList.get(0).setSelect(true);
        }
        industryAdapter.setNewData(industryList);
        // Unlike the area grid, the industry grid starts collapsed whatever its item count, which
        // also sets the tag that the arrow click reads.
        setIndustryExpanded(mRecyclerView, false); // 默认收起
    }

    // 行业列表点击事件
    private void setupIndustryClickListener() {
        // Applies the same toggle rules as the area grid, except that no location text is updated.
        industryAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedIndustry = industryAdapter.getData().get(position);
            KLog.i("tag", "点击选中的索引是 " + position);

            if (position == 0) {
                // 不限
                for (int i = 0; i < industryAdapter.getData().size(); i++) {
                    CooperateTopBean cooperateTopBean = industryAdapter.getData().get(i);
                    cooperateTopBean.setSelect(false);
                }
                selectedIndustry.setSelect(true);
                industryAdapter.notifyDataSetChanged();
                selectedIndustries.clear(); // 不限 清空list
            } else {
                if (!selectedIndustry.isSelect()) {
                    // 点击之前，是不选中，所以第一个 设置不选中，点击的 重新设置选中
                    industryAdapter.getData().get(0).setSelect(false);
                    selectedIndustry.setSelect(true);
                    industryAdapter.notifyDataSetChanged();
                    selectedIndustries.add(industryAdapter.getData().get(position));
                } else {
                    // 去掉勾 ，所以不选中
                    selectedIndustry.setSelect(false);
                    industryAdapter.notifyDataSetChanged();
                    // 删除 点击的数据
                    CooperateTopBean medianPosition = industryAdapter.getData().get(position);
                    // Removes by id because entries preselected from filterBean may be different
                    // objects from the list item that was clicked.
                    Iterator<CooperateTopBean> iterator = selectedIndustries.iterator();
                    while (iterator.hasNext()) {
                        Object object = iterator.next();
                        if (object instanceof CooperateTopBean) {
                            CooperateTopBean obj = (CooperateTopBean) object;
                            if (medianPosition.getId().equals(obj.getId())) {
                                iterator.remove();
                            }
                        }
                    }
                    // 如果 list 数据为空，说明都点击去掉了，则选中第一个（不限）
                    if (selectedIndustries.isEmpty()) {
                        industryAdapter.getData().get(0).setSelect(true);
                    }
                }
            }
        });
    }

    // 初始化
    private void initIndustryRecycler() {
        gridLayoutManager = new MyGridLayoutManager(context, 3);
        gridLayoutManager.setScrollEnabled(false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        industryAdapter = new CooperateFilterItemAdapter(industryList);
        mRecyclerView.setAdapter(industryAdapter);
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(8)));
        }
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        setupIndustryClickListener(); // 设置行业列表点击事件
    }

    // 初始化
    private void initSortRecycler() {
        gridLayoutManager = new MyGridLayoutManager(context, 3);
        gridLayoutManager.setScrollEnabled(false);
        recycler_sort.setLayoutManager(gridLayoutManager);
        sortAdapter = new CooperateFilterSortItemAdapter(sortList);
        recycler_sort.setAdapter(sortAdapter);
        if (recycler_sort.getItemDecorationCount() == 0) {
            recycler_sort.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(8)));
        }
        recycler_sort.setNestedScrollingEnabled(true);
        recycler_sort.setHasFixedSize(true);
        // 排序列表 点击
        setupSortClickListener();
    }

    // 排序 列表点击事件
    private void setupSortClickListener() {
        // Sort allows only one choice: each tap clears every flag and the id list, then keeps only
        // the tapped item's id. Example: tapping "从新到旧" leaves selectedSortIds as ["1"].
        sortAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedSort = sortAdapter.getData().get(position);
            KLog.i("tag", "点击选中的索引是 " + position);
            // 先清除list 再添加
            selectedSortIds.clear();
            // 设置不选中
            for (int i = 0; i < sortAdapter.getData().size(); i++) {
                CooperateTopBean sortBean = sortAdapter.getData().get(i);
                sortBean.setSelect(false);
            }
            selectedSortIds.add(sortAdapter.getData().get(position).getId() + "");
            // 设置点击选中
            selectedSort.setSelect(true);
            sortAdapter.notifyDataSetChanged();
        });
    }

    // 初始化 排序
    private void setupSortList() {
        // Builds exactly one item per sortTitles entry with fixed ids; unlike industries and
        // areas, sort items do not come from topBarBean.
        for (int i = 0; i < sortTitles.length; i++) {
            CooperateTopBean cooperateTopBean = new CooperateTopBean();
            cooperateTopBean.setTitle(sortTitles[i]);
            if (i == 0) {
                cooperateTopBean.setId("2"); // "2"：热度优先（默认），"1"：从新到旧
            } else {
                cooperateTopBean.setId("1");
            }
            sortList.add(cooperateTopBean);
        }
        // 需要判断 filterBean 为实体类不为空
        if (filterBean != null && !filterBean.getSort().isEmpty()) {
            for (String items : filterBean.getSort()) {
                for (int i = 0; i < sortList.size(); i++) {
                    if (sortList.get(i).getId().equals(items)) {
                        selectedSortIds.add(items); // 只添加存在的排序值
                        sortList.get(i).setSelect(true);
                        break;
                    }
                }
            }
        } else {
            // 数据默认选中
            sortList.get(0).setSelect(true);
            selectedSortIds.add("2"); // 默认热度优先
        }
        sortAdapter.setNewData(sortList);
    }

    //设置 展开，关闭全部
    private void setIndustryExpanded(RecyclerView recyclerView, boolean isExpanded) {
        // Collapsed height is 0dp + 237dp, that is 237dp in pixels. The cast requires the
        // recycler's parent to be a LinearLayout, and the tag records the state that clicks reads
        // next.
        if (!isExpanded) {
            // 收起，固定高度
            LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParam.height = SizeUtils.dp2px(0.0f) + SizeUtils.dp2px(237.0f);
            recyclerView.setLayoutParams(layoutParam);

            check_industry.setTag("可展开");
            check_industry.setImageResource(R.mipmap.icon_cooperate_filter_down);
        } else {
            // 设置为全部展开
            LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            recyclerView.setLayoutParams(layoutParam);

            check_industry.setTag("可关闭");
            check_industry.setImageResource(R.mipmap.icon_cooperate_filter_up);
        }
    }

    //设置 展开，关闭全部
    private void setAreaExpanded(RecyclerView recyclerView, boolean isExpanded) {
        if (!isExpanded) {
            // 收起，固定高度
            LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            // Collapsed area height is 24dp + 132dp = 156dp in pixels; the same LinearLayout cast
            // and tag convention apply.
            layoutParam.height = SizeUtils.dp2px(24.0f) + SizeUtils.dp2px(132.0f);
            recyclerView.setLayoutParams(layoutParam);

            check_area.setTag("可展开");
            check_area.setImageResource(R.mipmap.icon_cooperate_filter_down);
        } else {
            // 设置为全部展开
            LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            recyclerView.setLayoutParams(layoutParam);

            check_area.setTag("可关闭");
            check_area.setImageResource(R.mipmap.icon_cooperate_filter_up);
        }
    }


    // 初始化 列表
    private void initViews() {
        // 行业
        // 加载 视图
        initIndustryRecycler();
        // 初始化 数据
        setupIndustryList();

        // 地区
        initAreaRecycler();
        // Each setup call has to follow its init call, because setup calls setNewData on the
        // adapter that init creates.
        setupAreaList();

        // 排序
        initSortRecycler();
        setupSortList();
    }

    /**
     * Must run before show, setCancelable or setCanceledOnTouchOutside, because those use the
     * dialog field, and before any tap, because the views and click bindings are attached here.
     */
    public CooperateFilterDialog buildDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cooperate_location, null);
        // Binding has to come before initViews, which reads the bound recycler views and arrow
        // images.
        ButterKnife.bind(this, view);
        initViews();

        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        int statusBarHeight = BarUtils.getStatusBarHeight();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Example: on a screen 1080px wide at density 3, the width is 1080 - 120 = 960px. With
        // Gravity.RIGHT the sheet sits against the right edge and leaves a 40dp strip on the left,
        // while its height is the screen height minus the status bar.
        layoutParams.width = display.getWidth() - SizeUtils.dp2px(40); // 屏幕宽度减去 40dp
        layoutParams.height = display.getHeight() - statusBarHeight;
        layoutParams.gravity = Gravity.RIGHT;
        layoutParams.windowAnimations = R.style.RightInAndOutStyle;
        dialogWindow.setAttributes(layoutParams);
        return this;
    }

    /**
     * Calls the two hooks in order before dialog.show; both hooks have empty bodies.
     */
    private void prepareShow() {
        onShowStart();
        onShowEnd();
    }


    @OnClick({R.id.check_industry, R.id.check_area, R.id.check_ok, R.id.check_reset})
    public void clicks(View view) {
        // Arrow taps read the tag set by the expand methods. When no tag was set, as with an empty
        // list or nine or fewer areas, neither branch runs.
        switch (view.getId()) {
            case R.id.check_industry:
                if ("可展开".equals(check_industry.getTag())) {
                    setIndustryExpanded(mRecyclerView, true);
                } else if ("可关闭".equals(check_industry.getTag())) {
                    setIndustryExpanded(mRecyclerView, false);
                }
                break;
            case R.id.check_area:
                if ("可展开".equals(check_area.getTag())) {
                    setAreaExpanded(mRecyclerView_Area, true);
                } else if ("可关闭".equals(check_area.getTag())) {
                    setAreaExpanded(mRecyclerView_Area, false);
                }
                break;
            case R.id.check_ok:
                // 完成
                submitFilter();
                break;
            case R.id.check_reset:
                resetFilters();
                break;
        }
    }

    // 完成-数据
    private void submitFilter() {
        // Logs only the non-empty selections; an empty industry or area set matches the state
        // where '不限' is ticked.
        if (!selectedIndustries.isEmpty()) {
            KLog.i("tag", " 行业 idClicked==== " + selectedIndustries);
        }
        if (!selectedAreas.isEmpty()) {
            KLog.i("tag", "地区 idClicked==== " + selectedAreas);
        }
        if (!selectedSortIds.isEmpty()) {
            KLog.i("tag", "排序 idClicked==== " + selectedSortIds);
        }

        // A new bean is made on each confirm, and the selection fields themselves are passed to
        // its setters.
        filterResult = new CooperateFilterBean();
        filterResult.setIndustrys(selectedIndustries);
        filterResult.setAreas(selectedAreas);
        filterResult.setSort(selectedSortIds);

        if (filterListener != null) {
            filterListener.onFilterConfirmed(filterResult);
        }
        // Dismisses whether or not a listener is set, so confirming without a listener only closes
        // the sheet.
        dialog.dismiss();
    }

    // 重置
    private void resetFilters() {
        // 1. 清空已选数据
        selectedIndustries.clear();
        selectedAreas.clear();
        selectedSortIds.clear();

        // 2. 重置所有适配器的选中状态
        for (int i = 0; i < industryAdapter.getData().size(); i++) {
            CooperateTopBean indusrty = industryAdapter.getData().get(i);
            indusrty.setSelect(false);
        }
        for (int i = 0; i < areaAdapter.getData().size(); i++) {
            CooperateTopBean area = areaAdapter.getData().get(i);
            area.setSelect(false);
        }
        for (int i = 0; i < sortAdapter.getData().size(); i++) {
            CooperateTopBean sortBean = sortAdapter.getData().get(i);
            sortBean.setSelect(false);
        }

        // 3. 设置默认选中项（索引为0的项）
        if (!industryAdapter.getData().isEmpty()) {
            industryAdapter.getData().get(0).setSelect(true);
        }
        if (!areaAdapter.getData().isEmpty()) {
            areaAdapter.getData().get(0).setSelect(true);
        }
        // Needs no empty check: setupSortList always adds one item per sortTitles entry, so index
        // 0 exists.
        sortAdapter.getData().get(0).setSelect(true);

        // 4. 清空地区选择的文字显示
        select_location.setText("");

        // 5. 重新初始化排序的默认值（热度优先，值为"2"）
        selectedSortIds.add("2");  // 添加热度优先的值

        // 6. 通知适配器数据变化
        industryAdapter.notifyDataSetChanged();
        areaAdapter.notifyDataSetChanged();
        sortAdapter.notifyDataSetChanged();
    }

    private void onShowStart() {
    }


    private void onShowEnd() {

    }


    public CooperateFilterDialog setCanceledOnTouchOutside(boolean isCancel) {
        // dialog is null until buildDialog runs, so this and the next setter must be chained after
        // it.
        dialog.setCanceledOnTouchOutside(isCancel);
        return this;
    }

    public CooperateFilterDialog setCancelable(boolean isCancel) {
        dialog.setCancelable(isCancel);
        return this;
    }

    public void show() {
        // Requires buildDialog first; show adds nothing beyond the empty hooks in prepareShow.
        prepareShow();
        dialog.show();
    }

    public void setOnFilterListener(OnFilterConfirmListener listener) {
        // The listener is read only in submitFilter, so it can be set at any point before the user
        // confirms.
        this.filterListener = listener;
    }

}
