/*
 * A screen that only supplies its layout, activity_preferentialrenthouse, with no presenter and no
 * setup in initFragment.
 */
package com.nordelin.tjmy.ui.activity;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;

public class PreferentialRentHouseActivity extends BaseActivity {

    @Override
    public int gerResId() {
        return R.layout.activity_preferentialrenthouse;
    }

    @Override
    public void initFragment() {
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
