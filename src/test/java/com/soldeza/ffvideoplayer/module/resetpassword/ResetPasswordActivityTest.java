/*
 * Opens password reset from the login screen. A badly formed email is refused with a toast and the
 * screen stays open. A username and address that match an account then make the screen finish with
 * a success toast.
 */
package com.soldeza.ffvideoplayer.module.resetpassword;

import android.widget.EditText;

import com.soldeza.ffvideoplayer.AppStart;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.module.login.LoginActivity;
import com.soldeza.ffvideoplayer.stubs.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    @Test
    public void badEmailIsRefusedAndMatchingAccountSucceeds() throws Exception {
        LoginActivity login = AppStart.loginScreen();
        ResetPasswordActivity reset = AppStart.open(login.findViewById(R.id.tv_goto_reset_login), ResetPasswordActivity.class);
        ((EditText) reset.findViewById(R.id.et_username_reset)).setText("demo");
        EditText email = reset.findViewById(R.id.et_emailAddress_reset);
        email.setText("demo.ffvideo.test");
        reset.findViewById(R.id.btn_sendEmail_reset).performClick();
        // The format check runs before any request, so the toast is already there when the click
        // returns and no wait is needed.
        assertEquals("Email邮箱格式有误,请重试", ShadowToast.getTextOfLatestToast());
        Device.pass(100);
        // The 100 ms pause lets a finish, if one were queued, take effect before the screen is
        // checked to be still open.
        assertFalse(reset.isFinishing());

        email.setText("demo@ffvideo.test");
        reset.findViewById(R.id.btn_sendEmail_reset).performClick();
        // The screen closes only after the server accepts the pair, so the test waits for it
        // before reading the success toast.
        assertTrue(Device.waitUntil(reset::isFinishing, 10000));
        assertEquals("验证成功,请前往您绑定的邮箱重置密码", ShadowToast.getTextOfLatestToast());
    }
}
