/*
 * Gives one SM_GoodsMgtSubFragment per category, handing it the category and the shop uid; page
 * titles are category names. setData swaps the list, and getItemPosition forces every page to be
 * rebuilt. Together these let a new category list replace old pages after the host calls
 * notifyDataSetChanged.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.nordelin.tjmy.bean.callback.SMGoodsCatBean;
import com.nordelin.tjmy.ui.fragment.SM_GoodsMgtSubFragment;

import java.util.List;

/**
 * 店铺商品管理的类目分页：每个类目一页该店铺的商品
 */
public class SM_GoodsMgtCatsVPAdapter extends FragmentStatePagerAdapter {
    private List<SMGoodsCatBean> list;
    private final long uid;

    public SM_GoodsMgtCatsVPAdapter(FragmentManager fm, List<SMGoodsCatBean> list, long uid) {
        super(fm);
        this.list = list;
        this.uid = uid;
    }

    public void setData(List<SMGoodsCatBean> list) {
        // Only swaps the reference. The pager sees the change after notifyDataSetChanged.
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return SM_GoodsMgtSubFragment.newInstance(list.get(position), uid);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every existing page as gone. A data change then destroys and
        // recreates all fragments instead of keeping stale categories.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // A null list means no pages.
        return list == null ? 0 : list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getCatName();
    }
}
