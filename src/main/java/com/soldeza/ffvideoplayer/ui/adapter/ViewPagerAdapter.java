/*
 * Supplies a ViewPager with fragments and tab titles that share indexes: setItems swaps both in
 * and refreshes the pager, and the overrides read them by position.
 */
package com.soldeza.ffvideoplayer.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager的Fragment适配器，页面与标题按下标对应
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles;

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setItems(List<Fragment> fragments, String[] titles) {
        // The caller's list is kept, not copied, so later changes to it show up in getCount and
        // getItem.
        mFragments = fragments;
        mTitles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles != null && position < mTitles.length ? mTitles[position] : null;
    }
}
