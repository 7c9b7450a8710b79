/*
 * Lets the user enter an amount, recharge an ad wallet through WeChat Pay, and poll the order
 * until it settles. Confirming sends the amount to the presenter. adRechargeRet stores the
 * returned order in mPayOrder and hands the signed payment fields to the WeChat SDK. A
 * PayFinishEvent from EventBus then starts a state query, and adRechargeOrderQueryRet either
 * finishes, stops, or re-queries through mHandler. EventBus registration in initFragment is paired
 * with unregistering in onDestroy, which also drops any pending re-query.
 */
package com.nordelin.tjmy.ui.activity;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.SealsManager;
import com.nordelin.tjmy.bean.callback.TradeStateBean;
import com.nordelin.tjmy.bean.callback.UnifiedOrderBeanV2;
import com.nordelin.tjmy.event.PayFinishEvent;
import com.nordelin.tjmy.mvp.contract.AdWalletRechargeContract;
import com.nordelin.tjmy.mvp.model.entity.PayTrade;
import com.nordelin.tjmy.mvp.model.entity.PayOrder;
import com.nordelin.tjmy.mvp.presenter.AdWalletRechargePresenter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 钱包充值余额
 */

public class AdWalletRechargeActivity extends BaseActivity<AdWalletRechargeContract.Presenter> implements AdWalletRechargeContract.View {

    /**
     * Result code that finishPay sets with no data Intent, so the starting activity can detect a
     * successful recharge.
     */
    public static final int AD_WALLET_RECHARGE_RESULT_CODE = 3343;

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_total_cost)
    TextView tvTotalCost;

    /**
     * Created on the first re-query that is still pending; onDestroy removes its callbacks and
     * nulls it.
     */
    private Handler mHandler;
    /**
     * Order from the latest adRechargeRet. It is null until then, or when the server returned no
     * order, and onReceive ignores pay events while it is null.
     */
    private PayOrder mPayOrder;

    @Override
    public void initFragment() {
        tvBalance.setText(getIntent().getStringExtra("balance"));

        initEditText();

        // Needed before any PayFinishEvent can reach onReceive; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public AdWalletRechargeContract.Presenter setPresenter() {
        return new AdWalletRechargePresenter(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_adwalletrechage;
    }

    private void initEditText() {
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the amount as a cost with two decimals, e.g. "12.5" shows "￥12.50". Text
                // that Double.valueOf rejects, such as ".", shows ￥0.00 and clears the field. The
                // clear runs this watcher again with empty text.
                String s = editable.toString().trim();
                if (TextUtils.isEmpty(s))
                    tvTotalCost.setText("￥0.00");
                else {
                    try {
                        double amount = Double.valueOf(s);
                        // Locale.CHINA keeps '.' as the decimal separator whatever the device
                        // locale is.
                        tvTotalCost.setText(String.format(Locale.CHINA, "￥%.2f", amount));
                    } catch (Exception e) {
                        tvTotalCost.setText("￥0.00");
                        editable.clear();
                    }
                }
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.tv_confirm})
    public void onClick(View view) {

        if (ToolUtils.isInvalidClick()) return;

        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                //微信充值广告钱包
                String amountStr = etAmount.getText().toString().trim();

                // The watcher already clears text that fails to parse, so only the empty case is
                // checked before Double.valueOf below.
                if (TextUtils.isEmpty(amountStr)) {
                    showMsg("金额不能为空");
                    return;
                }

                KeyboardUtils.hideSoftInput(this);

                // This loading indicator does not cancel itself. It stays until
                // cancelLoadingNotAuto runs in adRechargeRet on failure, in finishPay or in
                // cancelPay.
                ToolUtils.showLoadingNotAutoCancel(this);

                presenter.adRecharge(Double.valueOf(amountStr));
                break;
        }

    }

    @Override
    public void adRechargeRet(UnifiedOrderBeanV2 result) {

        // With no order there is nothing to pay or poll, so loading is stopped here. The null
        // mPayOrder also makes onReceive ignore later events.
        mPayOrder = result.getPayOrder();
        if (mPayOrder == null) {
            ToolUtils.cancelLoadingNotAuto();
            showMsg("生成订单信息失败");
            return;
        }

        // 将该app注册到微信
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, SealsManager.WX_KEY);

        // Copies the server-signed fields unchanged. packageValue is the fixed value the WeChat
        // app-pay request uses.
        PayReq request = new PayReq();

        request.appId = result.getPayReq().getAppId();
        request.partnerId = result.getPayReq().getPartnerId();
        request.prepayId = result.getPayReq().getPrepayId();
        request.nonceStr = result.getPayReq().getNonceStr();
        request.timeStamp = result.getPayReq().getTimeStamp();
        request.packageValue = "Sign=WXPay";
        request.sign = result.getPayReq().getSign();
        request.extData = "app data"; // optional

        // The request is only handed off here, and loading stays shown. The outcome is handled
        // later in onReceive.
        wxapi.sendReq(request);

    }

    @Override
    public void adRechargeOrderQueryRet(TradeStateBean bean) {
        // SUCCESS finishes, REFUND, CLOSED, REVOKED and PAYERROR stop loading and show the server's
        // description, and any other state re-queries after 2000 ms. Polling repeats until one of
        // these states or onDestroy.
        if ("SUCCESS".equals(bean.getPayTrade().getTrade_state()))
            finishPay();
        else if (PayTrade.isEndedUnpaid(bean.getPayTrade().getTrade_state())) {
            cancelPay();
            showMsg(bean.getPayTrade().getTrade_state_desc());
        } else {
            if (mHandler == null)
                mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // mPayOrder is non-null here, because queries start only from onReceive after
                    // it is set. The reply comes back to this method, which closes the polling
                    // loop.
                    presenter.adRechargeOrderQuery(mPayOrder.getOrderId());
                }
            }, 2000);
        }
    }

    /**
     * Order matters: loading is dismissed and the result code is set before finish() closes the
     * screen.
     */
    private void finishPay() {

        ToolUtils.cancelLoadingNotAuto();

        setResult(AD_WALLET_RECHARGE_RESULT_CODE);

        showMsg("充值成功");

        finish();

    }

    private void cancelPay() {

        ToolUtils.cancelLoadingNotAuto();

    }

    /**
     * Runs on the main thread so loading and presenter calls happen on the UI thread. A failed
     * payment only hides loading and is not queried.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(PayFinishEvent event) {
        if (mPayOrder == null)
            return;
        if (event.success)
            presenter.adRechargeOrderQuery(mPayOrder.getOrderId());
        else
            cancelPay();
    }

    @Override
    public void onDestroy() {
        // Removing callbacks stops a queued re-query from calling the presenter after the activity
        // is gone.
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }
}
