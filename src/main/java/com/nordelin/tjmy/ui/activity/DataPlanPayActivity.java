/*
 * Pays for a data plan through WeChat. The plan, the amount and an optional coupon come from the
 * intent, and the pay button is enabled only while the agreement box is checked. Clicking pay asks
 * the presenter for an order; dataPlanRechargeRet turns the reply into a PayReq and sends it to
 * the WeChat app. A PayFinishEvent then starts order-state polling; success redeems the coupon and
 * opens the success screen, whose result finishes this screen. mPayOrder and mHandler tie these
 * callbacks together, and the EventBus registration in initFragment is paired with unregister in
 * onDestroy.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.SealsManager;
import com.nordelin.tjmy.bean.callback.TradeStateBean;
import com.nordelin.tjmy.bean.callback.UnifiedOrderBeanV2;
import com.nordelin.tjmy.event.PayFinishEvent;
import com.nordelin.tjmy.mvp.contract.DataPlanPayContract;
import com.nordelin.tjmy.mvp.model.entity.PayTrade;
import com.nordelin.tjmy.mvp.model.entity.DataPlanBean;
import com.nordelin.tjmy.mvp.model.entity.DiscountCouponBean;
import com.nordelin.tjmy.mvp.model.entity.PayOrder;
import com.nordelin.tjmy.mvp.presenter.DataPlanPayPresenter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataPlanPayActivity extends BaseActivity<DataPlanPayContract.Presenter> implements DataPlanPayContract.View {

    /**
     * This code is returned to the caller once the success screen reports completion.
     */
    public static final int DATA_PLAN_PAY_RESULT_CODE = 858;

    /**
     * onActivityResult matches this code to know the result came from the success screen.
     */
    private static final int DATA_PLAN_PAY_REQUEST_CODE = 859;

    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_package_duration)
    TextView tvPackageDuration;
    @BindView(R.id.tv_cost_total)
    TextView tvCostTotal;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    private DataPlanBean mDataPlanBean;
    /**
     * This is the "amount" extra and defaults to 0; a value of 0 or less makes the pay click do
     * nothing.
     */
    private double mCost;
    private Handler mHandler;
    /**
     * This is null until dataPlanRechargeRet stores an order, and onReceive ignores payment events
     * while it is null.
     */
    private PayOrder mPayOrder;
    /**
     * This is optional; when present, its code is redeemed after a successful payment.
     */
    private DiscountCouponBean mDiscountCouponBean;

    @Override
    public void initFragment() {
        // The keys "bean", "amount" and "coupon" must match the ones the starting screen used.
        mDataPlanBean = getIntent().getParcelableExtra("bean");
        mCost = getIntent().getDoubleExtra("amount", 0);
        mDiscountCouponBean = getIntent().getParcelableExtra("coupon");
        initView();
        // Registration lets onReceive get PayFinishEvent on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public DataPlanPayContract.Presenter setPresenter() {
        return new DataPlanPayPresenter(this);
    }

    private void initView() {
        if (mDataPlanBean != null) {
            // For example, month 3 with mCost 12.5 shows the duration with 3, "¥12.50" and
            // "12.50".
            tvPackageDuration.setText(String.format(Locale.CHINA, "云商空间租赁（%d个月）", mDataPlanBean.getMonth()));
            tvCost.setText(String.format(Locale.CHINA, "¥%.2f", mCost));
            tvCostTotal.setText(String.format(Locale.CHINA, "%.2f", mCost));
        }
        // The pay button's starting state comes from the layout; after that, it follows the
        // checkbox.
        cbAgreement.setOnCheckedChangeListener((button, isChecked) -> tvPay.setEnabled(isChecked));
    }

    @OnClick({R.id.btn_back, R.id.tv_pay, R.id.tv_protocol})
    public void onClick(View v) {
        if (ToolUtils.isInvalidClick()) return;
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_pay:
                // Without a plan or a positive amount, the click is ignored silently.
                if (mDataPlanBean != null && mCost > 0) {
                    if (!ToolUtils.isWeixinAvilible(this)) {
                        showMsg("请先安装微信客户端");
                        return;
                    }
                    // This loading indicator does not cancel itself; only cancelLoadingNotAuto,
                    // called on order failure, finishPay or cancelPay, removes it.
                    ToolUtils.showLoadingNotAutoCancel(this);
                    presenter.dataPlanRecharge(mDataPlanBean.getMonth(), mCost);
                }
                break;
            case R.id.tv_protocol:
                showProtocolDialog();
                break;
        }
    }

    private void showProtocolDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_not_accept_returns, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).setCancelable(true).create();
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            // Confirming the dialog checks the box, and through the listener that also enables
            // pay.
            cbAgreement.setChecked(true);
        });
        final Window window = dialog.getWindow();
        // getWindow may return null; the transparent background lets the dialog layout's own shape
        // show.
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
        }
        dialog.show();
    }

    @Override
    public void dataPlanRechargeRet(UnifiedOrderBeanV2 bean) {
        // The field is assigned before the null check, so a failed order also clears any earlier
        // order, and later pay events are then ignored.
        mPayOrder = bean.getPayOrder();
        if (mPayOrder == null) {
            ToolUtils.cancelLoadingNotAuto();
            showMsg("生成订单信息失败");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(this, SealsManager.WX_KEY);
        PayReq request = new PayReq();
        request.appId = bean.getPayReq().getAppId();
        request.partnerId = bean.getPayReq().getPartnerId();
        request.prepayId = bean.getPayReq().getPrepayId();
        request.nonceStr = bean.getPayReq().getNonceStr();
        request.timeStamp = bean.getPayReq().getTimeStamp();
        // "Sign=WXPay" is the fixed package value that the WeChat SDK expects for app payments.
        request.packageValue = "Sign=WXPay";
        request.sign = bean.getPayReq().getSign();
        request.extData = "app data";
        // The loading indicator stays up after the hand-off; the outcome comes back through
        // onReceive.
        api.sendReq(request);
    }

    @Override
    public void dataPlanRechargeOrderQueryRet(TradeStateBean bean) {
        // Any state other than SUCCESS, REFUND, CLOSED, REVOKED or PAYERROR re-queries after 2000
        // ms. This repeats until one of those arrives or the screen is destroyed.
        if ("SUCCESS".equals(bean.getPayTrade().getTrade_state())) {
            finishPay();
        } else if (PayTrade.isEndedUnpaid(bean.getPayTrade().getTrade_state())) {
            cancelPay();
            showMsg(bean.getPayTrade().getTrade_state_desc());
        } else {
            // One handler is created lazily and reused, so onDestroy can remove every pending
            // re-query at once.
            if (mHandler == null)
                mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // mPayOrder is read when the runnable runs, not when it is posted.
                    presenter.dataPlanRechargeOrderQuery(mPayOrder.getOrderId());
                }
            }, 2000);
        }
    }

    private void finishPay() {
        if (mDiscountCouponBean != null) {
            // Redemption is fired without waiting for its result; the message and navigation go
            // ahead either way.
            presenter.exchangeCommercialSpaceCoupon(mDiscountCouponBean.getCouponCode());
        }
        ToolUtils.cancelLoadingNotAuto();
        showMsg("充值成功");
        Intent intent = new Intent(this, DataPlanPaySuccessActivity.class);
        // Starting the screen for a result lets onActivityResult close this screen afterwards.
        startActivityForResult(intent, DATA_PLAN_PAY_REQUEST_CODE);
    }

    private void cancelPay() {
        ToolUtils.cancelLoadingNotAuto();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(PayFinishEvent event) {
        // Events that arrive before an order exists, or after order creation failed, are ignored.
        if (mPayOrder == null) return;
        if (event.success) {
            // A success event is not taken on its own word; the server-side order query decides.
            presenter.dataPlanRechargeOrderQuery(mPayOrder.getOrderId());
        } else {
            cancelPay();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            // Passing null removes every pending re-query, so none runs against a destroyed
            // screen.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. Leaving the success screen by system back returns no result code,
        // which leaves this screen open.
        if (requestCode == DATA_PLAN_PAY_REQUEST_CODE && resultCode == DataPlanPaySuccessActivity.DATA_PLAN_PAY_SUCCESS_RESULT_CODE) {
            setResult(DATA_PLAN_PAY_RESULT_CODE);
            finish();
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_dataplanpay;
    }

}
