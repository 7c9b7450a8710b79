/*
 * Logs in with a phone number and an SMS code. The get-code click asks the presenter for a code of
 * type "login", and a successful send starts a 60-second countdown on the get-code button. The
 * login click sends phone and code. On success the login result is saved, user base info is
 * requested, and the activity is finished through UserLoginNewFragment.finishLogin with
 * SMS_LOGIN_RESULT_CODE. startCountDown is static, and the registration screen uses it too.
 */
package com.nordelin.tjmy.ui.fragment;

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
import com.nordelin.tjmy.bean.callback.UserInfoBean;
import com.nordelin.tjmy.bean.callback.UserLoginBean;
import com.nordelin.tjmy.mvp.contract.UserSmsLoginContract;
import com.nordelin.tjmy.mvp.presenter.UserSmsLoginPresenter;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

/**
 * 手机号与短信验证码登录。
 */
public class UserSmsLoginFragment extends BaseFragment<UserSmsLoginContract.Presenter> implements UserSmsLoginContract.View {
    /*验证码登录成功*/
    public static final int SMS_LOGIN_RESULT_CODE = 1004;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    private CountDownTimer mTimer;

    public static UserSmsLoginFragment newInstance() {
        return new UserSmsLoginFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_usersmslogin;
    }

    @Override
    public void initDate() {
    }

    @Override
    public UserSmsLoginContract.Presenter setPresenter() {
        return new UserSmsLoginPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_get_code, R.id.tv_login})
    public void onClick(View view) {
        // The trimmed phone is read before the switch; both the get-code and login branches
        // validate it.
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
            case R.id.tv_get_code:
                if (!UserLoginNewFragment.isPhone(phone)) {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }
                HashMap<String, String> codeMap = new HashMap<>();
                codeMap.put("phone", phone);
                // The type sent here is "login"; registration sends "register" in the same map
                // shape.
                codeMap.put("type", "login");
                presenter.getSmsCode(codeMap);
                break;
            case R.id.tv_login:
                String code = etCode.getText().toString().trim();
                // The phone is checked before the code, so an empty code is reported only once the
                // number is valid.
                if (!UserLoginNewFragment.isPhone(phone)) {
                    ToastUtils.showShort("请输入正确的手机号");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入验证码");
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("phone", phone);
                    map.put("code", code);
                    // Unlike registration, this map has no type entry and no password; the result
                    // comes back through setUserLogin.
                    presenter.getSmsLogin(map);
                }
                break;
        }
    }

    @Override
    public void setSmsCode(CommonBean commonBean) {
        ToastUtils.showShort("验证码已发送");
        // The timer is kept so onDestroy can cancel it if the user leaves mid-countdown.
        mTimer = startCountDown(tvGetCode);
    }

    /**
     * 获取验证码按钮倒计时 60 秒，期间不可再点。
     */
    public static CountDownTimer startCountDown(final TextView tvGetCode) {
        // The button is disabled before the timer starts and is only re-enabled in onFinish, so it
        // stays unclickable for the whole 60 seconds.
        tvGetCode.setEnabled(false);
        // 60000 ms in total, one tick per 1000 ms; start() is chained so callers get a timer that
        // is already running and can cancel it.
        return new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction: 42300 ms left shows as 42 seconds.
                tvGetCode.setText(String.format("%ds后重新获取", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button is re-enabled and its normal label is
                // restored for the next request.
                tvGetCode.setEnabled(true);
                tvGetCode.setText("获取验证码");
            }
        }.start();
    }

    @Override
    public void setUserLogin(UserLoginBean userLoginBean) {
        // The login result is saved before the base-info request, so that request follows only
        // after saveLogin has run.
        UserLoginNewFragment.saveLogin(userLoginBean);
        presenter.getUserBaseInfo();
    }

    @Override
    public void setUserBaseInfo(UserInfoBean userInfoBean) {
        // Login completes only after base info arrives; SMS_LOGIN_RESULT_CODE tells the caller
        // which login path succeeded.
        UserLoginNewFragment.finishLogin(getActivity(), userInfoBean, SMS_LOGIN_RESULT_CODE);
    }

    @Override
    public void onDestroy() {
        // This stops the countdown from writing to tvGetCode after the fragment is destroyed.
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
