/*
 * Drives the user center as the demo account and compares what the screen shows and changes with
 * the user record kept by ApiStandInServer. open() logs in and waits for the points label, so each
 * test starts with the profile loaded. answer() taps a button of the newest dialog, and server()
 * reads the record straight from the server the app talks to. The last test makes a second login
 * on the server so that the app's saved token goes stale, and expects the app to drop its saved
 * login and reach LoginActivity.
 */
package com.soldeza.ffvideoplayer.module.usercenter;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.RadioButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.soldeza.ffvideoplayer.AppStart;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.module.homepage.HomepageActivity;
import com.soldeza.ffvideoplayer.module.login.LoginActivity;
import com.soldeza.ffvideoplayer.sp.SpUtils;
import com.soldeza.ffvideoplayer.stubs.ApiStandInServer;
import com.soldeza.ffvideoplayer.stubs.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest {

    private static UserCenterActivity open() throws Exception {
        UserCenterActivity center = AppStart.userCenterAs("demo", "demo123");
        TextView points = center.findViewById(R.id.tv_currentPoint_userCenter);
        // The points label turning to the demo account's 100 marks that the profile answer has
        // arrived, so fields are read only after this.
        assertTrue(Device.waitUntil(() -> "100".equals(points.getText().toString()), 10000));
        return center;
    }

    /**
     * The latest dialog must be a MaterialDialog; any other dialog makes the cast fail.
     */
    private static void answer(DialogAction button) throws Exception {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(button).performClick();
        Device.pass(100);
    }

    private static String server(String field) {
        // startFromSettings returns the server already registered on the port of api_base_url, so
        // this reads the same state the app changes. userField gives null for an unknown user or
        // field.
        return ApiStandInServer.startFromSettings(AppStart.app()).userField("demo", field);
    }

    @Test
    public void profileIsShownAndGenderChangesOnlyWhenConfirmed() throws Exception {
        UserCenterActivity center = open();
        assertEquals("demo", ((TextView) center.findViewById(R.id.tv_username_userCenter)).getText().toString());
        assertEquals("Demo", ((TextView) center.findViewById(R.id.tv_nickName_userCenter)).getText().toString());
        assertEquals("demo@ffvideo.test", ((TextView) center.findViewById(R.id.tv_email_userCenter)).getText().toString());
        RadioButton male = center.findViewById(R.id.rb_male_userCenter);
        assertTrue(male.isChecked());

        // Picking another gender only asks for confirmation. Declining must put the radio group
        // back on male and leave the server's sex field at "1".
        center.findViewById(R.id.rb_secret_userCenter).performClick();
        answer(DialogAction.NEGATIVE);
        assertTrue(male.isChecked());
        assertEquals("1", server("sex"));

        RadioButton female = center.findViewById(R.id.rb_female_userCenter);
        female.performClick();
        answer(DialogAction.POSITIVE);
        // Confirming sends the change. The server's register/updateuser accepts only "0", "1" or
        // "2", and the test expects female to arrive as "2".
        assertTrue(Device.waitUntil(() -> "2".equals(server("sex")), 10000));
        assertTrue(female.isChecked());
    }

    @Test
    public void avatarFromTheGalleryIsUploaded() throws Exception {
        // An 8x8 PNG is written to external storage before the screen opens, so the media store
        // query below can find a row for it by its path.
        File png = new File(Environment.getExternalStorageDirectory(), "me.png");
        png.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        UserCenterActivity center = open();
        center.findViewById(R.id.iv_camera_userCenter).performClick();
        // The camera icon must start an activity for result with a gallery pick, either
        // GET_CONTENT or PICK. Its intent is reused below, so the result is delivered under the
        // same request.
        ShadowActivity.IntentForResult pick = shadowOf(center).getNextStartedActivityForResult();
        assertTrue(Intent.ACTION_GET_CONTENT.equals(pick.intent.getAction()) || Intent.ACTION_PICK.equals(pick.intent.getAction()));
        // Consumes the same start from the application's record as well.
        shadowOf(AppStart.app()).getNextStartedActivity();
        // Looks up the media store id of the written file, then builds a content uri of the form
        // images/media/<id>, which is the shape of data a gallery pick returns.
        Cursor c = center.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"},
                "_data=?", new String[]{png.getPath()}, null);
        assertTrue(c.moveToFirst());
        Intent picked = new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0)));
        shadowOf(center).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        // register/upload names the stored avatar with .png only when the sent file name ends in
        // .png (ignoring case), and with .jpg otherwise. So this also checks that the file name
        // survived the upload. String.valueOf turns a missing field into "null" instead of
        // throwing.
        assertTrue(Device.waitUntil(() -> String.valueOf(server("head_portrait")).endsWith(".png"), 10000));
    }

    @Test
    public void logoutClearsTheLogin() throws Exception {
        UserCenterActivity center = open();
        // Logout goes through a confirmation dialog. After POSITIVE the screen must finish, and
        // both saved login keys must be cleared.
        center.findViewById(R.id.tv_exit_userCenter).performClick();
        answer(DialogAction.POSITIVE);
        assertTrue(center.isFinishing());
        assertFalse(SpUtils.getBoolean(center, "isLogined", false));
        assertEquals("", SpUtils.getString(center, "userToken", ""));
    }

    @Test
    public void staleTokenClearsTheLoginAndOpensTheLoginScreen() throws Exception {
        // Waiting for the nickname "Demo" on the home page proves the first token was accepted.
        HomepageActivity home = AppStart.homeAs("demo", "demo123");
        TextView nickname = home.findViewById(R.id.tv_nickname_nav);
        assertTrue(Device.waitUntil(() -> "Demo".equals(nickname.getText().toString()), 10000));
        // The second login moves the app's token into the server's old tokens, so its next request
        // that needs the user is answered with code 308.
        ApiStandInServer.startFromSettings(home).login("demo", "demo123");
        // The avatar opens the user center, whose profile request then fails with 308.
        home.findViewById(R.id.iv_avatar_nav).performClick();
        Device.pass(300);
        Activity first = Device.startRequested(); // the user center, or already the login screen after it
        // The 308 must clear isLogined before the test looks for the login screen.
        assertTrue(Device.waitUntil(() -> !SpUtils.getBoolean(home, "isLogined", false), 10000));
        Device.pass(300);
        Activity next = Device.startRequested();
        // Either of the two recorded starts may be the login screen, depending on timing, and the
        // later one wins when present.
        assertTrue((next != null ? next : first) instanceof LoginActivity);
        assertEquals("", SpUtils.getString(home, "userToken", ""));
    }
}
