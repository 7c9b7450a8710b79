/*
 * Shows one merchandise order and lets the user pay for it through WeChat or move it on by pickup,
 * receipt or dispatch. The order id and buyer/seller flag come from the launching intent.
 * updateData asks the presenter for the order, and getMerchandiseOrderDetailRet stores the reply
 * in mMerchandiseOrderBean and chooses which panels and which action button to show. Payment runs
 * in a chain: a unified-order request, getWechatMerchandiseUnifiedOrderRet sending a PayReq to
 * WeChat, a PayFinishEvent arriving in onReceive, then trade-state polling until a final state.
 * Each successful pick, receipt, dispatch or payment reloads the order and posts a fresh sticky
 * MerchandiseOrdersUpdateEvent. EventBus registration in initFragment is paired with
 * unregistration and poll cleanup in onDestroy.
 */
package com.nordelin.tjmy.ui.activity;

import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.mvp.model.entity.PayTrade;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.SealsManager;
import com.nordelin.tjmy.bean.callback.MerchandiseOrderBean;
import com.nordelin.tjmy.bean.callback.TradeStateBean;
import com.nordelin.tjmy.bean.callback.UnifiedOrderBeanV2;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.event.MerchandiseOrdersUpdateEvent;
import com.nordelin.tjmy.event.PayFinishEvent;
import com.nordelin.tjmy.mvp.contract.MerchandiseOrderDetailContract;
import com.nordelin.tjmy.mvp.presenter.MerchandiseOrderDetailPresenter;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter type argument ties this view to MerchandiseOrderDetailContract, whose Ret
 * callbacks below are the presenter's replies.
 */
public class MerchandiseOrderDetailActivity extends BaseActivity<MerchandiseOrderDetailContract.Presenter> implements MerchandiseOrderDetailContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_base_info)
    RelativeLayout rlBaseInfo;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_order_info_name)
    TextView tvOrderInfoName;
    @BindView(R.id.tv_order_info_phone)
    TextView tvOrderInfoPhone;
    @BindView(R.id.tv_order_info_num)
    TextView tvOrderInfoNum;
    @BindView(R.id.tv_order_info_time)
    TextView tvOrderInfoTime;
    @BindView(R.id.tv_order_info_price)
    TextView tvOrderInfoPrice;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.tv_tip_content)
    TextView tvTipContent;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.et_consignee_name)
    EditText etConsigneeName;
    @BindView(R.id.et_consignee_phone)
    EditText etConsigneePhone;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.rl_action_confirm)
    FrameLayout rlActionConfirm;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_action_pay)
    LinearLayout llActionPay;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    /**
     * -1 when the intent carries no "orderId". Loading, paying and polling all use this id, while
     * pick, receive and send use the loaded order's own getOrderId.
     */
    private long mOrderId;
    /**
     * Null until the first detail reply arrives. The confirm and copy clicks and the checkbox
     * listener test it before using the order.
     */
    private MerchandiseOrderBean mMerchandiseOrderBean; //商品订单

    /**
     * Chooses between the merchant and buyer detail requests in updateData.
     */
    private boolean mIsSeller;
    /**
     * Created only when a poll has to be retried. onDestroy clears it so queued polls do not run.
     */
    private Handler mHandler;

    /**
     * Layout resource handed to BaseActivity through this override.
     */
    @Override
    public int gerResId() {
        return R.layout.activity_merchandiseorderdetail;
    }

    @Override
    public void initFragment() {
        // Both extras are read before updateData runs, because updateData depends on mOrderId and
        // mIsSeller.
        mOrderId = getIntent().getLongExtra("orderId", -1L);
        mIsSeller = getIntent().getBooleanExtra("isSeller", false);

        initRefreshLayout();

        // The pay button is enabled only when an order is loaded and the box is checked. The
        // listener runs only on a change, so getMerchandiseOrderDetailRet re-evaluates it when an
        // order loads.
        cbAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> tvPay.setEnabled(mMerchandiseOrderBean != null && isChecked));

        // Without a network only a message is shown. The page stays empty until a pull-to-refresh
        // succeeds.
        if (ToolUtils.isOpenNetwork(this)) {
            updateData();
        } else {
            showMsg("网络连接超时");
        }

        // Registration lets onReceive get the PayFinishEvent after the WeChat payment screen
        // returns.
        EventBus.getDefault().register(this);
    }

    @Override
    public MerchandiseOrderDetailContract.Presenter setPresenter() {
        return new MerchandiseOrderDetailPresenter(this);
    }

    /**
     * Only pull-to-refresh is used, since the page shows a single order. Load-more is turned off
     * and marked as having no more data.
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setNoMoreData(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (ToolUtils.isOpenNetwork(MerchandiseOrderDetailActivity.this)) {
                updateData();
            } else {
                // With no network the refresh is ended as failed so the spinner stops. On success,
                // getMerchandiseOrderDetailRet ends it instead.
                refreshLayout.finishRefresh(false);
                ToastUtils.showShort("网络连接超时");
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.tv_confirm, R.id.tv_order_info_num_copy, R.id.tv_pay, R.id.tv_protocol,R.id.tv_refund})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick())
            return;

        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                if (mMerchandiseOrderBean != null) {
                    // Pick is checked before receive, and receive before send, the same order
                    // getMerchandiseOrderDetailRet uses to label tvConfirm. The label and the
                    // action therefore always match.
                    if (mMerchandiseOrderBean.isCanPick()) {//向商家发起提货
                        NordelinDialogs.showConfirmDialogSingleton(this, "提示", "是否向商家发起提货", "确认", () -> {
                            ToolUtils.showLodaing(MerchandiseOrderDetailActivity.this);
                            // Runs only when the dialog is confirmed. The reply comes back through
                            // pickMerchandiseOrderRet.
                            presenter.pickMerchandiseOrder(mMerchandiseOrderBean.getOrderId());
                        });
                    } else if(mMerchandiseOrderBean.isCanRecv()){//买家确认收货
                        NordelinDialogs.showConfirmDialogSingleton(this, "提示", "是否确认收货", "确认", () -> {
                            ToolUtils.showLodaing(MerchandiseOrderDetailActivity.this);
                            presenter.recvMerchandiseOrder(mMerchandiseOrderBean.getOrderId());
                        });
                    } else if(mMerchandiseOrderBean.isCanSend()) {//卖家发货
                        NordelinDialogs.showConfirmDialogSingleton(this, "提示", "是否确认发货", "确认", () -> {
                            ToolUtils.showLodaing(MerchandiseOrderDetailActivity.this);
                            presenter.sendMerchandiseOrder(mMerchandiseOrderBean.getOrderId());
                        });
                    }

                }
                break;
            case R.id.tv_order_info_num_copy://复制交易编号
                if (mMerchandiseOrderBean != null) {
                    // Copies the same trade number shown in tvOrderInfoNum.
                    ToolUtils.copy(this, mMerchandiseOrderBean.getOutTradeNo());
                    showMsg("复制成功");
                } else {
                    showMsg("尚未获取到订单信息");
                }
                break;
            case R.id.tv_pay:
                // Pay is checked against the WeChat client before any request, so no unified order
                // is created when it cannot be used.
                if (!ToolUtils.isWeixinAvilible(this)) {
                    showMsg("请先安装微信客户端");
                    return;
                }

                ToolUtils.showLodaing(this);
                // Uses mOrderId, not the bean's id. The reply arrives in
                // getWechatMerchandiseUnifiedOrderRet.
                presenter.getWechatMerchandiseUnifiedOrder(mOrderId);

                break;
            case R.id.tv_protocol://点击查看协议
                showProtocolDialog();
                break;
            default:
                break;
        }
    }

    private void showProtocolDialog() {
        // Inflated with a null parent because the AlertDialog supplies the window.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_not_accept_returns, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this).setView(contentView).setCancelable(true).create();
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            alertDialog.dismiss();
            // Checking the box fires the listener set in initFragment, which enables pay once an
            // order is loaded. Cancelling the dialog leaves the box unchanged.
            cbAgreement.setChecked(true);

        });
        Window window = alertDialog.getWindow();
        if (window != null)
            window.setBackgroundDrawableResource(R.color.transparent);
        alertDialog.show();
    }

    /**
     * Both branches reply through getMerchandiseOrderDetailRet. Every state change and the refresh
     * listener come back here to redraw.
     */
    private void updateData() {
        if(mIsSeller){
            presenter.getMerchantMerchandiseOrderDetail(mOrderId);
        } else {
            presenter.getMerchandiseOrderDetail(mOrderId);
        }
    }

    @Override
    public void getMerchandiseOrderDetailRet(MerchandiseOrderBean merchandiseOrderBean) {
        // Also called on the first load and on reloads after an action, where no refresh is
        // running.
        refreshLayout.finishRefresh();

        mMerchandiseOrderBean = merchandiseOrderBean;
        // An order is now present, so pay depends only on the checkbox.
        tvPay.setEnabled(cbAgreement.isChecked());
        //列表信息
        tvTitle.setText(merchandiseOrderBean.getTitle());
        // Locale.CHINA keeps '.' as the decimal point. A discounted price of 12.5 becomes
        // "￥12.50".
        tvPrice.setText(String.format(Locale.CHINA, "￥%.2f", merchandiseOrderBean.getDiscountedPrice()));
        // %d needs an integral quantity. A quantity of 3 becomes "共3件商品".
        tvCount.setText(String.format(Locale.CHINA, "共%d件商品", merchandiseOrderBean.getQuantity()));
        tvState.setText(merchandiseOrderBean.getOrderStateDesc());
        // A null URL skips loading, so the cover keeps whatever it showed before.
        if (merchandiseOrderBean.getPicUrl() != null) {
            GlideUtils.loadImageViewASBitmap(SealsApplication.getInstance().getApplicationContext(), merchandiseOrderBean.getPicUrl(), ivCover);
        }

        //是否可支付
        if (merchandiseOrderBean.isCanPay()) {
            // Payable state: the order info, tip and confirm bar are hidden, and the consignee
            // inputs and the pay bar are shown.
            llOrderInfo.setVisibility(View.GONE);
            llTip.setVisibility(View.GONE);
            llPay.setVisibility(View.VISIBLE);
            rlActionConfirm.setVisibility(View.GONE);
            llActionPay.setVisibility(View.VISIBLE);

            // Null is turned into "" so the editable fields start empty rather than keeping old
            // text.
            etConsigneeName.setText(merchandiseOrderBean.getConsigneeName() == null ? "" : merchandiseOrderBean.getConsigneeName());
            etConsigneePhone.setText(merchandiseOrderBean.getConsigneePhone() == null ? "" : merchandiseOrderBean.getConsigneePhone());
            // No currency sign here. A total fee of 25 shows as "25.00".
            tvTotal.setText(String.format(Locale.CHINA, "%.2f", merchandiseOrderBean.getTotalFee()));
        } else {
            // Non-payable state: order info is shown, and the confirm bar appears only when one of
            // the three actions is allowed.
            llOrderInfo.setVisibility(View.VISIBLE);
            // The tip row shows only when pickup can be started.
            llTip.setVisibility(merchandiseOrderBean.isCanPick()?View.VISIBLE:View.GONE);
            llPay.setVisibility(View.GONE);
            llActionPay.setVisibility(View.GONE);
            if(merchandiseOrderBean.isCanPick()){
                tvConfirm.setText("发起提货");
                rlActionConfirm.setVisibility(View.VISIBLE);
            } else if (merchandiseOrderBean.isCanRecv()) {
                tvConfirm.setText("确认收货");
                rlActionConfirm.setVisibility(View.VISIBLE);
            } else if (merchandiseOrderBean.isCanSend()) {
                tvConfirm.setText("发货");
                rlActionConfirm.setVisibility(View.VISIBLE);
            } else {
                rlActionConfirm.setVisibility(View.GONE);
            }

            //订单信息
            tvOrderInfoName.setText(merchandiseOrderBean.getConsigneeName());
            tvOrderInfoPhone.setText(merchandiseOrderBean.getConsigneePhone());
            tvOrderInfoNum.setText(merchandiseOrderBean.getOutTradeNo());
            tvOrderInfoTime.setText(merchandiseOrderBean.getCommitTime());
            // This shows the discounted price, the same figure as tvPrice, not getTotalFee.
            tvOrderInfoPrice.setText(String.format(Locale.CHINA, "￥%.2f", merchandiseOrderBean.getDiscountedPrice()));
        }
    }

    @Override
    public void pickMerchandiseOrderRet() {
        showMsg("提货成功");
        updateData();

        // Removing the old sticky event first leaves only the newest one, which an orders list
        // that registers later still receives.
        EventBus.getDefault().removeStickyEvent(MerchandiseOrdersUpdateEvent.class);
        EventBus.getDefault().postSticky(new MerchandiseOrdersUpdateEvent());
    }

    @Override
    public void recvMerchandiseOrderRet() {
        showMsg("收货成功");
        updateData();

        EventBus.getDefault().removeStickyEvent(MerchandiseOrdersUpdateEvent.class);
        EventBus.getDefault().postSticky(new MerchandiseOrdersUpdateEvent());
    }

    @Override
    public void sendMerchandiseOrderRet() {
        showMsg("发货成功");
        updateData();

        EventBus.getDefault().removeStickyEvent(MerchandiseOrdersUpdateEvent.class);
        EventBus.getDefault().postSticky(new MerchandiseOrdersUpdateEvent());
    }

    /**
     * Every signed field comes from the server's unified-order reply. Only packageValue and
     * extData are fixed here.
     */
    @Override
    public void getWechatMerchandiseUnifiedOrderRet(UnifiedOrderBeanV2 unifiedOrderBean) {
        // 创建微信API实例
        IWXAPI api = WXAPIFactory.createWXAPI(this, SealsManager.WX_KEY);
        PayReq request = new PayReq();
        //应用ID
        request.appId = unifiedOrderBean.getPayReq().getAppId();
        //商户号
        request.partnerId = unifiedOrderBean.getPayReq().getPartnerId();
        //预支付码
        request.prepayId = unifiedOrderBean.getPayReq().getPrepayId();
        //随机串
        request.nonceStr = unifiedOrderBean.getPayReq().getNonceStr();
        //时间戳
        request.timeStamp = unifiedOrderBean.getPayReq().getTimeStamp();
        //商家根据财付通文档填写的数据和签名
        request.packageValue = "Sign=WXPay";
        //商家根据微信开放平台文档对数据做的签名
        request.sign = unifiedOrderBean.getPayReq().getSign();
        //用于报文扩展
        request.extData = "app data";

        // Hands the request to the WeChat app. The outcome is handled in onReceive when a
        // PayFinishEvent is posted.
        api.sendReq(request);

    }

    @Override
    public void merchandiseUnifiedOrderQueryRet(TradeStateBean tradeStateBean) {
        // SUCCESS, REFUND, CLOSED, REVOKED or PAYERROR ends polling. Any other state re-queries every
        // 2000 ms until one of them arrives or the activity is destroyed.
        if ("SUCCESS".equals(tradeStateBean.getPayTrade().getTrade_state())) {
            // Closes the loading dialog that onReceive opened with showLoadingNotAutoCancel.
            ToolUtils.cancelLoadingNotAuto();
            // The reload shows the paid state, and the sticky event below lets order lists
            // refresh.
            updateData();

            EventBus.getDefault().removeStickyEvent(MerchandiseOrdersUpdateEvent.class);
            EventBus.getDefault().postSticky(new MerchandiseOrdersUpdateEvent());
        } else if (PayTrade.isEndedUnpaid(tradeStateBean.getPayTrade().getTrade_state())) {
            ToolUtils.cancelLoadingNotAuto();
            showMsg(tradeStateBean.getPayTrade().getTrade_state_desc());
        } else {
            // 支付结果未确定，稍后重新查询
            if (mHandler == null)
                mHandler = new Handler();
            // Each non-final reply schedules exactly one new query. The chain therefore goes
            // reply, 2000 ms wait, query, reply, and so on.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.merchandiseUnifiedOrderQuery(mOrderId);
                }
            }, 2000);
        }
    }

    /**
     * Delivered on the main thread, so the handler can show messages and dialogs directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(PayFinishEvent payFinishEvent) {
        // A cancelled or failed payment starts no query; the order stays unpaid.
        if (!payFinishEvent.success) {
            showMsg("支付未完成");
            return;
        }
        // This dialog does not close by itself. merchandiseUnifiedOrderQueryRet closes it once a
        // final state arrives.
        ToolUtils.showLoadingNotAutoCancel(this);
        presenter.merchandiseUnifiedOrderQuery(mOrderId);
    }

    @Override
    public void onDestroy() {
        // Unregistering stops later PayFinishEvents from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            // Passing null drops every pending poll runnable, so the presenter is not queried
            // after destroy.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }
}
