/*
 * Collects a merchant application made of a business-license image, a company name, and the legal
 * representative's name and phone, then submits it in two network steps. The image comes from a
 * bottom sheet that launches GetPhotoActivity, and onActivityResult keeps the cropped file path in
 * mImgPath and shows a preview. The commit click checks the inputs, caches the trimmed text in the
 * m-fields and asks the presenter to upload the file. uploadFileRet then builds a JSON form from
 * the returned URL and the cached fields and calls applyIdentity with type 2. applyIdentityRet
 * reports success, sets CERTIFICATION_MERCHANT_RESULT_CODE and closes the screen.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.UploadFileBean;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.mvp.contract.CertificationApplyContract;
import com.nordelin.tjmy.mvp.presenter.CertificationApplyPresenter;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;

import org.json.JSONObject;

/**
 * 认证申请商家
 */
public class CertificationMerchantActivity extends BaseActivity<CertificationApplyContract.Presenter> implements CertificationApplyContract.View {
    /**
     * Request code passed to GetPhotoActivity; onActivityResult accepts a result only when it
     * comes back with this code.
     */
    private static final int CERTIFICATION_MERCHANT_REQUEST_CODE = 9324;
    /**
     * Public so the caller can tell a finished merchant submission apart from a plain back press;
     * it is set only in applyIdentityRet.
     */
    public static final int CERTIFICATION_MERCHANT_RESULT_CODE = 9325;
    private static final String URL_ADS = "https://cdn.app.example/panoramaWX/shangjiaruzhuguanggaoye.png";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_img_add)
    TextView tvImgAdd;
    @BindView(R.id.tv_img_change)
    TextView tvImgChange;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_cooperation)
    EditText etCooperation;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_ads)
    ImageView ivAds;

    /**
     * Path of the cropped license image. It stays null until onActivityResult confirms the file
     * exists, and a null or empty value blocks commit.
     */
    private String mImgPath;
    /**
     * These three are filled from the text fields on commit and read later in uploadFileRet, so
     * they hold the values from the last commit click, not the live input.
     */
    private String mName;
    private String mCooperation;
    private String mPhone;

    @Override
    public int gerResId() {
        return R.layout.activity_certificationmerchant;
    }

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);
        Intent intent = getIntent();
        // Title and commit-button text are optional extras; when either is absent, the layout's
        // own text remains.
        String title = intent.getStringExtra("title");
        String commit = intent.getStringExtra("commit");
        if (title != null) {
            tvTitle.setText(title);
        }
        if (commit != null) {
            tvCommit.setText(commit);
        }

        // Prefills phone and name from the logged-in user's profile; the user can still edit both
        // before committing.
        etPhone.setText(NordelinLoginManager.getInstance().getPersonalInfo().getPhone());
        etName.setText(NordelinLoginManager.getInstance().getPersonalInfo().getName());

        // Loads the advert as a Bitmap into a SimpleTarget instead of straight into ivAds, and
        // sets it only if a non-null bitmap arrives.
        Glide.with(this).load(URL_ADS).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                if (resource != null) {
                    ivAds.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public CertificationApplyContract.Presenter setPresenter() {
        return new CertificationApplyPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.rl_image, R.id.tv_commit})
    public void onClick(View view) {
        // Returns early for any click that ToolUtils.isInvalidClick rejects, before any branch
        // runs.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.rl_image:
                showCardUploadDialog();
                break;
            case R.id.tv_commit:
                // Checks run in a fixed order: image, company, legal name, phone. The first
                // failure shows its prompt and stops, later fields are not read, and their
                // m-fields keep older values.
                if (TextUtils.isEmpty(mImgPath)) {
                    showMsg("请上传您的营业执照");
                    return;
                }
                mCooperation = etCooperation.getText().toString().trim();
                if (mCooperation.isEmpty()) {
                    showMsg("请填写您的公司名称");
                    return;
                }
                mName = etName.getText().toString().trim();
                if (mName.isEmpty()) {
                    showMsg("请填写公司法人姓名");
                    return;
                }
                mPhone = etPhone.getText().toString().trim();
                if (mPhone.isEmpty()) {
                    showMsg("请填写公司法人手机号");
                    return;
                }

                File file;
                // The file is checked again because it may have been removed after it was picked;
                // a missing file stops the commit before any network call.
                try {
                    file = new File(mImgPath);
                    if (!file.exists()) {
                        showMsg("营业执照文件不存在");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showMsg(e.getMessage());
                    return;
                }

                // Shows loading and starts step one; the presenter answers through uploadFileRet.
                ToolUtils.showLodaing(this);
                presenter.uploadBusinessLicense(file);
                break;
        }
    }

    private void showCardUploadDialog() {
        // Positions follow the trailing labels: 0 is the first label (album) and 1 the second
        // (take a photo). The position is passed as GetPhotoActivity's second argument, and both
        // cases pass 1 as the third.
        NordelinDialogs.showItemBottomSheet(this, "请选择", null, new NordelinDialogs.ItemClickCallback() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        GetPhotoActivity.startForResult(CertificationMerchantActivity.this, 0, 1, CERTIFICATION_MERCHANT_REQUEST_CODE);
                        break;
                    case 1:
                        GetPhotoActivity.startForResult(CertificationMerchantActivity.this, 1, 1, CERTIFICATION_MERCHANT_REQUEST_CODE);
                        break;
                }
            }

            @Override
            public void onCancel() {

            }
        }, "从相册选择", "拍一张");
    }

    @Override
    public void uploadFileRet(UploadFileBean uploadFileBean) {
        // Keys are Chinese labels for license, legal name, company name and legal phone. The
        // license value is the URL from the upload, and the others come from the fields cached at
        // commit time.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("营业执照", uploadFileBean.getUrl());
            jsonObject.put("法人姓名", mName);
            jsonObject.put("公司名称", mCooperation);
            jsonObject.put("法人手机号", mPhone);
        } catch (Exception e) {
            e.printStackTrace();
            showMsg(e.getMessage());
            return;
        }

        ToolUtils.showLodaing(this);
        // Second step: sends the form as a JSON string under identity type 2, and success arrives
        // in applyIdentityRet.
        presenter.applyIdentity(2, jsonObject.toString());
    }

    @Override
    public void applyIdentityRet() {
        showMsg("提交成功");
        setResult(CERTIFICATION_MERCHANT_RESULT_CODE);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold. A cancel, another result code or a null Intent is
        // ignored silently and keeps any earlier image.
        if (requestCode == CERTIFICATION_MERCHANT_REQUEST_CODE && resultCode == GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE && data != null) {
            String cropPath = data.getStringExtra("cropPath");
            if (new File(cropPath).exists()) {
                mImgPath = cropPath;
                // Swaps the add hint for the change hint once an image is held, then previews the
                // chosen file.
                tvImgAdd.setVisibility(View.GONE);
                tvImgChange.setVisibility(View.VISIBLE);

                GlideUtils.loadImageViewNoCache(this, mImgPath, ivImage);
            } else {
                showMsg("图片文件不存在");
            }
        }
    }
}
