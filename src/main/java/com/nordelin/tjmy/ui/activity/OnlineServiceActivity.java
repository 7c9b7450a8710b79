/*
 * Sets the title-bar text, makes the back icon go back, and opens ContactUsActivity when the
 * help-contact row is tapped.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;

/**
 * 在线客服：服务时间与联系方式
 */
public class OnlineServiceActivity extends BaseActivity {

    @Override
    public int gerResId() {
        return R.layout.activity_onlineservice;
    }

    @Override
    public BasePresenter setPresenter() {
        // Returns null: this page issues no presenter calls.
        return null;
    }

    @Override
    public void initFragment() {
        ((TextView) findViewById(R.id.tv_title_include)).setText(R.string.start_online_service);
        findViewById(R.id.iv_back_include).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.ll_help_contact).setOnClickListener(v -> startActivity(new Intent(this, ContactUsActivity.class)));
    }
}
