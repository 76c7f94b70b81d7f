/*
 * Builds a tabbed screen whose tabs and pages both come from one network request. initData creates
 * the channel list, loads the bold typeface and calls loadData. On success each top category
 * becomes a ChannelBean, then createTabs fills the top_llco row and createPages fills the
 * ViewPager. Both walk channels in the same order, so tab index n and page index n belong to the
 * same channel. Tab clicks move the pager and pager swipes restyle the tabs, each through
 * resetTabStyles followed by selectTab, so exactly one tab is highlighted.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.BaiKeBean;
import com.beltadex.niaogebiji.module.bean.ChannelBean;

import com.socks.library.KLog;
import com.uber.autodispose.AutoDispose;
import com.blankj.utilcode.util.SizeUtils;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.ChannelTitleFormatter;
import app.ui.view.CoursePagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaiKeFragment extends BaseFragment {

    /**
     * Page fragments and their formatted titles, filled together by createPages so index i in both
     * lists belongs to channel i.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    /**
     * Title view of each tab in channel order; the click handlers and onPageSelected index it by
     * page position, so it must be filled before any page change is handled.
     */
    public List<TextView> tabViews = new ArrayList<>();
    public List<LinearLayout> tabLayouts = new ArrayList<>();
    public CoursePagerAdapter pagerAdapter;

    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    @BindView(R.id.top_llco)
    public LinearLayout top_llco;
    /**
     * Whole response from loadData; the channel whose id is "0" receives this entire bean instead
     * of an id.
     */
    public BaiKeBean baiKeBean;
    /**
     * Created empty in initData before loadData's callback appends to it; tabs and pages are both
     * built from it.
     */
    public List<ChannelBean> channels;
    /**
     * Bold typeface loaded from assets in initData and applied only to the selected tab.
     */
    public Typeface typeface;


    /**
     * Creates the fragment with chainId and chainName stored under those same keys in its
     * arguments Bundle.
     */
    public static BaiKeFragment newInstance(String chainId, String chainName) {
        BaiKeFragment fragment = new BaiKeFragment();
        Bundle args = new Bundle();
        args.putString("chainId", chainId);
        args.putString("chainName", chainName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns every tab to the unselected look: no fake bold, default typeface, default color and
     * a white outlined background. Callers run this before selectTab so only one tab stays
     * highlighted.
     */
    private void resetTabStyles() {
        for (TextView textView : tabViews) {
            textView.setTextSize(16);
            textView.getPaint().setFakeBoldText(false);
            textView.setTypeface(null);
            textView.setTextColor(getResources().getColor(R.color.tab_first_default_color111));
            textView.setBackground(getResources().getDrawable(R.drawable.bg_corners_6_white_stroke));
        }
    }

    /**
     * Builds one clickable tab per channel: the title view is inflated from baike_item, wrapped in
     * its own LinearLayout for spacing, and appended to top_llco.
     */
    private void createTabs() {
        tabViews.clear();
        tabLayouts.clear();
        for (int i = 0; i < channels.size(); i++) {
            final int n = i;
            LinearLayout linearLayout = new LinearLayout(getContext());
            // The first tab gets 16dp on the left and later tabs 4dp; every tab has 4dp on the
            // right, so neighbouring tabs sit 8dp apart.
            if(n==0){
                linearLayout.setPadding(SizeUtils.dp2px(16), SizeUtils.dp2px(0), SizeUtils.dp2px(4), SizeUtils.dp2px(0));
            }else{
                linearLayout.setPadding(SizeUtils.dp2px(4), SizeUtils.dp2px(0), SizeUtils.dp2px(4), SizeUtils.dp2px(0));
            }

            View view = View.inflate(getContext(), R.layout.baike_item, null);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            tabViews.add(tvTitle);
            tvTitle.setText(channels.get(i).getChaname());
            linearLayout.addView(view);
            top_llco.addView(linearLayout);
            tabLayouts.add(linearLayout);
            // Clicking tab n jumps to page n without a scroll animation and highlights it; n is
            // the per-iteration copy of the loop index the lambda captures.
            linearLayout.setOnClickListener(v -> {
                resetTabStyles();
                mViewPager.setCurrentItem(n, false);
                selectTab(tabViews.get(n));
            });
        }
        // Highlights the first tab to match page 0; skipped when there were no channels.
        if (!tabViews.isEmpty()) selectTab(tabViews.get(0));
    }

    /**
     * Applies the selected look; the size stays 16 as in resetTabStyles, so only typeface, color
     * and background change.
     */
    private void selectTab(TextView textView) {
        textView.setTextSize(16);
        textView.setTypeface(typeface);
        textView.setTextColor(getResources().getColor(R.color.text_first_color));
        textView.setBackground(getResources().getDrawable(R.drawable.bg_corners_6_yellow));
    }

    /**
     * Creates one page per channel in the same order as createTabs and attaches them to the
     * ViewPager through CoursePagerAdapter.
     */
    private void createPages() {
        fragments.clear();
        titles.clear();
        for (int i = 0; i < channels.size(); i++) {
            // A channel with id "0" gets a BaiKeQuanBuListFragment built from the whole response;
            // any other id gets a BaiKeListFragmentV2 with that channel's id and name.
            if ("0".equals(channels.get(i).getChaid())) {
                BaiKeQuanBuListFragment fragment = BaiKeQuanBuListFragment.newInstance(baiKeBean);
                fragments.add(fragment);
            } else {
                BaiKeListFragmentV2 fragment = BaiKeListFragmentV2.newInstance(channels.get(i).getChaid(), channels.get(i).getChaname());
                fragments.add(fragment);
            }
            titles.add(ChannelTitleFormatter.format(channels.get(i).getChaname()));
        }
        pagerAdapter = new CoursePagerAdapter(getActivity(), getChildFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        // With the offscreen limit equal to the page count, every page stays attached once created
        // instead of being torn down when swiped away.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and programmatic page changes both restyle the tabs here; position must
                // be a valid index into tabViews, which createTabs filled beforehand.
                resetTabStyles();
                selectTab(tabViews.get(position));
                // Positions 1 and 2 only write a log line; other positions log nothing.
                if (position == 1) {
                    KLog.i("tag", "点击了快讯");
                } else if (position == 2) {
                    KLog.i("tag", "点击了专题");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Requests the home data with an empty query on the io scheduler and delivers the result on
     * the main thread; AutoDispose disposes the subscription at the matching lifecycle event of
     * this fragment.
     */
    private void loadData() {
        Map<String, String> query = new HashMap<>();
        String params = ApiClient.buildParams(query);
        ApiClient.getService().wikihome(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<BaiKeBean>>() {

                    @Override
                    public void onSuccess(ApiResponse<BaiKeBean> baiKeBeanApiResponse) {
                        baiKeBean = baiKeBeanApiResponse.getReturn_data();
                        // With a null bean or no top_category list nothing is built and the screen
                        // has no tabs or pages.
                        if (baiKeBean != null && baiKeBean.getTop_category() != null) {

                            for (int i = 0; i < baiKeBean.getTop_category().size(); i++) {
                                ChannelBean channelBean = new ChannelBean(baiKeBean.getTop_category().get(i).getId(), baiKeBean.getTop_category().get(i).getTitle());
                                channels.add(channelBean);
                            }
                            // Tabs are built first because the page listener added in createPages
                            // reads tabViews.
                            createTabs();
                            createPages();
                        }

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_baike;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // channels must exist before loadData's callback appends to it, and typeface before the
        // first tab is selected.
        channels = new ArrayList<>();
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/DIN-Bold.otf");
        loadData();
    }

    /**
     * Returns true so BaseFragment treats this fragment as lazily loaded.
     */
    @Override
    public boolean isLazyLoad() {
        return true;
    }


}
