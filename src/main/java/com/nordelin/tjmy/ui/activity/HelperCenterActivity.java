/*
 * Help menu that opens one screen per row and uses no presenter. Its title and back button use the
 * ids tv_title_include and iv_back_include rather than tv_title and btn_back.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;

/**
 * 帮助中心：功能教程、合作加盟、商务合作、联系我们、在线客服
 */
public class HelperCenterActivity extends BaseActivity {

    @Override
    public int gerResId() {
        return R.layout.activity_helpercenter;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        ((TextView) findViewById(R.id.tv_title_include)).setText(R.string.start_helper_center);
        findViewById(R.id.iv_back_include).setOnClickListener(v -> onBackPressed());
        // The tutorials screen is opened with "type" set to
        // TutorialsActivity.MERCHANDISE_PROMOTION; the other rows start their screens with no
        // extras.
        findViewById(R.id.ll_help_tutorials).setOnClickListener(v -> startActivity(
                new Intent(this, TutorialsActivity.class).putExtra("type", TutorialsActivity.MERCHANDISE_PROMOTION)));
        findViewById(R.id.ll_help_cooperation).setOnClickListener(v -> startActivity(new Intent(this, CooperationActivity.class)));
        findViewById(R.id.ll_help_business).setOnClickListener(v -> startActivity(new Intent(this, BusinessCooperationActivity.class)));
        findViewById(R.id.ll_help_contact).setOnClickListener(v -> startActivity(new Intent(this, ContactUsActivity.class)));
        findViewById(R.id.ll_help_service).setOnClickListener(v -> startActivity(new Intent(this, OnlineServiceActivity.class)));
    }
}
