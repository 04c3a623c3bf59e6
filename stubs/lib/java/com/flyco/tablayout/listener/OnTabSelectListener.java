// Stand-in for FlycoTabLayout's listener (com.flyco.tablayout), which no registry serves: told when the user
// clicks a tab other than the current one (onTabSelect) or the current one again (onTabReselect).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
