/*
 * Robolectric tests of the offline tab on the home page, driving the P2P engine through its HTTP
 * API on port 18090 with engine, add, info and is. They check that the tab's two lists, storage
 * figures, pause checkbox, delete dialog and player launch follow the engine's task state.
 * ApiStandInServer.setChunkDelayMillis slows the media feed so that one task stays downloading,
 * and the @After method puts the delay back to 10 ms after every test. The fields home, slowSha1
 * and sintel are filled by offlineTabWithTwoTasks, or by a test itself, before they are used.
 */
package com.soldeza.ffvideoplayer.module.download;

import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldeza.ffvideoplayer.AppStart;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.Rows;
import com.soldeza.ffvideoplayer.module.ffnet.FFNetThread;
import com.soldeza.ffvideoplayer.module.homepage.HomepageActivity;
import com.soldeza.ffvideoplayer.module.videoplayer.VideoPlayerActivity;
import com.soldeza.ffvideoplayer.stubs.ApiStandInServer;
import com.soldeza.ffvideoplayer.service.FFNetService;
import com.soldeza.ffvideoplayer.stubs.Device;
import com.sun.net.httpserver.HttpServer;
import com.soldeza.ffvideoplayer.util.SDCardUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadFragmentTest {

    /**
     * Must be set by each test before tab or any row lookup runs, since both dereference it.
     */
    private HomepageActivity home;
    /**
     * Hash of the bunny task, which is added under a slow chunk delay so that it stays in the
     * downloading list.
     */
    private String slowSha1;
    /**
     * Hash of the sintel task, which offlineTabWithTwoTasks waits on until it is complete.
     */
    private String sintel;

    @After
    public void fullSpeed() {
        // The tests raise this delay to 1000 ms or drop it to 0, so it is reset here to keep the
        // next test starting from the same speed.
        ApiStandInServer.setChunkDelayMillis(10);
    }

    /** A call to the P2P engine's HTTP API, as the player's requests make it. */
    private static JsonObject engine(String call) throws Exception {
        // A plain HTTP GET. The try-with-resources closes the stream even when reading or parsing
        // throws.
        try (InputStream in = new URL("http://127.0.0.1:18090/" + call).openStream()) {
            // The whole body is decoded as UTF-8 and must be a JSON object, otherwise
            // getAsJsonObject throws.
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static String add(String media) throws Exception {
        // The ffhd URL is percent-encoded so that its ':' and '/' characters reach the engine as
        // the value of the single url parameter.
        String url = "ffhd://127.0.0.1:18080/media/" + media + ".mp4";
        // The reply carries the new task's hash under the key sh1, which the other helpers pass
        // back to the engine as sha1.
        return engine("addplayurl?url=" + URLEncoder.encode(url, "UTF-8")).get("sh1").getAsString();
    }

    /** The engine's state of the task, or null when it has none. */
    private static JsonObject info(String sha1) {
        try {
            // A reply without an info object means the engine has no such task. The delete test
            // relies on this to check for null.
            JsonObject state = engine("gettaskstate?sha1=" + sha1);
            return state.has("info") ? state.getAsJsonObject("info") : null;
        } catch (Exception e) {
            // Checked exceptions are wrapped so that info can be called inside the waitUntil
            // lambdas, which cannot throw them.
            throw new IllegalStateException(e);
        }
    }

    private static boolean is(String sha1, String tasktp) {
        // Compares the engine's tasktp field: the tests expect up after a stop and dl after a
        // restart. A task the engine no longer knows makes info return null, so this throws a
        // NullPointerException.
        return tasktp.equals(info(sha1).get("tasktp").getAsString());
    }

    /** Home page with a finished task (sintel) and a slow one still downloading (bunny), on the offline tab. */
    private void offlineTabWithTwoTasks() throws Exception {
        home = AppStart.home();
        sintel = add("sintel");
        // At the default delay sintel must reach dlpercent 100 within 10 s, so that it appears in
        // the downloaded list.
        assertTrue(Device.waitUntil(() -> info(sintel).get("dlpercent").getAsDouble() >= 100, 10000));
        // The delay is raised only after sintel is complete, so bunny, added next, stays in
        // progress while the tab is checked.
        ApiStandInServer.setChunkDelayMillis(1000);
        slowSha1 = add("bunny");
        ((ViewGroup) home.findViewById(R.id.tb_activity_home)).getChildAt(0).performClick();
    }

    /**
     * Index 0 is the offline tab and 1 and 2 are the other two pages; the click goes to the tab
     * bar's child view at that index.
     */
    private void tab(int index) {
        ((ViewGroup) home.findViewById(R.id.tb_activity_home)).getChildAt(index).performClick();
    }

    /**
     * Answers the latest dialog positively and returns it to the caller.
     */
    private static MaterialDialog confirm() {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        return dialog;
    }

    @Test
    public void tasksAreListedStoppedStartedAndDeleted() throws Exception {
        offlineTabWithTwoTasks();
        // Each list must hold exactly one row: bunny still downloading and sintel finished.
        RecyclerView downloading = Rows.await(home.findViewById(R.id.rv_downloading_download), 1);
        RecyclerView downloaded = Rows.await(home.findViewById(R.id.rv_downloaded_download), 1);
        assertEquals("bunny.mp4", Rows.text(downloading, 0, R.id.tv_videoName_downloadingItem));
        assertEquals("sintel.mp4", Rows.text(downloaded, 0, R.id.tv_videoName_downloadedItem));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_downloading_title_download).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_downloaded_title_download).getVisibility());

        // storage figures of the device's storage
        File root = Environment.getExternalStorageDirectory();
        // The total size must match the storage root exactly. The free size is only matched
        // against a pattern, because free space can change between the read and the check.
        assertEquals("主储存 " + SDCardUtils.getSizeString(root.getTotalSpace()),
                ((TextView) home.findViewById(R.id.tv_totalSize_download)).getText().toString());
        assertTrue(((TextView) home.findViewById(R.id.tv_freeSize_download)).getText().toString()
                .matches("可用 \\d+\\.\\d\\d[KMGT]?B"));
        // Used share as a whole percent, truncated by integer division. For example, 64 GB total
        // with 16 GB free gives 48 * 100 / 64 = 75. The bar may round differently, so one point
        // either way is accepted.
        int used = (int) ((root.getTotalSpace() - root.getFreeSpace()) * 100 / root.getTotalSpace());
        int shown = ((ContentLoadingProgressBar) home.findViewById(R.id.pb_fragment_download)).getProgress();
        assertTrue(shown + " vs " + used, Math.abs(shown - used) <= 1);

        // pause and go on
        CheckBox pause = Rows.row(downloading, 0).findViewById(R.id.cb_start_pause_downloadingItem);
        // The first click stops the task: the engine must report tasktp up, and the checkbox then
        // shows the start label.
        pause.performClick();
        assertTrue(Device.waitUntil(() -> is(slowSha1, "up"), 5000));
        assertEquals("开始", pause.getText().toString());
        // A second click starts the task again, so the engine must report dl.
        pause.performClick();
        assertTrue(Device.waitUntil(() -> is(slowSha1, "dl"), 5000));
        // the next poll shows it going again
        assertTrue(Device.waitUntil(() -> !pause.isChecked() && "暂停".contentEquals(pause.getText()), 5000));

        // delete the finished one: its file goes and its section hides
        File file = new File(root, "ffhd/FFMedia/sintel.mp4");
        // The file must exist before the delete, so that its absence afterwards shows the delete
        // reached storage.
        assertTrue(file.exists());
        Rows.row(downloaded, 0).findViewById(R.id.btn_delete_downloadedItem).performClick();
        confirm();
        // Waits for the downloaded list itself to hide. It then checks the file, the section
        // title, and that the engine no longer reports the task.
        assertTrue(Device.waitUntil(() -> downloaded.getVisibility() == View.GONE, 10000));
        assertFalse(file.exists());
        assertEquals(View.GONE, home.findViewById(R.id.tv_downloaded_title_download).getVisibility());
        assertEquals(null, info(sintel));
    }

    @Test
    public void aTaskPausedBeforeTheTabOpensShowsStartAndThePauseIcon() throws Exception {
        // bunny is stopped through the engine's taskcontrol call before the offline tab is opened.
        // The row's first bind must therefore take its checked state, label and icon from the
        // reported state, not from a click.
        home = AppStart.home();
        ApiStandInServer.setChunkDelayMillis(1000);
        slowSha1 = add("bunny");
        engine("taskcontrol?sha1=" + slowSha1 + "&action=stop");
        tab(0);
        View row = Rows.row(Rows.await(home.findViewById(R.id.rv_downloading_download), 1), 0);
        CheckBox start = row.findViewById(R.id.cb_start_pause_downloadingItem);
        // Checked goes with a stopped task, the opposite of the running task's unchecked box in
        // the first test.
        assertTrue(start.isChecked());
        assertEquals("开始", start.getText().toString());
        ImageView icon = row.findViewById(R.id.iv_video_pic_downloadingItem);
        // shadowOf exposes the resource id the drawable was created from, which is how the pause
        // icon is identified.
        assertEquals(R.drawable.ic_download_pause, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aTaskListArrivingAfterTheTabsViewIsGoneIsDropped() throws Exception {
        // Leaves the offline tab until its view is destroyed and then fires a task-list request
        // whose reply has no view to fill. Reopening the tab must still list the finished task.
        offlineTabWithTwoTasks();
        Rows.await(home.findViewById(R.id.rv_downloaded_download), 1);
        Fragment offline = null;
        // Finds the DownloadFragment among the activity's fragments; if there are several, the
        // loop keeps the last.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DownloadFragment) offline = f;
        }
        // Copied into an effectively final local so the lambda below can read it.
        Fragment download = offline;
        // Moving two tabs away from page 0 lets the ViewPager destroy that page's view, which it
        // keeps while the page is next to the current one.
        tab(1);
        tab(2);
        assertTrue(Device.waitUntil(() -> download.getView() == null, 5000));
        // the reply to a request that was on its way when the view went
        FFNetThread.getInstance().getP2PTasks();
        Device.pass(1000);
        tab(0);
        Rows.await(home.findViewById(R.id.rv_downloaded_download), 1);
    }

    @Test
    public void anEngineAnsweringErrorsToTheTaskListGetsItsServiceRestarted() throws Exception {
        // While AppStart.engineAnsweringErrors is serving error replies, the tab's task polling
        // must lead the app to request FFNetService.
        offlineTabWithTwoTasks();
        Rows.await(home.findViewById(R.id.rv_downloaded_download), 1);
        HttpServer errors = AppStart.engineAnsweringErrors();
        try {
            assertTrue(Device.waitUntil(() -> AppStart.serviceRequested(FFNetService.class), 10000));
        } finally {
            // The error server is stopped in finally, so it stops answering even when the wait
            // fails.
            errors.stop(0);
        }
        Device.startRequested();
        // the restarted engine has no tasks yet
        assertTrue(Device.waitUntil(() -> home.findViewById(R.id.iv_no_cache_download).getVisibility() == View.VISIBLE, 10000));
    }

    @Test
    public void rowsPlayInThePlayer() throws Exception {
        offlineTabWithTwoTasks();
        RecyclerView downloading = Rows.await(home.findViewById(R.id.rv_downloading_download), 1);
        RecyclerView downloaded = Rows.await(home.findViewById(R.id.rv_downloaded_download), 1);

        // a finished task plays its file
        Rows.row(downloaded, 0).performClick();
        // Confirming play on the finished row hands the player the local file path rather than a
        // URL.
        confirm();
        VideoPlayerActivity player = (VideoPlayerActivity) Device.startRequested();
        VideoView video = player.findViewById(R.id.vv_videoPlayer);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "ffhd/FFMedia/sintel.mp4").getPath(),
                shadowOf(video).getVideoPath());
        player.finish();

        // one still downloading shows its progress, and plays once it is all there
        Rows.row(downloading, 0).performClick();
        confirm();
        player = (VideoPlayerActivity) Device.startRequested();
        TextView progress = player.findViewById(R.id.tv_progress_videoPlayer);
        // While bunny is incomplete, the player shows its download progress text and has no video
        // path yet.
        assertTrue(Device.waitUntil(() -> progress.getText().toString().startsWith("下载进度："), 5000));
        assertEquals(null, shadowOf((VideoView) player.findViewById(R.id.vv_videoPlayer)).getVideoPath());
        // Dropping the delay to 0 lets the rest of bunny arrive. The player then sets the path of
        // the finished file and shows 100%.
        ApiStandInServer.setChunkDelayMillis(0);
        VideoView slow = player.findViewById(R.id.vv_videoPlayer);
        assertTrue(Device.waitUntil(() -> shadowOf(slow).getVideoPath() != null, 10000));
        assertEquals("下载进度：100%", progress.getText().toString());
        assertTrue(shadowOf(slow).getVideoPath().endsWith("/ffhd/FFMedia/bunny.mp4"));
    }
}
