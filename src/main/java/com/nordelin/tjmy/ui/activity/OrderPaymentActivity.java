/*
 * Pays for one work through WeChat. initFragment shows the item from whichever bean was passed,
 * and pay asks the presenter for a unified order. getUnifiedOrderRet then hands the signed request
 * to the WeChat app and keeps the trade number. A later PayFinishEvent triggers a server status
 * query, whose answer decides whether the page closes with the success code. EventBus registration
 * lasts from initFragment to onDestroy.
 */
package com.nordelin.tjmy.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.SealsManager;
import com.nordelin.tjmy.bean.callback.OrderStateBean;
import com.nordelin.tjmy.bean.callback.ProjectMarketBean;
import com.nordelin.tjmy.bean.callback.UnifiedOrderBean;
import com.nordelin.tjmy.event.PayFinishEvent;
import com.nordelin.tjmy.mvp.contract.OrderPaymentContract;
import com.nordelin.tjmy.mvp.model.entity.ReceivingProjectBean;
import com.nordelin.tjmy.mvp.model.entity.RequestPaymentEntity;
import com.nordelin.tjmy.mvp.presenter.OrderPaymentPresenter;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Locale;

/**
 * 作品订单支付：市场作品（"ProjectMarketBean"）或待接收作品（"receivingProjectBean"）用微信支付。
 * 微信回到本页后向服务器查询订单状态，已支付才以 ORDER_PAYMENT_RESULT_CODE 返回。
 */
public class OrderPaymentActivity extends BaseActivity<OrderPaymentContract.Presenter> implements OrderPaymentContract.View {
    /** 支付成功的结果码，市场作品详情与待接收作品详情都按它关闭自己 */
    public static final int ORDER_PAYMENT_RESULT_CODE = 811;
    /**
     * If both beans are set, the market bean is used everywhere.
     */
    private ProjectMarketBean mMarketBean;
    private ReceivingProjectBean mReceivingBean;
    /**
     * Null until a unified order arrives; any PayFinishEvent before then is ignored.
     */
    private String mOutTradeNo;

    @Override
    public int gerResId() {
        return R.layout.activity_orderpayment;
    }

    @Override
    public OrderPaymentContract.Presenter setPresenter() {
        return new OrderPaymentPresenter(this);
    }

    @Override
    public void initFragment() {
        EventBus.getDefault().register(this);
        mMarketBean = getIntent().getParcelableExtra("ProjectMarketBean");
        mReceivingBean = getIntent().getParcelableExtra("receivingProjectBean");
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvPrice = findViewById(R.id.tv_price);
        ImageView ivCover = findViewById(R.id.iv_cover);
        if (mMarketBean != null) {
            tvTitle.setText(mMarketBean.getModelName());
            // Two decimals after a yuan sign, so 12.5 shows as ￥12.50.
            tvPrice.setText(String.format(Locale.CHINA, "￥%.2f", mMarketBean.getPriceInMarket()));
            GlideUtils.loadImageView(this, mMarketBean.getCoverUrl(), ivCover);
        } else if (mReceivingBean != null) {
            tvTitle.setText(mReceivingBean.getGoodsName());
            tvPrice.setText(String.format(Locale.CHINA, "￥%.2f", mReceivingBean.getSellingPrice()));
            GlideUtils.loadImageView(this, mReceivingBean.getCoverUrl(), ivCover);
        }
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_pay).setOnClickListener(v -> pay());
    }

    private void pay() {
        // Skips clicks that ToolUtils marks invalid, before checking for the WeChat app and
        // starting the loading dialog.
        if (ToolUtils.isInvalidClick()) return;
        if (!ToolUtils.isWeixinAvilible(this)) {
            showMsg("请先安装微信客户端");
            return;
        }
        ToolUtils.showLoadingCanCancel(this);
        if (mMarketBean != null) {
            presenter.getWechatMarketUnifiedOrder(mMarketBean.getUid());
        } else if (mReceivingBean != null) {
            // The receiving order is identified by its numeric id sent as a string; the market
            // order by its uid.
            presenter.getWechatTargetUnifiedOrder(String.valueOf(mReceivingBean.getId()));
        }
    }

    @Override
    public void getUnifiedOrderRet(UnifiedOrderBean bean) {
        ToolUtils.cancelDialog2();
        mOutTradeNo = bean.getOut_trade_no();
        RequestPaymentEntity payment = bean.getRequestPayment();
        // Builds the WeChat API with the app key from SealsManager and copies the server-signed
        // fields into a PayReq unchanged.
        IWXAPI api = WXAPIFactory.createWXAPI(this, SealsManager.WX_KEY);
        PayReq request = new PayReq();
        request.appId = payment.getAppId();
        request.partnerId = payment.getPartnerId();
        request.prepayId = payment.getPrepayId();
        request.nonceStr = payment.getNonceStr();
        request.timeStamp = payment.getTimeStamp();
        // Fixed package value of the WeChat app-pay request; it does not come from the server.
        request.packageValue = "Sign=WXPay";
        request.sign = payment.getPaySign();
        api.sendReq(request);
    }

    /**
     * Delivered on the main thread, so the presenter is called from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(PayFinishEvent event) {
        if (mOutTradeNo != null) {
            presenter.getOrderStatus(mOutTradeNo);
        }
    }

    @Override
    public void getOrderStatusRet(OrderStateBean bean) {
        // Only the state string SUCCESS closes the page with the result code; any other state
        // keeps the page open and shows the server's description, or a default text when that is
        // null.
        if ("SUCCESS".equals(bean.trade_state)) {
            showMsg("支付成功");
            setResult(ORDER_PAYMENT_RESULT_CODE);
            finish();
        } else {
            showMsg(bean.trade_state_desc == null ? "订单未支付" : bean.trade_state_desc);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
