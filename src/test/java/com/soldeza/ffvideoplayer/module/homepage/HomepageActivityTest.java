/*
 * Robolectric tests of the home page's three-page pager, tab bar, toolbar title, navigation
 * drawer, router paths and back key. assertPage checks that the pager position, the page's slid-in
 * offset, the title and the selected tab agree. swipe feeds a drag of eleven touch events. slides
 * completes scroll animations by calling computeScroll on each poll, because the frames are not
 * drawn.
 */
package com.soldeza.ffvideoplayer.module.homepage;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldeza.ffvideoplayer.AppStart;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.module.about.AboutActivity;
import com.soldeza.ffvideoplayer.module.cloudstorage.CloudStorageActivity;
import com.soldeza.ffvideoplayer.module.gamedetails.GameDetailsActivity;
import com.soldeza.ffvideoplayer.module.latestgame.LatestGameActivity;
import com.soldeza.ffvideoplayer.module.localvideo.LocalVideoActivity;
import com.soldeza.ffvideoplayer.module.login.LoginActivity;
import com.soldeza.ffvideoplayer.module.register.RegisterActivity;
import com.soldeza.ffvideoplayer.module.resetpassword.ResetPasswordActivity;
import com.soldeza.ffvideoplayer.module.setemail.SetEmailActivity;
import com.soldeza.ffvideoplayer.module.setnickname.SetNicknameActivity;
import com.soldeza.ffvideoplayer.module.setting.SettingActivity;
import com.soldeza.ffvideoplayer.module.splash.SplashActivity;
import com.soldeza.ffvideoplayer.module.usercenter.UserCenterActivity;
import com.soldeza.ffvideoplayer.module.videoplayer.VideoPlayerActivity;
import com.soldeza.ffvideoplayer.module.videoresult.SearchResultActivity;
import com.soldeza.ffvideoplayer.module.webserach.WebSearchActivity;
import com.soldeza.ffvideoplayer.stubs.Device;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomepageActivityTest {

    /**
     * Titles by pager index: the offline page is 0, the home page 1 and the games page 2. The tab
     * labels are expected in the same order.
     */
    private static final String[] TITLES = {"离线", "首页", "游戏"};

    /** Pager page (once slid into place), title and selected tab all show the given page. */
    private static void assertPage(HomepageActivity home, int page) throws InterruptedException {
        ViewGroup tabs = home.findViewById(R.id.tb_activity_home);
        ViewPager pager = home.findViewById(R.id.vp_container_activity_home);
        assertEquals(page, pager.getCurrentItem());
        // A page is in place when its left edge equals the pager's horizontal scroll. For example,
        // page 2 of a 1000-pixel pager has left 2000 and is shown once scrollX reaches 2000.
        View shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
        assertTrue(slides(pager, () -> shown.getLeft() == pager.getScrollX()));
        assertEquals(TITLES[page], ((TextView) home.findViewById(R.id.tv_tb_custom)).getText().toString());
        // Only the tab at the page's index may be selected, and the message names the tab that
        // fails.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            assertEquals("tab " + i, i == page, tabs.getChildAt(i).isSelected());
        }
    }

    /** A finger moving across the view from one fraction of its width to another, over 200 ms. */
    private static void swipe(View view, float from, float to) {
        // All events share one down time, as one gesture requires, and their event times step by
        // 20 ms, so ten steps span 200 ms.
        long down = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        for (int i = 0; i <= 10; i++) {
            // Step 0 is DOWN, step 10 is UP, and steps 1 to 9 are MOVE.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // x moves linearly across the width. For a 1000-pixel view swiped from 0.9 to 0.1,
            // step 5 is at 1000 * (0.9 - 0.8 * 5 / 10) = 500.
            float x = view.getWidth() * (from + (to - from) * i / 10f);
            MotionEvent event = MotionEvent.obtain(down, down + i * 20, action, x, y, 0);
            view.dispatchTouchEvent(event);
            // Each obtained event is recycled after dispatch, which returns it to MotionEvent's
            // pool.
            event.recycle();
        }
    }

    /** Waits until the view's sliding is done, drawing its frames (Robolectric does not draw them). */
    private static boolean slides(View view, BooleanSupplier done) throws InterruptedException {
        return Device.waitUntil(() -> {
            // computeScroll advances the view's running scroll or settle animation a step on every
            // poll, until the condition holds or 5 s pass.
            view.computeScroll();
            return done.getAsBoolean();
        }, 5000);
    }

    @Test
    public void tabsAndSwipesKeepTabTitleAndPageInStep() throws Exception {
        HomepageActivity home = AppStart.home();
        ViewGroup tabs = home.findViewById(R.id.tb_activity_home);
        assertEquals(3, tabs.getChildCount());
        for (int i = 0; i < 3; i++) {
            TextView label = (TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(1);
            assertEquals(TITLES[i], label.getText().toString());
        }
        // The home page opens on page 1.
        assertPage(home, 1);
        tabs.getChildAt(2).performClick();
        assertPage(home, 2);
        tabs.getChildAt(0).performClick();
        assertPage(home, 0);

        ViewPager pager = home.findViewById(R.id.vp_container_activity_home);
        // A right-to-left drag over 80% of the width moves from page 0 to page 1; the reverse drag
        // returns to page 0.
        swipe(pager, 0.9f, 0.1f);
        assertPage(home, 1);
        swipe(pager, 0.1f, 0.9f);
        assertPage(home, 0);
    }

    @Test
    public void drawerEntriesSwitchPagesAndOpenTheirScreens() throws Exception {
        HomepageActivity home = AppStart.home();
        DrawerLayout drawer = home.findViewById(R.id.dl_activity_home);
        // mNav is read directly from the activity, so this test needs that field to stay visible
        // within the package.
        View header = home.mNav.getHeaderView(0);

        // With animate set to false the drawer opens at once, so no slide wait is needed before
        // the check.
        drawer.openDrawer(Gravity.START, false);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        header.findViewById(R.id.tv_download_nav).performClick();
        // The entry closes the drawer with an animation, which slides drives to its end.
        assertTrue(slides(drawer, () -> !drawer.isDrawerOpen(Gravity.START)));
        assertPage(home, 0);
        header.findViewById(R.id.tv_homepage_nav).performClick();
        assertPage(home, 1);

        AppStart.open(header.findViewById(R.id.ll_game_nav), LatestGameActivity.class);
        AppStart.open(header.findViewById(R.id.tv_local_nav), LocalVideoActivity.class);
        AppStart.open(header.findViewById(R.id.tv_cloud_nav), CloudStorageActivity.class);
        AppStart.open(header.findViewById(R.id.tv_setting_nav), SettingActivity.class);
        AppStart.open(header.findViewById(R.id.btn_login_nav), LoginActivity.class);
        AppStart.open(header.findViewById(R.id.iv_avatar_nav), UserCenterActivity.class);
    }

    @Test
    public void everyRouteOpensItsScreen() throws Exception {
        AppStart.home();
        // Each pair is a router path and the activity class that ARouter must start for it.
        Object[][] routes = {
                {"/about/activity", AboutActivity.class},
                {"/cloudstorage/activity", CloudStorageActivity.class},
                {"/gamedetails/activity", GameDetailsActivity.class},
                {"/homepage/activity", HomepageActivity.class},
                {"/latestgame/activity", LatestGameActivity.class},
                {"/localvideo/activity", LocalVideoActivity.class},
                {"/login/activity", LoginActivity.class},
                {"/register/activity", RegisterActivity.class},
                {"/reset/activity", ResetPasswordActivity.class},
                {"/searchResult/activity", SearchResultActivity.class},
                {"/setEmail/activity", SetEmailActivity.class},
                {"/setNickname/activity", SetNicknameActivity.class},
                {"/setting/activity", SettingActivity.class},
                {"/usercenter/activity", UserCenterActivity.class},
                {"/videoplayer/activity", VideoPlayerActivity.class},
                {"/websearch/activity", WebSearchActivity.class},
                {"/splash/activity", SplashActivity.class}, // last: its countdown opens the home page again
        };
        Activity screen = null;
        for (Object[] route : routes) {
            ARouter.getInstance().build((String) route[0]).navigation();
            // Navigation without a context must request an activity start, which
            // Device.startRequested turns into the activity compared with the class.
            screen = Device.startRequested();
            assertEquals((String) route[0], route[1], screen.getClass());
            // 100 ms lets each screen's start work run before the next route is opened.
            Device.pass(100);
        }
        // the splash's countdown runs out in this test, not in a later one: the splash goes, the home page opens
        assertTrue(Device.waitUntil(screen::isFinishing, 5000));
        Device.startRequested();
    }

    @Test
    public void firstBackAsksForASecondAndBackWithTheDrawerOpenOnlyClosesIt() throws Exception {
        HomepageActivity home = AppStart.home();
        DrawerLayout drawer = home.findViewById(R.id.dl_activity_home);
        drawer.openDrawer(Gravity.START, false);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // Toasts are cleared so that an earlier toast cannot affect the null check below.
        ShadowToast.reset();
        // The first back press with the drawer open must only close it and show no toast.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(slides(drawer, () -> !drawer.isDrawerOpen(Gravity.START)));
        assertNull(ShadowToast.getTextOfLatestToast());

        // With the drawer closed, a back press shows the press-again toast and leaves the activity
        // running.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }
}
