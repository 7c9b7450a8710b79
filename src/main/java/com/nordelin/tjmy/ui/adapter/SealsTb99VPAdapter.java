/*
 * Feeds a ViewPager with one TypeDetailFragment page per tab title. Each page gets the matching
 * category's type id under the argument key typeId. Page count and titles come from mTitle, and
 * ids come from listkind at the same index. destroyItem is overridden with an empty body, so pages
 * leaving the window are not detached and every visited page stays attached.
 */
package com.nordelin.tjmy.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.nordelin.tjmy.bean.callback.GetTypeBean;
import com.nordelin.tjmy.ui.fragment.TypeDetailFragment;

import java.util.List;

public class SealsTb99VPAdapter extends FragmentPagerAdapter {

    private List<GetTypeBean.TypeListBean> listkind;
    String[] mTitle;
    Context context;
    Fragment fragment;

    public SealsTb99VPAdapter(FragmentManager fm, Context context, List<GetTypeBean.TypeListBean> listkind, String[] Title) {
        super(fm);
        this.listkind = listkind;
        this.context = context;
        this.mTitle = Title;
    }
    /**
     * 显示tab标题
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // The position must be within mTitle, which also sets getCount.
        return mTitle[position];
    }
    /**
     * 创建Fragment并传入分类id
     */
    @Override
    public Fragment getItem(int position) {

        //get data to fragment
        Bundle bundle = new Bundle();
        // The id is passed as a string. listkind needs at least as many entries as mTitle, or this
        // get throws IndexOutOfBoundsException.
        bundle.putString("typeId", String.valueOf(listkind.get(position).getTypeId()));

        // Each call builds a new fragment with argument 4 and overwrites the shared fragment
        // field.
        fragment = new TypeDetailFragment(4);
        if (fragment == null) {
            fragment = TypeDetailFragment.newInstance(4);
        }

        //set data to fragment

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getCount() {
        return mTitle.length;
    }
    //未优化（一次加载n个Fragment）
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
