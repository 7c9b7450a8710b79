/*
 * Holds a fixed set of fragments made by the caller for a ViewPager. The page count comes from the
 * fragment list and the titles from the matching array. FragmentPagerAdapter keeps the fragments
 * it has added, so getItem just returns the stored one.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页“推荐/附近”页面适配器，页面顺序与标题顺序一致
 */
public class HomeVpAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;
    private final String[] mTitles;

    public HomeVpAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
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
        // The titles array must be at least as long as the fragment list.
        return mTitles[position];
    }
}
