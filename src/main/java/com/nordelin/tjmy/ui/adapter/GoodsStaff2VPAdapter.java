/*
 * Pages a ViewPager by union-library categories, one GoodStaff2TypeDetailFragment per category,
 * titled with the category name. FragmentStatePagerAdapter may destroy and later recreate these
 * fragments, so getItem builds a new one on each call.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.nordelin.tjmy.bean.callback.UnionCategory;
import com.nordelin.tjmy.ui.fragment.GoodStaff2TypeDetailFragment;

import java.util.List;

/**
 * 商城的类目分页：每个联盟库一级类目一页商品列表
 */
public class GoodsStaff2VPAdapter extends FragmentStatePagerAdapter {
    private final List<UnionCategory> list;

    public GoodsStaff2VPAdapter(FragmentManager fm, List<UnionCategory> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return GoodStaff2TypeDetailFragment.newInstance(list.get(position));
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    /** 类目所在的分页，没有时为第一页 */
    public int indexOf(String catId) {
        // Linear search by category id; an id that matches no entry gives 0, the first page.
        for (int i = 0; i < getCount(); i++) {
            if (list.get(i).getCatId().equals(catId)) return i;
        }
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getCatName();
    }
}
