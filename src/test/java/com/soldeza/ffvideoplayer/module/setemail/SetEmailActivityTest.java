/*
 * From the logged-in user center, opens the set-email screen. The first address is refused with a
 * toast and the screen stays open. The second one finishes the screen with a toast and must be
 * stored on the server as the demo user's email.
 */
package com.soldeza.ffvideoplayer.module.setemail;

import android.widget.EditText;

import com.soldeza.ffvideoplayer.AppStart;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.module.usercenter.UserCenterActivity;
import com.soldeza.ffvideoplayer.stubs.ApiStandInServer;
import com.soldeza.ffvideoplayer.stubs.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SetEmailActivityTest {

    @Test
    public void badAddressIsRefusedAndGoodOneIsSaved() throws Exception {
        UserCenterActivity center = AppStart.userCenterAs("demo", "demo123");
        SetEmailActivity screen = AppStart.open(center.findViewById(R.id.tv_email_userCenter), SetEmailActivity.class);
        EditText email = screen.findViewById(R.id.et_setEmail_activity);
        email.setText("neo@nowhere");
        screen.findViewById(R.id.tv_confirm_tb_modify).performClick();
        // Validation happens before any request, so the toast is read straight after the click.
        assertEquals("Email邮箱有误,请重新输入", ShadowToast.getTextOfLatestToast());
        Device.pass(100);
        assertFalse(screen.isFinishing());

        email.setText("neo@ffvideo.test");
        screen.findViewById(R.id.tv_confirm_tb_modify).performClick();
        // The screen finishes only after the address is accepted, so the toast and stored value
        // are read after this wait.
        assertTrue(Device.waitUntil(screen::isFinishing, 10000));
        assertEquals("已发送绑定邮件，请您按提示绑定", ShadowToast.getTextOfLatestToast());
        // Reads the demo user's email field back from ApiStandInServer, so the check covers the
        // saved value and not just the toast.
        assertEquals("neo@ffvideo.test", ApiStandInServer.startFromSettings(screen).userField("demo", "email"));
    }
}
