package com.soldeza.ffvideoplayer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.bumptech.glide.Glide;

import com.soldeza.ffvideoplayer.module.homepage.HomepageActivity;
import com.soldeza.ffvideoplayer.module.login.LoginActivity;
import com.soldeza.ffvideoplayer.module.usercenter.UserCenterActivity;
import com.soldeza.ffvideoplayer.stubs.ApiStandInServer;
import com.soldeza.ffvideoplayer.stubs.Device;
import com.soldeza.ffvideoplayer.stubs.MediaStoreProvider;
import com.soldeza.ffvideoplayer.stubs.P2PEngine;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app the way a user does: the stand-ins, then the manifest's launcher activity, skipped to the home page. */
public final class AppStart {

    private AppStart() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher activity, started with the given data uri (or none), with a fresh API stand-in. */
    public static Activity launcher(String data) throws Exception {
        // Library singletons are reset before anything starts, so the launch uses this test's
        // application.
        newProcess();
        ApiStandInServer.startFromSettings(app()).reset();
        MediaStoreProvider.install();
        // The manifest's launcher intent, so the test starts the same activity a user would.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        if (data != null) {
            intent.setData(android.net.Uri.parse(data));
        }
        return Device.launch(intent);
    }

    /**
     * Each test is a new process on a device, but the JVM keeps the libraries' singletons: ARouter (initialised once,
     * holding the first test's application) and Glide are pointed at this test's application again.
     */
    private static void newProcess() throws Exception {
        // The field is set directly because ARouter's init runs only once per JVM.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app());
        // Drops Glide's singleton so it is built again with this application.
        Glide.tearDown();
        // ButterKnife's click debouncing waits for a posted re-enable that a previous test may have left unrun
        Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        // a device has an id, Robolectric's settings provider starts without one
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c2a9e3b7d4c60");
    }

    /** The P2P engine goes down and something else answers on its port, with HTTP 500 each time; stop it to free the port. */
    public static HttpServer engineAnsweringErrors() throws IOException {
        // The engine is stopped first so its port 18090 is free to bind. The caller must stop the
        // returned server.
        P2PEngine.stop();
        HttpServer errors = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 18090), 0);
        errors.createContext("/", exchange -> {
            // A length of -1 sends the 500 with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        errors.start();
        return errors;
    }

    /** Whether the app has asked for the service to be started (and Device has not started it yet). */
    public static boolean serviceRequested(Class<?> service) {
        // peek leaves the intent in the queue, so a later start still finds it.
        Intent next = shadowOf(app()).peekNextStartedService();
        return next != null && service.getName().equals(next.getComponent().getClassName());
    }

    /** Launches the app, taps the splash's skip button and returns the home page (with its services started). */
    public static HomepageActivity home() throws Exception {
        Activity splash = launcher(null);
        splash.findViewById(R.id.btn_skip).performClick();
        // The skip click only requests the home page. Device.startRequested starts it.
        HomepageActivity home = (HomepageActivity) Device.startRequested();
        Device.pass(300);
        // The second call is for the services the home page requested during the 300 ms.
        Device.startRequested();
        return home;
    }

    /** Clicks the view and returns the activity that the click started, checked to be of the given class. */
    public static <T extends Activity> T open(View view, Class<T> screen) throws Exception {
        view.performClick();
        Device.pass(100);
        Activity next = Device.startRequested();
        assertTrue("expected " + screen.getSimpleName() + " but got " + next, screen.isInstance(next));
        return screen.cast(next);
    }

    /** The login screen, opened from the drawer's login button of a fresh home page. */
    public static LoginActivity loginScreen() throws Exception {
        return open(home().findViewById(R.id.btn_login_nav), LoginActivity.class);
    }

    /** The user center, opened from the drawer's avatar of a home page where the user is logged in. */
    public static UserCenterActivity userCenterAs(String user, String password) throws Exception {
        return open(homeAs(user, password).findViewById(R.id.iv_avatar_nav),
                UserCenterActivity.class);
    }

    /** Like home(), with the user logged in before the home page starts: the token stored as the login screen does. */
    public static HomepageActivity homeAs(String user, String password) throws Exception {
        Activity splash = launcher(null);
        // Login and stored state come before the skip, so the home page reads them when it starts.
        // The key names must match what the login screen writes.
        String token = ApiStandInServer.startFromSettings(app()).login(user, password);
        com.soldeza.ffvideoplayer.sp.SpUtils.putString(app(), "userToken", token);
        com.soldeza.ffvideoplayer.sp.SpUtils.putBoolean(app(), "isLogined", true);
        com.soldeza.ffvideoplayer.sp.SpUtils.putString(app(), "CloudUsername", user);
        splash.findViewById(R.id.btn_skip).performClick();
        HomepageActivity home = (HomepageActivity) Device.startRequested();
        Device.pass(300);
        Device.startRequested();
        return home;
    }
}
