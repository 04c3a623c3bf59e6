/*
 * Robolectric test of the cloud storage screen for a logged-in user. It stores a login token and
 * flags in shared preferences before the home page starts, then opens the screen from the
 * navigation header. It checks the profile, the quota and two video rows, deletes one row and
 * plays the other. ApiStandInServer supplies the token and the listed videos, and confirm answers
 * the dialog that each row action shows.
 */
package com.soldeza.ffvideoplayer.module.cloudstorage;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.soldeza.ffvideoplayer.AppStart;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.Rows;
import com.soldeza.ffvideoplayer.module.homepage.HomepageActivity;
import com.soldeza.ffvideoplayer.module.videoplayer.VideoPlayerActivity;
import com.soldeza.ffvideoplayer.sp.SpUtils;
import com.soldeza.ffvideoplayer.stubs.ApiStandInServer;
import com.soldeza.ffvideoplayer.stubs.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CloudStorageActivityTest {

    /**
     * Clicks the positive button of the most recent dialog, so it must follow a click that shows a
     * MaterialDialog.
     */
    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void loggedInUserSeesDeletesAndPlaysCloudVideos() throws Exception {
        // logged in as the login screen leaves it, before the home page starts
        android.app.Activity splash = AppStart.launcher(null);
        // The token comes from logging in as demo through the server started from the app's
        // settings. The preferences are all written before the skip click, so the home page finds
        // the logged-in state on its first start.
        String token = ApiStandInServer.startFromSettings(AppStart.app()).login("demo", "demo123");
        SpUtils.putString(AppStart.app(), "userToken", token);
        SpUtils.putBoolean(AppStart.app(), "isLogined", true);
        SpUtils.putString(AppStart.app(), "CloudUsername", "demo");
        splash.findViewById(R.id.btn_skip).performClick();
        HomepageActivity home = (HomepageActivity) Device.startRequested();

        CloudStorageActivity cloud = AppStart.open(((android.support.design.widget.NavigationView) home.findViewById(R.id.nav_activity_home)).getHeaderView(0).findViewById(R.id.tv_cloud_nav),
                CloudStorageActivity.class);
        // Waiting for exactly two rows ensures the list data has arrived before any text is read.
        // Rows.await also lays the list out, so view holders exist for positions 0 and 1.
        RecyclerView list = Rows.await(cloud.findViewById(R.id.rv_column_cloud), 2);
        assertEquals("Demo", ((TextView) cloud.findViewById(R.id.tv_nickname_cloud)).getText().toString());
        assertEquals("云空间 ( 200.00M/1.00G ) ", ((TextView) cloud.findViewById(R.id.tv_cloudSize_cloud)).getText().toString());
        assertEquals(19, ((ContentLoadingProgressBar) cloud.findViewById(R.id.pb_cloud)).getProgress());
        assertEquals("Big Buck Bunny", Rows.text(list, 0, R.id.tv_videoName_item_cloud));
        assertEquals("120 M", Rows.text(list, 0, R.id.tv_filesize_item_cloud));

        Rows.row(list, 0).findViewById(R.id.tv_delete_item_cloud).performClick();
        confirm();
        // After the confirmed delete the list shrinks to one row. The quota drops from 200.00M to
        // 80.00M, which is the 120 M shown for the deleted first row.
        Rows.await(list, 1);
        assertEquals("Sintel", Rows.text(list, 0, R.id.tv_videoName_item_cloud));
        assertEquals("云空间 ( 80.00M/1.00G ) ", ((TextView) cloud.findViewById(R.id.tv_cloudSize_cloud)).getText().toString());

        Rows.row(list, 0).performClick();
        confirm();
        // Device.pass gives the confirmed play action time to run before the started player
        // activity is collected.
        Device.pass(100);
        VideoPlayerActivity player = (VideoPlayerActivity) Device.startRequested();
        assertEquals("ffhd://127.0.0.1:18080/media/sintel.mp4", player.getIntent().getStringExtra("videoUrl"));
    }
}
