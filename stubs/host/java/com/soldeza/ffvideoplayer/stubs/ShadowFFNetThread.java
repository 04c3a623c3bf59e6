// Stands in for the native methods of the library "ffnet" behind module.ffnet.FFNetThread:
// init(cachePath) starts the P2PEngine HTTP API on the loopback port of p2p_base_url, uninit stops it.
package com.soldeza.ffvideoplayer.stubs;

import com.soldeza.ffvideoplayer.module.ffnet.FFNetThread;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = FFNetThread.class, isInAndroidSdk = false)
public class ShadowFFNetThread {

    @Implementation
    protected static int init(String cachePath) {
        return P2PEngine.start(cachePath);
    }

    @Implementation
    protected static void uninit() {
        P2PEngine.stop();
    }
}
