/*
 * Shows a feature tutorial whose content is chosen by the intent's int "type". The default is
 * MERCHANDISE_PROMOTION, the only value handled: it sets the title and loads a remote tutorial
 * image into ivContent while a cancelable loading dialog is up. Any other value leaves the title
 * and image as the layout defines them.
 */
package com.nordelin.tjmy.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/*
功能教程
 */
public class TutorialsActivity extends BaseActivity {

    /**
     * Value for the "type" extra and also its default, so starting this screen without the extra
     * shows this tutorial.
     */
    public static final int MERCHANDISE_PROMOTION = 0;

    @BindView(R.id.iv_content)

    ImageView ivContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_back)
    ImageView btnBack;

    @Override
    public void initFragment() {
        // The back button is wired here by hand, since this class has no click method for the
        // binding to call.
        btnBack.setOnClickListener(view -> onBackPressed());
        int type = getIntent().getIntExtra("type", MERCHANDISE_PROMOTION);
        switch (type) {
            case MERCHANDISE_PROMOTION:
                // 商品推广
                tvTitle.setText("商品推广教程");
                // The dialog is closed once the bitmap arrives or the load fails.
                ToolUtils.showLoadingCanCancel(this);
                // With both disk and memory caching turned off, the image is downloaded again each
                // time this screen opens.
                Glide.with(this)
                        .load("https://cdn.panorama-space.example/panoramaWX/spsjjc.png")
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                // The loaded bitmap replaces whatever the layout put in the
                                // content view.
                                ivContent.setImageBitmap(resource);
                                ToolUtils.cancelDialog2();
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                                ToolUtils.cancelDialog2();
                                // On failure the image area stays as the layout defines it, and a
                                // short toast says the tutorial failed to load.
                                Toast.makeText(TutorialsActivity.this, "教程加载失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            default:
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_tutorials;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
