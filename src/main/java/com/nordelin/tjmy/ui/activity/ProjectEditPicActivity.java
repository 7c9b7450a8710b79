/*
 * Shows the current image for one of four uses (cover, plan, logo, same-city express) and lets the
 * user replace it through GetPhotoActivity from the album or the camera. startForResult packs the
 * mode, the URL and an optional display size into the intent. initFragment reads them back, sets
 * the title and crop type, and loads the image with GlideUtils. When a cropped photo comes back,
 * the new image is shown and a result carrying the mode and the image path is set. The screen
 * stays open until the user leaves it.
 */
package com.nordelin.tjmy.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.utils.GlideUtils;

/**
 * @Description: 图片编辑类（封面、平面图、LOGO、同城快送图）
 */
public class ProjectEditPicActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_image)
    ImageView ivImage;

    /**
     * Returned to the caller with the result so it knows which image was replaced.
     */
    private int mMode;
    public static final int MODE_COVER = 0;
    public static final int MODE_PLAN = 1;
    public static final int MODE_LOGO = 2;
    public static final int MODE_CITY_EXPRESS = 3;
    public static final int PIC_EDIT_REQUEST_CODE = 108;
    public static final int PIC_EDIT_RESULT_CODE = 107;
    /**
     * Passed to GetPhotoActivity on every pick. Every mode sets it to 1.
     */
    private int mCropType;

    /**
     * The caller chooses the request code, and the result arrives in the caller's
     * onActivityResult.
     */
    public static void startForResult(Activity activity, int mode, String url, Integer width, Integer height, int request) {
        activity.startActivityForResult(new Intent(activity, ProjectEditPicActivity.class)
                .putExtra("mode", mode)
                .putExtra("url", url)
                .putExtra("width", width)
                .putExtra("height", height), request);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_projecteditpic;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        Intent intent = getIntent();
        // A missing mode counts as cover. Cover is the only mode that keeps the title from the
        // layout.
        int mode = intent.getIntExtra("mode", MODE_COVER);
        mMode = mode;
        switch (mode) {
            case MODE_COVER:
                mCropType = 1;
                break;
            case MODE_PLAN:
                tvTitle.setText("添加平面图");
                mCropType = 1;
                break;
            case MODE_LOGO:
                tvTitle.setText("添加LOGO");
                mCropType = 1;
                break;
            case MODE_CITY_EXPRESS:
                tvTitle.setText("添加同城快送");
                mCropType = 1;
                break;
        }
        //加载图片
        String path = intent.getStringExtra("url");
        // -1 means no size was given. If either value is negative, the image loads without a set
        // size.
        int width = intent.getIntExtra("width", -1);
        int height = intent.getIntExtra("height", -1);
        // With no URL, nothing is loaded and the ImageView keeps what the layout gives it.
        if (path != null)
            if (width < 0 || height < 0) {
                GlideUtils.loadImageViewNoCache(getApplicationContext(), path, ivImage);
            } else {
                GlideUtils.loadImageViewSizeNoCache(getApplicationContext(), path, width,height, ivImage);
            }
    }

    @OnClick({R.id.btn_back, R.id.tv_album, R.id.tv_camera})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_album:
                // Album and camera use the same request code, so onActivityResult handles both the
                // same way.
                GetPhotoActivity.startForResult(ProjectEditPicActivity.this, 0, mCropType, PIC_EDIT_REQUEST_CODE);
                break;
            case R.id.tv_camera:
                GetPhotoActivity.startForResult(ProjectEditPicActivity.this, 1, mCropType, PIC_EDIT_REQUEST_CODE);
                break;
        }
    }

    /**
     * Bottom sheet that offers the same album and camera choices. Every button dismisses the sheet
     * first. Cancel does nothing else.
     */
    private void showMenuDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_projecteditcover, null);
        TextView tvAlbum = view.findViewById(R.id.tv_album);
        TextView tvCamera = view.findViewById(R.id.tv_camera);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                switch (view.getId()) {
                    case R.id.tv_album:
                        GetPhotoActivity.startForResult(ProjectEditPicActivity.this, 0, mCropType, PIC_EDIT_REQUEST_CODE);
                        break;
                    case R.id.tv_camera:
                        GetPhotoActivity.startForResult(ProjectEditPicActivity.this, 1, mCropType, PIC_EDIT_REQUEST_CODE);
                        break;
                }
            }
        };
        tvAlbum.setOnClickListener(clickListener);
        tvCamera.setOnClickListener(clickListener);
        tvCancel.setOnClickListener(clickListener);

        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cropped-photo result for this screen's own request is handled. Any other result,
        // and a null intent, is ignored.
        if (requestCode == PIC_EDIT_REQUEST_CODE && resultCode == GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE) {
            if (data != null) {
                String path = data.getStringExtra("cropPath");
                // An empty or missing "cropPath" leaves both the image and the result unchanged.
                if (!TextUtils.isEmpty(path)) {
                    GlideUtils.loadImageView(getApplicationContext(), path, ivImage);
                    Intent intent = new Intent();
                    intent.putExtra("mode",mMode);
                    intent.putExtra("imgPath",path);
                    // setResult does not finish the activity. Picking again replaces the result,
                    // so the caller gets the last picked image when the screen closes.
                    setResult(PIC_EDIT_RESULT_CODE,intent);
                }
            }
        }
    }
}
