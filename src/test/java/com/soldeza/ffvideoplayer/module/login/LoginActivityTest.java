/*
 * Signs in through the login screen against ApiStandInServer. A wrong password shows an error
 * toast, leaves the screen open and keeps the saved login flag false. The right password then
 * finishes the screen, stores the login flag and a 32-character token in SpUtils, and records the
 * account in analytics.
 */
package com.soldeza.ffvideoplayer.module.login;

import android.widget.EditText;

import com.alibaba.sdk.android.man.MANServiceProvider;
import com.soldeza.ffvideoplayer.AppStart;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.sp.SpUtils;
import com.soldeza.ffvideoplayer.stubs.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void wrongPasswordIsRefusedAndRightOneLogsIn() throws Exception {
        LoginActivity login = AppStart.loginScreen();
        ((EditText) login.findViewById(R.id.et_username_login)).setText("demo");
        EditText password = login.findViewById(R.id.et_password_login);
        password.setText("wrong1");
        login.findViewById(R.id.btn_login_login).performClick();
        assertTrue(Device.waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(login.isFinishing());
        // A failed attempt must not mark the user as logged in in storage.
        assertFalse(SpUtils.getBoolean(login, "isLogined", false));

        password.setText("demo123");
        login.findViewById(R.id.btn_login_login).performClick();
        assertTrue(Device.waitUntil(login::isFinishing, 10000));
        assertTrue(SpUtils.getBoolean(login, "isLogined", false));
        // Only the token's length, 32 characters, is fixed; its content is not checked.
        assertEquals(32, SpUtils.getString(login, "userToken", "").length());
        List<String> events = MANServiceProvider.getService().getMANAnalytics().events;
        // The newest entry in the analytics event list must be the account update for demo.
        assertEquals("updateUserAccount:demo:1", events.get(events.size() - 1));
    }
}
