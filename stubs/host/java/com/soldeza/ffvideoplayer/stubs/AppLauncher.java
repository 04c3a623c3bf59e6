/*
 * The start of the app on this host (Robolectric plays the device): starts the API stand-in server and the media
 * store, launches the manifest's MAIN/LAUNCHER activity with the application the manifest names, lets the splash run
 * out, prints what the home page shows and writes a screenshot of it to target/homepage.png.
 * Run with: mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.soldeza.ffvideoplayer.stubs;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApiStandInServer.startFromSettings(app);
        MediaStoreProvider.install();
        Activity activity = Device.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        System.out.println("Started " + activity.getClass().getSimpleName() + ", application " + app.getClass().getSimpleName());
        Activity home = null;
        for (int i = 0; i < 50 && home == null; i++) {
            Device.pass(100);
            home = Device.startRequested();
        }
        Device.startRequested();
        Device.pass(1500);
        System.out.println("Home page: " + home.getClass().getSimpleName());
        print(home.getWindow().getDecorView(), "  ");
        View root = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/homepage.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/homepage.png");
        ApiStandInServer.stop();
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
