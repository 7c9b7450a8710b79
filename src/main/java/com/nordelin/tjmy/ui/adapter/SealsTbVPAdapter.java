/*
 * Feeds a ViewPager with one TypeDetailFragment page per tab title. Each page receives its
 * category's type id, taken from listkind at the same index, under the argument key typeId. Titles
 * and page count both come from mTitle. destroyItem has an empty body, so FragmentPagerAdapter
 * never detaches pages that scroll away, and every page stays attached once created.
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

public class SealsTbVPAdapter extends FragmentPagerAdapter {
    boolean isTb;
    private List<GetTypeBean.TypeListBean> listkind;
    String[] mTitle;
    Context context;
    Fragment fragment;

    public SealsTbVPAdapter(FragmentManager fm, Context context, List<GetTypeBean.TypeListBean> listkind,
                            String[] Title, boolean isTb) {
        super(fm);
        this.listkind = listkind;
        this.context = context;
        this.mTitle = Title;
        this.isTb = isTb;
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
        // listkind must hold at least as many entries as mTitle has titles, or this lookup throws
        // IndexOutOfBoundsException.
        bundle.putString("typeId", String.valueOf(listkind.get(position).getTypeId()));

        // Each call creates a new fragment with argument 1, replacing whatever the fragment field
        // held.
        fragment = new TypeDetailFragment(1);

        if (fragment == null) {
            fragment = TypeDetailFragment.newInstance(1);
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
