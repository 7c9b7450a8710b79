/*
 * Hosts a settings fragment inside the fl_minesetting container and pairs it with a presenter.
 * initFragment first looks for a fragment already in that container and creates and adds one only
 * when none is found. It then builds a presenter around whichever fragment instance it ended up
 * with.
 */
package com.nordelin.tjmy.ui.activity;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.ActivityUtil;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.mvp.presenter.MineSettingPresenter;
import com.nordelin.tjmy.ui.fragment.MineSettingFragment;

public class MineSettingActivity extends BaseActivity {

    @Override
    public void initFragment() {
        MineSettingFragment mineSettingFragment = (MineSettingFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_minesetting);
        // A fragment restored by the fragment manager, for example after recreation, is found by
        // its container id and reused; adding another would stack two fragments in the same
        // container.
        if (mineSettingFragment == null) {
            // Create the fragment
            mineSettingFragment = MineSettingFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),
                    mineSettingFragment, R.id.fl_minesetting);
        }

        // The presenter is neither stored nor returned; a new one is built with the fragment on
        // every initFragment call, including when a restored fragment is reused.
        new MineSettingPresenter(mineSettingFragment);
    }


    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_minesetting;
    }
}
