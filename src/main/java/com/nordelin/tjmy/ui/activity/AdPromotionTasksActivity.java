/*
 * Hosts the ad task list fragment in its released-tasks mode and has no presenter of its own.
 */
package com.nordelin.tjmy.ui.activity;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.ActivityUtil;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.ui.fragment.AdTaskHallSubFragment;

/**
 * 我发布的广告位推广任务
 */
public class AdPromotionTasksActivity extends BaseActivity {

    @Override
    public int gerResId() {
        return R.layout.activity_adpromotiontasks;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        // After a configuration change the fragment manager restores the earlier fragment, so this
        // check keeps a second copy from being added on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),
                    new AdTaskHallSubFragment().setType(AdTaskHallSubFragment.TYPE_RELEASED), R.id.fl_container);
        }
    }
}
