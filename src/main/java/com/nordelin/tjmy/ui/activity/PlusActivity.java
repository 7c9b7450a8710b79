package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.view.View;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;

/**
 * 发布菜单：上传空间素材、发布商品、预约拍摄
 */
public class PlusActivity extends BaseActivity {

    @Override
    public int gerResId() {
        return R.layout.activity_plus;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        findViewById(R.id.tv_plus_space_resource).setOnClickListener(v -> {
            SpaceResourceActivity.gotoMine(this);
            finish();
        });
        findViewById(R.id.tv_plus_merchandise).setOnClickListener(v -> {
            startActivity(new Intent(this, MerchandiseReleaseActivity.class));
            finish();
        });
        findViewById(R.id.tv_plus_shooting).setOnClickListener(v -> {
            startActivity(new Intent(this, VisitingShootingActivity.class));
            finish();
        });
        View.OnClickListener close = v -> finish();
        findViewById(R.id.iv_plus_close).setOnClickListener(close);
        findViewById(R.id.v_plus_outside).setOnClickListener(close);
    }
}
