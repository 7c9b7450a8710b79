/*
 * Lets the user pick one of three types and choose, replace or remove a QR code image, then
 * returns those choices as an activity result. startForResult passes the starting type and an
 * image url. initFragment selects the matching icon and, when the url is non-empty, shows the
 * image and the delete button. Tapping the image opens a two-option sheet that starts
 * GetPhotoActivity, whose cropped result arrives in onActivityResult. That result, the delete
 * confirmation and the type icons all write into one Intent, mIntent, which confirm returns with
 * PROJECT_EDIT_EXPRESS_QR_CODE_RESULT_CODE.
 */
package com.nordelin.tjmy.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;

public class ProjectEditExpressQrCodeActivity extends BaseActivity {

    @BindView(R.id.iv_express)
    ImageView ivExpress;
    @BindView(R.id.iv_store)
    ImageView ivStore;
    @BindView(R.id.iv_reserve)
    ImageView ivReserve;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    /**
     * Selected type: 1 reserve, 2 store, 3 express. It is -1 when no type was passed, and then
     * every icon stays unselected.
     */
    private int mType;
    /**
     * Result built up across clicks: "type" comes from icon taps, and "imgPath" is the cropped
     * file path, or "" after a delete. Either extra is absent if its action never happened, and a
     * later value overwrites an earlier one.
     */
    private Intent mIntent = new Intent();

    public static void startForResult(Activity sActivity, Integer type, String url, int requestCode) {
        sActivity.startActivityForResult(new Intent(sActivity, ProjectEditExpressQrCodeActivity.class)
                .putExtra("type", type)
                .putExtra("url", url), requestCode);
    }

    /**
     * onActivityResult matches this request code to recognize the reply from GetPhotoActivity.
     */
    private static final int PROJECT_EDIT_EXPRESS_QR_CODE_REQUEST_CODE = 424;
    /**
     * The caller checks for this result code before it reads "type" and "imgPath".
     */
    public static final int PROJECT_EDIT_EXPRESS_QR_CODE_RESULT_CODE = 5443;

    @Override
    public int gerResId() {
        return R.layout.activity_projecteditexpressqrcode;
    }

    @Override
    public void initFragment() {
        mType = getIntent().getIntExtra("type", -1);
        String url = getIntent().getStringExtra("url");

        switch (mType) {
            case 1:
                ivReserve.setSelected(true);
                break;
            case 2:
                ivStore.setSelected(true);
                break;
            case 3:
                ivExpress.setSelected(true);
                break;
        }

        // TextUtils.isEmpty covers both null and "". In either case nothing is loaded and the
        // delete button is hidden.
        if (!TextUtils.isEmpty(url)) {
            GlideUtils.loadImageViewNoCache(this, url, ivQrCode);
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    /** Clear All Selected*/
    private void clearSelected() {
        ivExpress.setSelected(false);
        ivStore.setSelected(false);
        ivReserve.setSelected(false);
    }

    @OnClick({R.id.btn_back, R.id.iv_store, R.id.iv_reserve, R.id.iv_express, R.id.tv_confirm, R.id.iv_qr_code, R.id.iv_delete})
    public void onClick(View view) {
        // Clicks are ignored while ToolUtils.isInvalidClick() returns true.
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                // No setResult happens on this path, so the caller gets RESULT_CANCELED and none
                // of mIntent's extras.
                onBackPressed();
                break;
            case R.id.tv_confirm:
                // The result code is sent even when mIntent holds no extras.
                setResult(PROJECT_EDIT_EXPRESS_QR_CODE_RESULT_CODE, mIntent);
                finish();
                break;
            case R.id.iv_store:
                // The type goes into mIntent right away, so confirm returns it with no further
                // step.
                mType = 2;
                clearSelected();
                ivStore.setSelected(true);
                mIntent.putExtra("type", mType);
                break;
            case R.id.iv_reserve:
                mType = 1;
                clearSelected();
                ivReserve.setSelected(true);
                mIntent.putExtra("type", mType);
                break;
            case R.id.iv_express:
                mType = 3;
                clearSelected();
                ivExpress.setSelected(true);
                mIntent.putExtra("type", mType);
                break;
            case R.id.iv_qr_code:
                // The two labels appear as positions 0 and 1. Position 0 passes 0 and position 1
                // passes 1 as GetPhotoActivity's second argument. Both use the same request code,
                // so onActivityResult handles either one, and cancelling the sheet does nothing.
                NordelinDialogs.showItemBottomSheet(this, null, null, new NordelinDialogs.ItemClickCallback() {
                    @Override
                    public void onItemClick(int position) {
                        switch (position) {
                            case 0:
                                GetPhotoActivity.startForResult(ProjectEditExpressQrCodeActivity.this, 0, 1, PROJECT_EDIT_EXPRESS_QR_CODE_REQUEST_CODE);
                                break;
                            case 1:
                                GetPhotoActivity.startForResult(ProjectEditExpressQrCodeActivity.this, 1, 1, PROJECT_EDIT_EXPRESS_QR_CODE_REQUEST_CODE);
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                }, "从相册选择", "拍照");
                break;
            case R.id.iv_delete:
                // Clearing happens only when the dialog is confirmed. An "imgPath" of "" is how
                // the caller can tell the image was removed, as opposed to the extra being absent.
                NordelinDialogs.showConfirmDialogSingleton(this, "提示", "是否确认删除？", null, new NordelinDialogs.ConfirmCallback(){
                    @Override
                    public void onConfirmClick() {
                        // The transparent color resource replaces the image.
                        ivQrCode.setImageResource(R.color.transparent);
                        ivDelete.setVisibility(View.GONE);
                        mIntent.putExtra("imgPath", "");
                    }});
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must pass: this request code, GetPhotoActivity's cropped-photo result
        // code, and non-null data. Any other reply leaves the image and mIntent as they were.
        if (requestCode == PROJECT_EDIT_EXPRESS_QR_CODE_REQUEST_CODE && resultCode == GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE && null != data) {
            String cropPath = data.getStringExtra("cropPath");
            // An empty or missing "cropPath" is ignored.
            if (!TextUtils.isEmpty(cropPath)) {
                GlideUtils.loadImageView(getApplicationContext(), cropPath, ivQrCode);
                ivDelete.setVisibility(View.VISIBLE);

                // Overwrites any earlier "imgPath", including the "" left by a delete.
                mIntent.putExtra("imgPath", cropPath);
            }
        }
    }
}
