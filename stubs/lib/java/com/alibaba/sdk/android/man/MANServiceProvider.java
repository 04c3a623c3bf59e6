// Stand-in for Alibaba Mobile Analytics (com.alibaba.sdk.android.man), which no registry serves: hands out the one
// analytics service of the process.
package com.alibaba.sdk.android.man;

public class MANServiceProvider {
    private static final MANService SERVICE = new MANService();

    public static MANService getService() {
        return SERVICE;
    }
}
