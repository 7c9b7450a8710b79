/*
 * Collects a contact name, a phone, an optional subject name and an optional image for the
 * identity type given by the "id" extra, and submits them. The image comes from ImageSelector in
 * single mode, and onActivityResult keeps the first returned path if that file exists. Commit
 * checks name and phone. It then either submits at once without a picture or uploads the picture
 * first, in which case uploadFileRet continues with the returned URL. Both routes end in
 * applyIdentity, which sends mCertificationID as the identity type; applyIdentityRet sets
 * RESULT_OK and finishes.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseEditActivity;
import com.nordelin.tjmy.bean.callback.UploadFileBean;
import com.nordelin.tjmy.mvp.contract.CertificationApplyContract;
import com.nordelin.tjmy.mvp.presenter.CertificationApplyPresenter;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;
import com.zachary.imageselector.utils.ImageSelector;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 快装联盟 装修商家 设计师 入驻
 */
public class CertificationWithPicActivity extends BaseEditActivity<CertificationApplyContract.Presenter> implements CertificationApplyContract.View {
    /**
     * Request code for ImageSelector; onActivityResult only handles results that carry it.
     */
    private static final int REQUEST_CODE_GET_PIC = 88;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_img_add)
    TextView tvImgAdd;
    @BindView(R.id.tv_img_change)
    TextView tvImgChange;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_subject)
    EditText etSubject;

    private String mImgPath;
    private String mName;
    private String mPhone;
    /**
     * Identity type read from the "id" extra, -1 when the extra is absent, and sent unchanged to
     * the presenter.
     */
    private int mCertificationID;

    @Override
    public int gerResId() {
        return R.layout.activity_certificationwithpic;
    }

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);
        Intent intent = getIntent();
        mCertificationID = intent.getIntExtra("id", -1);
        // Only 47, 48 and 50 set one of three entry titles. Any other id, including -1, keeps the
        // layout's title but is still submitted.
        switch (mCertificationID) {
            case 47:
                tvTitle.setText("装修商家入驻");
                break;
            case 48:
                tvTitle.setText("设计师入驻");
                break;
            case 50:
                tvTitle.setText("快装联盟入驻");
                break;
        }

        etPhone.setText(NordelinLoginManager.getInstance().getPersonalInfo().getPhone());
        etName.setText(NordelinLoginManager.getInstance().getPersonalInfo().getName());

    }

    @Override
    public CertificationApplyContract.Presenter setPresenter() {
        return new CertificationApplyPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.rl_image, R.id.tv_commit})
    public void onClick(View view) {
        // Returns early for any click that ToolUtils.isInvalidClick rejects.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.rl_image:
                getPic();
                break;
            case R.id.tv_commit:
                // Name and phone are required and checked in that order; the image is optional.
                mName = etName.getText().toString().trim();
                if (mName.isEmpty()) {
                    showMsg("请填写联系人姓名");
                    return;
                }
                mPhone = etPhone.getText().toString().trim();
                if (mPhone.isEmpty()) {
                    showMsg("请填写联系人手机号");
                    return;
                }
                // With no image the form is submitted directly, skipping the upload, but only if
                // ToolUtils.checkNetwork passes; otherwise the click simply returns.
                if (TextUtils.isEmpty(mImgPath)) {
                    if (ToolUtils.checkNetwork(this)) {
                        applyIdentity(null);
                    }
                    return;
                }

                // A picked image whose file has since gone stops the commit with a prompt instead
                // of falling back to a submission without it.
                File file;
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

                // The upload starts only when checkNetwork passes, and its URL comes back through
                // uploadFileRet.
                if (ToolUtils.checkNetwork(this)) {
                    ToolUtils.showLodaing(this);
                    presenter.uploadBusinessLicense(file);
                }
                break;

        }
    }

    private void getPic() {
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(true)  //设置是否单选
                .canPreview(true) //是否可以预览图片
                .start(this, REQUEST_CODE_GET_PIC); // 打开相册
    }

    @Override
    public void uploadFileRet(UploadFileBean uploadFileBean) {
        applyIdentity(uploadFileBean);
    }

    /**
     * uploadFileBean is null on the no-image route, so the certificate key is left out, and the
     * subject key is added only when that field holds text. For example, name A, phone 1, no image
     * and an empty subject give a form with only the name and phone keys.
     */
    private void applyIdentity(UploadFileBean uploadFileBean) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("姓名", mName);
            jsonObject.put("手机号", mPhone);

            if (uploadFileBean != null) {
                jsonObject.put("证件", uploadFileBean.getUrl());
            }
            // Length is checked before trimming, so a subject made only of spaces is still added,
            // as an empty string.
            if (etSubject.length() > 0) {
                jsonObject.put("主体名称", etSubject.getText().toString().trim());
            }

        } catch (Exception e) {
            e.printStackTrace();
            showMsg(e.getMessage());
            return;
        }

        // This step shows the cancellable loading indicator before sending mCertificationID and
        // the JSON form.
        ToolUtils.showLoadingCanCancel(this);
        presenter.applyIdentity(mCertificationID, jsonObject.toString());
    }

    @Override
    public void applyIdentityRet() {
        showMsg("提交成功");
        // Signals success with the standard RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_GET_PIC && resultCode == RESULT_OK && data != null) {
            // ImageSelector returns the chosen paths under "select_result", and with single
            // selection only index 0 is used.
            ArrayList<String> pics = data.getStringArrayListExtra("select_result");
            if (pics != null && pics.size() > 0) {
                // A path whose file is missing is ignored without a prompt, while a null or empty
                // list shows one.
                if (new File(pics.get(0)).exists()) {
                    mImgPath = pics.get(0);
                    tvImgAdd.setVisibility(View.GONE);
                    tvImgChange.setVisibility(View.VISIBLE);

                    GlideUtils.loadImageViewNoCache(this, mImgPath, ivImage);
                }
            } else {
                showMsg("图片路径为空");
            }
        }
    }
}
