/*
 * Shows the WeChat account used for withdrawals and opens a WeChat mini-program page. initFragment
 * asks the presenter for the user's WeChat info only when ToolUtils.checkNetwork passes, and
 * getWxUserInfoRet either shows the avatar and nickname or hides and blanks them on null. Tapping
 * the WeChat row calls ToolUtils.gotoMiniprogram with the page path "pages/user/incomeForm".
 */
package com.nordelin.tjmy.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.WxUserInfoBean;
import com.nordelin.tjmy.mvp.contract.WithdrawalAccountContract;
import com.nordelin.tjmy.mvp.presenter.WithdrawalAccountPresenter;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;

/**
 * Description: 客户提现账户
 */

public class WithdrawalAccountActivity extends BaseActivity<WithdrawalAccountContract.Presenter>
        implements WithdrawalAccountContract.View {
    @BindView(R.id.iv_wechat_avatar)
    ImageView ivWechatAvatar;
    @BindView(R.id.tv_wechat_name)
    TextView tvWechatName;

    @Override
    public void initFragment() {
        // With no network nothing is requested, so the avatar and name keep whatever the layout
        // gives them.
        if (ToolUtils.checkNetwork(this)) {
            presenter.getWxUserInfo();
        }
    }

    @Override
    public WithdrawalAccountContract.Presenter setPresenter() {
        return new WithdrawalAccountPresenter(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_withdrawalaccount;
    }

    @OnClick({R.id.btn_back, R.id.ll_wechat})
    public void onClick(View view) {
        // Clicks rejected by ToolUtils.isInvalidClick are ignored before either case runs.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_wechat:
                //跳转到微信小程序
                ToolUtils.gotoMiniprogram(this, "MINIPROGRAM_ORIGINAL_ID_PLACEHOLDER", "pages/user/incomeForm");
                break;
        }
    }

    /*
     **获取微信用户信息
     */
    @Override
    public void getWxUserInfoRet(WxUserInfoBean bean) {
        // A null bean hides the avatar and empties the name instead of leaving earlier values on
        // screen.
        if (bean == null) {
            ivWechatAvatar.setVisibility(View.GONE);
            tvWechatName.setText("");
        } else {
            ivWechatAvatar.setVisibility(View.VISIBLE);
            // Loads the avatar from its URL through GlideUtils before the nickname is set.
            GlideUtils.loadImageViewNoCache(this, bean.getAvatarUrl(), ivWechatAvatar);
            tvWechatName.setText(bean.getNickname());
        }
    }
}
