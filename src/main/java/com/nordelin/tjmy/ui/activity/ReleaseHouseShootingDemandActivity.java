/*
 * Registers a shooting request for a house. The commit button reads four fields and passes them to
 * the presenter. The presenter calls commitHouseShootingDemandRet when it succeeds, which shows a
 * message and closes the screen.
 */
package com.nordelin.tjmy.ui.activity;

import android.widget.EditText;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.mvp.contract.ReleaseHouseShootingDemandContract;
import com.nordelin.tjmy.mvp.presenter.ReleaseHouseShootingDemandPresenter;

/**
 * 客资登记：为客户登记房源拍摄需求（房源地址、拍摄需求、客户姓名与联系电话），提交成功后关闭。
 */
public class ReleaseHouseShootingDemandActivity extends BaseActivity<ReleaseHouseShootingDemandContract.Presenter> implements ReleaseHouseShootingDemandContract.View {

    @Override
    public int gerResId() {
        return R.layout.activity_releasehouseshootingdemand;
    }

    @Override
    public ReleaseHouseShootingDemandContract.Presenter setPresenter() {
        return new ReleaseHouseShootingDemandPresenter(this);
    }

    @Override
    public void initFragment() {
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        // Arguments go in the order address, description, name, phone, and must match the
        // parameter order of commitHouseShootingDemand.
        findViewById(R.id.tv_commit).setOnClickListener(v -> presenter.commitHouseShootingDemand(
                text(R.id.et_address), text(R.id.et_description), text(R.id.et_name), text(R.id.et_phone_num)));
    }

    /**
     * Casts the view to EditText, so each id passed in must point to an EditText; the returned
     * text is trimmed.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    @Override
    public void commitHouseShootingDemandRet() {
        showMsg("提交成功");
        finish();
    }
}
