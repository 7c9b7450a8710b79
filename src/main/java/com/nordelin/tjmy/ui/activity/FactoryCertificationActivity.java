/*
 * Form for applying for factory certification, with product, address and contact fields. onClick
 * returns early when ToolUtils.isInvalidClick says so, and it requires every field to be
 * non-blank. It packs the three trimmed values into a JSON object and sends them through the
 * presenter's applyIdentity, but only if the network check passes. When the presenter calls
 * applyIdentityRet, the screen shows a message, returns RESULT_OK to its caller and finishes.
 */
package com.nordelin.tjmy.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseEditActivity;
import com.nordelin.tjmy.bean.callback.UploadFileBean;
import com.nordelin.tjmy.mvp.contract.CertificationApplyContract;
import com.nordelin.tjmy.mvp.presenter.CertificationApplyPresenter;
import com.nordelin.tjmy.utils.ToolUtils;

import org.json.JSONObject;

/**
 * 工厂认证
 */
public class FactoryCertificationActivity extends BaseEditActivity<CertificationApplyContract.Presenter> implements CertificationApplyContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_product)
    EditText etProduct;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_contact)
    EditText etContact;

    @OnClick({R.id.btn_back, R.id.tv_commit})
    public void onClick(View view) {
        // This click filter runs before any id is checked, so it covers both back and commit.
        if (ToolUtils.isInvalidClick()) return;
        int id = view.getId();
        if (id == R.id.btn_back) {
            onBackPressed();
        } else if (id == R.id.tv_commit) {
            // Each field is checked after trimming, so a field holding only spaces fails these
            // checks.
            if (etProduct.getText().toString().trim().length() == 0) {
                showMsg("请填写您售卖的产品");
                return;
            } else if (etAddress.getText().toString().trim().length() == 0) {
                showMsg("请填写工厂地址");
                return;
            } else if (etContact.getText().toString().trim().length() == 0) {
                showMsg("请填写联系方式(微信/电话）");
                return;
            }
            // The keys are field labels. Each value is read and trimmed again, so the sent text
            // matches what the checks above passed.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("工厂产品", etProduct.getText().toString().trim());
                jsonObject.put("工厂地址", etAddress.getText().toString().trim());
                jsonObject.put("联系方式", etContact.getText().toString().trim());
            } catch (Exception e) {
                e.printStackTrace();
                showMsg(e.getMessage());
                return;
            }
            // Nothing is sent when checkNetwork returns false. The loading indicator appears only
            // before a real request.
            if (ToolUtils.checkNetwork(this)) {
                ToolUtils.showLodaing(this);
                // 70L is passed as the first argument of applyIdentity, and the form goes as a
                // JSON string.
                presenter.applyIdentity(70L, jsonObject.toString());
            }
        }
    }

    @Override
    public void initFragment() {
        // The title is set in code when the screen is set up.
        tvTitle.setText("工厂");
    }

    @Override
    public CertificationApplyContract.Presenter setPresenter() {
        return new CertificationApplyPresenter(this);
    }

    @Override
    public void applyIdentityRet() {
        showMsg("提交成功");
        // RESULT_OK tells the caller that the application was submitted.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void uploadFileRet(UploadFileBean bean) {

    }

    @Override
    public int gerResId() {
        return R.layout.activity_factorycertification;
    }
}
