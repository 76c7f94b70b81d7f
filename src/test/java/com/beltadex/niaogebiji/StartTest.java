/*
 * Starts an activity in Robolectric with the app's ApiClient pointed at a local StandInServer. It
 * then prints the text of every visible TextView under the window's decor view. The screen class
 * and string extras come from system properties. With the default home screen, it also checks that
 * the four bottom tab labels are shown.
 */
package com.beltadex.niaogebiji;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltadex.niaogebiji.common.net.client.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/**
 * The start command: BaseApp and a screen (the launcher unless -Dniaoge.screen names another, with
 * -Dniaoge.extras=key=value,...) under Robolectric against the stand-in server; prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick a free port. The base URL is read back from the server so
        // ApiClient talks to that port.
        server = new StandInServer(0).start();
        ApiClient.setBaseUrl(server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void startsAndPrintsTheScreen() throws Exception {
        String screen = System.getProperty("niaoge.screen", "com.beltadex.niaogebiji.module.activity.HomeActivityV2");
        Intent intent = new Intent();
        String extras = System.getProperty("niaoge.extras", "");
        // Parses extras such as "a=1,b=2" into two string extras. A pair with no '=' or starting
        // with '=' is skipped, and the default empty string yields one empty pair, which is also
        // skipped.
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(screen);
        // setup() takes the activity through create, start and resume, so its views exist before
        // the dump.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs the tasks queued on the main looper so that content posted after setup is in the
        // views when they are dumped.
        ShadowLooper.idleMainLooper();
        StringBuilder shown = new StringBuilder();
        dump(activity.getWindow().getDecorView(), shown);
        System.out.println("== " + cls.getSimpleName() + " ==\n" + shown);
        // The tab labels are checked only when niaoge.screen is not set at all. Naming any screen,
        // even the default one, skips this check.
        if (!System.getProperties().containsKey("niaoge.screen")) {
            for (String tab : new String[]{"首页", "圈子", "合作", "我的"}) {
                assertTrue(tab, shown.toString().contains(tab));
            }
        }
    }

    private static void dump(View view, StringBuilder out) {
        // A view that is not VISIBLE (GONE or INVISIBLE) is skipped together with all its
        // children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), out);
        }
    }
}
