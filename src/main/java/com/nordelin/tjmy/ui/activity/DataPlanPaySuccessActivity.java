/*
 * Shows the payment-success screen. Both of its buttons set DATA_PLAN_PAY_SUCCESS_RESULT_CODE
 * before leaving, which is how the paying screen learns it should close too.
 */
package com.nordelin.tjmy.ui.activity;

import android.view.View;

import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;

public class DataPlanPaySuccessActivity extends BaseActivity {

    /**
     * DataPlanPayActivity.onActivityResult compares against this value.
     */
    public static final int DATA_PLAN_PAY_SUCCESS_RESULT_CODE = 3636;

    @OnClick({R.id.btn_back, R.id.tv_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // The result is set before leaving so the back button also reports completion.
                setResult(DATA_PLAN_PAY_SUCCESS_RESULT_CODE);
                onBackPressed();
                break;
            case R.id.tv_view:
                setResult(DATA_PLAN_PAY_SUCCESS_RESULT_CODE);
                finish();
                break;
        }
    }

    @Override
    public void initFragment() {
    }

    @Override
    public BasePresenter setPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_dataplanpaysuccess;
    }

}
