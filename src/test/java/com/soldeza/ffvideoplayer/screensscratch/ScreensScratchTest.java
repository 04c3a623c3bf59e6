package com.soldeza.ffvideoplayer.screensscratch;

import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import com.soldeza.ffvideoplayer.FFVideoApp;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.module.ffnet.FFNetThread;
import com.soldeza.ffvideoplayer.module.gamedetails.GameDetailsActivity;
import com.soldeza.ffvideoplayer.module.login.LoginActivity;
import com.soldeza.ffvideoplayer.module.videoplayer.VideoPlayerActivity;
import com.soldeza.ffvideoplayer.sp.SpUtils;
import com.soldeza.ffvideoplayer.stubs.ApiStandInServer;
import com.soldeza.ffvideoplayer.stubs.Device;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensScratchTest {
    @Test
    public void all() throws Exception {
        ApiStandInServer.startFromSettings(RuntimeEnvironment.getApplication());
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.findViewById(R.id.btn_login_login).performClick();
        System.out.println("toast1 " + ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_username_login)).setText("demo");
        ((EditText) a.findViewById(R.id.et_password_login)).setText("demo123");
        a.findViewById(R.id.btn_login_login).performClick();
        Device.waitUntil(a::isFinishing, 5000);
        System.out.println("login finished " + a.isFinishing() + " token " + SpUtils.getString(FFVideoApp.getContext(), "userToken", "-")
                + " cloud " + SpUtils.getString(FFVideoApp.getContext(), "CloudUsername", "-"));
        a.findViewById(R.id.tv_goto_register_login).performClick();
        System.out.println("next " + shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        GameDetailsActivity g = Robolectric.buildActivity(GameDetailsActivity.class, new Intent().putExtra("appId", 102)).setup().get();
        Device.waitUntil(() -> ((TextView) g.findViewById(R.id.tv_name_gameDetails)).getText().length() > 0, 5000);
        System.out.println("game " + ((TextView) g.findViewById(R.id.tv_name_gameDetails)).getText() + " | "
                + ((TextView) g.findViewById(R.id.tv_developers_gameDetails)).getText() + " | " + ((TextView) g.findViewById(R.id.tv_synopsis_gameDetails)).getText());

        HttpServer src = HttpServer.create(new InetSocketAddress("127.0.0.1", 18096), 0);
        src.createContext("/", ex -> { ex.sendResponseHeaders(200, 100000); try (OutputStream o = ex.getResponseBody()) { o.write(new byte[100000]); } });
        src.start();
        File cache = new File(Environment.getExternalStorageDirectory(), "cache");
        SpUtils.putString(FFVideoApp.getContext(), "cachePath", cache.getPath());
        FFNetThread.init(cache.getPath());
        FFNetThread.getInstance().startRun();
        Thread.sleep(200);
        VideoPlayerActivity v = Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent().putExtra("videoUrl", "ffhd://127.0.0.1:18096/m/film.mp4")).setup().get();
        Device.waitUntil(() -> shadowOf((android.widget.VideoView) v.findViewById(R.id.vv_videoPlayer)).getVideoPath() != null, 5000);
        System.out.println("video " + shadowOf((android.widget.VideoView) v.findViewById(R.id.vv_videoPlayer)).getVideoPath()
                + " title " + ((TextView) v.findViewById(R.id.tv_tb_custom)).getText() + " progress " + ((TextView) v.findViewById(R.id.tv_progress_videoPlayer)).getText());
        VideoPlayerActivity v2 = Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent().putExtra("videoUrl", "/sdcard/x.mp4").putExtra("name", "X")).setup().get();
        System.out.println("video2 " + shadowOf((android.widget.VideoView) v2.findViewById(R.id.vv_videoPlayer)).getVideoPath() + " " + ((TextView) v2.findViewById(R.id.tv_tb_custom)).getText());
        src.stop(0);
    }
}
