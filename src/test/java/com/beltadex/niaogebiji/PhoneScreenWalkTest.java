/*
 * Runs under Robolectric with native graphics on a 360 x 740 dp screen and walks a new user
 * through the home tabs, search, the first cooperate row and the sign-in screens. Each step uses
 * touch, which sends a real down and up to the window at the view's centre rather than calling
 * performClick, so a hidden, zero-size, off-screen or covered view fails the test. Before each
 * test a local server is started and ApiClient is pointed at it; it is stopped afterwards. open
 * checks each started intent's target before building that activity.
 */
package com.beltadex.niaogebiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ViewAnimator;

import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.module.activity.CooperateDetailActivity;
import com.beltadex.niaogebiji.module.activity.HomeActivityV2;
import com.beltadex.niaogebiji.module.activity.LoginActivity;
import com.beltadex.niaogebiji.module.activity.PhoneInputActivity;
import com.beltadex.niaogebiji.module.activity.SearchActivity;
import com.beltadex.niaogebiji.module.fragment.CooperateListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewAnimator;

import server.StandInServer;

/** On a 360 x 740 dp phone, drawn as a device draws, a new user reaches the tabs, search, a list row and sign-in by touch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp", shadows = PhoneScreenWalkTest.EmptyFlipperShadow.class)
public class PhoneScreenWalkTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server choose a free port, so the base URL is read back only after
        // start.
        server = new StandInServer(0).start();
        ApiClient.setBaseUrl(server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theTabsSearchAListRowAndSignInAreReachedByTouch() throws Exception {
        HomeActivityV2 home = Robolectric.buildActivity(HomeActivityV2.class).setup().get();
        // The loop ends on index_first, so the first tab's fragment is current when search_part is
        // touched next.
        for (int tab : new int[]{R.id.index_school, R.id.index_circle, R.id.index_cooperate, R.id.index_my, R.id.index_first}) {
            touch(home, home.findViewById(tab));
            assertTrue(home.findViewById(tab).isSelected());
        }
        touch(home, home.currentFragment.getView().findViewById(R.id.search_part));
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        touch(home, home.findViewById(R.id.index_cooperate));
        // The first cooperate fragment is read through the static homeFragment field after its tab
        // is shown.
        CooperateListFragment list = (CooperateListFragment) HomeActivityV2.homeFragment.cooperateFragments.get(0);
        // Waits at most 100 × 50 ms = 5 s for rows: the sleep gives the reply time to arrive, and
        // idle runs whatever it posted to the main looper.
        for (int i = 0; i < 100 && list.mRecyclerView.getChildCount() == 0; i++) {
            Thread.sleep(50); // the stand-in server's answer
            shadowOf(Looper.getMainLooper()).idle();
        }
        touch(home, list.mRecyclerView.getChildAt(0));
        assertEquals(CooperateDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        touch(home, home.findViewById(R.id.index_my));
        touch(home, home.currentFragment.getView().findViewById(R.id.head_icon)); // a new user is asked to sign in
        // Each open first asserts that the started intent targets the expected class, so a wrong
        // screen fails with both class names.
        LoginActivity login = open(LoginActivity.class, shadowOf(home).getNextStartedActivity());
        touch(login, login.findViewById(R.id.checkText));
        touch(login, login.findViewById(R.id.phoneLogin));
        // LoginActivity starts the phone screen for a result, so the intent is read from the
        // for-result record.
        PhoneInputActivity phone = open(PhoneInputActivity.class, shadowOf(login).getNextStartedActivityForResult().intent);
        touch(phone, phone.findViewById(R.id.phone_et));
        assertTrue(phone.findViewById(R.id.phone_et).isFocused());
        // The last tap only proves the button can be reached by touch; no server reply is checked.
        touch(phone, phone.findViewById(R.id.toGetVertifyCode));
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A tap at the middle of the view, as a finger gives it: fails if the view is 0 px, off the screen or covered. */
    private static void touch(Activity activity, View view) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // List rows have no id, so getId() returns View.NO_ID (-1) and the fallback name is used
        // in messages.
        String name = view.getId() > 0 ? activity.getResources().getResourceEntryName(view.getId()) : "the first row";
        View root = activity.getWindow().getDecorView();
        assertTrue(name + " is shown", view.isShown());
        assertTrue(name + " is not 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre in window coordinates: a view at (20, 100) sized 80 x 40 gives (60, 120).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        assertTrue(name + " is on the screen", x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        boolean[] reached = {false};
        // Returning false only records delivery and lets the view's own touch handling and click
        // still run.
        view.setOnTouchListener((v, event) -> { reached[0] = true; return false; });
        Thread.sleep(600); // AppUtils.isFastClick reads the wall clock
        // Down and up share the down time t and are 50 ms apart, so the pair reads as a tap, not a
        // long press.
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        view.setOnTouchListener(null);
        assertTrue(name + " is reached by a touch", reached[0]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drawn frames move the clock on; an empty ViewFlipper then flips, which a device allows and Robolectric's shadow divides by zero. */
    @Implements(ViewAnimator.class)
    public static class EmptyFlipperShadow extends ShadowViewAnimator {
        @RealObject
        private ViewAnimator flipper;

        @Implementation
        @Override
        protected void showNext() {
            // The shadow's step is called only when the flipper has children; an empty one stays
            // as it is.
            if (flipper.getChildCount() > 0) super.showNext();
        }
    }
}
