/*
 * Host stand-in for the parts of an Android device that Robolectric only records: it starts the activities and the
 * services that the app asks for (startActivity / startService), and lets real time pass on the main looper so that
 * the app's RxJava timers, network callbacks and Handler delays all run. An activity that finishes is destroyed, as a
 * device does (its presenter's timers and requests stop with it).
 */
package com.soldeza.ffvideoplayer.stubs;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

public final class Device {

    private static int startId;
    private static final List<ActivityController<? extends Activity>> running = new ArrayList<>();
    private static Application runningApp;

    private Device() {
    }

    /** Creates and starts each activity the app asked for, and each service; returns the last activity. */
    public static Activity startRequested() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        destroyFinished();
        Activity last = null;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            // Started services are never stopped or destroyed here, unlike on a device.
            Robolectric.buildService(cls, intent).create().startCommand(0, ++startId);
        }
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            last = launch(intent);
        }
        return last;
    }

    public static Activity launch(Intent intent) throws Exception {
        if (intent.getComponent() == null) {
            intent.setComponent(intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        destroyFinished();
        // Earlier activities stay resumed; a device would pause and stop them when this one
        // starts.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        running.add(controller);
        return controller.get();
    }

    private static void destroyFinished() {
        if (runningApp != RuntimeEnvironment.getApplication()) {
            running.clear();
            runningApp = RuntimeEnvironment.getApplication();
        }
        for (ActivityController<? extends Activity> controller : new ArrayList<>(running)) {
            if (controller.get().isFinishing()) {
                running.remove(controller);
                controller.pause().stop().destroy();
            }
        }
    }

    /** Lets about {@code millis} of real time pass, running the main looper's work (and its clock) along. */
    public static void pass(long millis) throws InterruptedException {
        waitUntil(() -> false, millis);
    }

    /**
     * Runs the main looper until the condition holds or the (real) time is up; returns the condition. The looper's
     * clock is moved on by the real time that passes, so Handler delays and the app's RxJava timers keep in step.
     * Real time is read through java.time, since Robolectric answers System.currentTimeMillis with its own clock.
     */
    public static boolean waitUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        Instant last = Instant.now();
        Instant deadline = last.plusMillis(millis);
        while (true) {
            Instant now = Instant.now();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.between(last, now));
            last = now;
            destroyFinished();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (now.isAfter(deadline)) {
                return false;
            }
            Thread.sleep(10);
        }
    }
}
