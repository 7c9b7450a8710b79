/*
 * Shows the business cooperation layout with a back button that calls onBackPressed, and has no
 * presenter.
 */
package com.nordelin.tjmy.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;

public class BusinessCooperationActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    ImageView btnBack;

    @Override
    public void initFragment() {
        // The back listener is attached by hand here because there is no @OnClick binding for it.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public int gerResId() {
        return R.layout.activity_businesscooperation;
    }

    /**
     * Returns null because this screen uses no presenter.
     */
    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
