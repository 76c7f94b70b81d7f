/*
 * Shows all test categories as a tab bar over a ViewPager, with one TestListFragment per top-level
 * category fetched from the server. initView sets the title and back button, then calls loadData.
 * On success, loadData passes the category list to initChannels, which turns it into ChannelBean
 * entries and builds the pager and then the tabs. fatherId from the launching intent picks the
 * starting page, and the value "更多" also triggers a one-time guide dialog. The hardware back key
 * and the back button both go through iv_back's click handler.
 */
package com.beltadex.niaogebiji.module.activity;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.tab.TestTabLayout;
import com.beltadex.niaogebiji.module.bean.ChannelBean;
import com.beltadex.niaogebiji.module.bean.TestBeanV2V2;
import com.beltadex.niaogebiji.module.fragment.TestListFragment;

import app.course.dialog.CommonDialog;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.ChannelTitleFormatter;
import app.stats.ids.Analytics;
import app.ui.view.CoursePagerAdapter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestAllActivity extends BaseActivity{

    @BindView(R.id.viewpager)
    public ViewPager mViewPager;

    @BindView(R.id.tabLayout)
    public TestTabLayout mTestTabLayout;

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_back)
    public ImageView iv_back;

    public CoursePagerAdapter pagerAdapter;
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public List<ChannelBean> channels;
    /**
     * Sent as sup_cate_id with the list request; this class never reassigns it, so requests from
     * here ask for "0".
     */
    public String supCateId = "0";
    public TestBeanV2V2 testBean;
    public String fatherId;
    /**
     * Index of the page whose channel id equals fatherId; it stays 0 when nothing matches, and
     * setupTabLayout styles this tab as the selected one.
     */
    public int currentIndex;

    @Override
    public void initFirstData() {
        // May be null when the extra is absent, in which case setupViewPager opens the first page.
        fatherId = getIntent().getStringExtra("fatherId");
        com.socks.library.KLog.i("tag","得到的父类的题目superId " + fatherId);

        // 从“更多”进入且未展示过引导时，弹出引导
        if("更多".equals(fatherId) && !SPUtils.getInstance().getBoolean("isFirstTestGuide",false)){
            showTestGuide();
            SPUtils.getInstance().put("isFirstTestGuide",true);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_all;
    }

    @Override
    public void initView() {

        tv_title.setText("所有测试");
        // When hasPreviousActivity reports no earlier screen, the main screen is opened (with
        // argument 0) before this one finishes.
        iv_back.setOnClickListener(view -> {
            if(!hasPreviousActivity()) Navigator.toMain(TestAllActivity.this,0);
            finish();
        });

        loadData();
    }

    private void loadData(){
        Map<String, String> map = new HashMap<>();
        map.put("sup_cate_id",supCateId);
        String sign = ApiClient.buildParams(map);

        // The request runs on the io scheduler and results arrive on the main thread, because the
        // callback builds views.
        ApiClient.getService().getTestList(sign).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<TestBeanV2V2>>() {
                    @Override
                    public void onSuccess(ApiResponse<TestBeanV2V2> objectApiResponse) {
                        testBean = objectApiResponse.getReturn_data();

                        // A missing or empty category list leaves the screen with no pages or
                        // tabs.
                        if(testBean != null && !testBean.getSup_cate_list().isEmpty()){
                            List<TestBeanV2V2.SupCateList> sup_cate_list = testBean.getSup_cate_list();
                            initChannels(sup_cate_list);
                        }


                    }

                    // Overridden with an empty body, so error messages from the subscriber are not
                    // shown.
                    @Override
                    public void showToast(String msg) {

                    }
                });
    }

    /**
     * Copies each category's id and title in order, so channel i, fragment i and tab i all refer
     * to the same category.
     */
    private void initChannels(List<TestBeanV2V2.SupCateList> sup_cate_list){
        channels = new ArrayList<>();
        for (int i = 0;i < sup_cate_list.size();i++){
            ChannelBean channelBean = new ChannelBean(sup_cate_list.get(i).getId(),sup_cate_list.get(i).getTitle());
            channels.add(channelBean);
        }

        if(channels != null ) setupViewPager();
        // Runs after setupViewPager because it links the tabs to the pager configured there and
        // reads the currentIndex chosen there.
        setupTabLayout();
    }

    private void setupViewPager() {
        // Both lists are cleared before refilling, so a repeated load does not add duplicate
        // pages.
        fragments.clear();
        titles.clear();

        for (int i = 0;i < channels.size();i++){
            TestListFragment testListFragment = TestListFragment.newInstance(channels.get(i).getChaid(),
                    channels.get(i).getChaname());
            fragments.add(testListFragment);
            // The pager title passes through ChannelTitleFormatter, while the tab's custom view
            // later shows the raw channel name.
            titles.add(ChannelTitleFormatter.format(channels.get(i).getChaname()));
        }

        pagerAdapter = new CoursePagerAdapter(TestAllActivity.this, getSupportFragmentManager(), fragments, titles);

        if (mViewPager != null) {
            mViewPager.setAdapter(pagerAdapter);
            // The offscreen limit equals the page count, so the pager keeps every category
            // fragment alive; with five categories, all five pages stay in memory.
            mViewPager.setOffscreenPageLimit(fragments.size());

            // 根据fatherId定位初始显示的页
            if(!TextUtils.isEmpty(fatherId)){
                // Linear search by channel id. With ids "3", "7", "9" and fatherId "7",
                // currentIndex becomes 1. With "更多", nothing matches and the index keeps its
                // earlier value.
                for (int i = 0;i < channels.size();i++){
                    if(fatherId.equals(channels.get(i).getChaid())){
                        currentIndex = i;
                        break;
                    }
                }
                com.socks.library.KLog.i("tag","跳转的索引是 " + currentIndex);


                mViewPager.setCurrentItem(currentIndex);
            }else{
                mViewPager.setCurrentItem(0);
            }

            // Every callback is empty, so page changes trigger nothing here.
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int i) {

                }

                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {

                }
            });
        }
    }

    private void setupTabLayout() {
        mTestTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.yellow));
        mTestTabLayout.setTabMode(0);
        mTestTabLayout.setSelectedTabIndicatorHeight(SizeUtils.dp2px(4.0F));
        // A selected tab's label becomes 17 sp, bold and in title color; an unselected one goes
        // back to 16 sp, regular and in tag color.
        mTestTabLayout.setOnTabSelectedListener(new TestTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TestTabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView textView = customView.findViewById(R.id.tv_header);
                    textView.setTextSize(17.0F);
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    textView.setTextColor(getResources().getColor(R.color.text_news_title_color));
                }
            }

            @Override
            public void onTabUnselected(TestTabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView textView = customView.findViewById(R.id.tv_header);
                    textView.setTextSize(16.0F);
                    textView.setTypeface(Typeface.DEFAULT);
                    textView.setTextColor(getResources().getColor(R.color.text_news_tag_color));
                }
            }

            @Override
            public void onTabReselected(TestTabLayout.Tab tab) {

            }
        });
        mTestTabLayout.setupWithViewPager(mViewPager);
        // Each tab gets a custom view inflated from test_item_tablyout that shows channel i's name
        // and count, so the tab count must not exceed the channel list.
        for (int i = 0; i < mTestTabLayout.getTabCount(); i++) {
            TestTabLayout.Tab tab = mTestTabLayout.getTabAt(i);
            if (tab != null) {
                View customView = LayoutInflater.from(mContext).inflate(R.layout.test_item_tablyout, null);
                LinearLayout ll_itemLinearLayout = customView.findViewById(R.id.ll_item);
                TextView textView = customView.findViewById(R.id.tv_header);
                TextView num = customView.findViewById(R.id.num);
                num.setText(channels.get(i).getNum());
                textView.setText(channels.get(i).getChaname());
                tab.setCustomView(customView);
            }
        }

        // Custom views are attached only after the pager position was set, so the starting tab is
        // styled here by hand to match onTabSelected; a tab must exist at currentIndex.
        TextView curTextView = mTestTabLayout.getTabAt(currentIndex).getCustomView().findViewById(R.id.tv_header);
        curTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        curTextView.setTypeface(Typeface.DEFAULT_BOLD);
        curTextView.setTextColor(getResources().getColor(R.color.text_news_title_color));
        curTextView.setSelected(true);
    }

    /**
     * Builds a welcome dialog that cannot be cancelled; its button saves the shown flag again and
     * logs an analytics event.
     */
    private void showTestGuide(){
        CommonDialog dialog = new CommonDialog(this).create();
        dialog.setMessage(getResources().getString(R.string.test_guide_text));
        dialog.setTitle("欢迎来到星火学院");
        dialog.setCancelable(false);
        dialog.setPositiveButton("我知道了", (View.OnClickListener) v -> {
            SPUtils.getInstance().put("isFirstTestGuide",true);
            Analytics.onEvent("academy_testlist_guide_2_5_0");
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        com.socks.library.KLog.i("tag", "code " + keyCode);
        /**
         * 返回键
         */
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            findViewById(R.id.iv_back).performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
