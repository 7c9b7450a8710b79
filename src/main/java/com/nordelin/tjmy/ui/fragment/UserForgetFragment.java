/*
 * Resets a forgotten password with an SMS code. onClick validates the phone before asking the
 * presenter for a "forget" code. It checks phone, code, password length and the repeated password
 * before sending the reset. setSmsCode starts the resend countdown. setResetPassword returns the
 * phone to the caller with RESULT_OK and finishes the activity. onDestroy cancels any running
 * countdown.
 */
package com.nordelin.tjmy.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.callback.CommonBean;
import com.nordelin.tjmy.mvp.contract.UserForgetContract;
import com.nordelin.tjmy.mvp.presenter.UserForgetPresenter;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

/**
 * 找回密码：凭验证码设置新密码，成功后带着手机号回到登录页。
 */
public class UserForgetFragment extends BaseFragment<UserForgetContract.Presenter> implements UserForgetContract.View {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    /**
     * Null until a code has been sent; kept so onDestroy can cancel it.
     */
    private CountDownTimer mTimer;

    public static UserForgetFragment newInstance() {
        return new UserForgetFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_userforget;
    }

    @Override
    public void initDate() {
    }

    @Override
    public UserForgetContract.Presenter setPresenter() {
        return new UserForgetPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_get_code, R.id.tv_confirm})
    public void onClick(View view) {
        // Read once for all buttons, so both requests use the same trimmed phone.
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
            case R.id.tv_get_code:
                // Uses the login page's rule, so e.g. a 10-digit entry is rejected before any
                // request is made.
                if (!UserLoginNewFragment.isPhone(phone)) {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }
                HashMap<String, String> codeMap = new HashMap<>();
                codeMap.put("phone", phone);
                codeMap.put("type", "forget");
                presenter.getSmsCode(codeMap);
                break;
            case R.id.tv_confirm:
                String code = etCode.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                // Checks stop at the first failure, so only one message shows; e.g. a 5-character
                // password is rejected even when the code is filled in.
                if (!UserLoginNewFragment.isPhone(phone)) {
                    ToastUtils.showShort("请输入正确的手机号");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入验证码");
                } else if (password.length() < 6) {
                    ToastUtils.showShort("密码至少6位");
                } else if (!password.equals(etPasswordAgain.getText().toString().trim())) {
                    ToastUtils.showShort("两次输入的密码不一致");
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("phone", phone);
                    map.put("code", code);
                    map.put("password", password);
                    presenter.getResetPassword(map);
                }
                break;
        }
    }

    @Override
    public void setSmsCode(CommonBean commonBean) {
        ToastUtils.showShort("验证码已发送");
        // The countdown starts only here, after the presenter reports the code as sent.
        mTimer = UserSmsLoginFragment.startCountDown(tvGetCode);
    }

    @Override
    public void setResetPassword(CommonBean commonBean) {
        ToastUtils.showShort("密码已重置，请用新密码登录");
        // The login page reads this "phone" extra on RESULT_OK to prefill its phone field.
        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("phone", etPhone.getText().toString().trim()));
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        // Cancelled before super so the countdown does not outlive the fragment.
        if (mTimer != null) mTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }
}
