package com.soldeza.ffvideoplayer.module.webserach;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.soldeza.ffvideoplayer.AppStart;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.Rows;
import com.soldeza.ffvideoplayer.module.videoplayer.VideoPlayerActivity;
import com.soldeza.ffvideoplayer.module.videoresult.SearchResultActivity;
import com.soldeza.ffvideoplayer.module.videoresult.SearchResultActivityTest;
import com.soldeza.ffvideoplayer.stubs.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebSearchActivityTest {

    /** What the page's WebView hands its client when the user taps a link (API 24+). */
    private static WebResourceRequest tap(String url) {
        // Only getUrl carries test data; the other methods describe a main-frame GET with a user
        // gesture and no redirect.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    @Test
    public void resultOpensItsPlayPageWhoseFfhdLinkOpensThePlayer() throws Exception {
        SearchResultActivity results = SearchResultActivityTest.search("bunny");
        RecyclerView list = Rows.await(results.findViewById(R.id.rv_search_activity), 1);
        WebSearchActivity page = AppStart.open(Rows.row(list, 0), WebSearchActivity.class);
        WebView web = page.findViewById(R.id.wb_webSearch);
        String pageUrl = shadowOf(web).getLastLoadedUrl();
        // The server builds play_url as /play/<vod_id>.html, and the first "bunny" result is
        // expected to be video 1.
        assertEquals("http://127.0.0.1:18080/play/1.html", pageUrl);

        // the page as the WebView gets it, and the ffhd link in it
        String html;
        // Each fetch of a play page adds one to the video's vod_hits on the server, which
        // index/index sorts by.
        try (InputStream in = new URL(pageUrl).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher link = Pattern.compile("href=\"(ffhd://[^\"]+)\"").matcher(html);
        assertTrue(link.find());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // True means the client took over the url instead of letting the WebView load it.
        assertTrue(client.shouldOverrideUrlLoading(web, tap(link.group(1))));
        Device.pass(100);
        VideoPlayerActivity player = (VideoPlayerActivity) Device.startRequested();
        // The ffhd link goes unchanged into the videoUrl extra.
        assertEquals("ffhd://127.0.0.1:18080/media/bunny.mp4", player.getIntent().getStringExtra("videoUrl"));

        // any other link stays in the page
        assertTrue(client.shouldOverrideUrlLoading(web, tap("http://127.0.0.1:18080/play/2.html")));
        Device.pass(100);
        // The client loads the other url into the WebView itself, which is why it also returned
        // true while no activity was started.
        assertEquals("http://127.0.0.1:18080/play/2.html", shadowOf(web).getLastLoadedUrl());
        assertNull(Device.startRequested());
    }
}
