/*
 * Shows a static about page with a back button and a version label; it has no fragment or
 * presenter, and its two view fields are bound by ButterKnife from activity_aboutalpcer.
 */
package com.nordelin.tjmy.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;

import java.util.Locale;

public class AboutNordelinActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;

    @Override
    public void initFragment() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The version is a fixed literal, not read from the package, so the label reads "版本
        // v1.0.15" until this string is edited.
        tvVersionName.setText(String.format(Locale.CHINA, "版本 v%s", "1.0.15"));

    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_aboutalpcer;
    }


}
