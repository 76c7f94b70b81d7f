/*
 * Checks that AppUtils.isFastClick returns false once more than 600 ms have passed since the
 * previous call, and true for a call made right after one.
 */
package com.beltadex.niaogebiji.common.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void theFastClickGuardRefusesASecondTapWithinHalfASecond() throws InterruptedException {
        // The first call only sets the time of the last click. Its result is ignored, because
        // earlier tests in the same process may have called it.
        AppUtils.isFastClick();
        Thread.sleep(600);
        assertFalse(AppUtils.isFastClick());
        assertTrue(AppUtils.isFastClick());
        Thread.sleep(600);
        assertFalse(AppUtils.isFastClick());
    }
}
