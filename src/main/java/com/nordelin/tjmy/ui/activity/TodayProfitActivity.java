/*
 * Hosts the today-profit screen by reusing the TodayProfitFragment already in the
 * fragment_todayprofit container, or creating and adding one, and then constructing a
 * TodayProfitPresenter around it; setPresenter gives no activity-level presenter.
 */
package com.nordelin.tjmy.ui.activity;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.ActivityUtil;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.mvp.presenter.TodayProfitPresenter;
import com.nordelin.tjmy.ui.fragment.TodayProfitFragment;

public class TodayProfitActivity extends BaseActivity {
    @Override
    public void initFragment() {
        // Looking the fragment up first means one the fragment manager has restored, such as after
        // a rotation, is reused instead of a second copy being stacked in the container.
        TodayProfitFragment fragment = (TodayProfitFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_todayprofit);
        if (fragment == null) {
            fragment = TodayProfitFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_todayprofit);
        }
        // The presenter is built on every call, for a reused fragment too, and is not kept in a
        // field here.
        new TodayProfitPresenter(fragment);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_todayprofit;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
