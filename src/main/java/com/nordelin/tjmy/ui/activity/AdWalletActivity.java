/*
 * Ad account screen that shows the balance and links to coupon exchange, expense history, orders
 * and recharge. The balance is requested from the presenter on start when a network is available.
 * It is fetched again, with a loading indicator, when the coupon-exchange or recharge screen
 * returns its success result code. getAdBalanceRet stores the bean that the recharge button needs,
 * so tapping recharge does nothing until a balance has arrived.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.AdBalanceBean;
import com.nordelin.tjmy.mvp.contract.AdWalletContract;
import com.nordelin.tjmy.mvp.presenter.AdWalletPresenter;
import com.nordelin.tjmy.utils.ToolUtils;

/**
 * @desc 广告账户界面
 */
public class AdWalletActivity extends BaseActivity<AdWalletContract.Presenter> implements AdWalletContract.View {

    /**
     * Shared request code for both screens that can change the balance; onActivityResult accepts
     * either screen's success result code under it.
     */
    public static final int AD_WALLET_REQUEST_CODE = 3001;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    private AdBalanceBean mAdBalanceBean;

    @Override
    public void initFragment() {
        // Without a network no request is made, and the balance text is left as it is.
        if (ToolUtils.isOpenNetwork(this)) {
            presenter.getAdBalance();
        } else {
            showMsg("网络连接超时");
        }
    }

    @Override
    public AdWalletContract.Presenter setPresenter() {
        return new AdWalletPresenter(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_adwallet;
    }

    @OnClick({R.id.btn_back, R.id.ll_ad_coupon_exchange, R.id.ll_expense_record, R.id.ll_ad_orders, R.id.tv_recharge})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick())
            return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_ad_coupon_exchange:
                startActivityForResult(new Intent(this, ExchangeAdCouponActivity.class), AD_WALLET_REQUEST_CODE);
                break;
            case R.id.ll_expense_record:
                startActivity(new Intent(this, AdPurchaseHistoryActivity.class));
                break;
            case R.id.ll_ad_orders:
                startActivity(new Intent(this, AdOrdersActivity.class));
                break;
            case R.id.tv_recharge:
                if (mAdBalanceBean != null)
                    startActivityForResult(new Intent(this, AdWalletRechargeActivity.class).putExtra("balance", mAdBalanceBean.getBalance()), AD_WALLET_REQUEST_CODE);
                break;
        }
    }

    /**
     * @param adBalanceBean 获取广告账号余额
     */
    @Override
    public void getAdBalanceRet(AdBalanceBean adBalanceBean) {
        mAdBalanceBean = adBalanceBean;
        tvBalance.setText(adBalanceBean.getBalance());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 536: 兑换广告券成功, 3343: 充值成功
        if (requestCode == AD_WALLET_REQUEST_CODE && (resultCode == ExchangeAdCouponActivity.EXCHANGE_AD_COUPON_RESULT_CODE || resultCode == AdWalletRechargeActivity.AD_WALLET_RECHARGE_RESULT_CODE)) {
            ToolUtils.showLoadingCanCancel(this);
            presenter.getAdBalance();
        }
    }
}
