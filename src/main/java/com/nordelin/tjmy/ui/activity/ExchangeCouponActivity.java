/*
 * Screen where the signed-in user enters a coupon code to redeem. onClick checks the code and the
 * network, then passes the user's uid and the code to the presenter. The presenter reports success
 * through exchangeCouponRet, which opens ExchangeCouponResultActivity with the redeemed amount.
 * When that screen returns, onActivityResult reads its "continue" flag. The flag decides whether
 * this screen closes or clears the input for another code.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.ExchangeCouponBean;
import com.nordelin.tjmy.mvp.contract.ExchangeCouponContract;
import com.nordelin.tjmy.mvp.presenter.ExchangeCouponPresenter;
import com.nordelin.tjmy.utils.ToolUtils;

public class ExchangeCouponActivity extends BaseActivity<ExchangeCouponContract.Presenter> implements ExchangeCouponContract.View {

    /**
     * Request code for the result screen. onActivityResult acts only when this code and the result
     * screen's own result code both match.
     */
    public static final int EXCHANGE_COUPON_REQUEST_CODE = 701;

    @BindView(R.id.et_coupon_num)
    EditText etCouponNum;

    @OnClick({R.id.btn_back, R.id.tv_exchange})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            onBackPressed();
        } else if (id == R.id.tv_exchange) {
            String coupon = etCouponNum.getText().toString().trim();
            // A code that is empty after trimming shows a message and sends nothing.
            if (TextUtils.isEmpty(coupon)) {
                showMsg("兑换码不能为空");
            } else {
                if (ToolUtils.isOpenNetwork(this)) {
                    // The uid comes from the personal info held by the login manager.
                    presenter.exchangeCoupon(NordelinLoginManager.getInstance().getPersonalInfo().getUid(),coupon);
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
    public ExchangeCouponContract.Presenter setPresenter() {
        return new ExchangeCouponPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EXCHANGE_COUPON_REQUEST_CODE && resultCode == ExchangeCouponResultActivity.RESULT_CODE_EXCHANGE_COUPON_RESULT) {
            // The result screen always puts "continue" in its result. false means the user chose
            // back, so this screen finishes too; true keeps it open with an empty input.
            boolean isContinue = data.getBooleanExtra("continue", false);
            if(!isContinue){
                finish();
            }else {
                etCouponNum.setText("");
            }
        }
    }

    @Override
    public void exchangeCouponRet(ExchangeCouponBean bean) {
        Intent intent = new Intent(this, ExchangeCouponResultActivity.class);
        // The bean's price is passed as the "amount" extra, which the result screen displays.
        intent.putExtra("amount", bean.getPrice());
        startActivityForResult(intent, EXCHANGE_COUPON_REQUEST_CODE);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_exchangecoupon;
    }
}
