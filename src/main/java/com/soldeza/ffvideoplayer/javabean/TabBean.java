/*
 * A tab entry for FlycoTabLayout's CustomTabEntity. The constructor sets the title and the two
 * drawable ids, there are no setters, and the library reads the values back through the three
 * overrides.
 */
package com.soldeza.ffvideoplayer.javabean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 底部导航标签：标题、选中与未选中图标
 */
public class TabBean implements CustomTabEntity {

    private String title;
    private int selectedIcon;
    private int unSelectedIcon;

    public TabBean(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
