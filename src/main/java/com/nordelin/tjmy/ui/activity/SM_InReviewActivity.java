/*
 * Shows a static under-review screen with a fixed title and no presenter; the back and confirm
 * views both just finish the activity.
 */
package com.nordelin.tjmy.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;

public class SM_InReviewActivity extends BaseActivity {
    @Override
    public int gerResId() {
        return R.layout.activity_sm_inreview;
    }

    @Override
    public void initFragment() {
        // The title is looked up directly because this class has no bound field for it.
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("店长");
    }

    @Override
    public BasePresenter setPresenter() {
        // A null presenter, as this screen loads no data.
        return null;
    }

    @OnClick({R.id.btn_back, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
            // Falls through to back, so both buttons close the screen the same way.
            case R.id.tv_confirm:
                finish();
                break;
        }
    }
}
