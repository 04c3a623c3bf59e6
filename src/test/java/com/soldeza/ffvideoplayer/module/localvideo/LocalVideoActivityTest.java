package com.soldeza.ffvideoplayer.module.localvideo;

import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.VideoView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.soldeza.ffvideoplayer.AppStart;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.Rows;
import com.soldeza.ffvideoplayer.module.homepage.HomepageActivity;
import com.soldeza.ffvideoplayer.module.videoplayer.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocalVideoActivityTest {

    @Test
    public void videosOnTheDeviceAreListedAndPlayed() throws Exception {
        HomepageActivity home = AppStart.home();
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        movies.mkdirs();
        File clip = new File(movies, "holiday.mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Files.write(new File(movies, "notes.txt").toPath(), new byte[]{1});

        LocalVideoActivity local = AppStart.open(((android.support.design.widget.NavigationView) home.findViewById(R.id.nav_activity_home)).getHeaderView(0).findViewById(R.id.tv_local_nav),
                LocalVideoActivity.class);
        RecyclerView grid = Rows.await(local.findViewById(R.id.rv_localVideo_activity), 1);
        assertEquals("holiday.mp4", Rows.text(grid, 0, R.id.tv_title_localVideo));

        Rows.row(grid, 0).performClick();
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        VideoPlayerActivity player = AppStart.open(ask.getActionButton(DialogAction.POSITIVE), VideoPlayerActivity.class);
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.vv_videoPlayer));
        assertEquals(clip.getAbsolutePath(), video.getVideoPath());
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
