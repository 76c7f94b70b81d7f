/*
 * Shows the sections of a series course and plays the one the user picks. It fetches the series
 * list by course id, shows it in a RecyclerView and falls back to an empty view. A filter panel
 * offers forward or reverse order and an all-versus-unfinished filter. Both rebuild
 * displayedSerialList from the fetched list in serialCourseAllBean. Each chosen section is saved
 * through DbManager and AppUtils so that "play all" can resume from it. The fragment must be built
 * by newInstance, and setViewPager must be called before onCreateView if the view is to be
 * registered with the pager.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.beltadex.niaogebiji.common.base.BaseFragment;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.stats.ids.Analytics;
import app.db.DbManager;
import com.app.core.module.event.EventMessage;
import com.app.core.module.event.FilterOpenEvent;
import app.model.SerialCourseHolder;
import app.chat.contract.CourseBean;
import com.app.core.module.ui.AnimUtils;
import com.app.core.module.ui.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.BaseApp;
import com.beltadex.niaogebiji.module.activity.SerialCourseWatchActivity;
import com.beltadex.niaogebiji.module.adapter.CourseSectionOrderAdapter;
import com.beltadex.niaogebiji.module.adapter.SerialCourseAdapter;
import com.beltadex.niaogebiji.module.bean.CourseSectionOrderBean;
import com.beltadex.niaogebiji.module.bean.HistoryCourseBean;
import com.beltadex.niaogebiji.module.bean.HistorySerialCourseBean;
import com.beltadex.niaogebiji.module.bean.SerialCourseAllBean;
import com.beltadex.niaogebiji.module.widget.WrapContentHeightViewPager;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.socks.library.KLog;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseSectionFragment extends BaseFragment {

    /**
     * Shows displayedSerialList through serialCourseAdapter; it is hidden whenever the empty view
     * ll_empty is shown.
     */
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    /**
     * Not bound by ButterKnife; it comes from setViewPager and is only used in onCreateView.
     */
    public WrapContentHeightViewPager viewPager;

    /**
     * Anchor below which showPopupWindow drops its popup.
     */
    @BindView(R.id.section1_select_part)
    public RelativeLayout section1_select_part;
    /**
     * Slide-down filter panel; the filter button opens it only while it is GONE.
     */
    @BindView(R.id.section_part)
    public LinearLayout section_part;
    /**
     * Filter button; its icon and text color switch to the selected style while a reverse order or
     * the unfinished filter is active, and back in hideSectionPart.
     */
    @BindView(R.id.section_suaixuan)
    public TextView section_suaixuan;
    @BindView(R.id.section_all_play)
    public TextView section_all_play;
    /**
     * Resume tip, shown by initView only when the stored history record for this course has a
     * title.
     */
    @BindView(R.id.tip_part)
    public RelativeLayout tip_part;
    @BindView(R.id.tip_close)
    public ImageView tip_close;
    @BindView(R.id.tip_text)
    public TextView tip_text;
    /**
     * Toggle whose tag string holds the current filter name, which is passed straight to
     * filterSerialList.
     */
    @BindView(R.id.icon_section_on)
    public ImageView icon_section_on;
    /**
     * Dim overlay behind the filter panel or popup; its click handler closes whichever of them it
     * was last wired to.
     */
    @BindView(R.id.gray_layout)
    public View mGrayLayout;
    @BindView(R.id.section1)
    public LinearLayout section1;

    //================排序栏===============
    @BindView(R.id.recyclerdaoxu)
    public RecyclerView recyclerdaoxu;
    public LinearLayoutManager layoutdaoxuManager;
    public CourseSectionOrderAdapter orderAdapter;
    /**
     * True only after the reverse entry is chosen; together with showAll it decides whether
     * hideSectionPart restores the default filter-button style.
     */
    public boolean isReverseOrder; //是否倒序

    /**
     * Set by showPopupWindow and cleared by the popup's dismiss listener, so the overlay click
     * only animates a popup that is really shown.
     */
    public boolean isPopupWindowShowing = false;
    public PopupWindow popupWindow;
    /**
     * Negative slide distance shared by the show and hide animations, so a hide slides back by the
     * same amount; recomputed each time the panel or popup opens.
     */
    public int fromYDelta;

    public boolean showAll = true;//是否显示全部 true：是，false：否
    public String chapterID = "111";

    //===================系列课=================
    public LinearLayoutManager seriesLayoutManager;
    public SerialCourseAdapter serialCourseAdapter;
    /**
     * Last server response; its series list is the master list that sortSerialList reverses in
     * place and filterSerialList reads from.
     */
    public SerialCourseAllBean serialCourseAllBean;
    public CourseBean courseDetail;
    public List<CourseBean.Item> courseItems;
    /**
     * Room to open next; every path sets it right before calling startPlayActivity.
     */
    public String roomId;

    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    @BindView(R.id.num_attend)
    public TextView num_attend; //显示课程集数

    /**
     * Must run before onCreateView, because that is the only place the pager is used.
     */
    public void setViewPager(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * Packs the arguments; initView reads the course back from the "bean" key.
     */
    public static CourseSectionFragment newInstance(String chainId, String chainName, CourseBean courseDetailBean) {
        CourseSectionFragment fragment = new CourseSectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("chainId", chainId);
        bundle.putString("chainName", chainName);
        bundle.putSerializable("bean", courseDetailBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // Relies on the arguments built by newInstance being present.
        courseDetail = (CourseBean) getArguments().getSerializable("bean");
        if (courseDetail != null) {
            roomId = courseDetail.getRoom_id();

            // An empty count hides the label; for example a count of "12" is shown as 共12讲.
            if (TextUtils.isEmpty(courseDetail.getSub_course_num())) {
                num_attend.setVisibility(View.GONE);
            } else {
                num_attend.setText("共" + courseDetail.getSub_course_num() + "讲");
                num_attend.setVisibility(View.VISIBLE);
            }

            // Results are delivered on the main thread, so onSuccess can only run after initView
            // returns; by then initSerialList at the end of initView has created the adapter that
            // showSerialList uses.
            getSeriesData();
        }

        // The order entries must exist before initDaoxuRecycler, because the order adapter wraps
        // orderList.
        initDaoxuData(); //初始化排序的数据
        initDaoxuRecycler(); //初始化排序的列表

        // The tip is shown only when the stored record has a title and belongs to this course;
        // with no record the tip keeps its layout visibility.
        HistorySerialCourseBean seriesCourseBean = DbManager.getInstance().findSerialCourse(courseDetail.getId());
        if (seriesCourseBean != null) {
            if (!TextUtils.isEmpty(seriesCourseBean.getTitle())) {
                if (courseDetail != null && courseDetail.getId().equals(seriesCourseBean.getCourse_id())) {
                    section_all_play.setText("播放全部");
                    tip_part.setVisibility(View.VISIBLE);
                    tip_text.setText("将从" + "\"" + seriesCourseBean.getTitle() + "\"开始播放");
                } else {
                    tip_part.setVisibility(View.GONE);
                }
            } else {
                tip_part.setVisibility(View.GONE);
            }
        }

        section_all_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeated taps.
                if (AppUtils.isFastClick()) {
                    return;
                }
                // A course that has not been bought makes the button do nothing, without any
                // message.
                if (courseDetail != null && !courseDetail.getIs_bought()) {
                    return;
                }
                // Resumes from the stored section only when the record's course id and room id
                // both equal the course's own. Otherwise it starts from the first displayed entry
                // and records that entry as history.
                if (seriesCourseBean != null && courseDetail != null && courseDetail.getId().equals(seriesCourseBean.getCourse_id()) && courseDetail.getRoom_id().equals(seriesCourseBean.getRoom_id())) {
                    roomId = seriesCourseBean.getRoom_id();
                    startPlayActivity();
                } else {
                    //从列表第一节开始播放
                    List<SerialCourseAllBean.SerialCourseBean> datas = serialCourseAdapter.getData();
                    // The adapter's data is the displayed list, so "first" follows the current
                    // order and filter.
                    if (datas != null && !datas.isEmpty()) {
                        roomId = datas.get(0).getRoom_id();
                        startPlayActivity();
                        saveHistory(datas.get(0));
                    } else {
                        AppUtils.showToast("暂无系列课播放");
                    }
                }

            }
        });
        tip_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tip_part.setVisibility(View.GONE);
            }
        });

        // The tag starts at the show-all value, matching showAll being true.
        icon_section_on.setTag("展示全部");
        icon_section_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to unfinished marks the filter button active. Switching back sets
                // showAll, so hideSectionPart can restore the default style if the order is also
                // forward.
                if ("展示全部".equals(v.getTag())) {
                    icon_section_on.setTag("展示未学完");
                    icon_section_on.setImageResource(R.mipmap.icon_section_on);
                    showAll = false;
                    showFilterSelected();
                } else if ("展示未学完".equals(v.getTag())) {
                    icon_section_on.setTag("展示全部");
                    icon_section_on.setImageResource(R.mipmap.icon_section_off);
                    showAll = true;
                }
                hideSectionPart();

                // Re-reads the tag after the toggle, so the list is filtered by the new state.
                filterSerialList((String) icon_section_on.getTag());


            }
        });

        section_suaixuan.setTag("未打开筛选");
        section_suaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens only a hidden panel; closing goes through the overlay or through picking
                // an order or filter.
                if (section_part != null && section_part.getVisibility() == View.GONE) {
                    section_part.setVisibility(View.VISIBLE);

                    // Lets other EventBus subscribers know the filter panel opened.
                    EventBus.getDefault().post(new FilterOpenEvent());

                    // The negated measured height becomes the slide distance; a 300 px panel gives
                    // -300, which both the show and the later hide animation receive.
                    int titleAndSectionMenuHeight = ViewUtils.measureHeight(section_part);
                    KLog.i("tag", "contentview height=" + titleAndSectionMenuHeight);
                    fromYDelta = -titleAndSectionMenuHeight - 0 /*往上滑动的值*/;
                    Log.i("BaseLazyFragment", "fromYDelta=" + fromYDelta);
                    section_part.startAnimation(AnimUtils.showAnim(getActivity(), fromYDelta));
                    mGrayLayout.setVisibility(View.VISIBLE);
                    // From the first panel opening on, this listener replaces the popup-dismiss
                    // listener set just below.
                    mGrayLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            section_part.setVisibility(View.GONE);
                            mGrayLayout.setVisibility(View.GONE);
                            section_part.startAnimation(AnimUtils.hideAnim(getContext(), fromYDelta));
                        }
                    });
                }
            }
        });
        // Initial overlay handler: it plays the hide animation on the popup's content and
        // dismisses the popup 250 ms later, so the animation can run before the window goes.
        mGrayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPopupWindowShowing) {
                    popupWindow.getContentView().startAnimation(AnimUtils.hideAnim(getContext(), fromYDelta));
                    popupWindow.getContentView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            popupWindow.dismiss();
                        }
                    }, 250);
                }
            }
        });
        // Runs last, so the list adapter exists before any click or network result needs it.
        initSerialList();
    }


    //====================================系列课的代码=================================
    public List<CourseSectionOrderBean> orderList = new ArrayList<>();
    /**
     * Sent as the "sort" request parameter; later reordering is done locally by sortSerialList,
     * not by fetching again.
     */
    public String sort = "0"; //筛选的标签 0：正序
    /**
     * Records which order the master list is currently in, so sortSerialList reverses it only when
     * the order really changes.
     */
    public String orderName = "正序"; //标记当前的排序状态
    /**
     * Parallel arrays: index 0 is the forward entry and index 1 the reverse one, matched by
     * position in initDaoxuData.
     */
    public int[] icongender = { R.mipmap.icon_zhengxu, R.mipmap.icon_daoxu };
    public String[] gender = { "正序", "倒序" };

    private void initDaoxuData() {
        // Builds the two order entries; the first, forward, starts selected to match the default
        // orderName.
        for (int i = 0; i < 2; i++) {
            CourseSectionOrderBean orderBean = new CourseSectionOrderBean();
            if (0 == i) {
                orderBean.setSelect(true);
            }
            orderBean.setName("" + gender[i]);
            orderBean.setPic(icongender[i]);
            orderList.add(orderBean);
        }
    }

    //获取系列课数据
    public List<SerialCourseAllBean.SerialCourseBean> cachedSerialList = new ArrayList<>();
    /**
     * Backing list handed to serialCourseAdapter, so refilling it and notifying the adapter
     * redraws the list.
     */
    public List<SerialCourseAllBean.SerialCourseBean> displayedSerialList = new ArrayList<>();
    /**
     * Only while this is 1 does showSerialList copy into the displayed list.
     */
    public int pageNum = 1;
    public int pageSize = 10;

    /**
     * Called from initView only when courseDetail is non-null, and it reads courseDetail's id.
     */
    public void getSeriesData() {
        Map<String, String> map = new HashMap<>();
        KLog.i("tag", "course_id " + courseDetail.getId());
        map.put("course_id", courseDetail.getId());
        map.put("sort", sort);
        // ApiClient.buildParams turns the map into the single string argument that getCourseSeries
        // takes.
        String signParam = ApiClient.buildParams(map);
        // The request runs on the io scheduler, the callbacks on the main thread, and AutoDispose
        // drops the subscription with the fragment's lifecycle.
        ApiClient.getService().getCourseSeries(signParam).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(new ResponseSubscriber<ApiResponse<SerialCourseAllBean>>() {
            @Override
            public void showToast(String msg) {
                // Uses the subscriber's message hook to show the empty view instead of a message.
                KLog.d("tag", "显示空布局");
                ll_empty.setVisibility(View.VISIBLE);
                ((ImageView) ll_empty.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.icon_empty_article);
                ((TextView) ll_empty.findViewById(R.id.tv_empty)).setText("空空如也~");
                mRecyclerView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(ApiResponse<SerialCourseAllBean> serialCourseListBean) {
                // A null payload leaves both the list and the empty view as they were, but still
                // stores null in serialCourseAllBean.
                SerialCourseAllBean serialCourseList = serialCourseListBean.getReturn_data();
                serialCourseAllBean = serialCourseList;
                if (serialCourseList != null) {
                    if (ObjectUtils.isNotEmpty(serialCourseList.getSeries_list())) {
                        // Posts the first series entry, wrapped in a SerialCourseHolder, to
                        // EventBus before the list is shown.
                        EventBus.getDefault().post(new SerialCourseHolder(serialCourseList.getSeries_list().get(0)));

                        showSerialList(serialCourseList.getSeries_list());
                        ll_empty.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        KLog.d("tag", "显示空布局");
                        ll_empty.setVisibility(View.VISIBLE);
                        ((ImageView) ll_empty.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.icon_empty_article);
                        ((TextView) ll_empty.findViewById(R.id.tv_empty)).setText("空空如也~");
                        mRecyclerView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    /**
     * Builds the vertical list over displayedSerialList and installs the child and row click
     * handlers.
     */
    private void initSerialList() {
        seriesLayoutManager = new LinearLayoutManager(getActivity());
        seriesLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(seriesLayoutManager);
        //设置适配器
        serialCourseAdapter = new SerialCourseAdapter(displayedSerialList);
        mRecyclerView.setAdapter(serialCourseAdapter);
        serialCourseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        }, mRecyclerView);

        serialCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Users who are not logged in are sent to login before anything else happens.
                if (!SPUtils.getInstance().getBoolean("is_login", false)) {
                    Navigator.toLogin(mContext);
                    return;
                }
                KLog.d("tag", "点击的是 position "+position +" 是否购买过 "+courseDetail.getIs_bought());
                if (AppUtils.isFastClick()) {
                    return;
                }
                // A child view plays only for a bought course whose entry has an id; otherwise a
                // message says the course has not been redeemed.
                if (courseDetail != null && courseDetail.getIs_bought()){
                    if (!TextUtils.isEmpty(serialCourseAdapter.getData().get(position).getId())) {
                        roomId = serialCourseAdapter.getData().get(position).getRoom_id();
                        startPlayActivity();
                    }
                } else {
                    AppUtils.showToast("你还未兑换该课程，无法观看");
                }

            }
        });
        // A row click needs login and a bought course. It then marks the row selected, updates the
        // tip, saves history and plays if a room id is present.
        serialCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!SPUtils.getInstance().getBoolean("is_login", false)) {
                    Navigator.toLogin(mContext);
                    return;
                }
                if (AppUtils.isFastClick()) {
                    return;
                }
                // An unbought course makes the click do nothing, without a message, unlike the
                // child-view path.
                if (!courseDetail.getIs_bought()) {
                    return;
                }
                Analytics.onEvent("academy_coursedetail_outline_programme_2_6_0");

                List<SerialCourseAllBean.SerialCourseBean> cachedList = serialCourseAdapter.getData();

                // Clears every flag first, so exactly one row ends up selected.
                for (SerialCourseAllBean.SerialCourseBean mBean : cachedList) {
                    mBean.setSelect(false);
                }

                SerialCourseAllBean.SerialCourseBean temp = cachedList.get(position);
                KLog.i("tag", "temp " + temp.getRoom_id());
                temp.setSelect(true);

                // Rebinds every row, because selection flags changed on several entries.
                serialCourseAdapter.notifyDataSetChanged();

                if (tip_part != null && tip_part.getVisibility() == View.VISIBLE) {
                    tip_text.setText(temp.getTitle());
                }

                // History is saved even when the entry has no room id and nothing is played.
                saveHistory(temp);

                if (!TextUtils.isEmpty(temp.getRoom_id())) {
                    roomId = temp.getRoom_id();
                    startPlayActivity();
                }
            }
        });

    }

    /**
     * Writes the room into the shared BaseApp.appConfig object and sends it with the course id,
     * the isFirstBuy flag, the course bean under "courseDetaiBean" and type 2.
     */
    private void startPlayActivity() {
        BaseApp.appConfig.key = "123456";
        BaseApp.appConfig.watchId = roomId;
        Intent intent = new Intent(mContext, SerialCourseWatchActivity.class);
        intent.putExtra("param", BaseApp.appConfig);
        intent.putExtra("course_id", courseDetail.getId());
        KLog.i("tag", "发送的是否是第一次购买 " + isFirstBuy);
        intent.putExtra("isFirstBuy", isFirstBuy);
        Bundle bundle = new Bundle();
        bundle.putSerializable("courseDetaiBean", courseDetail);
        intent.putExtras(bundle);
        intent.putExtra("type", 2);
        mContext.startActivity(intent);
    }

    public boolean isFirstBuy = false;
    //监听事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(EventMessage event) {

    }

    /**
     * Builds the two-row order list inside the filter panel; selecting a row sets the order flag
     * and re-sorts the series list.
     */
    private void initDaoxuRecycler() {
        layoutdaoxuManager = new LinearLayoutManager(getActivity());
        recyclerdaoxu.setLayoutManager(layoutdaoxuManager);
        ((SimpleItemAnimator) recyclerdaoxu.getItemAnimator()).setSupportsChangeAnimations(false);

        //设置适配器
        orderAdapter = new CourseSectionOrderAdapter(orderList);
        // The adapter wraps orderList, so its selection flags are the ones changed in the click
        // handler below.
        recyclerdaoxu.setAdapter(orderAdapter);

        // Nested scrolling is off and the size is fixed, because the list always holds the same
        // two rows inside the panel.
        recyclerdaoxu.setNestedScrollingEnabled(false);
        recyclerdaoxu.setHasFixedSize(true);

        //点击排序栏监听
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every entry is cleared, then the clicked one is set.
                List<CourseSectionOrderBean> temp = orderAdapter.getData();
                for (CourseSectionOrderBean courseSectionOrderBean : temp) {
                    courseSectionOrderBean.setSelect(false);
                }
                CourseSectionOrderBean bean = temp.get(position);
                bean.setSelect(true);
                orderAdapter.notifyDataSetChanged();

                // Reverse sets the flag and marks the filter button active; forward clears the
                // flag, so hideSectionPart can reset the style.
                if ("倒序".equals(bean.getName())) {
                    isReverseOrder = true;
                    showFilterSelected();
                } else {
                    isReverseOrder = false;
                }
                hideSectionPart();

                //并且将列表进行排序
                sortSerialList(bean.getName());
            }
        });
    }

    //筛选按钮显示为选中样式
    private void showFilterSelected() {
        // Sets the highlighted filter icon with explicit bounds, which setCompoundDrawables needs
        // because it does not size the drawable.
        Drawable dw_suaixuan_up_2 = mContext.getResources().getDrawable(R.mipmap.icon_course_section_suaixuan_2);
        dw_suaixuan_up_2.setBounds(0, 0, dw_suaixuan_up_2.getMinimumWidth(), dw_suaixuan_up_2.getMinimumHeight());
        section_suaixuan.setCompoundDrawables(dw_suaixuan_up_2, null, null, null);
        section_suaixuan.setTextColor(getResources().getColor(R.color.suaixuan_select));
    }

    /**
     * Reverses the master list in place only when the requested order differs from orderName. For
     * example, with [1,2,3] and reverse chosen twice, the first pick gives [3,2,1] and the second
     * leaves it unchanged. The current filter is then re-applied.
     */
    private void sortSerialList(String name) {
        if (serialCourseAllBean != null && serialCourseAllBean.getSeries_list() != null && !serialCourseAllBean.getSeries_list().isEmpty()) {
            List<SerialCourseAllBean.SerialCourseBean> tempList = serialCourseAllBean.getSeries_list();
            if ("正序".equals(name)) { //正序
                // Going back to forward order needs a reverse only if the list is currently
                // reversed.
                if ("倒序".equals(orderName)) {
                    Collections.reverse(tempList);
                }
                orderName = "正序";
                filterSerialList((String) icon_section_on.getTag());
            } else if ("倒序".equals(name)) {
                //需要倒序排列
                if (!"倒序".equals(orderName)) {
                    Collections.reverse(tempList);
                }
                orderName = "倒序";
                filterSerialList((String) icon_section_on.getTag());
            }
            serialCourseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * With an empty or missing master list nothing changes. The show-all tag passes the master
     * list itself. The unfinished tag passes a new list of the entries whose view status is "0".
     */
    private void filterSerialList(String filterName) {
        List<SerialCourseAllBean.SerialCourseBean> tempList = new ArrayList<>();
        tempList.clear();
        if (serialCourseAllBean != null && serialCourseAllBean.getSeries_list() != null && !serialCourseAllBean.getSeries_list().isEmpty()) {
            List<SerialCourseAllBean.SerialCourseBean> tempList2 = serialCourseAllBean.getSeries_list();
            // Passing the master list means showSerialList may mark its history entry selected
            // directly on the fetched beans.
            if ("展示全部".equals(filterName)) {
                showSerialList(tempList2);
            } else if ("展示未学完".equals(filterName)) {
                for (SerialCourseAllBean.SerialCourseBean serialCourseBean : tempList2) {
                    if ("0".equals(serialCourseBean.getView_status())) {
                        tempList.add(serialCourseBean);
                    }
                }
                showSerialList(tempList);
            }
            serialCourseAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Closes the panel and overlay with the last slide distance. The default button style comes
     * back only when the order is forward and the filter is all; after choosing reverse the button
     * stays highlighted until forward is picked again.
     */
    private void hideSectionPart() {
        section_part.setVisibility(View.GONE);
        mGrayLayout.setVisibility(View.GONE);
        section_part.startAnimation(AnimUtils.hideAnim(getContext(), fromYDelta));
        if (!isReverseOrder && showAll) {
            section_suaixuan.setTag("未打开筛选");
            Drawable dw_suaixuan_up = mContext.getResources().getDrawable(R.mipmap.icon_course_section_suaixuan);
            dw_suaixuan_up.setBounds(0, 0, dw_suaixuan_up.getMinimumWidth(), dw_suaixuan_up.getMinimumHeight());
            section_suaixuan.setCompoundDrawables(dw_suaixuan_up, null, null, null);
            section_suaixuan.setTextColor(getResources().getColor(R.color.text_first_color));

        }

    }

    /**
     * Shows the selection list as a drop-down under section1_select_part with the overlay behind
     * it. The popup is neither focusable nor outside-touchable, so outside touches do not dismiss
     * it; the overlay handler does.
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.selectlist, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        mGrayLayout.setVisibility(View.VISIBLE);
        int contentHeight = ViewUtils.measureHeight(contentView);
        KLog.e("BaseLazyFragment", "contentview height=" + contentHeight);
        popupWindow.showAsDropDown(section1_select_part, 0, 0);
        // The slide distance adds 50 to the measured height; a 200 px list gives -250.
        fromYDelta = -contentHeight - 50;
        Log.i("BaseLazyFragment", "fromYDelta=" + fromYDelta);
        popupWindow.getContentView().startAnimation(AnimUtils.showAnim(getActivity(), fromYDelta));
        // Dismissal clears the showing flag and hides the overlay, however the popup is dismissed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isPopupWindowShowing = false;
                mGrayLayout.setVisibility(View.GONE);
            }
        });
        isPopupWindowShowing = true;
    }

    /**
     * 展示当前的系列课程
     *
     * @param serialCourseList
     */
    private void showSerialList(List<SerialCourseAllBean.SerialCourseBean> serialCourseList) {

        // Marks the stored history entry as selected by comparing course id plus title, so course
        // "7" with title "Intro" matches on the key "7Intro". Only the first match is flagged, and
        // no other flags are cleared here. The list is then copied into the cached and displayed
        // lists, and the adapter is told there is nothing more to load.
        HistorySerialCourseBean seriesCourseBean = DbManager.getInstance().findSerialCourse(courseDetail.getId());

        if (seriesCourseBean != null) {
            if (courseDetail != null && courseDetail.getId().equals(seriesCourseBean.getCourse_id())) {
                for (int i = 0; i < serialCourseList.size(); i++) {
                    if ((seriesCourseBean.getCourse_id() + seriesCourseBean.getTitle()).equals((serialCourseList.get(i).getCourse_id() + serialCourseList.get(i).getTitle()))) {
                        serialCourseList.get(i).setSelect(true);
                        break;
                    }
                }
            }
        }
        // The cached list is a copy of whatever was passed in, whether that is the master list or
        // a filtered one.
        cachedSerialList.clear();
        cachedSerialList.addAll(serialCourseList);

        // Refills the adapter's backing list only on the first page, so the displayed rows mirror
        // the cached copy.
        if (pageNum == 1){
            displayedSerialList.clear();
            displayedSerialList.addAll(cachedSerialList);
        }
        // Ends any pending load-more and shows the no-more-data state, because the whole series
        // arrives in one response.
        serialCourseAdapter.loadMoreComplete();
        serialCourseAdapter.loadMoreEnd(); //没有更多了
    }

    /**
     * 保存数据库
     *
     * @param temp
     */
    private void saveHistory(SerialCourseAllBean.SerialCourseBean temp) {
        //存储数据
        HistorySerialCourseBean seriesCourseBean = DbManager.getInstance().findSerialCourse(temp.getCourse_id());
        // One record per course id: a new record is inserted the first time, and later the same
        // record is overwritten with the latest section.
        if (seriesCourseBean == null) {
            seriesCourseBean = new HistorySerialCourseBean();
            seriesCourseBean.setCourse_id(temp.getCourse_id());
            seriesCourseBean.setSelf_id(temp.getId());
            seriesCourseBean.setTitle(temp.getTitle());
            seriesCourseBean.setRoom_id(temp.getRoom_id());
            DbManager.getInstance().insertSerialCourse(seriesCourseBean);
        } else {
            seriesCourseBean.setCourse_id(temp.getCourse_id());
            seriesCourseBean.setSelf_id(temp.getId());
            seriesCourseBean.setTitle(temp.getTitle());
            seriesCourseBean.setRoom_id(temp.getRoom_id());
            DbManager.getInstance().updateSerialCourse(seriesCourseBean);
        }

        //存储历史记录的
        HistoryCourseBean historyCourseBean = AppUtils.getHistoryCourse();
        // The general history record is created if missing, then flagged as a series course and
        // filled with the section and the parent course title.
        if (historyCourseBean == null) {
            historyCourseBean = new HistoryCourseBean();
        }
        historyCourseBean.setSerialCourse(true);
        historyCourseBean.setCourseId(temp.getCourse_id());
        historyCourseBean.setRoomId(temp.getRoom_id());
        historyCourseBean.setTitle(temp.getTitle());
        historyCourseBean.setMotherTitle(courseDetail.getTitle());
        AppUtils.saveHistoryCourse(historyCourseBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_section;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registers this fragment's view at pager position 1 so the pager can size itself to it;
        // nothing is registered if setViewPager was not called first.
        if (viewPager != null) {
            viewPager.setViewForPosition(view, 1);
        }
        return view;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


}
