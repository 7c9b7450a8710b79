/*
 * Shows the inviter from the host activity's intent extras and, on confirm, runs a chain of three
 * presenter requests. First it registers with the phone, code, password and invite code from the
 * same intent. On code 0 it saves the login and fetches the user's base info. It then binds this
 * device's JPush registration id to the member and finishes with REGISTER_RESULT_CODE.
 * mUserInfoBean links the steps: once it is set, getError treats any later failure as a
 * push-binding failure and still finishes the login.
 */
package com.nordelin.tjmy.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.callback.CommonBean;
import com.nordelin.tjmy.bean.callback.RegisterInputInviteBean;
import com.nordelin.tjmy.bean.callback.UserInfoBean;
import com.nordelin.tjmy.bean.callback.UserLoginBean;
import com.nordelin.tjmy.mvp.contract.RegisterInputInviteContract;
import com.nordelin.tjmy.mvp.presenter.RegisterInputInvitePresenter;
import com.nordelin.tjmy.utils.GlideUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

/**
 * 注册第三步：展示邀请人，确认后提交注册并登录。
 */
public class ConfirmInviteFragment extends BaseFragment<RegisterInputInviteContract.Presenter> implements RegisterInputInviteContract.View {
    /*注册并登录成功*/
    public static final int REGISTER_RESULT_CODE = 5002;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;

    /**
     * Set only in setUserBaseInfo; when it is non-null, registration and login have already
     * succeeded, and getError relies on that to choose between finishing and showing the error.
     */
    private UserInfoBean mUserInfoBean;

    public static ConfirmInviteFragment newInstance() {
        return new ConfirmInviteFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_confirminvite;
    }

    /**
     * The shown values come from the activity's intent extras, not from fragment arguments, so the
     * host activity must carry nickName, inviteCode and headFace.
     */
    @Override
    public void initDate() {
        Intent intent = getActivity().getIntent();
        tvNickname.setText(intent.getStringExtra("nickName"));
        tvInviteCode.setText("邀请码：" + intent.getStringExtra("inviteCode"));
        // With an empty or missing headFace nothing is loaded, and the avatar keeps whatever image
        // the layout gives it.
        if (!TextUtils.isEmpty(intent.getStringExtra("headFace"))) {
            GlideUtils.loadImageViewASBitmapNoCache(getContext(), intent.getStringExtra("headFace"), ivAvatar, R.mipmap.icon_user, R.mipmap.icon_user);
        }
    }

    @Override
    public RegisterInputInviteContract.Presenter setPresenter() {
        return new RegisterInputInvitePresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
            case R.id.tv_confirm:
                // Registration reads its fields from the host activity's intent; a missing extra
                // goes into the map as a null value, since HashMap accepts nulls.
                Intent intent = getActivity().getIntent();
                HashMap<String, String> map = new HashMap<>();
                map.put("phone", intent.getStringExtra("phone"));
                map.put("code", intent.getStringExtra("code"));
                map.put("password", intent.getStringExtra("password"));
                map.put("inviteCode", intent.getStringExtra("inviteCode"));
                presenter.getRegisterNew(map);
                break;
        }
    }

    @Override
    public void setInviterInfo(RegisterInputInviteBean registerInputInviteBean) {
    }

    @Override
    public void setRegisterNew(UserLoginBean userLoginBean) {
        // A non-zero code means the server refused registration: its message is shown and the
        // chain stops before any login is saved.
        if (userLoginBean.getCode() != 0) {
            ToastUtils.showShort(userLoginBean.getMsg());
            return;
        }
        // The login is stored before the base-info request is sent; the chain continues in
        // setUserBaseInfo.
        UserLoginNewFragment.saveLogin(userLoginBean);
        presenter.getUserBaseInfo();
    }

    @Override
    public void setUserBaseInfo(UserInfoBean userInfoBean) {
        mUserInfoBean = userInfoBean;
        // 把本机的推送注册号绑定到新会员，之后再关闭注册页
        HashMap<String, String> map = new HashMap<>();
        // The device's JPush registration id is the only parameter of the binding request.
        map.put("registrationId", JPushInterface.getRegistrationID(getContext()));
        presenter.getMemberPush(map);
    }

    @Override
    public void setMemberPush(CommonBean commonBean) {
        // The reply body is not inspected, so any response, even one with a non-zero code, ends
        // registration using the stored user info.
        UserLoginNewFragment.finishLogin(getActivity(), mUserInfoBean, REGISTER_RESULT_CODE);
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable e) {
        // 推送绑定失败不影响注册结果
        if (mUserInfoBean != null) {
            UserLoginNewFragment.finishLogin(getActivity(), mUserInfoBean, REGISTER_RESULT_CODE);
            return;
        }
        // Before mUserInfoBean is set, meaning the register or base-info request failed, the user
        // stays on this page and only sees the error message.
        ToastUtils.showShort(e.getMessage());
    }
}
