/*
 * Changes the network Robolectric reports, broadcasts CONNECTIVITY_ACTION and checks how the app
 * responds. P2P is expected on for Wi-Fi and off with no network, and on mobile it follows the
 * saved switchButton setting, with a toast for each case except Wi-Fi. network() pairs the change
 * with a wait for P2PEngine's state, while connect() only makes the change.
 */
package com.soldeza.ffvideoplayer.receiver;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.soldeza.ffvideoplayer.AppStart;
import com.soldeza.ffvideoplayer.sp.SpUtils;
import com.soldeza.ffvideoplayer.stubs.Device;
import com.soldeza.ffvideoplayer.stubs.P2PEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetConnectReceiverTest {

    /** The device's network becomes the given one (null: none) and the system says so; P2P follows. */
    private static void network(Integer type, boolean p2p) throws Exception {
        connect(type);
        assertTrue("P2P " + p2p, Device.waitUntil(() -> P2PEngine.isP2PEnabled() == p2p, 10000));
    }

    private static void connect(Integer type) {
        ConnectivityManager cm = (ConnectivityManager) AppStart.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null type leaves no active network; otherwise the active network is a connected one of
        // that type with subtype 0.
        shadowOf(cm).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        // Toasts are cleared before the broadcast, so the latest toast afterwards can only come
        // from this change.
        ShadowToast.reset();
        AppStart.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void p2pIsEnabledOnceTheEngineAnswersAgain() throws Exception {
        AppStart.home();
        Device.pass(500);
        // The engine is stopped before the Wi-Fi broadcast and started only after
        // Device.pass(1500). P2P must therefore come on once the engine answers again, not at the
        // broadcast.
        P2PEngine.stop();
        connect(ConnectivityManager.TYPE_WIFI);
        Device.pass(1500);
        P2PEngine.start(Environment.getExternalStorageDirectory().getPath());
        assertTrue(Device.waitUntil(P2PEngine::isP2PEnabled, 5000));
    }

    @Test
    public void p2pRunsOnWifiAndOnMobileOnlyWhenTheSwitchAllowsIt() throws Exception {
        AppStart.home();
        Device.pass(500);

        network(ConnectivityManager.TYPE_WIFI, true);
        // Wi-Fi is the only case without a toast, so the latest toast stays null after the reset.
        assertNull(ShadowToast.getTextOfLatestToast());

        network(null, false);
        // With no network, P2P goes off and the toast says the network is disconnected.
        assertEquals("目前网络已断开，请检查网络连接！", ShadowToast.getTextOfLatestToast());

        // With switchButton true, mobile data is allowed: P2P comes on and the toast warns of data
        // charges. With it false, P2P stays off and the toast asks to switch to Wi-Fi or change
        // the setting.
        SpUtils.putBoolean(AppStart.app(), "switchButton", true);
        network(ConnectivityManager.TYPE_MOBILE, true);
        assertEquals("目前为移动网络可使用APP状态，可能会产生流量费用，请您留意！", ShadowToast.getTextOfLatestToast());

        SpUtils.putBoolean(AppStart.app(), "switchButton", false);
        network(ConnectivityManager.TYPE_MOBILE, false);
        assertEquals("目前为移动网络不可使用APP状态，请您切换至WiFi网络使用，或前往设置页面更改！", ShadowToast.getTextOfLatestToast());
    }
}
