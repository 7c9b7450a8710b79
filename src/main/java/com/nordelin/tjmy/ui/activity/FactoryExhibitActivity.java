/*
 * Form that takes an orientation program link for the uid in the intent and sends it through
 * FactoryExhibitPresenter. A tap on commit checks for empty input and for a network, shows a
 * cancelable loading dialog and calls the presenter. commitOrientationProgramLinkRet then closes
 * the dialog, confirms and finishes.
 */
package com.nordelin.tjmy.ui.activity;

import android.widget.EditText;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.mvp.contract.FactoryExhibitContract;
import com.nordelin.tjmy.mvp.presenter.FactoryExhibitPresenter;
import com.nordelin.tjmy.utils.ToolUtils;

/**
 * 工厂参展：提交定向计划链接
 */
public class FactoryExhibitActivity extends BaseActivity<FactoryExhibitContract.Presenter> implements FactoryExhibitContract.View {

    @Override
    public int gerResId() {
        return R.layout.activity_factoryexhibit;
    }

    @Override
    public FactoryExhibitContract.Presenter setPresenter() {
        return new FactoryExhibitPresenter(this);
    }

    @Override
    public void initFragment() {
        // A missing uid is sent as 0.
        long uid = getIntent().getLongExtra("uid", 0);
        EditText etLink = findViewById(R.id.et_link);
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_commit).setOnClickListener(v -> {
            // The link is trimmed, so input made only of spaces counts as empty.
            String link = etLink.getText().toString().trim();
            if (link.isEmpty()) {
                showMsg("请填写定向计划链接");
                return;
            }
            // Without a network the tap does nothing further here, and no dialog is shown.
            if (ToolUtils.checkNetwork(this)) {
                ToolUtils.showLoadingCanCancel(this);
                presenter.commitOrientationProgramLink(uid, link);
            }
        });
    }

    /**
     * Called by the presenter on success; it closes the loading dialog opened by the commit tap
     * and leaves the page.
     */
    @Override
    public void commitOrientationProgramLinkRet() {
        ToolUtils.cancelDialog2();
        showMsg("提交成功");
        finish();
    }
}
