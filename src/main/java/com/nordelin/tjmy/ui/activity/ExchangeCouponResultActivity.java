/*
 * Shows the amount of a redeemed coupon and reports the user's choice back to
 * ExchangeCouponActivity. Both buttons set the same result code and finish. Only the boolean
 * "continue" extra differs: true for continue, false for back.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;

public class ExchangeCouponResultActivity extends BaseActivity {

    /**
     * Result code the caller checks before it reads the "continue" extra.
     */
    public static final int RESULT_CODE_EXCHANGE_COUPON_RESULT = 911;

    @BindView(R.id.tv_amount)
    TextView tvAmount;

    @Override
    public void initFragment() {
        // Reads the amount as a long. If the extra is missing, 0 is shown.
        tvAmount.setText(String.valueOf(getIntent().getLongExtra("amount", 0)));
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @OnClick({R.id.tv_continue, R.id.tv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_continue) {
            Intent intent = new Intent();
            intent.putExtra("continue", true);
            setResult(RESULT_CODE_EXCHANGE_COUPON_RESULT, intent);
            finish();
        } else if (view.getId() == R.id.tv_back) {
            Intent intent = new Intent();
            intent.putExtra("continue", false);
            setResult(RESULT_CODE_EXCHANGE_COUPON_RESULT, intent);
            finish();
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_exchangecouponresult;
    }
}
