package com.beltadex.niaogebiji.module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.module.bean.CooperateChannelBean;
import com.beltadex.niaogebiji.module.bean.DainPingBean;
import com.beltadex.niaogebiji.module.fragment.ChannelListFragment;
import com.beltadex.niaogebiji.module.fragment.CooperationFragment;
import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.StandInServer;

/** Channels (渠道) in the 合作 tab: the list by category, a channel's detail with its comments. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        server = new StandInServer(0).start();
        ApiClient.setBaseUrl(server.getBaseUrl());
        SPUtils.getInstance().clear();
    }

    @After
    public void tearDown() {
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown", row);
        click(row.itemView);
    }

    private static List<String> titles(List<CooperateChannelBean.ListBean> items) {
        List<String> out = new ArrayList<>();
        for (CooperateChannelBean.ListBean item : items) out.add(item.getTitle());
        return out;
    }

    private boolean receivedCall(String path, String text) {
        for (String call : server.received()) if (call.startsWith(path + " ") && call.contains(text)) return true;
        return false;
    }

    private CooperationFragment openChannels() {
        HomeActivityV2 home = Robolectric.buildActivity(HomeActivityV2.class).setup().get();
        idle();
        click(home.findViewById(R.id.index_cooperate));
        CooperationFragment tab = HomeActivityV2.homeFragment;
        click(tab.toChannel);
        assertTrue(tab.toChannel.isSelected());
        assertEquals(View.VISIBLE, tab.part33_tab.getVisibility());
        return tab;
    }

    @Test
    public void theChannelTabsListEachCategorysChannels() {
        CooperationFragment tab = openChannels();
        assertEquals(2, tab.channelFragments.size());
        assertEquals("信息流", tab.mViewPager33.getAdapter().getPageTitle(0).toString());
        ChannelListFragment first = (ChannelListFragment) tab.channelFragments.get(0);
        assertEquals(java.util.Collections.singletonList("某头条信息流"), titles(first.adapter.getData()));

        tab.mViewPager33.setCurrentItem(1);
        idle();
        ChannelListFragment second = (ChannelListFragment) tab.channelFragments.get(1);
        assertEquals(java.util.Collections.singletonList("某应用商店"), titles(second.adapter.getData()));
        assertTrue(receivedCall("app/cooperation/zchnList", "\"cat_id\":\"2\""));
    }

    @Test
    public void aChannelsDetailShowsItsDataAndComments() {
        CooperationFragment tab = openChannels();
        ChannelListFragment first = (ChannelListFragment) tab.channelFragments.get(0);
        clickRow(first.mRecyclerView, 0);
        Intent next = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(ChannelDetailActivity.class.getName(), next.getComponent().getClassName());
        ChannelDetailActivity detail = Robolectric.buildActivity(ChannelDetailActivity.class, next).setup().get();
        idle();
        assertEquals("某头条信息流", detail.titleView.getText().toString());
        assertEquals("4.5", detail.pointView.getText().toString());
        assertEquals("点评 2", detail.commentCountView.getText().toString());
        List<String> contents = new ArrayList<>();
        for (DainPingBean comment : detail.commentAdapter.getData()) contents.add(comment.getContent());
        assertTrue(contents.toString(), contents.contains("投放效果稳定，客服响应快"));
        assertTrue(contents.contains("成本偏高，适合品牌"));
    }
}
