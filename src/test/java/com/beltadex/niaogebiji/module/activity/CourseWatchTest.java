package com.beltadex.niaogebiji.module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.beltadex.niaogebiji.common.BaseApp;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.chat.contract.CourseBean;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.StandInServer;

/** Watching a course: the player opened as the course page opens it (WatchOldActivity for a non-serial course). */
@RunWith(RobolectricTestRunner.class)
public class CourseWatchTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Thread.sleep(600); // AppUtils.isFastClick reads the real clock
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

    /** The intent CourseAllFragment.openWatchActivity builds: param (room), course_id, courseDetaiBean, type. */
    private WatchOldActivity open(int type) {
        CourseBean course = new Gson().fromJson("{\"id\":\"1101\",\"title\":\"运营入门7讲\",\"coefficient\":1.0,\"num\":120}", CourseBean.class);
        BaseApp.appConfig.key = "123456";
        BaseApp.appConfig.watchId = "1101";
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WatchOldActivity.class);
        intent.putExtra("param", BaseApp.appConfig);
        intent.putExtra("course_id", "1101");
        Bundle bundle = new Bundle();
        bundle.putSerializable("courseDetaiBean", course);
        intent.putExtras(bundle);
        intent.putExtra("type", type);
        WatchOldActivity activity = Robolectric.buildActivity(WatchOldActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void coursePlaybackOpensInThePlayer() {
        WatchOldActivity activity = open(2);
        assertEquals(View.VISIBLE, activity.playback_part.getVisibility());
        assertEquals(View.GONE, activity.live_part.getVisibility());
        assertEquals("运营入门7讲", activity.tv_title.getText().toString());
    }

    private static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown", row);
        row.itemView.performClick();
        idle();
    }

    @Test
    public void speedChangesThePlayback() {
        WatchOldActivity activity = open(2);
        // the manifest holds the screen in portrait; Robolectric does not apply it
        activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.beisu.performClick();
        assertEquals(View.VISIBLE, activity.beisu_ll.getVisibility());
        clickRow(activity.beisu_recyler, 2); // 0.5 / 1.0 / 1.5 / 2.0
        assertEquals("1.5 X", activity.beisu.getText().toString());
        assertEquals(1.5f, activity.playbackSpeed, 0f);
        assertEquals(View.GONE, activity.beisu_ll.getVisibility());
    }
}
