/*
 * Hosts SuperVipFragment in the fl_supervip container and pairs it with a SuperVipPresenter. The
 * activity itself returns no presenter.
 */
package com.nordelin.tjmy.ui.activity;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.ActivityUtil;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.mvp.presenter.SuperVipPresenter;
import com.nordelin.tjmy.ui.fragment.SuperVipFragment;

public class SuperVipActivity extends BaseActivity {

    @Override
    public void initFragment() {
        SuperVipFragment supervipFragment = (SuperVipFragment) getSupportFragmentManager().findFragmentById(R.id.fl_supervip);
        // The fragment is added only when the container is empty, so a fragment the manager
        // restored after recreation is reused rather than duplicated.
        if (supervipFragment == null) {
            supervipFragment = SuperVipFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), supervipFragment, R.id.fl_supervip);
        }

        // A new presenter is built on every call, including for a reused fragment, and this class
        // keeps no reference to it.
        new SuperVipPresenter(supervipFragment);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_supervip;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

}
