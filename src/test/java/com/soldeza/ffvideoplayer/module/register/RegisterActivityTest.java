/*
 * Registers from the login screen. An empty account name is refused with a toast before any screen
 * starts. A filled-in name then leads to the home page already logged in, with zero points and the
 * userCenter_cannot_login text in place of the nickname.
 */
package com.soldeza.ffvideoplayer.module.register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.soldeza.ffvideoplayer.AppStart;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.module.homepage.HomepageActivity;
import com.soldeza.ffvideoplayer.module.login.LoginActivity;
import com.soldeza.ffvideoplayer.sp.SpUtils;
import com.soldeza.ffvideoplayer.stubs.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void newAccountLandsOnTheHomePageLoggedIn() throws Exception {
        LoginActivity login = AppStart.loginScreen();
        RegisterActivity register = AppStart.open(login.findViewById(R.id.tv_goto_register_login), RegisterActivity.class);
        ((EditText) register.findViewById(R.id.et_password_register)).setText("secret1");
        register.findViewById(R.id.btn_register_register).performClick();
        // Only the password is set, so the empty account name is refused at once, and the toast is
        // read right after the click without waiting.
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        Device.pass(100);
        // peekNextStartedActivity leaves the queue untouched, unlike getNextStartedActivity, so
        // the later wait and startRequested can still see the intent.
        assertNull(shadowOf(AppStart.app()).peekNextStartedActivity());

        ((EditText) register.findViewById(R.id.et_username_register)).setText("newbie");
        register.findViewById(R.id.btn_register_register).performClick();
        assertTrue(Device.waitUntil(() -> shadowOf(AppStart.app()).peekNextStartedActivity() != null, 10000));
        HomepageActivity home = (HomepageActivity) Device.startRequested();
        assertTrue(SpUtils.getBoolean(home, "isLogined", false));
        assertEquals(View.GONE, home.findViewById(R.id.btn_login_nav).getVisibility());
        TextView nickname = home.findViewById(R.id.tv_nickname_nav);
        // A new account's points load asynchronously and must read 0; the nickname text is checked
        // only after they appear.
        assertTrue(Device.waitUntil(() -> "0".equals(((TextView) home.findViewById(R.id.tv_point_nav)).getText().toString()), 10000));
        assertEquals(home.getString(R.string.userCenter_cannot_login), nickname.getText().toString());
    }
}
