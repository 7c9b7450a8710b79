/*
 * Edits whether the contact is shown and which contact number is stored. initFragment fills the
 * switch and the field from the cached personal info. Confirming validates the number, shows a
 * loading dialog and calls the presenter's editWorkspaceSettings; editWorkspaceSettingsRet writes
 * the new values back to the cache, sets WECHAT_MANAGEMENT_RESULT_CODE and finishes. mContact
 * carries the submitted number from the click to that callback.
 */
package com.nordelin.tjmy.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.mvp.contract.WechatManagementContract;
import com.nordelin.tjmy.mvp.presenter.WechatManagementPresenter;
import com.nordelin.tjmy.utils.ToolUtils;

public class WechatManagementActivity extends BaseActivity<WechatManagementContract.Presenter>
        implements WechatManagementContract.View {

    public static final int WECHAT_MANAGEMENT_RESULT_CODE = 4035; //修改成功后返回的结果码
    @BindView(R.id.switch_wechat)
    Switch switchWechat;
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * Holds the trimmed text that was sent, so the success callback caches that exact value rather
     * than whatever the field holds by then.
     */
    private String mContact;

    @Override
    public void initFragment() {
        // Prefilled from the cached personal info held by NordelinLoginManager.
        switchWechat.setChecked(NordelinLoginManager.getInstance().getPersonalInfo().isShowContact());
        etPhone.setText(NordelinLoginManager.getInstance().getPersonalInfo().getContact());
    }

    @Override
    public WechatManagementContract.Presenter setPresenter() {
        return new WechatManagementPresenter(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_wechatmanagement;
    }

    @Override
    public void hidingProgressDialog() {
        // Closes the loading dialog opened in onClick.
        ToolUtils.cancelDialog2();
    }

    @Override
    public void editWorkspaceSettingsRet(boolean showContact) {
        showMsg("修改成功");
        // The cache is updated only after the edit succeeds, so it matches what the presenter
        // sent.
        NordelinLoginManager.getInstance().getPersonalInfo().setShowContact(showContact);
        NordelinLoginManager.getInstance().getPersonalInfo().setContact(mContact);
        setResult(WECHAT_MANAGEMENT_RESULT_CODE);
        finish();
    }

    @OnClick({R.id.btn_back, R.id.tv_confirm})
    public void onClick(View view) {
        // Clicks rejected by ToolUtils.isInvalidClick do nothing.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                mContact = etPhone.getText().toString().trim();
                // Only the trimmed length is checked: an 11-digit string passes, while a number
                // written with inner spaces is longer and is rejected.
                if (mContact.length() != 11) {
                    showMsg("请输入有效的手机号");
                    return;
                }
                ToolUtils.showLodaing(this);
                presenter.editWorkspaceSettings(switchWechat.isChecked(), mContact);
                break;
        }
    }
}
