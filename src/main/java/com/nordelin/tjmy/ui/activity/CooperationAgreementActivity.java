/*
 * Shows the commission cooperation agreement and, if it is not yet signed, collects a signature
 * and uploads the signed page. A non-null picUrl in the intent's "bean" means it is already
 * signed: that image is shown and both action buttons are hidden. Otherwise the protocol image is
 * loaded, the signature button starts SignatureActivity, and the returned bitmap, passed through
 * the static SignatureActivity.mSignatureBitmap, is shown in ivSignature. commit renders the whole
 * PictureGenerateLayout to a PNG, uploads it to OSS and returns 660 with the image URL.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.bean.callback.GetCommissionProtocolBean;
import com.nordelin.tjmy.oss.OSSUploadCallback;
import com.nordelin.tjmy.oss.OssService;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.PictureGenerateLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

/**
 * 佣金合作协议：已签的协议直接展示；未签时签名，协议与签名合成图片上传，返回 660 和图片地址
 */
public class CooperationAgreementActivity extends BaseActivity {
    public static final int COOPERATION_AGREEMENT_RESULT_CODE = 660;
    /**
     * Request code for SignatureActivity; only results with this code and SIGNATURE_RESULT_CODE
     * mark the page as signed.
     */
    private static final int SIGNATURE_REQUEST_CODE = 0x294;
    private static final String PROTOCOL_URL = "https://cdn.company.example/panoramaWX/protocol/commission.png";
    private PictureGenerateLayout mPictureGenerateLayout;
    private ImageView ivSignature;
    /**
     * Becomes true only in onActivityResult, after a signature bitmap arrives; commit refuses to
     * run while it is false.
     */
    private boolean mIsSigned;

    @Override
    public int gerResId() {
        return R.layout.activity_cooperationagreement;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        GetCommissionProtocolBean bean = getIntent().getParcelableExtra("bean");
        mPictureGenerateLayout = findViewById(R.id.picture_generate_layout);
        ivSignature = findViewById(R.id.iv_signature);
        ImageView ivContent = findViewById(R.id.iv_content);
        TextView tvSignature = findViewById(R.id.tv_signature);
        TextView tvCommit = findViewById(R.id.tv_commit);
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        if (bean != null && bean.getPicUrl() != null) {
            // 已签署
            GlideUtils.loadImageView(this, bean.getPicUrl(), ivContent);
            tvSignature.setVisibility(android.view.View.GONE);
            tvCommit.setVisibility(android.view.View.GONE);
            // Returning here leaves the signature and commit buttons without listeners, since they
            // are hidden.
            return;
        }
        GlideUtils.loadImageView(this, PROTOCOL_URL, ivContent);
        tvSignature.setOnClickListener(v -> startActivityForResult(new Intent(this, SignatureActivity.class), SIGNATURE_REQUEST_CODE));
        tvCommit.setOnClickListener(v -> commit());
    }

    private void commit() {
        // The click guard comes first, so a repeated tap is dropped before any checks or file
        // writes.
        if (ToolUtils.isInvalidClick()) return;
        if (!mIsSigned) {
            showMsg("请先签名");
            return;
        }
        // The file goes to the cache directory with a millisecond timestamp in its name, and that
        // name is reused as the last part of the upload URL.
        File file = new File(getCacheDir(), String.format(Locale.CHINA, "commission_protocol_%d.png", System.currentTimeMillis()));
        Bitmap bitmap = mPictureGenerateLayout.createBitmap();
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            showMsg("保存图片失败");
            return;
        } finally {
            // The bitmap is recycled in finally, whether writing succeeded or not; it is not used
            // after this block.
            bitmap.recycle();
        }
        // The upload key combines the user's uid and the file name; for example, uid 42 gives
        // .../protocol/42/commission_protocol_<millis>.png.
        String url = String.format(Locale.CHINA, "https://media-bucket.oss.example/protocol/%d/%s",
                NordelinLoginManager.getInstance().getPersonalInfo().getUid(), file.getName());
        ToolUtils.showLoadingCanCancel(this);
        OssService.getInstance().asyncPutImageByFile(url, file.getPath(), new OSSUploadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(long currentSize, long totalSize, int progress) {
            }

            @Override
            public void onSuccess() {
                // Both outcomes are posted to the UI thread before the loading dialog is closed
                // and the activity is touched.
                runOnUiThread(() -> {
                    ToolUtils.cancelDialog2();
                    // The caller receives the uploaded image URL under "url" together with result
                    // code 660.
                    setResult(COOPERATION_AGREEMENT_RESULT_CODE, new Intent().putExtra("url", url));
                    finish();
                });
            }

            @Override
            public void onFailure(String msg) {
                runOnUiThread(() -> {
                    ToolUtils.cancelDialog2();
                    // The OSS failure text is shown as it is, and the page stays open so the user
                    // can try again.
                    showMsg(msg);
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bitmap lives in a static field of SignatureActivity, so it is read from there rather
        // than from the result intent.
        if (requestCode == SIGNATURE_REQUEST_CODE && resultCode == SignatureActivity.SIGNATURE_RESULT_CODE
                && SignatureActivity.mSignatureBitmap != null) {
            ivSignature.setImageBitmap(SignatureActivity.mSignatureBitmap);
            mIsSigned = true;
        }
    }

    @Override
    protected void onDestroy() {
        // The static bitmap is recycled and cleared on destroy, so it is not held past this page.
        if (SignatureActivity.mSignatureBitmap != null) {
            SignatureActivity.mSignatureBitmap.recycle();
            SignatureActivity.mSignatureBitmap = null;
        }
        super.onDestroy();
    }
}
