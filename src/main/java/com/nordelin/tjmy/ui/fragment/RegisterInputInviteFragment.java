/*
 * Registration step that takes an invite code, asks the presenter for the inviter, and on success
 * forwards everything to ConfirmInviteActivity. The extras of the host activity's intent are
 * copied into that request. When the confirm screen answers with
 * ConfirmInviteFragment.REGISTER_RESULT_CODE, the same code is passed up and the host finishes.
 * The remaining contract callbacks do nothing.
 */
package com.nordelin.tjmy.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.callback.CommonBean;
import com.nordelin.tjmy.bean.callback.RegisterInputInviteBean;
import com.nordelin.tjmy.bean.callback.UserInfoBean;
import com.nordelin.tjmy.bean.callback.UserLoginBean;
import com.nordelin.tjmy.mvp.contract.RegisterInputInviteContract;
import com.nordelin.tjmy.mvp.presenter.RegisterInputInvitePresenter;
import com.nordelin.tjmy.ui.activity.ConfirmInviteActivity;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

/**
 * 注册第二步：填写邀请码，查到邀请人后去确认。
 */
public class RegisterInputInviteFragment extends BaseFragment<RegisterInputInviteContract.Presenter> implements RegisterInputInviteContract.View {
    /**
     * Request code that identifies the confirm screen's reply in onActivityResult.
     */
    private static final int CONFIRM_REQUEST_CODE = 1300;

    @BindView(R.id.et_invite_code)
    EditText etInviteCode;

    public static RegisterInputInviteFragment newInstance() {
        return new RegisterInputInviteFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_registerinputinvite;
    }

    @Override
    public void initDate() {
    }

    @Override
    public RegisterInputInviteContract.Presenter setPresenter() {
        return new RegisterInputInvitePresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
            case R.id.tv_next:
                // Trimmed, so a code of only spaces counts as empty and is rejected before any
                // request is made.
                String inviteCode = etInviteCode.getText().toString().trim();
                if (TextUtils.isEmpty(inviteCode)) {
                    ToastUtils.showShort("请输入邀请码");
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("inviteCode", inviteCode);
                presenter.getInviterInfo(map);
                break;
        }
    }

    @Override
    public void setInviterInfo(RegisterInputInviteBean registerInputInviteBean) {
        // A nonzero code shows the server message and stays on this page; only code 0 continues.
        if (registerInputInviteBean.getCode() != 0) {
            ToastUtils.showShort(registerInputInviteBean.getMsg());
            return;
        }
        // 注册所需的手机号、验证码、密码从上一步原样带到确认页
        Intent intent = new Intent(getContext(), ConfirmInviteActivity.class);
        intent.putExtras(getActivity().getIntent());
        // The code is read from the field at response time rather than kept from the tap.
        intent.putExtra("inviteCode", etInviteCode.getText().toString().trim());
        intent.putExtra("nickName", registerInputInviteBean.getNickName());
        intent.putExtra("headFace", registerInputInviteBean.getHeadFace());
        intent.putExtra("inviterPhone", registerInputInviteBean.getPhone());
        // Starting from the fragment routes the reply to this fragment's onActivityResult.
        startActivityForResult(intent, CONFIRM_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code leaves this page open so another code can be tried.
        if (requestCode == CONFIRM_REQUEST_CODE && resultCode == ConfirmInviteFragment.REGISTER_RESULT_CODE) {
            // Passing the code on lets whoever started the host activity receive the same result.
            getActivity().setResult(resultCode);
            getActivity().finish();
        }
    }

    @Override
    public void setRegisterNew(UserLoginBean userLoginBean) {
    }

    @Override
    public void setUserBaseInfo(UserInfoBean userInfoBean) {
    }

    @Override
    public void setMemberPush(CommonBean commonBean) {
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable e) {
        // Unlike the detail pages, failures here are shown to the user using the throwable's
        // message.
        ToastUtils.showShort(e.getMessage());
    }
}
