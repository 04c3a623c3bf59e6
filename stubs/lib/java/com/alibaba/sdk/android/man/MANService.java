// Stand-in for Alibaba Mobile Analytics' service (com.alibaba.sdk.android.man), which no registry serves: gives the
// analytics recorder.
package com.alibaba.sdk.android.man;

public class MANService {
    private final MANAnalytics mAnalytics = new MANAnalytics();

    public MANAnalytics getMANAnalytics() {
        return mAnalytics;
    }
}
