/*
 * Full-screen preview that loads one image, given by the "imagePath" intent extra, into ivContent
 * through GlideUtils, and closes when the back button is tapped.
 */
package com.nordelin.tjmy.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.utils.GlideUtils;

public class ImagePreviewActivity extends BaseActivity {

    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.btn_back)
    ImageView btnBack;

    @Override
    public int gerResId() {
        return R.layout.activity_imagepreview;
    }

    @Override
    public void initFragment() {
        String imgPath = getIntent().getStringExtra("imagePath");
        // A missing or empty path skips loading, leaving the image view as the layout defines it.
        if(!TextUtils.isEmpty(imgPath)){
            GlideUtils.loadImageView(SealsApplication.application, imgPath, ivContent);
        }

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
