/*
 * Password login page that also opens the SMS-login, register and forgot-password pages for a
 * result. A valid phone and non-empty password go to getPwdLogin. setUserLogin saves the login and
 * asks for base info, and setUserBaseInfo completes the login through finishLogin.
 * onActivityResult closes this page when a sub-page already logged in, or prefills the phone after
 * a reset. isPhone is also used by the forgot-password page.
 */
package com.nordelin.tjmy.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.callback.CommonBean;
import com.nordelin.tjmy.bean.callback.UserInfoBean;
import com.nordelin.tjmy.bean.callback.UserLoginBean;
import com.nordelin.tjmy.event.LoginRefreshEvent;
import com.nordelin.tjmy.mvp.contract.UserSmsLoginContract;
import com.nordelin.tjmy.mvp.presenter.UserSmsLoginPresenter;
import com.nordelin.tjmy.ui.activity.UserForgetActivity;
import com.nordelin.tjmy.ui.activity.UserRegisterActivity;
import com.nordelin.tjmy.ui.activity.UserSmsLoginActivity;
import com.nordelin.tjmy.utils.SPUtil;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号与密码登录；也是去验证码登录、注册与找回密码的入口。
 */
public class UserLoginNewFragment extends BaseFragment<UserSmsLoginContract.Presenter> implements UserSmsLoginContract.View {
    /*密码登录成功*/
    public static final int LOGIN_RESULT_CODE = 1002;
    /**
     * Shared by all three sub-pages; onActivityResult tells them apart by the result code each
     * returns.
     */
    private static final int SUB_PAGE_REQUEST_CODE = 1100;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    /*结果码，由完成登录的页面决定*/
    private int mResultCode = LOGIN_RESULT_CODE;

    public static UserLoginNewFragment newInstance() {
        return new UserLoginNewFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_userloginnew;
    }

    @Override
    public void initDate() {
    }

    @Override
    public UserSmsLoginContract.Presenter setPresenter() {
        return new UserSmsLoginPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_login, R.id.tv_sms_login, R.id.tv_register, R.id.tv_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
            case R.id.tv_login:
                String phone = etPhone.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                // Phone is checked first, then a non-empty password; only the first failure is
                // shown.
                if (!isPhone(phone)) {
                    ToastUtils.showShort("请输入正确的手机号");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.showShort("请输入密码");
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("phone", phone);
                    map.put("password", password);
                    presenter.getPwdLogin(map);
                }
                break;
            case R.id.tv_sms_login:
                startActivityForResult(new Intent(getContext(), UserSmsLoginActivity.class), SUB_PAGE_REQUEST_CODE);
                break;
            case R.id.tv_register:
                startActivityForResult(new Intent(getContext(), UserRegisterActivity.class), SUB_PAGE_REQUEST_CODE);
                break;
            case R.id.tv_forget:
                startActivityForResult(new Intent(getContext(), UserForgetActivity.class), SUB_PAGE_REQUEST_CODE);
                break;
        }
    }

    @Override
    public void setSmsCode(CommonBean commonBean) {
    }

    @Override
    public void setUserLogin(UserLoginBean userLoginBean) {
        // saveLogin runs first because it sets SealsApplication.TOKEN, which the base-info request
        // that follows is meant to carry.
        saveLogin(userLoginBean);
        presenter.getUserBaseInfo();
    }

    @Override
    public void setUserBaseInfo(UserInfoBean userInfoBean) {
        // mResultCode is never reassigned in this class, so password login always finishes with
        // LOGIN_RESULT_CODE.
        finishLogin(getActivity(), userInfoBean, mResultCode);
    }

    /**
     * 中国大陆手机号：1 开头的 11 位数字。
     */
    public static boolean isPhone(String phone) {
        // Returns false for null; matches needs the whole string to fit, so 12 digits or a leading
        // space fail, which is why callers trim first.
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * 保存旧后台的登录（SPUtil "Login" 的 "UserLoginBean"），之后的请求都带上它的 token。
     */
    public static void saveLogin(UserLoginBean userLoginBean) {
        // Persists the whole bean, then mirrors its token and a login flag in SealsApplication
        // statics; userLoginBean must not be null because getToken is called on it.
        new SPUtil(SealsApplication.application, "Login").saveObject("UserLoginBean", "UserLoginBean", userLoginBean);
        SealsApplication.TOKEN = userLoginBean.getToken();
        SealsApplication.isLogin = true;
    }

    /**
     * 登录的各步都已完成：保存用户信息，以会员 id 设置推送别名，通知各页面刷新，带着结果码关闭登录页。
     */
    public static void finishLogin(Activity activity, UserInfoBean userInfoBean, int resultCode) {
        new SPUtil(SealsApplication.application, "Login").saveObject("UserInfoBean", "UserInfoBean", userInfoBean);
        // Stored as a string and reused as the push alias.
        SealsApplication.memberId = String.valueOf(userInfoBean.getMemberId());
        SealsApplication.setAlias(SealsApplication.memberId);
        // Posted sticky so pages that register later still receive the refresh.
        EventBus.getDefault().postSticky(new LoginRefreshEvent());
        ToastUtils.showShort("登录成功");
        // Saving, the alias and the event still happen when activity is null; only hiding the
        // keyboard and closing are skipped.
        if (activity != null) {
            KeyboardUtils.hideSoftInput(activity);
            activity.setResult(resultCode);
            activity.finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are left to the superclass call above.
        if (requestCode != SUB_PAGE_REQUEST_CODE) return;
        // Either success code is passed on unchanged to this page's caller, so the caller sees
        // which page completed the login.
        if (resultCode == UserSmsLoginFragment.SMS_LOGIN_RESULT_CODE || resultCode == ConfirmInviteFragment.REGISTER_RESULT_CODE) {
            // 在验证码登录或注册页已登录成功
            getActivity().setResult(resultCode);
            getActivity().finish();
        } else if (resultCode == Activity.RESULT_OK && data != null) {
            // 找回密码后回到这里，用新密码登录
            etPhone.setText(data.getStringExtra("phone"));
            // The old password is cleared and focused so the user types the new one.
            etPassword.setText("");
            etPassword.requestFocus();
        }
    }

    /**
     * Not an override, so it only runs if the hosting activity forwards its key events here.
     */
    public void onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && getActivity() != null) {
            KeyboardUtils.hideSoftInput(getActivity());
        }
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable e) {
        // Shows the error message as a toast; nothing else on the page changes.
        ToastUtils.showShort(e.getMessage());
    }
}
