/*
 * Covers the settings screen reached from the drawer. The mobile-network switch reflects and saves
 * the switchButton preference. Clearing history asks first and then wipes cookies and WebView form
 * data, clearing cache asks first and empties ffhd/FFMedia under the configured cache path, and
 * feedback starts a mailto intent. Both clearing rows share confirm, which checks the dialog's
 * question and presses its positive button.
 */
package com.soldeza.ffvideoplayer.module.setting;

import android.content.Intent;
import android.os.Environment;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebViewDatabase;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.soldeza.ffvideoplayer.AppStart;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.module.homepage.HomepageActivity;
import com.soldeza.ffvideoplayer.sp.SpUtils;
import com.soldeza.ffvideoplayer.stubs.Device;
import com.soldeza.ffvideoplayer.ui.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** Home page, then the drawer's settings entry. */
    private static SettingActivity settings() throws Exception {
        HomepageActivity home = AppStart.home();
        // The settings entry sits in the drawer's header view, not in the activity layout.
        View header = ((NavigationView) home.findViewById(R.id.nav_activity_home)).getHeaderView(0);
        return AppStart.open(header.findViewById(R.id.tv_setting_nav), SettingActivity.class);
    }

    /** Confirms the dialog the row opened, after checking that it asks with the given question. */
    private static void confirm(String question) {
        // Takes whichever dialog was shown last, so confirm must be called right after the click
        // that opens the dialog.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(question, dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static boolean switchSaved() {
        // A missing key reads as false, that is, as switched off.
        return SpUtils.getBoolean(AppStart.app(), "switchButton", false);
    }

    @Test
    public void mobileNetworkSwitchShowsTheSavedStateAndSavesEachChange() throws Exception {
        // The preference is saved as true before the screen opens, so the switch must start
        // checked from storage.
        SpUtils.putBoolean(AppStart.app(), "switchButton", true);
        SwitchButton button = settings().findViewById(R.id.btn_switch_setting);
        assertTrue(button.isChecked());
        // Each click flips the switch and writes the new state at once; the two clicks check that
        // both false and true are written.
        button.performClick();
        assertFalse(button.isChecked());
        assertFalse(switchSaved());
        button.performClick();
        assertTrue(switchSaved());
    }

    @Test
    public void clearHistoryAsksThenClearsWhatTheWebPageKeeps() throws Exception {
        SettingActivity settings = settings();
        String page = "http://127.0.0.1/play/1.html";
        CookieManager.getInstance().setCookie(page, "seen=1");
        settings.findViewById(R.id.ll_clearSearchHistory).performClick();
        // Clicking the row alone must not clear anything; the cookie survives until the dialog is
        // confirmed.
        assertEquals("seen=1", CookieManager.getInstance().getCookie(page));
        confirm("确定清空搜索及浏览记录吗？");
        assertNull(CookieManager.getInstance().getCookie(page));
        // Form data is kept in WebViewDatabase apart from cookies, so clearing is checked in both
        // places.
        assertTrue(shadowOf(WebViewDatabase.getInstance(settings)).wasClearFormDataCalled());
        assertEquals("搜索及浏览记录已清空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearCacheAsksThenEmptiesTheVideoCacheFolder() throws Exception {
        SettingActivity settings = settings();
        // Uses the same cachePath preference, with external storage as the fallback, so the test
        // file lands in the folder the screen clears.
        String root = SpUtils.getString(AppStart.app(), "cachePath",
                Environment.getExternalStorageDirectory().getAbsolutePath());
        File media = new File(root, "ffhd/FFMedia");
        File video = new File(media, "a1b2.mp4");
        media.mkdirs();
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        settings.findViewById(R.id.ll_clearVideo).performClick();
        assertTrue(video.exists());
        confirm("确定清除所有缓存的视频吗？");
        // The toast is awaited so the folder is listed only after clearing ends; list() returns
        // null for a missing folder, so the folder must still exist, empty.
        assertTrue(Device.waitUntil(() -> "视频缓存已清除".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertArrayEquals(new String[0], media.list());
    }

    @Test
    public void feedbackOpensAMailToTheContactAddress() throws Exception {
        SettingActivity settings = settings();
        View loading = settings.findViewById(R.id.loadingImage_activity_setting);
        settings.findViewById(R.id.ll_feedback).performClick();
        Intent mail = shadowOf(AppStart.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:contact@studio.example", mail.getDataString());
        // The loading image must be hidden after the mail intent has been started.
        assertEquals(View.GONE, loading.getVisibility());
    }
}
