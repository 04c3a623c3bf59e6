/*
 * From the logged-in user center, sets the nickname to Neo. The screen must finish with a success
 * toast, and the server's record for demo must then hold the new nickname.
 */
package com.soldeza.ffvideoplayer.module.setnickname;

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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SetNicknameActivityTest {

    @Test
    public void newNicknameIsSaved() throws Exception {
        UserCenterActivity center = AppStart.userCenterAs("demo", "demo123");
        SetNicknameActivity screen = AppStart.open(center.findViewById(R.id.tv_nickName_userCenter), SetNicknameActivity.class);
        ((EditText) screen.findViewById(R.id.et_setNickname_activity)).setText("Neo");
        screen.findViewById(R.id.tv_confirm_tb_modify).performClick();
        // The toast and stored value are read only after the screen has finished.
        assertTrue(Device.waitUntil(screen::isFinishing, 10000));
        assertEquals("昵称已设置成功!", ShadowToast.getTextOfLatestToast());
        // Reading the nickname field from ApiStandInServer checks that the value reached the
        // account record.
        assertEquals("Neo", ApiStandInServer.startFromSettings(screen).userField("demo", "nickname"));
    }
}
