/*
 * Checks that a click on the home screen's bottom bar marks that tab selected, shows its fragment,
 * and hides the fragment that was shown before. Only the server is set up here: no Rx scheduler
 * hooks are installed and no user is saved.
 */
package com.beltadex.niaogebiji.module.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.module.fragment.CircleFragment;
import com.beltadex.niaogebiji.module.fragment.FirstFragmentNew;
import com.beltadex.niaogebiji.module.fragment.MyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** The home screen's bottom tabs switch the tab pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityV2Test {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(0).start();
        // All home-screen requests go to this test's server.
        ApiClient.setBaseUrl(server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aTabClickSelectsThatTabAndShowsItsPage() {
        HomeActivityV2 home = Robolectric.buildActivity(HomeActivityV2.class).setup().get();
        // The first tab starts selected, with its page as the current fragment.
        assertTrue(home.index_first.isSelected());
        assertTrue(home.currentFragment instanceof FirstFragmentNew);

        home.findViewById(R.id.index_circle).performClick();
        // A fragment transaction commit is applied later on the main looper, so the looper must
        // idle before the new page can be checked.
        ShadowLooper.idleMainLooper();
        assertTrue(home.index_circle.isSelected());
        assertFalse(home.index_first.isSelected());
        assertTrue(home.currentFragment instanceof CircleFragment);
        // Being added and not hidden means the page is really shown, not only recorded as current.
        assertTrue(home.currentFragment.isAdded() && !home.currentFragment.isHidden());

        home.findViewById(R.id.index_my).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home.index_my.isSelected());
        assertTrue(home.currentFragment instanceof MyFragment);
        // Leaving the circle tab hides its fragment but keeps it.
        assertTrue(home.circleFragment.isHidden());
    }
}
