/*
 * Runs the first registration step: it collects phone, SMS code and password, then asks the
 * presenter to send or check the code. Button clicks validate the input locally and then call
 * presenter.getSmsCode or presenter.getCheckSmsCode. The presenter answers through setSmsCode,
 * which starts a 60-second button countdown, or through setCheckSmsCode, which opens
 * RegisterInputInviteActivity with all three values. When that activity returns the register
 * result code, the hosting activity finishes with it. Errors are shown as a toast.
 */
package com.nordelin.tjmy.ui.fragment;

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
import com.nordelin.tjmy.mvp.contract.UserRegisterContract;
import com.nordelin.tjmy.mvp.presenter.UserRegisterPresenter;
import com.nordelin.tjmy.ui.activity.RegisterInputInviteActivity;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

/**
 * 注册第一步：手机号、验证码、密码。验证码核对通过后去填写邀请码。
 */
public class UserRegisterFragment extends BaseFragment<UserRegisterContract.Presenter> implements UserRegisterContract.View {
    /**
     * Tags the invite-code activity launch, so onActivityResult reacts only to that activity's
     * result.
     */
    private static final int INVITE_REQUEST_CODE = 1200;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    private CountDownTimer mTimer;

    public static UserRegisterFragment newInstance() {
        return new UserRegisterFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_userregister;
    }

    @Override
    public void initDate() {
    }

    @Override
    public UserRegisterContract.Presenter setPresenter() {
        return new UserRegisterPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_get_code, R.id.tv_next})
    public void onClick(View view) {
        // The trimmed phone is read once, before the switch, because both the get-code and the
        // next branches need it.
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
            case R.id.tv_get_code:
                // UserLoginNewFragment.isPhone is the same check the login screens use, so a
                // number accepted there is accepted here too.
                if (!UserLoginNewFragment.isPhone(phone)) {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }
                HashMap<String, String> codeMap = new HashMap<>();
                codeMap.put("phone", phone);
                // This screen sends type "register"; the SMS login screen sends "login" in the
                // same map shape.
                codeMap.put("type", "register");
                presenter.getSmsCode(codeMap);
                break;
            case R.id.tv_next:
                String code = etCode.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                // Only the first failing check shows a toast. For example, a valid phone, code
                // "1234" and password "abc12" pass the first two checks and stop at the length
                // check, because 5 < 6.
                if (!UserLoginNewFragment.isPhone(phone)) {
                    ToastUtils.showShort("请输入正确的手机号");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入验证码");
                } else if (password.length() < 6) {
                    ToastUtils.showShort("密码至少6位");
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("phone", phone);
                    map.put("code", code);
                    map.put("type", "register");
                    // The invite step opens only once the presenter confirms the code through
                    // setCheckSmsCode, not directly from this click.
                    presenter.getCheckSmsCode(map);
                }
                break;
        }
    }

    @Override
    public void setSmsCode(CommonBean commonBean) {
        ToastUtils.showShort("验证码已发送");
        // The shared countdown disables tvGetCode for 60 seconds; the timer is kept so onDestroy
        // can cancel it.
        mTimer = UserSmsLoginFragment.startCountDown(tvGetCode);
    }

    @Override
    public void setCheckSmsCode(CommonBean commonBean) {
        Intent intent = new Intent(getContext(), RegisterInputInviteActivity.class);
        // The fields are read again when the check succeeds, so the extras carry their values at
        // that moment rather than at the click.
        intent.putExtra("phone", etPhone.getText().toString().trim());
        intent.putExtra("code", etCode.getText().toString().trim());
        intent.putExtra("password", etPassword.getText().toString().trim());
        startActivityForResult(intent, INVITE_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the register result closes this screen and passes the code on to the hosting
        // activity. Any other result, such as returning with back, leaves the user on this page.
        if (requestCode == INVITE_REQUEST_CODE && resultCode == ConfirmInviteFragment.REGISTER_RESULT_CODE) {
            getActivity().setResult(resultCode);
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops a running countdown from updating tvGetCode after the fragment is
        // destroyed.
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
        // Any failure from the presenter shows only its message; the fields keep what the user
        // typed.
        ToastUtils.showShort(e.getMessage());
    }
}
