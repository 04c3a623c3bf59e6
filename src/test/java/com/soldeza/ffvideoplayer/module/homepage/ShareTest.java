/*
 * Checks two share entries: the drawer header's share button and the user center's share row. Each
 * must start the system chooser wrapping an ACTION_SEND intent with a fixed subject and a text
 * that ends in a download link. The two paths expect different links, and the user-center path
 * logs in first.
 */
package com.soldeza.ffvideoplayer.module.homepage;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;

import com.soldeza.ffvideoplayer.AppStart;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.module.usercenter.UserCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * The drawer's widgets live in the NavigationView's first header view rather than in the
     * activity layout, so every lookup goes through it.
     */
    private static View drawerHeader(HomepageActivity home) {
        return ((NavigationView) home.findViewById(R.id.nav_activity_home)).getHeaderView(0);
    }

    /** Checks that the system share chooser was opened with the presenters' title, text and url. */
    private static void assertShared(String url) {
        // getNextStartedActivity removes the intent it returns, so each assertShared call consumes
        // one started activity, and the chooser must be the next one started after the click.
        Intent chooser = shadowOf(AppStart.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser intent carries the actual share intent as its EXTRA_INTENT parcelable, so
        // the action and extras are read from that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("非凡影音", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The expected text is the fixed phrase, one space, then the link passed in.
        assertEquals("精彩影音，尽在非凡 " + url, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void drawerShareOpensTheShareChooser() throws Exception {
        HomepageActivity home = AppStart.home();
        drawerHeader(home).findViewById(R.id.btn_shareBtn_nav).performClick();
        assertShared("http://www.app.example/phone_down.html");
    }

    @Test
    public void userCenterShareOpensTheShareChooser() throws Exception {
        HomepageActivity home = AppStart.homeAs("demo", "demo123");
        UserCenterActivity center = AppStart.open(drawerHeader(home).findViewById(R.id.iv_avatar_nav),
                UserCenterActivity.class);
        center.findViewById(R.id.tv_share_userCenter).performClick();
        assertShared("http://download.example/phone_down.html");
    }
}
