/*
 * Shows the order-success screen without a presenter; its two buttons either go back one step or
 * return to SpaceManagementActivity.
 */
package com.nordelin.tjmy.ui.activity;

import android.view.View;

import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * description: 推广作品投放成功界面
 */
public class AdOrderPlaceSuccessActivity extends BaseActivity {
    /**
     * The screen makes no requests, so it creates no presenter.
     */
    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {

    }

    @Override
    public int gerResId() {
        return R.layout.activity_adorderplacesuccess;
    }

    @OnClick({R.id.btn_back, R.id.tv_back_home})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_back_home:
                // With false, the activities above SpaceManagementActivity are finished and that
                // activity itself stays open.
                ActivityUtils.finishToActivity(SpaceManagementActivity.class, false);
                break;
        }
    }
}
