/*
 * Supplies the layout for a screen that sets up no fragments and supplies no presenter.
 */
package com.nordelin.tjmy.ui.activity;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;

public class MineActivity extends BaseActivity {
    @Override
    public void initFragment() {
    }


    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_mine;
    }
}
