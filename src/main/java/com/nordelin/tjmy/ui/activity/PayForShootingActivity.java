/*
 * Takes payment for the shooting order whose id comes in the intent: it loads the pay detail, then
 * offers WeChat payment, offline payment or a coupon. A WeChat payment runs in this order: the
 * presenter's unified order, getWechatShootingUnifiedOrderRet sending the PayReq, onReceive
 * getting PayFinishEvent from EventBus, and shootingUnifiedOrderQueryRet polling the server state
 * until it settles. mPaying links these steps, and the loading dialog opened at the button stays
 * up through all of them.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.SealsManager;
import com.nordelin.tjmy.bean.callback.OrderPayDetailBean;
import com.nordelin.tjmy.bean.callback.TradeStateBean;
import com.nordelin.tjmy.bean.callback.UnifiedOrderBeanV2;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.event.PayFinishEvent;
import com.nordelin.tjmy.mvp.contract.PayForShootingContract;
import com.nordelin.tjmy.mvp.presenter.PayForShootingPresenter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拍摄订单支付（extra "id"）：微信支付以支付状态查询为准，成功后以 PAY_FOR_SHOOTING_RESULT_CODE 和 payMode 1 返回；
 * 线下支付提交后以 payMode 2 返回，待平台审核；用了优惠券则重取金额，并以 DISCOUNT_COUPON_RESULT_CODE 返回
 */
public class PayForShootingActivity extends BaseActivity<PayForShootingContract.Presenter> implements PayForShootingContract.View {
    public static final int PAY_FOR_SHOOTING_RESULT_CODE = 712;
    private static final int REQUEST_CODE_COUPON = 0x332;
    private long mOrderId;
    private boolean mPaying;//已发起微信支付，等待结果
    /**
     * Created on the first poll and then reused, so onDestroy can remove every pending query in
     * one call.
     */
    private Handler mHandler;
    private TextView tvCost;
    private TextView tvOrderNum;
    private TextView tvVersion;

    @Override
    public int gerResId() {
        return R.layout.activity_payforshooting;
    }

    @Override
    public PayForShootingContract.Presenter setPresenter() {
        return new PayForShootingPresenter(this);
    }

    @Override
    public void initFragment() {
        mOrderId = getIntent().getLongExtra("id", -1);
        tvCost = findViewById(R.id.tv_cost_total);
        tvOrderNum = findViewById(R.id.tv_order_info_num);
        tvVersion = findViewById(R.id.tv_order_info_version);
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_pay_wechat).setOnClickListener(v -> {
            if (ToolUtils.isInvalidClick()) return;
            if (!ToolUtils.isWeixinAvilible(this)) {
                showMsg("请先安装微信客户端");
                return;
            }
            // This dialog is not auto-cancelled; it closes only when a failure branch or the
            // SUCCESS branch below calls cancelLoadingNotAuto.
            ToolUtils.showLoadingNotAutoCancel(this);
            presenter.getWechatShootingUnifiedOrder(mOrderId);
        });
        findViewById(R.id.tv_use_coupon).setOnClickListener(v -> startActivityForResult(
                new Intent(this, DiscountCouponActivity.class).putExtra("id", mOrderId), REQUEST_CODE_COUPON));
        findViewById(R.id.tv_pay_offline).setOnClickListener(v -> {
            if (ToolUtils.isInvalidClick()) return;
            // The offline request goes out only from the callback passed as the last argument, so
            // opening the dialog alone sends nothing.
            NordelinDialogs.showConfirmDialogSingleton(this, "提示", "是否已线下支付该订单", null, () -> {
                ToolUtils.showLoadingCanCancel(this);
                presenter.offlinePayForShooting(mOrderId);
            });
        });
        EventBus.getDefault().register(this);
        // With no network the detail is not requested here, and the cost, order number and version
        // views stay unfilled.
        if (ToolUtils.checkNetwork(this)) {
            presenter.getOrderPayDetail(mOrderId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result from the coupon screen, such as backing out, changes neither the
        // returned result nor the shown amount.
        if (requestCode == REQUEST_CODE_COUPON && resultCode == DiscountCouponActivity.DISCOUNT_COUPON_RESULT_CODE) {
            // Set without finishing, so the caller learns a coupon was applied even if the user
            // leaves unpaid; a later payment result replaces it.
            setResult(DiscountCouponActivity.DISCOUNT_COUPON_RESULT_CODE);
            presenter.getOrderPayDetail(mOrderId);
        }
    }

    @Override
    public void getOrderPayDetailRet(OrderPayDetailBean bean) {
        // Locale.CHINA keeps a dot as decimal separator; a total of 12.5 shows as ￥12.50元.
        tvCost.setText(String.format(Locale.CHINA, "￥%.2f元", bean.getCostTotal()));
        tvOrderNum.setText(bean.getOutTradeNo());
        tvVersion.setText(bean.getShootVersionName());
        findViewById(R.id.tv_pay_offline).setVisibility(bean.isCanOfflinePay() ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public void getWechatShootingUnifiedOrderRet(UnifiedOrderBeanV2 bean) {
        // Without signing data nothing is sent to WeChat, and the loading dialog is closed here.
        if (bean.getPayReq() == null) {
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
        // A fixed package value the WeChat app payment request uses, not taken from the server.
        request.packageValue = "Sign=WXPay";
        request.sign = bean.getPayReq().getSign();
        // sendReq reports whether the request was handed to WeChat; only then does mPaying become
        // true and onReceive react.
        mPaying = api.sendReq(request);
        if (!mPaying) {
            // 微信没有接下支付请求：订单仍未支付
            ToolUtils.cancelLoadingNotAuto();
            showMsg("支付未完成");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(PayFinishEvent event) {
        // An event that arrives when this screen sent no request, or after its flow ended, is
        // ignored.
        if (!mPaying) return;
        // 客户端的成功只是开始查询，以查询到的支付状态为准
        if (event.success) {
            // mPaying and the loading dialog stay set while the server query runs.
            presenter.shootingUnifiedOrderQuery(mOrderId);
        } else {
            mPaying = false;
            ToolUtils.cancelLoadingNotAuto();
            showMsg("支付未完成");
        }
    }

    @Override
    public void shootingUnifiedOrderQueryRet(TradeStateBean bean) {
        // A missing payTrade gives a null state, which reaches the last branch and shows the
        // generic unfinished message.
        String state = bean.getPayTrade() == null ? null : bean.getPayTrade().getTrade_state();
        if ("SUCCESS".equals(state)) {
            mPaying = false;
            ToolUtils.cancelLoadingNotAuto();
            showMsg("支付成功");
            setResult(PAY_FOR_SHOOTING_RESULT_CODE, new Intent().putExtra("payMode", 1));
            finish();
        } else if ("NOTPAY".equals(state) || "USERPAYING".equals(state)) {
            if (mHandler == null) mHandler = new Handler();
            // For NOTPAY or USERPAYING the query repeats after 2000 ms; each such result schedules
            // one more, so polling goes on until another state arrives or onDestroy clears the
            // handler.
            mHandler.postDelayed(() -> presenter.shootingUnifiedOrderQuery(mOrderId), 2000);
        } else {
            mPaying = false;
            ToolUtils.cancelLoadingNotAuto();
            showMsg(bean.getPayTrade() == null ? "支付未完成" : bean.getPayTrade().getTrade_state_desc());
        }
    }

    @Override
    public void offlinePayForShootingRet() {
        showMsg("已提交，等待平台审核");
        setResult(PAY_FOR_SHOOTING_RESULT_CODE, new Intent().putExtra("payMode", 2));
        finish();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            // Removing queued callbacks stops a delayed query from reaching the presenter after
            // the screen is gone.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }
}
