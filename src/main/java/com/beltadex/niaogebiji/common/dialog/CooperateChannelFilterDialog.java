/*
 * Builds a right-anchored filter dialog with two three-column grids, one for channel categories
 * and one for sort options, both filled from the top-bar data passed in. Callers construct it,
 * call build() to inflate and bind the views and size the window, optionally adjust cancel
 * behaviour, then call show(). Each grid keeps one selection at a time, held both as item flags
 * and in selectedChannels or selectedSortIds. Confirming packs those lists into a new filter bean,
 * hands it to the listener if one is set, and dismisses.
 */
package com.beltadex.niaogebiji.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.CooperateFilterSortItemAdapter;
import com.beltadex.niaogebiji.module.bean.CooperateChannelFilterBean;
import com.beltadex.niaogebiji.module.bean.CooperateChannelTopBarBean;
import com.beltadex.niaogebiji.module.bean.CooperateTopBean;
import com.beltadex.niaogebiji.module.widget.MyGridLayoutManager;

import com.socks.library.KLog;
import com.blankj.utilcode.util.BarUtils;
import lib.tools.base.size.DensityUtils;
import app.resources.core.ui.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CooperateChannelFilterDialog {
    /**
     * The dialog field stays null until build() runs, so setCanceledOnTouch, setCancelable and
     * show must only be called after build().
     */
    public Context context;
    public Dialog dialog;
    public Display display;
    @BindView(R.id.check_industry)
    public ImageView check_industry;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.recycler_sort)
    public RecyclerView recycler_sort;
    public MyGridLayoutManager layoutManager;
    public List<CooperateTopBean> channelList = new ArrayList<>();
    public CooperateChannelTopBarBean topBarData;
    public CooperateFilterSortItemAdapter channelAdapter;
    /**
     * Last tapped channel item; it is only assigned by the item click listener.
     */
    public CooperateTopBean selectedChannel;
    public CooperateFilterSortItemAdapter sortAdapter;
    public CooperateTopBean selectedSort;
    /**
     * Chosen channel beans; after any tap or reset this holds exactly one item.
     */
    public List<CooperateTopBean> selectedChannels = new ArrayList<>();
    public List<CooperateTopBean> sortList = new ArrayList<>();
    /**
     * Chosen sort ids as strings; these are what confirm() puts into the result.
     */
    public List<String> selectedSortIds = new ArrayList<>();
    public StringBuilder builder = new StringBuilder();
    public String[] tabTitles = {"热度", "发布时间"};
    public CooperateChannelFilterBean initialFilter;

    /**
     * Only stores the arguments and the default display; no views exist until build() is called.
     */
    public CooperateChannelFilterDialog(Context context, CooperateChannelTopBarBean topBarData, CooperateChannelFilterBean filterBean) {
        this.context = context;
        this.display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        this.topBarData = topBarData;
        this.initialFilter = filterBean;
    }

    public CooperateChannelFilterDialog setCanceledOnTouch(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public CooperateChannelFilterDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public CooperateChannelFilterDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cooperate_channel_filter, null);
        // Binding must run before initViews(), because the setup methods use the bound
        // RecyclerViews and the expand icon.
        ButterKnife.bind(this, view);
        initViews();
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        int navBarHeight = BarUtils.getNavBarHeight();
        KLog.d("tag", "navBarHeight "+navBarHeight);


        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window leaves a 40dp strip on the left. For example, a 1080px-wide display at
        // density 3 gives 1080 − 120 = 960px.
        lp.width = display.getWidth() - DensityUtils.dp2px(40.0F);
        // Full display height minus the navigation bar height reported by BarUtils, so the panel
        // stops above the navigation bar.
        lp.height = display.getHeight()-navBarHeight;
        lp.gravity = Gravity.RIGHT;
        lp.windowAnimations = R.style.RightInAndOutStyle;
        window.setAttributes(lp);
        return this;
    }

    @OnClick({R.id.check_reset, R.id.check_ok, R.id.check_industry})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.check_reset:
                reset();
                break;
            case R.id.check_ok:
                confirm();
                break;
            case R.id.check_industry:
                // The icon's tag records the grid's current state, set by toggleExpand. If
                // fillChannels returned early, no tag was ever set and this tap does nothing.
                if ("可展开".equals(check_industry.getTag())) {
                    toggleExpand(mRecyclerView, true);
                } else if ("可关闭".equals(check_industry.getTag())) {
                    toggleExpand(mRecyclerView, false);
                }
                break;
        }
    }

    public void show() {
        prepareData();
        dialog.show();
    }

    /**
     * Both hooks are empty, so show() currently just displays the dialog.
     */
    private void prepareData() {
        onBeforeShow();
        onAfterShow();
    }

    private void onBeforeShow() {
    }

    private void onAfterShow() {
    }

    /**
     * Each grid's adapter is created in its setup method before its fill method calls setNewData
     * on it, so setup must come first.
     */
    private void initViews() {
        setupChannelRecycler();
        fillChannels();
        bindChannelClick();

        setupSortRecycler();
        fillSorts();
        bindSortClick();
    }


    private void setupChannelRecycler() {
        layoutManager = new MyGridLayoutManager(context, 3);
        layoutManager.setScrollEnabled(false);
        mRecyclerView.setLayoutManager(layoutManager);
        channelAdapter = new CooperateFilterSortItemAdapter(channelList);
        mRecyclerView.setAdapter(channelAdapter);
        // The count check keeps spacing from being added twice if the same RecyclerView is set up
        // again.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(DensityUtils.dp2px(8.0F)));
        }
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
    }

    private void fillChannels() {

        // With no categories the method returns before the collapse step, leaving channelList
        // empty and the expand icon without a tag.
        if (topBarData == null || topBarData.getCate_list() == null || topBarData.getCate_list().isEmpty())
            return;

        for (int i = 0; i < topBarData.getCate_list().size(); i++) {
            CooperateTopBean bean = new CooperateTopBean();
            bean.setId(topBarData.getCate_list().get(i).getId());
            bean.setTitle(topBarData.getCate_list().get(i).getTitle());
            channelList.add(bean);
        }

        // Saved channels are matched to the new items by id, and only the first match is flagged.
        // All saved beans are copied into selectedChannels, including ids that match no item.
        if (initialFilter != null && !initialFilter.getChannels().isEmpty()) {
            for (CooperateTopBean selected : initialFilter.getChannels()) {
                for (int i = 0; i < channelList.size(); i++) {
                    if (channelList.get(i).getId().equals(selected.getId())) {
                        channelList.get(i).setSelect(true);
                        break;
                    }
                }
            }
            selectedChannels.addAll(initialFilter.getChannels());
        } else {
            // 默认选中第一项
            channelList.get(0).setSelect(true);
            selectedChannels.add(channelList.get(0));
        }

        channelAdapter.setNewData(channelList);


        // The channel grid starts collapsed to a fixed height, whatever the number of categories.
        toggleExpand(mRecyclerView, false);

    }

    private void bindChannelClick() {

        // Single selection: every flag is cleared, then only the tapped item is flagged and
        // becomes the only entry in selectedChannels, and the whole grid is redrawn.
        channelAdapter.setOnItemClickListener((adapter, view, i) -> {

            selectedChannel = channelAdapter.getData().get(i);
            KLog.d("tag", "点击选中的索引是 " + i);


            selectedChannels.clear();
            for (int j = 0; j < channelAdapter.getData().size(); j++) {
                channelAdapter.getData().get(j).setSelect(false);
            }

            selectedChannels.add(channelAdapter.getData().get(i));
            selectedChannel.setSelect(true);

            channelAdapter.notifyDataSetChanged();
        });


    }

    private void fillSorts() {

        if (topBarData == null || topBarData.getSort_list() == null || topBarData.getSort_list().isEmpty())
            return;

        for (int i = 0; i < topBarData.getSort_list().size(); i++) {
            CooperateTopBean bean = new CooperateTopBean();
            bean.setId(topBarData.getSort_list().get(i).getId());
            bean.setTitle(topBarData.getSort_list().get(i).getTitle());
            sortList.add(bean);
        }
        // Unlike the channel branch, an id goes into selectedSortIds only if it matches an item,
        // so unknown saved sort ids are dropped.
        if (initialFilter != null && !initialFilter.getSort().isEmpty()) {
            for (String selected : initialFilter.getSort()) {
                for (int i = 0; i < sortList.size(); i++) {
                    if (sortList.get(i).getId().equals(selected)) {
                        selectedSortIds.add(selected);
                        sortList.get(i).setSelect(true);
                        break;
                    }
                }
            }
        } else {
            // 默认选中第一个
            sortList.get(0).setSelect(true);
            // The first sort id is read from the source list rather than from sortList. Both hold
            // the same ids in the same order, because sortList was built from the source list in
            // the loop above.
            selectedSortIds.add(topBarData.getSort_list().get(0).getId());
        }

        sortAdapter.setNewData(sortList);


    }

    private void bindSortClick() {
        // Same single-selection rule as the channel grid. selectedSortIds ends up holding only the
        // tapped item's id.
        sortAdapter.setOnItemClickListener((adapter, view, i) -> {
            selectedSort = sortAdapter.getData().get(i);
            KLog.d("tag", "点击选中的索引是 " + i);

            selectedSortIds.clear();
            for (int j = 0; j < sortAdapter.getData().size(); j++) {
                sortAdapter.getData().get(j).setSelect(false);
            }
            selectedSortIds.add(sortAdapter.getData().get(i).getId()+"");
            selectedSort.setSelect(true);
            sortAdapter.notifyDataSetChanged();
        });


    }

    private void setupSortRecycler() {

        // The shared layoutManager field is reassigned here, so after initViews it refers to the
        // sort grid's manager.
        layoutManager = new MyGridLayoutManager(context, 3);
        layoutManager.setScrollEnabled(false);
        recycler_sort.setLayoutManager(layoutManager);
        sortAdapter = new CooperateFilterSortItemAdapter(sortList);
        recycler_sort.setAdapter(sortAdapter);
        if (recycler_sort.getItemDecorationCount() == 0) {
            recycler_sort.addItemDecoration(new GridSpacingItemDecoration(DensityUtils.dp2px(8.0F)));
        }
        recycler_sort.setNestedScrollingEnabled(true);
        recycler_sort.setHasFixedSize(true);

    }


    /**
     * Returns both grids to their defaults, the first item in each, and leaves the dialog open
     * without calling the listener. The isEmpty checks skip a grid whose source list had no
     * entries.
     */
    private void reset() {

        selectedChannels.clear();
        selectedSortIds.clear();
        for (int i = 0; i < channelAdapter.getData().size(); i++) {
            channelAdapter.getData().get(i).setSelect(false);
        }

        for (int i = 0; i < sortAdapter.getData().size(); i++) {
            sortAdapter.getData().get(i).setSelect(false);
        }


        if (!channelList.isEmpty()) {
            channelAdapter.getData().get(0).setSelect(true);
            selectedChannels.add(channelList.get(0));
        }
        if (!sortList.isEmpty()) {
            sortAdapter.getData().get(0).setSelect(true);
            selectedSortIds.add(topBarData.getSort_list().get(0).getId());
        }

        // Flags were changed directly on the adapter data, so both grids need a full redraw to
        // show them.
        channelAdapter.notifyDataSetChanged();
        sortAdapter.notifyDataSetChanged();
    }


    /**
     * Holds the result of the most recent confirm; it stays null until OK has been tapped.
     */
    public CooperateChannelFilterBean filterResult;


    private void confirm() {

        // A new bean is built on each confirm and filled with the current selection lists.
        filterResult = new CooperateChannelFilterBean();
        filterResult.setChannels(selectedChannels);

        filterResult.setSort(selectedSortIds);


        // With no listener set, the selection is only stored in filterResult and the dialog still
        // closes.
        if (listener != null) {
            listener.onConfirm(filterResult);
        }
        dialog.dismiss();
    }

    public interface OnConfirmListener {
        void onConfirm(CooperateChannelFilterBean bean);
    }

    public OnConfirmListener listener;

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * The collapsed height is 132dp + 24dp = 156dp, which is 468px at density 3. Expanding
     * switches to WRAP_CONTENT so every row shows. The tag and the arrow icon are updated together
     * so the next tap on the icon reverses the action. The cast assumes the grid sits inside a
     * LinearLayout.
     */
    private void toggleExpand(RecyclerView view, boolean expand) {

        if (!expand) {
            LinearLayout.LayoutParams lpParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            lpParams.height = DensityUtils.dp2px(132.0F) + DensityUtils.dp2px(24.0F);
            view.setLayoutParams(lpParams);
            check_industry.setTag("可展开");
            check_industry.setImageResource(R.mipmap.icon_cooperate_filter_down);
        } else {
            LinearLayout.LayoutParams lpParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            lpParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(lpParams);
            check_industry.setTag("可关闭");
            check_industry.setImageResource(R.mipmap.icon_cooperate_filter_up);
        }
    }
}
