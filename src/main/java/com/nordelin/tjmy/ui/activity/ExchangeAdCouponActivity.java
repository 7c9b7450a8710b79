/*
 * Screen where the user types an ad coupon code and redeems it through the presenter. onClick
 * checks the trimmed code and the network before it calls exchangeAdCoupon. On success the
 * presenter calls exchangeAdCouponRet, which shows a message, sets the result code and closes the
 * screen.
 */
package com.nordelin.tjmy.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.mvp.contract.ExchangeAdCouponContract;
import com.nordelin.tjmy.mvp.presenter.ExchangeAdCouponPresenter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;

public class ExchangeAdCouponActivity extends BaseActivity<ExchangeAdCouponContract.Presenter> implements ExchangeAdCouponContract.View {

    /**
     * Result code the caller receives after a successful redemption. It is the only result this
     * class sets.
     */
    public static final int EXCHANGE_AD_COUPON_RESULT_CODE = 536;

    @BindView(R.id.et_coupon_num)
    EditText etCouponNum;

    @OnClick({R.id.btn_back, R.id.tv_exchange})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            // Hides the soft keyboard before leaving the screen.
            KeyboardUtils.hideSoftInput(this);
            onBackPressed();
        } else if (id == R.id.tv_exchange) {
            String coupon = etCouponNum.getText().toString().trim();
            // The code is trimmed first, so a code of only spaces counts as empty and shows a
            // message without sending any request.
            if (TextUtils.isEmpty(coupon)) {
                showMsg("兑换码不能为空");
            } else {
                if (ToolUtils.isOpenNetwork(this)) {
                    KeyboardUtils.hideSoftInput(this);
                    // A cancellable loading indicator goes up before the request. The keyboard is
                    // hidden first so it does not cover the indicator.
                    ToolUtils.showLoadingCanCancel(this);
                    presenter.exchangeAdCoupon(coupon);
                } else {
                    showMsg("网络连接超时");
                }
            }
        }
    }

    @Override
    public void initFragment() {

    }

    @Override
    public ExchangeAdCouponContract.Presenter setPresenter() {
        return new ExchangeAdCouponPresenter(this);
    }

    @Override
    public void exchangeAdCouponRet() {
        showMsg("兑换成功");
        setResult(EXCHANGE_AD_COUPON_RESULT_CODE);
        finish();
    }

    @Override
    public int gerResId() {
        return R.layout.activity_exchangeadcoupon;
    }
}
