/*
 * Submits an application for the shopkeeper identity. commit checks the shop name, address and
 * contact fields in that order and stops at the first empty one. It packs the three values into a
 * JSON object and, when the network check passes, shows a loading dialog. It then sends the JSON
 * with IDENTITY_SHOPKEEPER through the presenter. applyIdentityRet sets RESULT_OK and finishes.
 */
package com.nordelin.tjmy.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.UploadFileBean;
import com.nordelin.tjmy.mvp.contract.CertificationApplyContract;
import com.nordelin.tjmy.mvp.presenter.CertificationApplyPresenter;
import com.nordelin.tjmy.utils.ToolUtils;

import org.json.JSONObject;

/**
 * 加盟开店：申请体验店店主身份（身份 68），审核通过后“加盟开店”入口进入店铺管理
 */
public class SM_CertificationActivity extends BaseActivity<CertificationApplyContract.Presenter> implements CertificationApplyContract.View {

    /**
     * 体验店店主身份
     */
    private static final long IDENTITY_SHOPKEEPER = 68L;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_contact)
    EditText etContact;

    @Override
    public int gerResId() {
        return R.layout.activity_sm_certification;
    }

    @Override
    public CertificationApplyContract.Presenter setPresenter() {
        return new CertificationApplyPresenter(this);
    }

    @Override
    public void initFragment() {
        tvTitle.setText("加盟开店");
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_commit).setOnClickListener(v -> commit());
    }

    /**
     * Only the first empty field gets a message; with name and address both blank, the user sees
     * the name prompt.
     */
    private void commit() {
        if (ToolUtils.isInvalidClick()) return;
        if (etShopName.getText().toString().trim().length() == 0) {
            showMsg("请填写店铺名称");
            return;
        } else if (etAddress.getText().toString().trim().length() == 0) {
            showMsg("请填写店铺地址");
            return;
        } else if (etContact.getText().toString().trim().length() == 0) {
            showMsg("请填写联系方式(微信/电话）");
            return;
        }
        // The JSON keys are the Chinese field labels, so the object's text shows labels next to
        // values.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("店铺名称", etShopName.getText().toString().trim());
            jsonObject.put("店铺地址", etAddress.getText().toString().trim());
            jsonObject.put("联系方式", etContact.getText().toString().trim());
        } catch (Exception e) {
            showMsg(e.getMessage());
            return;
        }
        if (ToolUtils.checkNetwork(this)) {
            ToolUtils.showLodaing(this);
            // The identity code and the JSON text are the whole payload of the application.
            presenter.applyIdentity(IDENTITY_SHOPKEEPER, jsonObject.toString());
        }
    }

    @Override
    public void applyIdentityRet() {
        showMsg("提交成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void uploadFileRet(UploadFileBean bean) {
    }
}
