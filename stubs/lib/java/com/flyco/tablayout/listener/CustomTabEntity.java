// Stand-in for FlycoTabLayout's tab entry (com.flyco.tablayout), which no registry serves: a tab's title and the
// drawable ids of its icon when selected and when not.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
