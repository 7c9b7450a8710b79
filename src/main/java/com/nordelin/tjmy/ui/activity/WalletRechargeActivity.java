/*
 * Lets the user pick a recharge package and pay for it through WeChat, then polls the order status
 * until a final answer arrives. initFragment shows the balance passed in the intent, wires the
 * package grid and the pay-mode radio group, asks the presenter for packages and registers with
 * EventBus. getRechargePackagesRet fills the shared list that the grid adapter reads. Paying first
 * fetches WeChat platform info, then requests a unified order, and getWechatUnifiedOrderRet turns
 * the answer into a PayReq and stores outTradeNo. A PayFinishEvent starts getOrderStatus, and
 * getOrderStatusRet then finishes with a result code, shows the failure text, or schedules another
 * query.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.mvp.model.entity.PayTrade;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.SealsManager;
import com.nordelin.tjmy.bean.callback.OrderStateBean;
import com.nordelin.tjmy.bean.callback.RechargePackageBean;
import com.nordelin.tjmy.bean.callback.UnifiedOrderBean;
import com.nordelin.tjmy.event.PayFinishEvent;
import com.nordelin.tjmy.mvp.contract.WalletRechargeContract;
import com.nordelin.tjmy.mvp.presenter.WalletRechargePresenter;
import com.nordelin.tjmy.ui.adapter.WalletRechargePackagesAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletRechargeActivity extends BaseActivity<WalletRechargeContract.Presenter>
        implements WalletRechargeContract.View {

    /**
     * Set just before finishing after trade_state SUCCESS, so the caller can tell a completed
     * recharge apart from a plain back press.
     */
    public static final int RESULT_CODE_RECHARGE_SUCCESS = 901; //充值成功

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.gv_packages)
    GridView gvPackages;
    @BindView(R.id.rg_pay_mode)
    RadioGroup rgPayMode;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.rb_wechat_pay)
    RadioButton rbWechatPay;
    /**
     * The adapter is built over this same list instance, so getRechargePackagesRet refills it in
     * place, and item clicks index into it by grid position.
     */
    private List<RechargePackageBean> mList = new ArrayList<>();
    private WalletRechargePackagesAdapter mAdapter;
    /**
     * Null until a grid item is tapped; the pay button stops with a message while it is null.
     */
    private RechargePackageBean mSelectedPackage;
    /**
     * The package fee divided by 100.0, kept for display in tvTotal only; the order request sends
     * the package uid, not this amount.
     */
    private double mTotalPrices;
    private PayMode mPayMode = PayMode.MODE_ALIPAY;  //支付方式 默认支付宝
    /**
     * Trade number from the latest unified-order answer. Every status query, including delayed
     * re-polls, reads this field when it runs, so a newer order replaces it for any poll still
     * pending.
     */
    private String outTradeNo;
    /**
     * Created lazily on the first non-final status answer and reused for later polls; onDestroy
     * removes its queued runnables.
     */
    private Handler mHandler;

    @Override
    public void initFragment() {
        // Falls back to 0.00 when the caller passes no "balance" extra; "%.2f" keeps two decimals,
        // so 12.5 shows as "12.50".
        double balance = getIntent().getDoubleExtra("balance", 0.00);
        tvBalance.setText(String.format(Locale.CHINA, "%.2f", balance));
        initGridView();
        initRadioGroup();
        // Packages arrive later in getRechargePackagesRet; the grid is already bound to the empty
        // list, so that callback only has to refresh it.
        presenter.getRechargePackages();
        // Needed for onReceive to get PayFinishEvent; onDestroy unregisters before the activity
        // goes away.
        EventBus.getDefault().register(this);
    }

    @Override
    public WalletRechargeContract.Presenter setPresenter() {
        return new WalletRechargePresenter(this);
    }

    /*
    ** 初始化缴费金额Gridview
    **/
    private void initGridView() {
        if (mAdapter == null) {
            mAdapter = new WalletRechargePackagesAdapter(mList);
        }
        gvPackages.setAdapter(mAdapter);
        gvPackages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapter.setSelectedPosition(position);
                mSelectedPackage = mList.get(position);
                // Worked example: a package fee of 1990 gives 19.90, shown in tvTotal as "19.90".
                mTotalPrices = mSelectedPackage.getProductTotalFee() / 100.0;
                tvTotal.setText(String.format(Locale.CHINA, "%.2f", mTotalPrices));
            }
        });
    }


    /*
    ** 初始化RadioGroup
     */
    private void initRadioGroup() {
        rgPayMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_alipay:
                        mPayMode = PayMode.MODE_ALIPAY;
                        // Swapping the end drawables draws the checked mark on the chosen button
                        // and the unchecked mark on the other.
                        rbAlipay.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_alipay2, 0, R.mipmap.icon_checked, 0);
                        rbWechatPay.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_wechatpay, 0, R.mipmap.icon_no_check, 0);
                        break;
                    case R.id.rb_wechat_pay:
                        mPayMode = PayMode.MODE_WECHAT_PAY;
                        rbAlipay.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_alipay2, 0, R.mipmap.icon_no_check, 0);
                        rbWechatPay.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_wechatpay, 0, R.mipmap.icon_checked, 0);
                        break;
                }
            }
        });
        //默认微信支付
        rgPayMode.check(R.id.rb_wechat_pay);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_walletrecharge;
    }

    @OnClick({R.id.btn_back, R.id.tv_pay, R.id.tv_consumption_help})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_pay:
                // Without a selected package there is no uid to order, so the click ends here.
                if (mSelectedPackage == null) {
                    showMsg("请选择套餐");
                    return;
                }
                // Only MODE_WECHAT_PAY leads to an order; the other mode shows a message and
                // nothing else.
                if (mPayMode == PayMode.MODE_ALIPAY) {
                    showMsg("暂不支持支付宝支付，请选择微信支付");
                } else {
                    wechatPay();
                }
                break;
        }
    }

    private void wechatPay() {
        // The WeChat client must be installed before authorization and payment are attempted;
        // otherwise only a message is shown.
        if (!ToolUtils.isWeixinAvilible(this)) {
            showMsg("请先安装微信客户端");
        } else {
            // 授权获取用户信息
            UMShareConfig config = new UMShareConfig();
            config.isNeedAuthOnGetUserInfo(false);  //设置是否需要三方登录后在API内部再获取一次用户信息
            UMShareAPI.get(this).setShareConfig(config);
            // The unified order is requested only from onComplete, using the package uid, the
            // logged-in user's uid and the "openid" from the returned data; an error or cancel
            // just shows a toast and orders nothing.
            UMShareAPI.get(this).getPlatformInfo(WalletRechargeActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
                    //获取成功统一下单
                    presenter.getWechatUnifiedOrder(mSelectedPackage.getUid(),
                            NordelinLoginManager.getInstance().getPersonalInfo().getUid(),//用户uid
                            data.get("openid"));
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int action, Throwable t) {
                    ToastUtils.showShort("微信授权失败：" + t.getMessage());
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int action) {
                    ToastUtils.showShort("微信授权取消");
                }
            });
        }
    }

    @Override
    public void getRechargePackagesRet(List<RechargePackageBean> list) {
        // Clearing and refilling keeps the list instance the adapter holds, then the notify call
        // makes the grid redraw.
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getWechatUnifiedOrderRet(UnifiedOrderBean bean) {
        // Copies the signed payment fields from the server answer into a PayReq; packageValue is
        // the fixed "Sign=WXPay" string used for WeChat app payment.
        IWXAPI api = WXAPIFactory.createWXAPI(this, SealsManager.WX_KEY);
        PayReq req = new PayReq();
        req.appId = bean.getRequestPayment().getAppId();
        req.partnerId = bean.getRequestPayment().getPartnerId();
        req.prepayId = bean.getRequestPayment().getPrepayId();
        req.nonceStr = bean.getRequestPayment().getNonceStr();
        req.timeStamp = bean.getRequestPayment().getTimeStamp();
        req.packageValue = "Sign=WXPay";
        req.sign = bean.getRequestPayment().getPaySign();
        req.extData = "app data";
        // Stored before sendReq so that the status query started by the later PayFinishEvent asks
        // about this order.
        outTradeNo = bean.getOut_trade_no();
        api.sendReq(req);
    }

    @Override
    public void getOrderStatusRet(OrderStateBean bean) {
        // SUCCESS, REFUND, CLOSED, REVOKED and PAYERROR dismiss the loading dialog. Any other state
        // polls again after 2000 ms, with no limit on attempts.
        if ("SUCCESS".equals(bean.trade_state)) {
            //充值成功
            ToolUtils.cancelDialog2();
            setResult(RESULT_CODE_RECHARGE_SUCCESS, new Intent());
            finish();
        } else if (PayTrade.isEndedUnpaid(bean.trade_state)) {
            ToolUtils.cancelDialog2();
            showMsg(bean.trade_state_desc);
        } else {
            //充值中，2s后轮询
            if (mHandler == null) {
                mHandler = new Handler();
            }
            // Each non-final answer posts exactly one delayed query whose answer comes back to
            // this method, so polling runs one request at a time until a final state or onDestroy
            // removes the pending runnable.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.getOrderStatus(outTradeNo);
                }
            }, 2000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(PayFinishEvent event) {
        // A cancelled or failed payment starts no query.
        if (!event.success) {
            showMsg("支付未完成");
            return;
        }
        // Runs on the main thread. The loading dialog shown here is dismissed only by one of the
        // final answers above.
        ToolUtils.showLodaing(this);
        // Asks about the trade number saved in getWechatUnifiedOrderRet.
        presenter.getOrderStatus(outTradeNo);
    }

    @Override
    public void onDestroy() {
        // Unregistering stops late PayFinishEvents, and removing all handler callbacks keeps a
        // queued poll from calling the presenter after the activity is gone.
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }

    /**
     * Written only by the radio-group listener and read by onClick to choose between paying and a
     * message.
     */
    private enum PayMode {MODE_ALIPAY, MODE_WECHAT_PAY}
}
