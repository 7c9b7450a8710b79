/*
 * Shows and edits a person's bank account details through an MVP presenter. On start it shows a
 * loading dialog and asks the presenter for the stored account; the answer comes back through
 * getBankAccountInfoRet, which fills the five fields. Pressing finish validates the fields and
 * sends them via updateBankAccountInfo, and updateBankAccountInfoRet reports success and closes
 * the screen.
 */
package com.nordelin.tjmy.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.BankAccountBean;
import com.nordelin.tjmy.mvp.contract.EditBankCardInfoContract;
import com.nordelin.tjmy.mvp.presenter.EditBankCardInfoPresenter;
import com.nordelin.tjmy.utils.ToolUtils;

public class EditBankCardInfoActivity extends BaseActivity<EditBankCardInfoContract.Presenter> implements EditBankCardInfoContract.View {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone_num)
    EditText etPhone;
    @BindView(R.id.et_id_num)
    EditText etIDNum;
    @BindView(R.id.et_credit_card_num)
    EditText etCreditCardNum;
    @BindView(R.id.et_opening_bank)
    EditText etOpeningBank;

    @Override
    public int gerResId() {
        return R.layout.activity_editbankcardinfo;
    }

    @Override
    public void initFragment() {
        ToolUtils.showLodaing(this);
        presenter.getBankAccountInfo();
    }

    @Override
    public EditBankCardInfoContract.Presenter setPresenter() {
        return new EditBankCardInfoPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_finish:
                // Fields are trimmed and checked in on-screen order; the first empty one shows its
                // own message and returns, so no request is sent and later fields are not checked.
                // Whitespace-only input counts as empty after the trim.
                String realName = etName.getText().toString().trim();
                if (realName.isEmpty()) {
                    showMsg("地区协议人姓名不能为空");
                    return;
                }
                String realPhone = etPhone.getText().toString().trim();
                if (realPhone.isEmpty()) {
                    showMsg("地区协议人手机号不能为空");
                    return;
                }
                String ltIdCard = etIDNum.getText().toString().trim();
                if (ltIdCard.isEmpty()) {
                    showMsg("身份证号不能为空");
                    return;
                }
                String ltIcbcCard = etCreditCardNum.getText().toString().trim();
                if (ltIcbcCard.isEmpty()) {
                    showMsg("工行卡号不能为空");
                    return;
                }
                String ltIcbcBank = etOpeningBank.getText().toString().trim();
                if (ltIcbcBank.isEmpty()) {
                    showMsg("开户行不能为空");
                    return;
                }
                // The argument order differs from the check order: bank name goes before card
                // number, so keep this call in step with the presenter's parameter list when
                // changing either one.
                presenter.updateBankAccountInfo("", realName, realPhone, ltIdCard, ltIcbcBank, ltIcbcCard);
                break;
        }
    }

    @Override
    public void getBankAccountInfoRet(BankAccountBean bean) {
        // Any null property becomes an empty string, so setText never receives null and the field
        // is simply left blank.
        etName.setText(bean.getRealName()==null?"":bean.getRealName());
        etPhone.setText(bean.getRealPhone()==null?"":bean.getRealPhone());
        etIDNum.setText(bean.getIdCard()==null?"":bean.getIdCard());
        etCreditCardNum.setText(bean.getIcbcCard()==null?"":bean.getIcbcCard());
        etOpeningBank.setText(bean.getIcbcBank()==null?"":bean.getIcbcBank());
    }

    @Override
    public void updateBankAccountInfoRet() {
        showMsg("更新成功");
        finish();
    }
}
