package com.soldeza.ffvideoplayer.stubs;

import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;

import com.soldeza.ffvideoplayer.FFVideoApp;
import com.soldeza.ffvideoplayer.javabean.FFPlayerBean;
import com.soldeza.ffvideoplayer.javabean.LocalVideoInfoBean;
import com.soldeza.ffvideoplayer.module.ffnet.FFNetThread;
import com.soldeza.ffvideoplayer.module.localvideo.LocalVideoModel;
import com.soldeza.ffvideoplayer.util.PathUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class P2PScratchTest {
    static String get(String q) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:18090/" + q).openStream()) {
            return new Scanner(in).useDelimiter("\\A").next();
        }
    }

    @Test
    public void p2p() throws Exception {
        HttpServer src = HttpServer.create(new InetSocketAddress("127.0.0.1", 18095), 0);
        src.createContext("/", ex -> {
            long total = 400_000, from = 0;
            String range = ex.getRequestHeaders().getFirst("Range");
            if (range != null) from = Long.parseLong(range.replaceAll("\\D", ""));
            ex.sendResponseHeaders(range != null ? 206 : 200, total - from);
            try (OutputStream out = ex.getResponseBody()) {
                for (long i = from; i < total; i += 10_000) {
                    out.write(new byte[10_000]);
                    out.flush();
                    Thread.sleep(20);
                }
            } catch (Exception e) { }
        });
        src.start();
        File cache = new File(Environment.getExternalStorageDirectory(), "cache");
        assertEquals(0, FFNetThread.init(cache.getPath()));
        System.out.println(get("enablep2pnet?enable=0"));
        String url = "ffhd://127.0.0.1:18095/media/abc/movie.mp4";
        String add = get("addplayurl?url=" + URLEncoder.encode(url, "UTF-8"));
        System.out.println(add);
        String sha1 = add.replaceAll(".*\"sh1\":\"(\\w+)\".*", "$1");
        Thread.sleep(300);
        System.out.println(get("getp2ptask"));
        System.out.println(get("taskcontrol?sha1=" + sha1 + "&action=stop"));
        Thread.sleep(300);
        String s1 = get("gettaskstate?sha1=" + sha1);
        Thread.sleep(300);
        String s2 = get("gettaskstate?sha1=" + sha1);
        System.out.println(s1 + "\n" + s2);
        assertEquals(s1, s2);
        System.out.println(get("taskcontrol?sha1=" + sha1 + "&action=start"));
        Thread.sleep(1500);
        System.out.println(get("gettaskstate?sha1=" + sha1));
        File f = new File(cache, "ffhd/FFMedia/movie.mp4");
        assertEquals(400_000, f.length());

        // through FFNetThread
        final Object[] got = new Object[1];
        FFNetThread.getInstance().startRun();
        Thread.sleep(200);
        FFNetThread.getInstance().setDownloadHandler(new Handler(Looper.getMainLooper()) {
            @Override public void handleMessage(Message msg) { got[0] = msg.obj; }
        });
        FFNetThread.getInstance().getP2PTasks();
        for (int i = 0; i < 100 && got[0] == null; i++) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); }
        List<FFPlayerBean.InfoBean> l = (List<FFPlayerBean.InfoBean>) got[0];
        assertEquals(1, l.size());
        assertEquals(100.0, l.get(0).getDlpercent(), 0.0);
        assertEquals("movie.mp4", l.get(0).getName());
        System.out.println(get("taskcontrol?sha1=" + sha1 + "&action=delete"));
        assertFalse(f.exists());
        System.out.println(get("getp2ptask"));
        FFNetThread.uninit();
        src.stop(0);
    }

    @Test
    public void p2pAgain() throws Exception {
        assertEquals(0, FFNetThread.init(RuntimeEnvironment.getApplication().getCacheDir().getPath()));
        System.out.println(get("getp2ptask"));
        System.out.println(get("gettaskstate?sha1=x"));
        FFNetThread.uninit();
    }

    @Test
    public void media() throws Exception {
        MediaStoreProvider.install();
        File root = Environment.getExternalStorageDirectory();
        new File(root, "Movies").mkdirs();
        write(new File(root, "Movies/b.mp4"));
        Thread.sleep(1100);
        write(new File(root, "a.mkv"));
        write(new File(root, "Movies/b.jpg"));
        write(new File(root, "pic.png"));
        write(new File(root, "notes.txt"));
        LocalVideoModel m = new LocalVideoModel();
        m.getLocalVideos();
        Method get = LocalVideoModel.class.getDeclaredMethod("getLocalVideo");
        get.setAccessible(true);
        List<LocalVideoInfoBean> videos = (List<LocalVideoInfoBean>) get.invoke(m);
        for (LocalVideoInfoBean v : videos) System.out.println(v.getVideoId() + " " + v.getVideoName() + " " + v.getVideoPath() + " " + v.getVideoThumbnail());
        assertEquals(2, videos.size());
        assertEquals("b.mp4", videos.get(0).getVideoName());
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        while (c.moveToNext()) {
            Uri u = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getString(0));
            System.out.println(u + " -> " + PathUtils.getAbsolutePath(FFVideoApp.getContext(), u));
        }
    }

    static void write(File f) throws Exception {
        try (FileOutputStream o = new FileOutputStream(f)) { o.write(1); }
    }
}
