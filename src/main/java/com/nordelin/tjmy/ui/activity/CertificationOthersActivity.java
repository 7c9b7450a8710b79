/*
 * Collects a general identity application with a required real name, a required industry and an
 * optional note, and submits it through the presenter in a single step as identity type 7. No
 * image is involved, so uploadFileRet does nothing. applyIdentityRet reports success, sets
 * CERTIFICATION_OTHERS_RESULT_CODE and finishes.
 */
package com.nordelin.tjmy.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.UploadFileBean;
import com.nordelin.tjmy.mvp.contract.CertificationApplyContract;
import com.nordelin.tjmy.mvp.presenter.CertificationApplyPresenter;
import com.nordelin.tjmy.utils.ToolUtils;

import org.json.JSONObject;

/**
 * 其他类型
 */
public class CertificationOthersActivity extends BaseActivity<CertificationApplyContract.Presenter> implements CertificationApplyContract.View {
    public static final int CERTIFICATION_OTHERS_RESULT_CODE = 4342;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_industry)
    EditText etIndustry;
    /**
     * The field is an EditText bound to id tv_note, and the binding casts it to EditText, so the
     * layout view must be one.
     */
    @BindView(R.id.tv_note)
    EditText etNote;

    @Override
    public int gerResId() {
        return R.layout.activity_certificationothers;
    }

    @Override
    public void initFragment() {
        // Hands this activity to the presenter as its context during setup.
        presenter.getContext(this);
    }

    @Override
    public CertificationApplyContract.Presenter setPresenter() {
        return new CertificationApplyPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_commit})
    public void onClick(View v) {
        // Clicks reach the switch directly, with only the listener's own debouncing in front of
        // it.
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_commit:
                // Name is checked before industry; the first empty one shows its prompt and
                // nothing is sent.
                String name = etName.getText().toString().trim();
                if (name.isEmpty()) {
                    showMsg("请输入您的真实姓名");
                    return;
                }
                String industry = etIndustry.getText().toString().trim();
                if (industry.isEmpty()) {
                    showMsg("请输入您的行业");
                    return;
                }

                // The note may be empty and is still put into the form as an empty string.
                String note = etNote.getText().toString().trim();

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("名字", name);
                    jsonObject.put("行业", industry);
                    jsonObject.put("备注", note);
                } catch (Exception e) {
                    e.printStackTrace();
                    showMsg(e.getMessage());
                    return;
                }

                // Loading is shown before the request, and the reply comes through
                // applyIdentityRet.
                ToolUtils.showLodaing(this);
                presenter.applyIdentity(7, jsonObject.toString());
                break;
        }
    }

    @Override
    public void uploadFileRet(UploadFileBean uploadFileBean) {

    }

    @Override
    public void applyIdentityRet() {
        showMsg("提交成功");
        setResult(CERTIFICATION_OTHERS_RESULT_CODE);
        finish();
    }
}
