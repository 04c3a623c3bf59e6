/*
 * Robolectric test of opening the app from an ffhd link. The system resolves the link to the
 * splash screen, the splash hands over to the home page, and the home page asks whether to play
 * the link before opening the player with it. openFromLink and LINK are public static and cover
 * the whole path from launch to player.
 */
package com.soldeza.ffvideoplayer.module.homepage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.soldeza.ffvideoplayer.AppStart;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.module.splash.SplashActivity;
import com.soldeza.ffvideoplayer.module.videoplayer.VideoPlayerActivity;
import com.soldeza.ffvideoplayer.stubs.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    public static final String LINK = "ffhd://127.0.0.1:18080/media/bunny.mp4";

    /** Opens the app from the link, confirms the home page's question and returns the player it opens. */
    public static VideoPlayerActivity openFromLink(String link) throws Exception {
        Activity splash = AppStart.launcher(link);
        // Skipping the splash makes it request the home page, which Device.startRequested then
        // returns.
        splash.findViewById(R.id.btn_skip).performClick();
        HomepageActivity home = (HomepageActivity) Device.startRequested();
        MaterialDialog ask = null;
        // The question is found among all shown dialogs by content text equal to the get_webUrl
        // string, so other dialogs do not interfere. If several match, the last one wins.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (home.getString(R.string.get_webUrl).equals(((MaterialDialog) d).getContentView().getText().toString())) {
                ask = (MaterialDialog) d;
            }
        }
        assertNotNull("the home page asks whether to play the link", ask);
        Device.startRequested();
        return AppStart.open(ask.getActionButton(DialogAction.POSITIVE), VideoPlayerActivity.class);
    }

    @Test
    public void linkAtStartIsPlayedOnceTheUserAgrees() throws Exception {
        // a link tapped elsewhere on the device opens the app's start screen
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(LINK)).addCategory(Intent.CATEGORY_BROWSABLE);
        // resolveActivity reads the manifest's intent filters: a browsable VIEW intent with this
        // ffhd URI must resolve to SplashActivity.
        assertEquals(SplashActivity.class.getName(),
                view.resolveActivity(AppStart.app().getPackageManager()).getClassName());
        VideoPlayerActivity player = openFromLink(LINK);
        assertEquals(LINK, player.getIntent().getStringExtra("videoUrl"));
    }
}
