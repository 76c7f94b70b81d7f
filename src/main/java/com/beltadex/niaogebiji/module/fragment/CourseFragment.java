/*
 * Builds and shows a mixed course feed: banners, a category row, recommendations or the first
 * three courses, a test entry, and course cards interleaved with large bottom banners. Data loads
 * as a chain started by initData: loadBanners, then loadTestInfo, then loadCategories, then
 * loadCourses. Each step moves on from both its onSuccess and its showToast callback and stores
 * its result in a field. buildItems reads those fields, rebuilds the shared items list and hands
 * it to the multi-type adapter, while later course pages are mapped by buildAloneItems and
 * appended instead. Pull-to-refresh resets page to 1 and restarts the chain, and the lifecycle
 * callbacks start and stop the adapter's banner timer.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.adapter.CourserAdater;
import com.beltadex.niaogebiji.module.bean.CourseMultiBean;
import com.beltadex.niaogebiji.module.widget.RecyclerViewNoBugLinearLayoutManager;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.beltadex.niaogebiji.common.base.BaseFragment;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.reply.net.ResponseSubscriber;
import app.model.RefreshStateEvent;
import app.model.SubjectHolder;
import com.common.helper.util.ListUtils;
import com.socks.library.KLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CourseFragment extends BaseFragment {

    @BindView(R.id.recycler) public RecyclerView mRecyclerView;
    @BindView(R.id.lottieAnimationView) public LottieAnimationView lottieAnimationView;
    @BindView(R.id.loading_dialog) public LinearLayout loading_dialog;
    @BindView(R.id.smartRefreshLayout) public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_empty) public LinearLayout ll_empty;
    public RecyclerViewNoBugLinearLayoutManager layoutManager;
    /**
     * Set to true by pull-to-refresh and cleared when a course response arrives; while it is true,
     * the touch listener consumes all touches on the list so it cannot scroll.
     */
    public boolean refreshing;



    //这个集合只是单纯的用来请求集合使用的，实际展示的还是items
    public List<CourseMultiBean> aloneItems = new ArrayList<>();

    /**
     * Scratch references reused by every build loop; each iteration assigns a fresh object, so
     * these only ever hold the last item built.
     */
    public CourseMultiBean currentItem;
    public CourseMultiBean.CourseAloneBean currentAloneBean;

    /**
     * Results of the load chain. They are not cleared on refresh, so the buildItems call made when
     * banners arrive still uses the previous test info, categories and course page until the later
     * steps overwrite them.
     */
    public CourseMultiBean.BannerBean bannerBean;
    public CourseMultiBean.Recommend_banners bottomBanner;
    public List<CourseMultiBean.CourserCategoryBean> categories;
    public CourseMultiBean.Recommend_banners currentRecommend;
    public CourserAdater courseAdapter;
    public CourseMultiBean.TestInfoBean testInfo;
    public CourseMultiBean.CourserNormalBean normalBean;

    /**
     * The list given to the adapter in initRecyclerView and again through setNewData; buildItems
     * clears and refills this same list in place.
     */
    public List<CourseMultiBean> items = new ArrayList<>();
    /**
     * Request parameters for getCourseList. Only page changes here: the load-more listener
     * increments it and refresh sets it back to 1, and page 1 decides between a full rebuild and
     * an append.
     */
    public int page = 1;
    public String sort ="0";
    public String cateId = "";
    public String courseType ="0";
    public String showBuyRecord="1";

    public CourseFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the category id and chain name into the arguments bundle under the keys "catid" and
     * "chainName".
     */
    public static CourseFragment newInstance(String catId,String chainName) {
        CourseFragment fragment = new CourseFragment();
        Bundle args = new Bundle();
        args.putString("catid", catId);
        args.putString("chainName", chainName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course;
    }

    /**
     * Shows the loading animation first, then sets up the refresh layout before the list; the
     * refresh listener uses courseAdapter only when a refresh fires, by which time
     * initRecyclerView has created it.
     */
    @Override
    public void initView() {
        showLoading();
        initRefreshLayout();
        initRecyclerView();
    }

    /**
     * Starts the load chain; lazyLoad below does nothing, so all loading begins here.
     */
    @Override
    public void initData() {
        loadBanners();
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    /**
     *   加载头部banner
     */
    private void loadBanners(){
        // Banners are requested with an empty parameter map, and buildParams still yields the sign
        // the service takes. On success the list is rebuilt at once so the banner shows before the
        // rest arrives. In either callback the chain moves on to loadTestInfo.
        Map<String ,String >map = new HashMap<>();
        String sign = ApiClient.buildParams(map);
        ApiClient.getService().getBanners(sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<CourseMultiBean.BannerBean>>() {

                    @Override
                    public void showToast(String msgString) {
                        loadTestInfo();
                    }

                    @Override
                    public void onSuccess(ApiResponse<CourseMultiBean.BannerBean> courseListBeanApiResponse) {
                        bannerBean = courseListBeanApiResponse.getReturn_data();
                        buildItems();
                        loadTestInfo();
                    }
                });
    }

    /**
     *  加载课程列表
     */
    private void loadCourses(){
        // Every value is sent as a string; with the defaults the first request is page "1", sort
        // "0", an empty cate_id, course_type "0" and show_buy_record "1".
        Map<String ,String >map = new HashMap<>();
        map.put("page", ""+page);
        map.put("sort",""+sort);
        map.put("cate_id",""+cateId);
        map.put("course_type",""+courseType);
        map.put("show_buy_record",""+showBuyRecord);
        String sign = ApiClient.buildParams(map);
        ApiClient.getService().getCourseList(sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<CourseMultiBean.CourserNormalBean>>() {

                    @Override
                    public void showToast(String msgString) {
                        // The loading view is cleared and the refresh is finished in this callback
                        // too, so refreshing is reset and the list accepts touches again.
                        hideLoading();
                        if (smartRefreshLayout != null) {
                            refreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<CourseMultiBean.CourserNormalBean> courseListBeanApiResponse) {
                        hideLoading();
                        if (smartRefreshLayout != null) {
                            refreshing = false;
                            smartRefreshLayout.finishRefresh();
                        }

                        normalBean = courseListBeanApiResponse.getReturn_data();
                        if (normalBean!=null){
                            if (!TextUtils.isEmpty(normalBean.getStart_class_url())){
                                // A non-empty start_class_url is broadcast as a SubjectHolder
                                // event for any subscriber.
                                EventBus.getDefault().post(new SubjectHolder(normalBean.getStart_class_url()));
                            }
                            KLog.e("tag","11111的数量是 "+(normalBean.getList()!=null?normalBean.getList().size():0));
                        }
                        // Page 1 rebuilds the whole feed from all stored fields. A first page with
                        // fewer than 10 entries, or none at all, is treated as the last one and
                        // turns load-more off.
                        if (page == 1) {
                            buildItems();
                            if (normalBean == null || normalBean.getList() == null || normalBean.getList().size() < 10) {   //判断是不是小于10条
                                courseAdapter.loadMoreEnd();
                            }
                        } else {
                            // Later pages only append: the new entries are mapped to typed items
                            // in aloneItems and added after the existing data, and an empty page
                            // ends load-more. normalBean now holds this page, so the next
                            // buildItems call, such as the one from a refresh's banner step, reads
                            // this page's list and banners.
                            if (ListUtils.isNotEmpty(normalBean.getList())) {
                                //这个集合只是单纯的用来请求集合使用的，实际展示的还是items
                                //所以构建完总集合后，直接使用addData操作
                                buildAloneItems(normalBean.getList());
                                KLog.d("tag","临时集合的大小 "+aloneItems.size());
                                courseAdapter.loadMoreComplete();
                                courseAdapter.addData(aloneItems);
                                KLog.d("tag", "总的集合的大小 " + courseAdapter.getData().size());
                            } else {
                                courseAdapter.loadMoreEnd();
                            }
                        }
                        // Posted after every successful course response; it is the same event the
                        // scroll listener sends when the list is at the top.
                        EventBus.getDefault().post(new RefreshStateEvent(true));
                    }
                });
    }

    /**
     *  加载分类列表
     */
    private void loadCategories(){
        // Categories are only stored here, with no rebuild; the row appears when loadCourses
        // rebuilds page 1. Either callback continues to loadCourses.
        Map<String ,String >map = new HashMap<>();
        String sign = ApiClient.buildParams(map);
        ApiClient.getService().getRecommendCates(sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<List<CourseMultiBean.CourserCategoryBean>>>() {

                    @Override
                    public void showToast(String msgString) {
                        loadCourses();
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<CourseMultiBean.CourserCategoryBean>> courseListBeanApiResponse) {
                        categories = courseListBeanApiResponse.getReturn_data();
                        if (categories!=null){
                            KLog.e("tag","分类的数量是 "+categories.size());
                        }
                        loadCourses();
                    }
                });
    }

    /**
     *  加载测一测的数据
     */
    private void loadTestInfo(){
        // Test info is stored without a rebuild and shows up with the page-1 rebuild; either
        // callback continues to loadCategories.
        Map<String ,String >map = new HashMap<>();
        String sign = ApiClient.buildParams(map);
        ApiClient.getService().getResources(sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<CourseMultiBean.TestInfoBean>>() {

                    @Override
                    public void showToast(String msgString) {
                        loadCategories();
                    }

                    @Override
                    public void onSuccess(ApiResponse<CourseMultiBean.TestInfoBean> courseListBeanApiResponse) {
                        testInfo = courseListBeanApiResponse.getReturn_data();
                        if (testInfo!=null){
                            KLog.e("tag","测一测的数量是 "+testInfo.getTest_list().size());
                        }
                        loadCategories();
                    }
                });
    }

    /**
     * The adapter is built over the shared items list, and load-more is driven by the adapter:
     * each trigger increments page and calls loadCourses, whose page-above-1 branch appends.
     * Change animations are turned off through a cast to SimpleItemAnimator, which throws if the
     * list's item animator is of another kind.
     */
    private void initRecyclerView() {
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        courseAdapter = new CourserAdater(items);
        mRecyclerView.setAdapter(courseAdapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);  //去除闪动

        courseAdapter.setOnLoadMoreListener(() -> {
            KLog.d("tag","加载更多");
            page++;
            loadCourses();
        }, mRecyclerView);
        //不满一页时关闭加载更多
        courseAdapter.disableLoadMoreIfNotFullPage();

        //滑动监听
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // On every scroll callback, posts RefreshStateEvent(true) when getScrollOffset is 0,
            // that is at the very top or with no visible child, and false otherwise.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (manager != null) {
                    if (getScrollOffset(manager)==0){
                        EventBus.getDefault().post(new RefreshStateEvent(true));
                    }else{
                        EventBus.getDefault().post(new RefreshStateEvent(false));
                    }
                }
            }
        });
    }

    /**
     * Load-more on the refresh layout is off because paging is handled by the adapter. A refresh
     * sets refreshing, resets page to 1, empties items, stops a rotating banner and reruns the
     * whole load chain from loadBanners.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initRefreshLayout() {
        XnClassicsHeader header = new XnClassicsHeader(getActivity());
        // 下拉刷新
        smartRefreshLayout.setRefreshHeader(header);
        //加载更多
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            courseAdapter.notifyItemRangeChanged(0,courseAdapter.getData().size());
            refreshing = true;
            page = 1;
            items.clear();
            //刷新 就清空banner 的handle 和 runnable
            if (courseAdapter.getBannerHandler() != null && courseAdapter.getBannerRunnable() != null && !courseAdapter.getTopBanners().isEmpty()&&courseAdapter.getTopBanners().size()>1) {
                courseAdapter.getBannerHandler().removeCallbacks(courseAdapter.getBannerRunnable());
            }
            loadBanners();
        });

        //设置手势滑动冲突
        mRecyclerView.setOnTouchListener((v, event) -> {
            //刷新过程中，recyclerView不可以滑动；刷新结束，recyclerView可以滑动。
            if (refreshing) {
                // Returning true consumes the touch, so the list cannot scroll while refreshing is
                // set; the course callbacks clear the flag.
                return true;
            } else {
                return false;
            }
        });
    }

    /**
     * 用第一个可见子View的位置乘上它的高度，再减去它的top，计算滑动的距离。
     * @param layoutManager   LinearLayoutManager 对象
     * @return scrollY    当前滑动的距离，找不到子View时为0
     */
    public int getScrollOffset(LinearLayoutManager layoutManager) {
        // 获取可视的第一个view
        int topItemPosition    = layoutManager.findFirstVisibleItemPosition();
        // The result assumes every row has the height of the first visible one, so it is exact
        // only for equal rows; callers here compare it with 0 only. Example: position 2, height
        // 300 and top -50 give 2*300+50 = 650. An empty list yields NO_POSITION, whose view is
        // null.
        View topView            = layoutManager.findViewByPosition(topItemPosition);
        if (topView != null) {
            // 计算滚动的的距离
            int scrollY = topItemPosition * topView.getHeight() - topView.getTop();
            return scrollY;
        }
        return 0;
    }

    /**
     *  构建item ，其实就是把多种类型的item变成一个集合
     */
    private void buildItems(){
        // Rebuilds items in this order: top banner, category row, recommendations or leading
        // courses, test entry, then course cards mixed with bottom banners. It then hands the list
        // to the adapter and toggles the empty view. It runs both when banners arrive and on page
        // 1 of courses, so each section appears once its field is set.
        items.clear();
        //banner
        if (bannerBean!=null){
            // The banner item is added only when the top banner list is non-empty, and the whole
            // bannerBean goes into it.
            if (bannerBean.getTop_banners()!=null&&!bannerBean.getTop_banners().isEmpty()){
                currentItem = new CourseMultiBean();
                currentItem.setType(CourserAdater.TYPE_BANNER);
                currentItem.setBannerBean(bannerBean);
                items.add(currentItem);
            }
        }

        // A category row is added whenever categories is non-null, even when the list is empty.
        if (categories!=null){
            CourseMultiBean.CourserCategoryBean temp = new CourseMultiBean.CourserCategoryBean();
            temp.setList(categories);
            currentItem = new CourseMultiBean();
            currentItem.setType(CourserAdater.TYPE_TEST_CATEGORY);
            currentItem.setCourserCategoryBean(temp);
            items.add(currentItem);
        }
        // Recommend banner types "1", "3" and "4" become recommend-course rows and "2" becomes a
        // recommend-action row; any other type still adds an item, but with no type set and no
        // bean attached.
        if (bannerBean!=null&&bannerBean.getRecommend_banners()!=null&&!bannerBean.getRecommend_banners().isEmpty()){
            for (int i = 0; i < bannerBean.getRecommend_banners().size(); i++) {
                currentItem = new CourseMultiBean();
                currentRecommend = bannerBean.getRecommend_banners().get(i);
                KLog.e("tag","上面推荐位的type "+currentRecommend.getType());
                if ("1".equals(currentRecommend.getType())||"3".equals(currentRecommend.getType())||"4".equals(currentRecommend.getType())){
                    currentItem.setType(CourserAdater.TYPE_RECOMMEND_COURSE);
                    currentItem.setCoursrRecommendBean(currentRecommend);
                }else if ("2".equals(currentRecommend.getType())){
                    currentItem.setType(CourserAdater.TYPE_RECOMMEND_ACTION);
                    currentItem.setCoursrRecommendBean(currentRecommend);
                }
                items.add(currentItem);
            }

        }else{
            // Without recommend banners the first three courses take their place, but only when
            // the list has more than three entries; with three or fewer, nothing is added here and
            // all of them go to the lower section.
            List<CourseMultiBean> topAlongItems = new ArrayList<>();
            //没有顶部推荐位的情况  只显示课程的前三个
            if (normalBean!=null){
                topAlongItems.clear();
                if (normalBean.getList()!=null&&normalBean.getList().size()>3){
                    for (int i = 0; i < 3; i++) {
                        currentItem = new CourseMultiBean();
                        currentAloneBean = normalBean.getList().get(i);
                        // Course type mapping used in every build loop: "1", "2", "3", "5" and any
                        // unlisted type become course items, "6" becomes an action card, and "4"
                        // and "7" become book cards.
                        if ("1".equals(currentAloneBean.getType())||"3".equals(currentAloneBean.getType())||"5".equals(currentAloneBean.getType())||"2".equals(currentAloneBean.getType())){
                            currentItem.setType(CourserAdater.TYPE_COURSE_ITEM);
                        }else if ("6".equals(currentAloneBean.getType())){
                            currentItem.setType(CourserAdater.TYPE_COURSE_ACTION);
                        }else if ("4".equals(currentAloneBean.getType())||"7".equals(currentAloneBean.getType())){
                            currentItem.setType(CourserAdater.TYPE_COURSE_BOOK);
                        }else{
                            currentItem.setType(CourserAdater.TYPE_COURSE_ITEM);
                        }
                        currentItem.setCourseAloneBean(currentAloneBean);
                        topAlongItems.add(currentItem);
                    }
                }
                items.addAll(topAlongItems);
            }
        }

        //测一测
        if (testInfo!=null){
            currentItem = new CourseMultiBean();
            currentItem.setType(CourserAdater.TYPE_TEST_ITEM);
            currentItem.setTestInfoBean(testInfo);
            items.add(currentItem);
        }

        //底部大图
        List<CourseMultiBean> bottomBannerItems = new ArrayList<>();
        // Each bottom banner in the course response becomes a big-banner item, kept aside for
        // interleaving below.
        if (normalBean!=null){
            bottomBannerItems.clear();
            KLog.e("tag","课程底部的大banner "+normalBean.getBanners().size());
            for (int i = 0; i < normalBean.getBanners().size(); i++) {
                bottomBanner = normalBean.getBanners().get(i);
                currentItem = new CourseMultiBean();
                currentItem.setType(CourserAdater.TYPE_BIG_BANNER);
                currentItem.setCoursrRecommendBean(bottomBanner);
                bottomBannerItems.add(currentItem);
            }
        }

        // 如果是有推荐位的情况，就是剩下的，直接添加进去，如果没有就是从前三个后面开始排列
        //列表页面
        List<CourseMultiBean> totalAlongItems = new ArrayList<>();
        // With recommend banners, all courses go to the lower section. Without them, the lower
        // section starts at index 3 when more than three courses exist, so the leading three are
        // not repeated.
        if (bannerBean!=null&&bannerBean.getRecommend_banners()!=null&&!bannerBean.getRecommend_banners().isEmpty()){
            if (normalBean!=null&&normalBean.getList()!=null){
                totalAlongItems.clear();
                for (int i = 0; i < normalBean.getList().size(); i++) {
                    currentItem = new CourseMultiBean();
                    currentAloneBean = normalBean.getList().get(i);
                    if ("1".equals(currentAloneBean.getType())||"3".equals(currentAloneBean.getType())||"5".equals(currentAloneBean.getType())||"2".equals(currentAloneBean.getType())){
                        currentItem.setType(CourserAdater.TYPE_COURSE_ITEM);
                    }else if ("6".equals(currentAloneBean.getType())){
                        currentItem.setType(CourserAdater.TYPE_COURSE_ACTION);
                    }else if ("4".equals(currentAloneBean.getType())||"7".equals(currentAloneBean.getType())){
                        currentItem.setType(CourserAdater.TYPE_COURSE_BOOK);
                    }else{
                        currentItem.setType(CourserAdater.TYPE_COURSE_ITEM);
                    }
                    currentItem.setCourseAloneBean(currentAloneBean);
                    totalAlongItems.add(currentItem);
                }
            }
        }else{
            if (normalBean!=null&&normalBean.getList()!=null){
                totalAlongItems.clear();
                if (normalBean.getList().size()>3){
                    for (int i = 3; i < normalBean.getList().size(); i++) {
                        currentItem = new CourseMultiBean();
                        currentAloneBean = normalBean.getList().get(i);
                        if ("1".equals(currentAloneBean.getType())||"3".equals(currentAloneBean.getType())||"5".equals(currentAloneBean.getType())||"2".equals(currentAloneBean.getType())){
                            currentItem.setType(CourserAdater.TYPE_COURSE_ITEM);
                        }else if ("6".equals(currentAloneBean.getType())){
                            currentItem.setType(CourserAdater.TYPE_COURSE_ACTION);
                        }else if ("4".equals(currentAloneBean.getType())||"7".equals(currentAloneBean.getType())){
                            currentItem.setType(CourserAdater.TYPE_COURSE_BOOK);
                        }else{
                            currentItem.setType(CourserAdater.TYPE_COURSE_ITEM);
                        }
                        currentItem.setCourseAloneBean(currentAloneBean);
                        totalAlongItems.add(currentItem);
                    }
                }else{
                    for (int i = 0; i < normalBean.getList().size(); i++) {
                        currentItem = new CourseMultiBean();
                        currentAloneBean = normalBean.getList().get(i);
                        if ("1".equals(currentAloneBean.getType())||"3".equals(currentAloneBean.getType())||"5".equals(currentAloneBean.getType())||"2".equals(currentAloneBean.getType())){
                            currentItem.setType(CourserAdater.TYPE_COURSE_ITEM);
                        }else if ("6".equals(currentAloneBean.getType())){
                            currentItem.setType(CourserAdater.TYPE_COURSE_ACTION);
                        }else if ("4".equals(currentAloneBean.getType())||"7".equals(currentAloneBean.getType())){
                            currentItem.setType(CourserAdater.TYPE_COURSE_BOOK);
                        }else{
                            currentItem.setType(CourserAdater.TYPE_COURSE_ITEM);
                        }
                        currentItem.setCourseAloneBean(currentAloneBean);
                        totalAlongItems.add(currentItem);
                    }
                }
            }
        }
        // 把刚开始要切割的数据分块存起来
        List<CourseMultiBean> tempAdd = new ArrayList<>();
        //每三个item就插入一个bottom ， 如果不整除  最后不够的直接构建再添加
        //1、计算需要截取几个位置   2、计算最后一个items截取的下标   3、把剩下的集合直接add
        int aloneSize  = totalAlongItems.size();
        int bottomSize  = bottomBannerItems.size();
        //是3的倍数直接使用  剩下的取模
        int remainder = aloneSize%3;
        // commonPlace is the number of course blocks, aloneSize divided by 3 and rounded up. rules
        // maps each block number to its size: 3 for every block but the last, which gets the
        // remainder. Example: 7 courses give remainder 1 and 3 blocks with sizes 3, 3 and 1. rules
        // is filled for at most 4 blocks, that is up to 12 courses.
        int commonPlace = 0;  //普通的每3个数量
        if (remainder==0){
            commonPlace = aloneSize/3;
        }else{
            commonPlace = aloneSize/3+1;
        }
        KLog.e("tag","课程分 "+commonPlace+"块");
        HashMap<String ,Integer> rules= new HashMap<>();
        //根据commonPlace判断需要截取几次
        if (1 == commonPlace){
            //直接获取remainder 存入即可
            if (remainder==0){
                rules.put("1",3);
            }else{
                rules.put("1",remainder);
            }
        }else if (2 == commonPlace){
            rules.put("1",3);
            if (remainder==0){
                rules.put("2",3);
            }else{
                rules.put("2",remainder);
            }
        }else if (3 == commonPlace){
            rules.put("1",3);
            rules.put("2",3);
            if (remainder==0){
                rules.put("3",3);
            }else{
                rules.put("3",remainder);
            }
        }else if (4 == commonPlace){
            rules.put("1",3);
            rules.put("2",3);
            rules.put("3",3);
            if (remainder==0){
                rules.put("4",3);
            }else{
                rules.put("4",remainder);
            }
        }
        int j =0;
        // Each block is copied in order from index (block-1)*3 and followed by the next bottom
        // banner while any remain. With 7 courses and 5 banners the result is c0-c2, b0, c3-c5,
        // b1, c6, b2, and then b3 and b4 are appended after the blocks. With 2 banners it is
        // c0-c2, b0, c3-c5, b1, c6. With no courses but some banners, no block runs and all
        // banners are appended.
        if (bottomSize!=0){
            tempAdd.clear();
            int minBottom = 0;
            for (int i = 1; i <=commonPlace; i++) {
                int commomCount = rules.get(""+i);
                for (j = (i-1)*3; j < (i-1)*3 + commomCount ; j++) {
                    tempAdd.add(totalAlongItems.get(j));
                }
                //每一块后面追加一个广告位，广告位不够时就不追加
                if (minBottom<bottomSize){
                    tempAdd.add(bottomBannerItems.get(minBottom));
                }
                minBottom++;
            }
            //两个循环都是交替拼接的
            items.addAll(tempAdd);
            // 如果是循环大  取剩下的添加到后面   如果循环小  再把剩下的追加至后面
            if (bottomSize>commonPlace){
                for (int m =minBottom;m<bottomSize;m++){
                    items.add(bottomBannerItems.get(m));
                }
            }
        }else{
            //没有底部banner时直接添加课程
            items.addAll(totalAlongItems);
        }
        // setNewData receives the same items list. An empty result hides the list and shows the
        // empty view with its message instead.
        courseAdapter.setNewData(items);
        if (items.isEmpty()){
            mRecyclerView.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
            TextView tv_empty = ll_empty.findViewById(R.id.tv_empty);
            tv_empty.setText("当前没有直播啦，可以去看看其他活动哦~");
        }else{
            mRecyclerView.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
        }
    }

    //只负责把新来的数据拼接成和他一样类型的集合
    private void buildAloneItems(List<CourseMultiBean.CourseAloneBean> items) {
        // Maps one later page of courses into aloneItems with the same type rules as buildItems.
        // The list is cleared first so only the newest page is passed to addData, and a null list
        // leaves it empty.
        aloneItems.clear();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                currentItem = new CourseMultiBean();
                currentAloneBean = items.get(i);
                if ("1".equals(currentAloneBean.getType())||"3".equals(currentAloneBean.getType())||"5".equals(currentAloneBean.getType())||"2".equals(currentAloneBean.getType())){
                    currentItem.setType(CourserAdater.TYPE_COURSE_ITEM);
                }else if ("6".equals(currentAloneBean.getType())){
                    currentItem.setType(CourserAdater.TYPE_COURSE_ACTION);
                }else if ("4".equals(currentAloneBean.getType())||"7".equals(currentAloneBean.getType())){
                    currentItem.setType(CourserAdater.TYPE_COURSE_BOOK);
                }else{
                    currentItem.setType(CourserAdater.TYPE_COURSE_ITEM);
                }
                currentItem.setCourseAloneBean(currentAloneBean);
                aloneItems.add(currentItem);
            }
        }
    }

    /**
     * Shows the loading overlay and loops the Lottie animation read from "images/loading.json",
     * taking its image assets from the "images" folder.
     */
    public void showLoading(){
        loading_dialog.setVisibility(View.VISIBLE);
        lottieAnimationView.setImageAssetsFolder("images");
        lottieAnimationView.setAnimation("images/loading.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
    }

    /**
     * Does nothing when the animation view is null; otherwise hides the overlay and stops the
     * animation. Both course callbacks call it.
     */
    public void hideLoading() {
        if (lottieAnimationView != null) {
            loading_dialog.setVisibility(View.GONE);
            lottieAnimationView.cancelAnimation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * When the fragment becomes visible again and the adapter has a banner handler, the adapter's
     * banner runnable is posted to run after BANNER_INTERVAL; hiding the fragment only logs.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //显示状态是false 隐藏是true
        if (hidden){
            KLog.d("tag11111 ","隐藏waht");
        }else{
            if (courseAdapter.getBannerHandler() != null) {
                KLog.d("tag11111 ","开启banner任务");
                courseAdapter.getBannerHandler().postDelayed(courseAdapter.getBannerRunnable(), CourserAdater.BANNER_INTERVAL);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Removing the pending runnable before posting it again keeps this method from queuing a
     * second banner callback on repeated resumes. The restart happens only when the adapter has a
     * handler, a runnable and more than one top banner.
     */
    @Override
    public void onResume() {

        super.onResume();
        if (courseAdapter.getBannerHandler() != null&&courseAdapter.getBannerRunnable() != null&&!courseAdapter.getTopBanners().isEmpty()&&courseAdapter.getTopBanners().size()>1) {
            KLog.d("tag","开启banner任务");
            //先销毁
            courseAdapter.getBannerHandler().removeCallbacks(courseAdapter.getBannerRunnable());
            //再开始
            courseAdapter.getBannerHandler().postDelayed(courseAdapter.getBannerRunnable(), CourserAdater.BANNER_INTERVAL);
        }
    }

    /**
     * Stops the banner callback when the fragment stops, under the same condition onResume uses to
     * restart it.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (courseAdapter.getBannerHandler() != null&&courseAdapter.getBannerRunnable() != null&&!courseAdapter.getTopBanners().isEmpty()&&courseAdapter.getTopBanners().size()>1) {
            KLog.d("tag","销毁banner任务");
            courseAdapter.getBannerHandler().removeCallbacks(courseAdapter.getBannerRunnable());
        }
    }
}
