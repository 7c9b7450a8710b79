/*
 * Shows the wallet balance and links to expense records, coupon exchange and recharge. The
 * presenter loads the balance for the logged-in user's uid when the screen starts, and again after
 * a successful recharge. getWalletBalanceRet stores the balance and shows it with two decimals.
 * Recharge opens only after a balance has loaded, because that balance is passed to the recharge
 * screen.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.WalletBalanceBean;
import com.nordelin.tjmy.mvp.contract.MyWalletContract;
import com.nordelin.tjmy.mvp.presenter.MyWalletPresenter;
import com.nordelin.tjmy.utils.ToolUtils;

import java.util.Locale;

/**
 * 我的钱包与优惠券
 */

public class MyWalletActivity extends BaseActivity<MyWalletContract.Presenter> implements MyWalletContract.View {

    /**
     * Request code for the recharge screen, matched in onActivityResult.
     */
    public static final int MY_WALLET_REQUEST_CODE = 0x12D;

    /**
     * Null until the first balance response arrives. The recharge button checks it.
     */
    private Double mBalance;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @Override
    public int gerResId() {
        return R.layout.activity_mywallet;
    }

    @Override
    public void initFragment() {
        // Uses isOpenNetwork for the network check and shows its own message when offline.
        if (ToolUtils.isOpenNetwork(this)) {
            presenter.getWalletBalance(NordelinLoginManager.getInstance().getPersonalInfo().getUid());
        } else {
            showMsg("网络连接超时");
        }
    }

    @Override
    public MyWalletContract.Presenter setPresenter() {
        return new MyWalletPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_recharge, R.id.ll_expense_record, R.id.ll_coupon})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back: //返回
                onBackPressed();
                break;
            case R.id.ll_expense_record:    //查看消费记录
                startActivity(new Intent(MyWalletActivity.this, ConsumptionRecordActivity.class));
                break;
            case R.id.ll_coupon:    //兑换优惠券
                startActivity(new Intent(MyWalletActivity.this, ExchangeCouponActivity.class));
                break;
            case R.id.tv_recharge:  //充值
                // A null balance means none has loaded yet. Otherwise it is passed to the recharge
                // screen under "balance".
                if (mBalance != null) {
                    Intent intent = new Intent(MyWalletActivity.this, WalletRechargeActivity.class);
                    intent.putExtra("balance", mBalance);
                    startActivityForResult(intent, MY_WALLET_REQUEST_CODE);
                } else {
                    showMsg("未获取到钱包余额，请检查网络");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only WalletRechargeActivity's success code triggers a reload. Any other result leaves
        // the shown balance as it is.
        if (requestCode == MY_WALLET_REQUEST_CODE && resultCode == WalletRechargeActivity.RESULT_CODE_RECHARGE_SUCCESS) {
            //重新刷新余额
            presenter.getWalletBalance(NordelinLoginManager.getInstance().getPersonalInfo().getUid());
        }
    }

    //region MyWalletContract.View
    @Override
    public void getWalletBalanceRet(WalletBalanceBean balanceBean) {
        mBalance = balanceBean.getWalletBalance();
        // Locale.CHINA keeps a point as the decimal separator. For example, 12.5 is shown as
        // "12.50".
        tvBalance.setText(String.format(Locale.CHINA, "%.2f", balanceBean.getWalletBalance()));
    }

    //endregion MyWalletContract.View
}
