/*
 * Launches the splash screen under Robolectric and checks both ways to leave it: letting the
 * countdown run out, or tapping the skip button. Either way must start HomepageActivity and finish
 * the splash.
 */
package com.soldeza.ffvideoplayer.module.splash;

import android.app.Activity;
import android.widget.TextView;

import com.soldeza.ffvideoplayer.AppStart;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.module.homepage.HomepageActivity;
import com.soldeza.ffvideoplayer.stubs.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void countdownEndsOnTheHomePage() throws Exception {
        Activity splash = AppStart.launcher(null);
        TextView skip = splash.findViewById(R.id.btn_skip);
        // The countdown is over once the application records a started activity. Peeking leaves
        // that record in place for the checks below, and the test fails unless Device.waitUntil
        // reports it with 6000 as the limit.
        assertTrue(Device.waitUntil(() -> shadowOf(AppStart.app()).peekNextStartedActivity() != null, 6000));
        // The skip button also serves as the countdown label ("跳过" is skip), so it must end on
        // zero seconds.
        assertEquals("跳过 0s", skip.getText().toString());
        assertTrue(Device.startRequested() instanceof HomepageActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipOpensTheHomePageAtOnce() throws Exception {
        Activity splash = AppStart.launcher(null);
        splash.findViewById(R.id.btn_skip).performClick();
        assertTrue(Device.startRequested() instanceof HomepageActivity);
        assertTrue(splash.isFinishing());
    }
}
