/*
 * Logs in as the demo account through AppStart and checks the navigation drawer header after the
 * profile arrives. The nickname and points row must be shown, and the login button must be hidden.
 */
package com.soldeza.ffvideoplayer.module.homepage;

import android.view.View;
import android.widget.TextView;

import com.soldeza.ffvideoplayer.AppStart;
import com.soldeza.ffvideoplayer.R;
import com.soldeza.ffvideoplayer.stubs.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomepageHeaderTest {

    @Test
    public void drawerHeaderShowsNicknameAndPointsWhenLoggedIn() throws Exception {
        HomepageActivity home = AppStart.homeAs("demo", "demo123");
        TextView nickname = home.findViewById(R.id.tv_nickname_nav);
        // The nickname is filled in asynchronously, so the test waits for it first; the points
        // text and visibilities are read only after this wait reports success.
        assertTrue(Device.waitUntil(() -> "Demo".equals(nickname.getText().toString()), 10000));
        assertEquals("100", ((TextView) home.findViewById(R.id.tv_point_nav)).getText().toString());
        assertEquals(View.VISIBLE, nickname.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_point_nav).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.btn_login_nav).getVisibility());
    }
}
