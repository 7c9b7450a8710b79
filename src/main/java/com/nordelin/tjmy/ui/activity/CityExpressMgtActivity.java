/*
 * Menu screen for the city express feature: it inflates its layout, uses no presenter, and routes
 * taps on three views to going back or to opening the mini program or order assistant screens.
 * Click wiring comes from its binding class, which calls onClick with the tapped view.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;

/**
 * @class describe "同城快递"管理页
 */
public class CityExpressMgtActivity extends BaseActivity {

    @Override
    public int gerResId() {
        return R.layout.activity_cityexpressmgt;
    }

    @Override
    public void initFragment() {

    }

    @Override
    public BasePresenter setPresenter() {
        // This screen sends no requests, so it supplies no presenter.
        return null;
    }

    @OnClick({R.id.btn_back, R.id.ll_mini_program, R.id.ll_order_assistant})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_mini_program:
                startActivity(new Intent(this, CityExpressMiniProgramActivity.class));
                break;
            case R.id.ll_order_assistant:
                startActivity(new Intent(this, CityExpressOrderAssistantActivity.class));
                break;
        }
    }
}
