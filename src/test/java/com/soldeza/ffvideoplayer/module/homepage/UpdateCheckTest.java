/*
 * Drives the home page's update check against ApiStandInServer. When the server reports a newer
 * version, an update dialog appears, and accepting it opens a second, progress dialog that
 * downloads the APK into the app's files directory. Its positive button starts the package
 * installer only after the download completes. A cancel test checks that both the partial and the
 * finished file are removed, and a same-version test checks that no dialog appears. The server
 * settings changed here are reset after every test by restoreServer.
 */
package com.soldeza.ffvideoplayer.module.homepage;

import android.app.Dialog;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.soldeza.ffvideoplayer.AppStart;
import com.soldeza.ffvideoplayer.stubs.ApiStandInServer;
import com.soldeza.ffvideoplayer.stubs.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page's update check: version 2 on the server is newer than the app's versionCode 1. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    /**
     * The expected destination of the finished download, inside the app's private files directory.
     */
    private final File apk = new File(AppStart.app().getFilesDir(), "ffvideoplayer-2.apk");

    @After
    public void restoreServer() {
        // Passing null and 10 puts the server back for the next test, undoing setLatestVersion(1)
        // from sameVersionShowsNoDialog and the 40 ms chunk delay set by updateNow.
        ApiStandInServer.setLatestVersion(null);
        ApiStandInServer.setChunkDelayMillis(10);
    }

    /** Shows the update dialog and taps "update now"; returns the downloading dialog. */
    private static MaterialDialog updateNow() throws Exception {
        // With each chunk slowed to 40 ms, the download lasts long enough for the tests to see
        // progress strictly between 0 and 100 and to cancel partway through.
        ApiStandInServer.setChunkDelayMillis(40);
        AppStart.home();
        assertTrue(Device.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog, 10000));
        MaterialDialog update = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("检测到新版本", update.getTitleView().getText().toString());
        assertEquals("Version 2: faster P2P downloads and bug fixes.", update.getContentView().getText().toString());
        Device.pass(300);
        update.getActionButton(DialogAction.POSITIVE).performClick();
        Dialog downloading = ShadowDialog.getLatestDialog();
        // The progress dialog must be a new dialog, not the update prompt reused, and it must
        // already be showing when updateNow returns.
        assertTrue(downloading != update && downloading.isShowing());
        return (MaterialDialog) downloading;
    }

    @Test
    public void newerVersionDownloadsWithProgressThenInstalls() throws Exception {
        MaterialDialog downloading = updateNow();
        // The install button stays disabled while bytes are still arriving; it is checked both
        // before progress starts and again mid-download.
        assertFalse(downloading.getActionButton(DialogAction.POSITIVE).isEnabled());
        assertTrue(Device.waitUntil(() -> downloading.getCurrentProgress() > 0, 10000));
        assertTrue(downloading.getCurrentProgress() < 100);
        assertFalse(downloading.getActionButton(DialogAction.POSITIVE).isEnabled());

        assertTrue(Device.waitUntil(() -> downloading.getActionButton(DialogAction.POSITIVE).isEnabled(), 10000));
        assertEquals(100, downloading.getCurrentProgress());
        assertEquals("下载完成，可以安装了", downloading.getContentView().getText().toString());
        // A complete download is expected to hold at least 400000 bytes, so a truncated file fails
        // here even though the dialog reported 100.
        assertTrue(apk.length() >= 400_000);

        // Confirms that nothing has been started yet, so the intent read after the click is the
        // installer's and not something queued earlier.
        assertNull(shadowOf(AppStart.app()).getNextStartedActivity());
        downloading.getActionButton(DialogAction.POSITIVE).performClick();
        Device.pass(200);
        Intent install = shadowOf(AppStart.app()).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getPath(), install.getData().getPath());
    }

    @Test
    public void cancelWhileDownloadingClearsTheDownload() throws Exception {
        MaterialDialog downloading = updateNow();
        // In-progress data goes to a sibling file with a .download suffix; cancelling must delete
        // it and must leave no finished apk behind.
        File part = new File(apk.getPath() + ".download");
        assertTrue(Device.waitUntil(() -> downloading.getCurrentProgress() > 0, 10000));
        assertTrue(part.exists());
        downloading.getActionButton(DialogAction.NEGATIVE).performClick();
        Device.pass(1500);
        assertFalse(downloading.isShowing());
        assertFalse(part.exists());
        assertFalse(apk.exists());
    }

    @Test
    public void sameVersionShowsNoDialog() throws Exception {
        // Version 1 equals the app's versionCode, so the check finds nothing newer, and even after
        // 2000 ms no dialog of any kind may have been shown.
        ApiStandInServer.setLatestVersion(1);
        AppStart.home();
        Device.pass(2000);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
