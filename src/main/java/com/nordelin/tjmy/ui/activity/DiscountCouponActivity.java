/*
 * Applies a coupon code to an existing order. The order id comes from the "id" extra. On confirm,
 * the trimmed text from the input is passed to the presenter. Its success callback hides the
 * keyboard and finishes with DISCOUNT_COUPON_RESULT_CODE.
 */
package com.nordelin.tjmy.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.mvp.contract.DiscountCouponContract;
import com.nordelin.tjmy.mvp.presenter.DiscountCouponPresenter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;

public class DiscountCouponActivity extends BaseActivity<DiscountCouponContract.Presenter> implements DiscountCouponContract.View {

    /**
     * A caller that started this screen for a result checks for this code to know the coupon was
     * applied.
     */
    public static final int DISCOUNT_COUPON_RESULT_CODE = 101;

    @BindView(R.id.et_coupon_num)
    EditText etCouponNum;

    private long mOrderId;

    @Override
    public void initFragment() {
        // If the "id" extra is missing, the value is -1, which the confirm branch rejects.
        mOrderId = getIntent().getLongExtra("id", -1);
    }

    @Override
    public DiscountCouponContract.Presenter setPresenter() {
        return new DiscountCouponPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                if (mOrderId < 0) {
                    showMsg("无效的订单号");
                    return;
                }
                // The code is trimmed, so surrounding spaces are never sent to the presenter.
                String couponNum = etCouponNum.getText().toString().trim();
                ToolUtils.showLodaing(this);
                presenter.useOrderDiscountCoupon(mOrderId, couponNum);
                break;
        }
    }

    @Override
    public void useOrderDiscountCouponRet() {
        showMsg("使用成功");
        // The keyboard is hidden before finishing so it does not stay over the previous screen.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        setResult(DISCOUNT_COUPON_RESULT_CODE);
        finish();
    }

    @Override
    public int gerResId() {
        return R.layout.activity_discountcouopon;
    }

}
