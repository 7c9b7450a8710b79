/*
 * Hosts the profit screen as a fragment. It reuses a fragment already in the container or adds a
 * new one, then creates a MyProfitPresenter with that fragment. The activity has no presenter of
 * its own.
 */
package com.nordelin.tjmy.ui.activity;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.ActivityUtil;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.mvp.presenter.MyProfitPresenter;
import com.nordelin.tjmy.ui.fragment.MyProfitFragment;

/**
 * 我的收益
 */

public class MyProfitActivity extends BaseActivity {

    @Override
    public int gerResId() {
        return R.layout.activity_myprofit;
    }

    @Override
    public void initFragment() {
        // Looking up the container first stops a recreated activity from adding a second fragment.
        MyProfitFragment myProfitFragment = (MyProfitFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_myprofit);
        if (myProfitFragment == null) {
            myProfitFragment = MyProfitFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), myProfitFragment, R.id.fragment_myprofit);
        }
        // The presenter is built with the fragment as its view and is not kept by this activity.
        new MyProfitPresenter(myProfitFragment);
    }

    @Override
    public BasePresenter setPresenter() {
        // No activity-level presenter is used; the fragment's presenter is made in initFragment.
        return null;
    }
}
