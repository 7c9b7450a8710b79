/*
 * Hosts a FindOrderFragment in the fragment_everydayfree container and passes it to a new
 * FindOrderPresenter. A fragment already in the container is reused, for example after recreation,
 * and a new one is created only when none is found.
 */
package com.nordelin.tjmy.ui.activity;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.ActivityUtil;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.mvp.presenter.FindOrderPresenter;
import com.nordelin.tjmy.ui.fragment.FindOrderFragment;

public class FindOrderActivity extends BaseActivity{
    @Override
    public int gerResId() {
        return R.layout.activity_everydayfree;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        FindOrderFragment findOrderFragment = (FindOrderFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_everydayfree);
        if (findOrderFragment==null){
            findOrderFragment = FindOrderFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),findOrderFragment,R.id.fragment_everydayfree);
        }
        // The presenter is created on every call, including when an existing fragment is reused.
        FindOrderPresenter findOrderPresenter = new FindOrderPresenter(findOrderFragment);
    }
}
