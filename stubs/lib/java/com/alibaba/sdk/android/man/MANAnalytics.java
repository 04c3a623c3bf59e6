// Stand-in for Alibaba Mobile Analytics' user events (com.alibaba.sdk.android.man), which no registry serves: keeps
// each event in order, as "userRegister:<name>" or "updateUserAccount:<name>:<id>", where a test can read them.
package com.alibaba.sdk.android.man;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MANAnalytics {
    public final List<String> events = new CopyOnWriteArrayList<>();

    public void userRegister(String userNick) {
        events.add("userRegister:" + userNick);
    }

    public void updateUserAccount(String userNick, String userId) {
        events.add("updateUserAccount:" + userNick + ":" + userId);
    }
}
