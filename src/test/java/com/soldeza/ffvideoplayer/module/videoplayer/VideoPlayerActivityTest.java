package com.soldeza.ffvideoplayer.module.videoplayer;

import android.widget.TextView;
import android.widget.VideoView;

import com.soldeza.ffvideoplayer.AppStart;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.module.homepage.DeepLinkTest;
import com.soldeza.ffvideoplayer.service.FFNetService;
import com.soldeza.ffvideoplayer.stubs.ApiStandInServer;
import com.soldeza.ffvideoplayer.stubs.Device;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    @After
    public void fullSpeed() {
        ApiStandInServer.setChunkDelayMillis(10);
    }

    @Test
    public void ffhdLinkIsDownloadedByTheEngineThenPlayed() throws Exception {
        VideoPlayerActivity player = DeepLinkTest.openFromLink(
                "ffhd://127.0.0.1:18080/media/bunny.mp4");
        VideoView video = player.findViewById(R.id.vv_videoPlayer);
        ShadowVideoView shadow = shadowOf(video);
        assertTrue(Device.waitUntil(() -> shadow.getVideoPath() != null, 10000));
        // The VideoView gets the local copy under ffhd/FFMedia, named after the link's last path
        // segment.
        assertTrue(shadow.getVideoPath().endsWith("/ffhd/FFMedia/bunny.mp4"));
        // By then the progress label ("下载进度" is download progress) must read 100%, and the title
        // must be the file name.
        assertEquals("下载进度：100%", ((TextView) player.findViewById(R.id.tv_progress_videoPlayer)).getText().toString());
        assertEquals("bunny.mp4", ((TextView) player.findViewById(R.id.tv_tb_custom)).getText().toString());
        // Robolectric prepares no media, so the test fires the prepared callback itself; the
        // activity must start playback in it.
        shadow.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
    }

    @Test
    public void anEngineAnsweringErrorsToTheTaskStateGetsItsServiceRestarted() throws Exception {
        // The server serves bunny.mp4 as 300,000 bytes plus up to 65,535 more, in 16,384-byte
        // chunks. That is about 19 to 23 chunks, so at 1000 ms each the download still runs when
        // the engine begins answering errors.
        ApiStandInServer.setChunkDelayMillis(1000);
        VideoPlayerActivity player = DeepLinkTest.openFromLink("ffhd://127.0.0.1:18080/media/bunny.mp4");
        TextView progress = player.findViewById(R.id.tv_progress_videoPlayer);
        assertTrue(Device.waitUntil(() -> progress.getText().toString().startsWith("下载进度："), 5000));
        // The returned HttpServer must be stopped even when the wait fails, so it does not keep
        // answering in later tests.
        HttpServer errors = AppStart.engineAnsweringErrors();
        try {
            // FFNetService must be asked for again once the engine's task-state answers are
            // errors.
            assertTrue(Device.waitUntil(() -> AppStart.serviceRequested(FFNetService.class), 10000));
        } finally {
            errors.stop(0);
        }
    }

    @Test
    public void linkTheEngineCannotFetchIsReportedAndNotPlayed() throws Exception {
        VideoPlayerActivity player = DeepLinkTest.openFromLink("ffhd://127.0.0.1:18080/media/missing.mp4");
        // The server answers 404 for a media name that no video lists, and the activity is
        // expected to toast "fail".
        assertTrue(Device.waitUntil(() -> "fail".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Leaves time after the toast for any late playback start before checking that none
        // happened and the progress label stayed empty.
        Device.pass(1500);
        assertNull(shadowOf((VideoView) player.findViewById(R.id.vv_videoPlayer)).getVideoPath());
        assertEquals("", ((TextView) player.findViewById(R.id.tv_progress_videoPlayer)).getText().toString());
    }
}
