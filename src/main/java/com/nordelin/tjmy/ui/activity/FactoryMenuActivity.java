/*
 * Menu screen with a title, a back button and two entries, both of which open FactoryListActivity;
 * it needs no presenter, so setPresenter returns null.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.utils.ToolUtils;

/**
 * 展厂菜单：工厂参展、工厂列表
 */
public class FactoryMenuActivity extends BaseActivity {

    @Override
    public int gerResId() {
        return R.layout.activity_factorymenu;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        ((TextView) findViewById(R.id.tv_title)).setText("展厂");
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        // 参展按工厂作品提交（工厂列表每行的参展），两项都进工厂列表
        View.OnClickListener toList = v -> {
            // A tap that ToolUtils.isInvalidClick flags is dropped, so it starts no second list
            // screen.
            if (ToolUtils.isInvalidClick()) return;
            startActivity(new Intent(this, FactoryListActivity.class));
        };
        // The same listener instance serves both rows.
        findViewById(R.id.ll_factory_exhibit).setOnClickListener(toList);
        findViewById(R.id.ll_factory_list).setOnClickListener(toList);
    }
}
