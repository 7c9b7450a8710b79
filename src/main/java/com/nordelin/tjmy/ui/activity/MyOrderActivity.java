/*
 * Hosts the order list as a fragment. It reuses a fragment already in the container or adds a new
 * one, then creates a MyOrderPresenter with that fragment. The activity has no presenter of its
 * own.
 */
package com.nordelin.tjmy.ui.activity;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.ActivityUtil;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.mvp.presenter.MyOrderPresenter;
import com.nordelin.tjmy.ui.fragment.MyOrderFragment;

/**
 * 我的订单
 */

public class MyOrderActivity extends BaseActivity {


    @Override
    public int gerResId() {
        return R.layout.activity_myorder;
    }

    @Override
    public void initFragment() {
        // Looking up the container first stops a recreated activity from adding a second fragment.
        MyOrderFragment orderFragment = (MyOrderFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_myorder);
        if (orderFragment == null) {
            orderFragment = MyOrderFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), orderFragment, R.id.fragment_myorder);
        }
        // The presenter is built with the fragment as its view and is not kept by this activity.
        new MyOrderPresenter(orderFragment);
    }

    @Override
    public BasePresenter setPresenter() {
        // No activity-level presenter is used; the fragment's presenter is made in initFragment.
        return null;
    }
}
