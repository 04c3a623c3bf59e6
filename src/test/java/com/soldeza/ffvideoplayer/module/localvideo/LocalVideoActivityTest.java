/*
 * Exercises the local-video screen opened from the drawer. Files placed in external storage's
 * Movies folder are listed, a text file beside them is left out, and tapping a row asks through a
 * dialog and then plays the file in VideoPlayerActivity. After a refresh, a reused row must fall
 * back to the default picture instead of keeping the deleted video's frame. Thumbnails come from
 * ShadowMediaMetadataRetriever, which is primed per path with metadata and a frame.
 */
package com.soldeza.ffvideoplayer.module.localvideo;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.support.v7.widget.RecyclerView;
import android.widget.VideoView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.soldeza.ffvideoplayer.AppStart;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.Rows;
import com.soldeza.ffvideoplayer.module.homepage.HomepageActivity;
import com.soldeza.ffvideoplayer.module.videoplayer.VideoPlayerActivity;
import com.soldeza.ffvideoplayer.stubs.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocalVideoActivityTest {

    /** The user pulls the list down to refresh it: the layout calls the screen's refresh listener. */
    private static void pull(SwipeRefreshLayout swipe) throws Exception {
        // Reads SwipeRefreshLayout's private mListener by reflection and invokes it, so the
        // refresh runs without any touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** A file in the device's Movies folder. */
    private static File movie(String name, byte[] bytes) throws Exception {
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        // The mkdirs result is not checked; if the folder is still missing, Files.write below
        // throws.
        movies.mkdirs();
        File file = new File(movies, name);
        // Files.write creates or overwrites the file, so calling movie twice with the same name
        // replaces its bytes.
        Files.write(file.toPath(), bytes);
        return file;
    }

    /** The drawer's local videos entry, with the grid once it holds {@code rows} rows. */
    private static RecyclerView localVideos(HomepageActivity home, int rows) throws Exception {
        LocalVideoActivity local = AppStart.open(((android.support.design.widget.NavigationView) home.findViewById(R.id.nav_activity_home)).getHeaderView(0).findViewById(R.id.tv_local_nav),
                LocalVideoActivity.class);
        return Rows.await(local.findViewById(R.id.rv_localVideo_activity), rows);
    }

    @Test
    public void aReusedRowShowsItsOwnThumbnailNotThePreviousVideos() throws Exception {
        HomepageActivity home = AppStart.home();
        File first = movie("first.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // Backdating first.mp4 makes the two files differ in modification time, and the grid is
        // then expected to list first.mp4 at row 0.
        first.setLastModified(1_000_000_000L);
        movie("second.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // Only first.mp4 is given width, height, duration and a frame at 1_000_000 µs, which is 1
        // s and the midpoint of its 2000 ms duration; second.mp4 has no frame to show.
        ShadowMediaMetadataRetriever.addMetadata(first.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "100");
        ShadowMediaMetadataRetriever.addMetadata(first.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "100");
        ShadowMediaMetadataRetriever.addMetadata(first.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addFrame(first.getPath(), 1_000_000L, Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));

        RecyclerView grid = localVideos(home, 2);
        assertEquals("first.mp4", Rows.text(grid, 0, R.id.tv_title_localVideo));
        ImageView picture = Rows.row(grid, 0).findViewById(R.id.iv_pic_localVideo);
        // The picture must leave the default placeholder once first.mp4's frame has loaded.
        assertTrue(Device.waitUntil(() -> shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.img_default_movie_pic, 5000));

        // the first video goes; after a refresh its row shows the second one
        first.delete();
        pull((SwipeRefreshLayout) grid.getParent());
        Rows.await(grid, 1);
        assertTrue(Device.waitUntil(() -> "second.mp4".equals(Rows.text(grid, 0, R.id.tv_title_localVideo)), 5000));
        // The 500 ms pause gives any thumbnail work still pending for that row time to finish
        // before its drawable is checked.
        Device.pass(500);
        ImageView reused = Rows.row(grid, 0).findViewById(R.id.iv_pic_localVideo);
        assertEquals(R.drawable.img_default_movie_pic, shadowOf(reused.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void videosOnTheDeviceAreListedAndPlayed() throws Exception {
        HomepageActivity home = AppStart.home();
        File clip = movie("holiday.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // notes.txt sits in the same folder, but the grid is awaited at one row and that row must
        // be holiday.mp4.
        movie("notes.txt", new byte[]{1});
        RecyclerView grid = localVideos(home, 1);
        assertEquals("holiday.mp4", Rows.text(grid, 0, R.id.tv_title_localVideo));

        Rows.row(grid, 0).performClick();
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        VideoPlayerActivity player = AppStart.open(ask.getActionButton(DialogAction.POSITIVE), VideoPlayerActivity.class);
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.vv_videoPlayer));
        assertEquals(clip.getAbsolutePath(), video.getVideoPath());
        // onPrepared is fired by hand with a null player because no media actually loads; the
        // screen must then start playback.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
