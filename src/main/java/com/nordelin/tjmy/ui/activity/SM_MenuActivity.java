/*
 * Shop-management menu that sets its title and opens one of three screens (shop list, incomes or
 * visitors log) for the tapped row, or goes back. It loads no data and has no presenter.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.utils.ToolUtils;

public class SM_MenuActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int gerResId() {
        return R.layout.activity_sm_menu;
    }

    @Override
    public void initFragment() {
        // tvTitle is filled by the view binding before this runs, so it is not null here.
        tvTitle.setText("店铺管理");
    }

    @Override
    public BasePresenter setPresenter() {
        // Null presenter, as the menu only starts other activities.
        return null;
    }


    @OnClick({R.id.btn_back, R.id.ll_shop_management, R.id.ll_shop_income, R.id.ll_visitors_log})
    public void onClick(View view) {
        // Returns early when ToolUtils.isInvalidClick reports true, so that click starts no screen
        // and doesn't go back. This check runs on top of the binding's debouncing.
        if (ToolUtils.isInvalidClick()) return;
        // Each row opens a new screen on top of this one without finishing it, so back returns
        // here.
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_shop_management:
                startActivity(new Intent(SM_MenuActivity.this, SM_ShopListActivity.class));
                break;
            case R.id.ll_shop_income:
                startActivity(new Intent(SM_MenuActivity.this, IncomesActivity.class));
                break;
            case R.id.ll_visitors_log:
                startActivity(new Intent(SM_MenuActivity.this, SM_VisitorsLogActivity.class));
                break;
        }
    }
}
