/*
 * Pages one PostersFragment per poster category, passing that category's id to the fragment and
 * using its name as the page title. FragmentPagerAdapter keeps created fragments in the
 * FragmentManager, so getItem runs only for pages without an existing fragment.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.nordelin.tjmy.bean.callback.PosterCategoryBean;
import com.nordelin.tjmy.ui.fragment.PostersFragment;

import java.util.List;

/**
 * 海报分类：每个分类一页
 */
public class PosterVpAdapter extends FragmentPagerAdapter {
    private final List<PosterCategoryBean> mCategories;

    public PosterVpAdapter(FragmentManager fm, List<PosterCategoryBean> categories) {
        super(fm);
        mCategories = categories;
    }

    @Override
    public Fragment getItem(int position) {
        return PostersFragment.newInstance(mCategories.get(position).getId());
    }

    @Override
    public int getCount() {
        // The category list must not be null, since size() is called on it directly.
        return mCategories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mCategories.get(position).getName();
    }
}
