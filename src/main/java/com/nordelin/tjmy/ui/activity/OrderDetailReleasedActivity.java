/*
 * Shows the detail screen of a shooting order the user released, loading it through the presenter
 * by the id passed in the intent. initFragment reads that id and starts the first load.
 * getOrderDetailReleasedRet stores the returned bean in mOrderDetailReleasedBean and redraws every
 * section, and the click handlers read that field. Cancel, reject, evaluate and reorder go through
 * the presenter, and their callbacks set ORDER_DETAIL_RELEASE_RESULT_CODE as the activity result
 * and reload. Payment runs in another activity and comes back through onActivityResult, where
 * online payment opens an evaluation dialog and offline payment reloads.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.OrderDetailReleasedBean;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.mvp.contract.OrderDetailReleasedContract;
import com.nordelin.tjmy.mvp.model.entity.shootingorder.Cost;
import com.nordelin.tjmy.mvp.model.entity.shootingorder.Stage;
import com.nordelin.tjmy.mvp.model.entity.shootingorder.Taker;
import com.nordelin.tjmy.mvp.presenter.OrderDetailReleasedPresenter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.ScoreBar;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Locale;

public class OrderDetailReleasedActivity extends BaseActivity<OrderDetailReleasedContract.Presenter> implements OrderDetailReleasedContract.View {

    /**
     * Set as this activity's result after a cancel, reject, evaluation, reorder or online payment,
     * so the launching screen can tell that the order changed.
     */
    public static final int ORDER_DETAIL_RELEASE_RESULT_CODE = 313;
    /**
     * Request code for PayForShootingActivity; onActivityResult reacts only to results that carry
     * this code.
     */
    private static final int ORDER_DETAIL_RELEASED_REQUEST_CODE = 312;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_order_info_state)
    TextView tvOrderInfoState;

    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;

    @BindView(R.id.tv_order_info_num)
    TextView tvOrderInfoNum;
    @BindView(R.id.tv_order_info_address)
    TextView tvOrderInfoAddress;
    @BindView(R.id.tv_order_info_version)
    TextView tvOrderInfoVersion;
    @BindView(R.id.tv_order_info_contacts)
    TextView tvOrderInfoContacts;
    @BindView(R.id.tv_order_info_create_time)
    TextView tvOrderInfoCreateTime;
    @BindView(R.id.tv_order_info_desc)
    TextView tvOrderInfoDesc;

    /**
     * Connector segments of the four-step progress bar. When a stage is done, its step and the two
     * segments beside it are selected together; for example ASSIGN selects line1Right and
     * line2Left.
     */
    @BindView(R.id.line_1_right)
    View line1Right;

    @BindView(R.id.line_2_left)
    View line2Left;
    @BindView(R.id.line_2_right)
    View line2Right;

    @BindView(R.id.line_3_left)
    View line3Left;
    @BindView(R.id.line_3_right)
    View line3Right;

    @BindView(R.id.line_4_left)
    View line4Left;

    @BindView(R.id.tv_step_2)
    TextView tvStep2;
    @BindView(R.id.tv_step_3)
    TextView tvStep3;
    @BindView(R.id.tv_step_4)
    TextView tvStep4;

    @BindView(R.id.tv_time_1)
    TextView tvTime1;
    @BindView(R.id.tv_time_2)
    TextView tvTime2;
    @BindView(R.id.tv_time_3)
    TextView tvTime3;
    @BindView(R.id.tv_time_4)
    TextView tvTime4;

    @BindView(R.id.tv_evaluation_commit)
    TextView tvEvaluationCommit;
    @BindView(R.id.tv_evaluation_score)
    TextView tvEvaluationScore;

    @BindView(R.id.tv_photographer_name)
    TextView tvPhotographerName;
    @BindView(R.id.tv_photographer_phone)
    TextView tvPhotographerPhone;

    @BindView(R.id.score_bar)
    ScoreBar mScoreBar;

    @BindView(R.id.ll_cost_container)
    LinearLayout llCostContainer;
    @BindView(R.id.ll_cost)
    LinearLayout llCost;
    @BindView(R.id.tv_cost_total)
    TextView tvCostTotal;
    @BindView(R.id.tv_cost_pay)
    TextView tvCostPay;
    @BindView(R.id.tv_cost_verifying)
    TextView tvCostVerifying;
    @BindView(R.id.tv_cost_rejection)
    TextView tvCostRejection;
    @BindView(R.id.tv_cost_invoice)
    TextView tvCostInvoice;

    @BindView(R.id.ll_evaluation)
    LinearLayout llEvaluation;
    @BindView(R.id.ll_assigned_photographer)
    LinearLayout llAssignedPhotographer;
    @BindView(R.id.ll_order_flow)
    LinearLayout llOrderFlow;
    @BindView(R.id.ll_reorder)
    LinearLayout llReorder;

    @BindView(R.id.tv_tips)
    TextView tvTips;

    @BindView(R.id.ll_cancel_order)
    LinearLayout llCancelOrder;

    /**
     * Latest order returned by the presenter. It stays null until the first load succeeds, so most
     * click branches ignore taps until then.
     */
    private OrderDetailReleasedBean mOrderDetailReleasedBean;

    /**
     * Order id from the "id" intent extra; it is reused for every reload, including
     * pull-to-refresh.
     */
    private long mOrderId;

    @Override
    public void initFragment() {
        // A missing extra gives -1, and that value is still passed to the presenter on each load.
        mOrderId = getIntent().getLongExtra("id", -1);
        // The score listener and refresh listener are wired before the first load, so a load
        // result always finds them in place.
        initScoreBar();
        initRefreshLayout();
        // Without a network nothing is requested, and the screen stays empty until a
        // pull-to-refresh succeeds.
        if (ToolUtils.isOpenNetwork(this)) {
            updateInfo();
        } else {
            showMsg("网络连接错误");
        }
    }

    @Override
    public OrderDetailReleasedContract.Presenter setPresenter() {
        return new OrderDetailReleasedPresenter(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_orderdetailreleased;
    }

    private void initScoreBar() {
        // Scores are 0-based indexes into ScoreBar.SCORE_DESC. Negative values are skipped so the
        // array is never indexed with them.
        mScoreBar.setOnScoreChangedListener(score -> {
            if (score >= 0) {
                tvEvaluationScore.setText(ScoreBar.SCORE_DESC[score]);
            }
        });
    }

    /**
     * Only pull-to-refresh is enabled. Load-more is switched off and marked as having no more
     * data, because the screen shows a single order.
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setNoMoreData(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh calls the presenter directly without the loading dialog that
                // updateInfo shows. Success ends the refresh in getOrderDetailReleasedRet; offline
                // ends it here as failed.
                if (ToolUtils.isOpenNetwork(OrderDetailReleasedActivity.this)) {
                    presenter.getOrderDetailReleased(mOrderId);
                } else {
                    refreshLayout.finishRefresh(false);
                    ToastUtils.showShort("网络连接超时");
                }

            }
        });
    }

    @OnClick({R.id.btn_back, R.id.tv_order_info_num_copy, R.id.ll_order_info_address,
            R.id.tv_evaluation_commit, R.id.tv_photographer_contact, R.id.tv_photographer_chat,
            R.id.ll_contact_service, R.id.tv_cost_view_project,
            R.id.iv_cost_view_project, R.id.tv_cost_pay, R.id.tv_cost_rejection, R.id.ll_cancel_order,
            R.id.ll_complain, R.id.ll_reorder})
    public void onClick(View view) {
        // Every branch except back, contact service and complain needs a loaded order, because it
        // reads ids or contact data from mOrderDetailReleasedBean.
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_order_info_num_copy:
                // Copies the external trade number shown in tvOrderInfoNum, and reports success
                // only when a summary exists.
                if (mOrderDetailReleasedBean != null && mOrderDetailReleasedBean.getDemandSummary() != null) {
                    ToolUtils.copy(this, mOrderDetailReleasedBean.getDemandSummary().getOutTradeNo());
                    showMsg("复制成功");
                }
                break;
            case R.id.ll_order_info_address:
                // This is the same condition that makes ivNavigation visible: longitude, latitude
                // and POI name must all be non-null. The demand address is passed even when it is
                // null.
                if (mOrderDetailReleasedBean != null && mOrderDetailReleasedBean.getDemandSummary() != null &&
                        mOrderDetailReleasedBean.getDemandSummary().getLongitude() != null &&
                        mOrderDetailReleasedBean.getDemandSummary().getLatitude() != null &&
                        mOrderDetailReleasedBean.getDemandSummary().getPoiName() != null) {
                    NavigationActivity.gotoActivity(this,
                            mOrderDetailReleasedBean.getDemandSummary().getLongitude(),
                            mOrderDetailReleasedBean.getDemandSummary().getLatitude(),
                            mOrderDetailReleasedBean.getDemandSummary().getPoiName(),
                            mOrderDetailReleasedBean.getDemandSummary().getDemandAddress());
                }
                break;
            case R.id.tv_evaluation_commit:
                if (mOrderDetailReleasedBean != null) {
                    // The ScoreBar index is 0-based and the server rating is 1-based; for example,
                    // index 4 is sent as 5 stars. getOrderDetailReleasedRet applies the inverse
                    // step when it displays an evaluation.
                    presenter.evaluateShootingOrder(mOrderDetailReleasedBean.getId(), mScoreBar.getCurrentScore() + 1, null);

                }
                break;
            case R.id.tv_photographer_chat:
                if (mOrderDetailReleasedBean != null && mOrderDetailReleasedBean.getTaker() != null) {
                    Taker taker = mOrderDetailReleasedBean.getTaker();
                    // Opens a chat with the assigned photographer using the taker's uid, IM
                    // username, name and avatar.
                    ChattingActivity.goToChatting(this, taker.getUid(), taker.getImUsername(), taker.getName(), taker.getAvatarUrl());
                }
                break;
            case R.id.tv_photographer_contact:
                if (mOrderDetailReleasedBean != null && mOrderDetailReleasedBean.getTaker() != null
                        && !TextUtils.isEmpty(mOrderDetailReleasedBean.getTaker().getContact())) {
                    ToolUtils.callPhone(this, mOrderDetailReleasedBean.getTaker().getContact());
                }
                break;
            case R.id.tv_cost_view_project:
            case R.id.iv_cost_view_project:
                if (mOrderDetailReleasedBean != null) {
                    // Opens the works list read-only: "addable" false blocks adding works, and
                    // "releaser" true marks the viewer as the order's releaser.
                    startActivity(new Intent(this, OrderAddedWorksActivity.class)
                            .putExtra("id", mOrderDetailReleasedBean.getId())
                            .putExtra("addable", false)
                            .putExtra("releaser", true));
                }
                break;
            case R.id.tv_cost_pay:
                if (mOrderDetailReleasedBean != null) {
                    // Started for a result so onActivityResult can reload or show the evaluation
                    // dialog once payment ends.
                    startActivityForResult(new Intent(this, PayForShootingActivity.class)
                            .putExtra("id", mOrderDetailReleasedBean.getId()), ORDER_DETAIL_RELEASED_REQUEST_CODE);
                }
                break;
            case R.id.tv_cost_rejection:
                if (mOrderDetailReleasedBean != null) {
                    // The reject request runs only when the user confirms. The presenter reports
                    // back through cancelOrRejectShootingOrderRet with ACTION.REJECT.
                    NordelinDialogs.showConfirmDialogSingleton(OrderDetailReleasedActivity.this, "提示", "是否拒收订单", null, () ->
                            presenter.cancelOrRejectShootingOrder(mOrderDetailReleasedBean.getId(), ACTION.REJECT));

                }
                break;
            case R.id.ll_cancel_order:
                if (mOrderDetailReleasedBean != null) {
                    // Same confirm flow as rejection, but sends ACTION.CANCEL, which selects the
                    // cancel message in the callback.
                    NordelinDialogs.showConfirmDialogSingleton(OrderDetailReleasedActivity.this, "提示", "是否取消订单", null, () ->
                            presenter.cancelOrRejectShootingOrder(mOrderDetailReleasedBean.getId(), ACTION.CANCEL));

                }
                break;
            case R.id.ll_contact_service:
                showMsg("功能开发中，请待后续");
                break;
            case R.id.ll_complain:
                showMsg("功能开发中，请待后续");
                break;
            case R.id.ll_reorder:
                if (mOrderDetailReleasedBean != null) {
                    // Reorders only when checkNetwork passes. The loading dialog can be cancelled
                    // by the user, and success arrives in reorderShootingDemandRet.
                    if (ToolUtils.checkNetwork(this)) {
                        ToolUtils.showLoadingCanCancel(this);
                        presenter.reorderShootingDemand(String.valueOf(mOrderDetailReleasedBean.getId()));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a standalone rating dialog with its own ScoreBar, separate from mScoreBar. Commit
     * dismisses it and sends that bar's index plus one; the reload then comes from
     * evaluateShootingOrderRet. Only a cancel (back or outside tap) fires the cancel listener,
     * which reloads directly.
     */
    private void showEvaluationDialog() {
        final AlertDialog dTwo = new AlertDialog.Builder(this).create();
        // 获取布局
        View scoreView = LayoutInflater.from(this).inflate(R.layout.dialog_evaluation, null);
        ScoreBar scoreBar = scoreView.findViewById(R.id.score_bar);
        TextView commitBar = scoreView.findViewById(R.id.tv_commit);
        commitBar.setOnClickListener(v -> {
            dTwo.dismiss();
            ToolUtils.showLodaing(this);
            presenter.evaluateShootingOrder(mOrderDetailReleasedBean.getId(), scoreBar.getCurrentScore() + 1, null);
        });
        dTwo.setView(scoreView);
        // The decor padding is removed and the background made transparent, so only the inflated
        // layout's own shape shows, sized to its content.
        Window window = dTwo.getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dTwo.setCancelable(true);
        dTwo.setCanceledOnTouchOutside(true);

        dTwo.setOnCancelListener(dialogInterface -> {
            updateInfo();
        });
        dTwo.show();
    }

    @Override
    public void getOrderDetailReleasedRet(OrderDetailReleasedBean orderDetailReleasedBean) {
        refreshLayout.finishRefresh();
        mOrderDetailReleasedBean = orderDetailReleasedBean;

        tvOrderInfoState.setText(orderDetailReleasedBean.getDemandSituation());
        if (orderDetailReleasedBean.getDemandSummary() != null) {
            tvOrderInfoNum.setText(orderDetailReleasedBean.getDemandSummary().getOutTradeNo());
            tvOrderInfoAddress.setText(orderDetailReleasedBean.getDemandSummary().getDemandAddress());
            tvOrderInfoVersion.setText(orderDetailReleasedBean.getDemandSummary().getShootVersionName());
            tvOrderInfoContacts.setText(orderDetailReleasedBean.getDemandSummary().getCustomer());
            tvOrderInfoCreateTime.setText(orderDetailReleasedBean.getDemandSummary().getCommitTime());
            tvOrderInfoDesc.setText(orderDetailReleasedBean.getDemandSummary().getDemandDesc());

            ivNavigation.setVisibility(
                    orderDetailReleasedBean.getDemandSummary().getLongitude() != null &&
                            orderDetailReleasedBean.getDemandSummary().getLatitude() != null &&
                            orderDetailReleasedBean.getDemandSummary().getPoiName() != null ? View.VISIBLE : View.GONE);
            // Reorder visibility is set only inside the summary branch. Without a summary,
            // llReorder keeps whatever visibility it had before.
            llReorder.setVisibility("cancelled".equals(orderDetailReleasedBean.getCurrentStatus()) ? View.VISIBLE : View.GONE);
        }
        // The tip text shows only for the "rejected" status and is hidden for every other status.
        tvTips.setVisibility("rejected".equals(orderDetailReleasedBean.getCurrentStatus()) ? View.VISIBLE : View.GONE);

        // A cancelled order shows only its summary, tips and reorder button. This return skips the
        // progress, cost and photographer updates.
        if ("cancelled".equals(orderDetailReleasedBean.getCurrentStatus())) {
            llOrderFlow.setVisibility(View.GONE);
            llEvaluation.setVisibility(View.GONE);
            llCost.setVisibility(View.GONE);
            llAssignedPhotographer.setVisibility(View.GONE);
            return;
        }

        if (orderDetailReleasedBean.getStages() != null) {
            llOrderFlow.setVisibility(View.VISIBLE);
            for (Stage stage : orderDetailReleasedBean.getStages()) {
                // Each stage's rn picks a step. RELEASE only sets the first time and never selects
                // anything; the other three select their step and the segments on both sides.
                // Unknown rn values are ignored.
                switch (stage.getRn()) {
                    case FlowStage.RELEASE:
                        tvTime1.setText(stage.getStagetime());
                        break;
                    case FlowStage.ASSIGN:
                        tvTime2.setText(stage.getStagetime());
                        tvStep2.setSelected(stage.isDone());
                        line1Right.setSelected(stage.isDone());
                        line2Left.setSelected(stage.isDone());
                        break;
                    case FlowStage.SHOOTING:
                        tvTime3.setText(stage.getStagetime());
                        tvStep3.setSelected(stage.isDone());
                        line2Right.setSelected(stage.isDone());
                        line3Left.setSelected(stage.isDone());
                        break;
                    case FlowStage.EVALUATION:
                        tvTime4.setText(stage.getStagetime());
                        tvStep4.setSelected(stage.isDone());
                        line3Right.setSelected(stage.isDone());
                        line4Left.setSelected(stage.isDone());
                        break;
                    default:
                        break;
                }
            }
        } else {
            llOrderFlow.setVisibility(View.GONE);
        }

        if (orderDetailReleasedBean.getEvaluation() != null) {
            llEvaluation.setVisibility(View.VISIBLE);
            // The stored rating is 1-based; for example, rating 3 becomes index 2 and shows
            // SCORE_DESC[2]. A rating of 0 or less gives a negative index, which leaves the bar
            // editable and the commit button visible.
            int score = orderDetailReleasedBean.getEvaluation().getEvaluationStarRating() - 1;
            if (score >= 0) {
                mScoreBar.setCurrentScore(score);
                mScoreBar.setEnabled(false);
                tvEvaluationScore.setText(ScoreBar.SCORE_DESC[score]);
                tvEvaluationCommit.setVisibility(View.GONE);
            }
        } else {
            llEvaluation.setVisibility(View.GONE);
        }

        // The cost section appears only for a non-empty list. The container is cleared first so
        // repeated loads do not stack duplicate rows.
        if (orderDetailReleasedBean.getCostList() != null && orderDetailReleasedBean.getCostList().size() > 0) {
            llCost.setVisibility(View.VISIBLE);
            llCostContainer.removeAllViews();
            for (Cost cost : orderDetailReleasedBean.getCostList()) {
                View costView = LayoutInflater.from(llCostContainer.getContext())
                        .inflate(R.layout.item_shooting_order_cost, llCostContainer, false);
                TextView costNameView = costView.findViewById(R.id.tv_cost_name);
                TextView costValueView = costView.findViewById(R.id.tv_cost_value);
                TextView costDetailView = costView.findViewById(R.id.tv_cost_detail);
                costNameView.setText(cost.getCostName());
                costValueView.setText(cost.getCostTotalPriceTag());
                costDetailView.setText(cost.getCostDesc());
                llCostContainer.addView(costView);
            }

            // Formats the total to two decimals in CHINA locale; for example, 128.5 becomes
            // "￥128.50元".
            tvCostTotal.setText(String.format(Locale.CHINA, "￥%.2f元",
                    orderDetailReleasedBean.getCostTotal()));
            // The current stage sets the payment buttons. Paid or evaluated orders hide cancel and
            // the pay actions, show the invoice, and force llEvaluation visible even when no
            // evaluation was returned. Any other stage leaves these views as they were.
            switch (orderDetailReleasedBean.getCurrentStage()) {
                case InternalStage.EVALUATED:
                case InternalStage.OFFLINE_PAID:
                case InternalStage.PAID:
                    llCancelOrder.setVisibility(View.GONE);
                    llEvaluation.setVisibility(View.VISIBLE);
                    tvCostRejection.setVisibility(View.GONE);
                    tvCostPay.setVisibility(View.GONE);
                    tvCostVerifying.setVisibility(View.GONE);
                    tvCostInvoice.setVisibility(View.VISIBLE);
                    break;
                case InternalStage.OFFLINE_PAID_REVIEWING:
                    llCancelOrder.setVisibility(View.VISIBLE);
                    tvCostRejection.setVisibility(View.GONE);
                    tvCostPay.setVisibility(View.GONE);
                    tvCostVerifying.setVisibility(View.VISIBLE);
                    tvCostInvoice.setVisibility(View.GONE);
                    break;
                case InternalStage.OFFLINE_PAID_REJECTED:
                    llCancelOrder.setVisibility(View.VISIBLE);
                    tvCostRejection.setVisibility(View.VISIBLE);
                    tvCostPay.setVisibility(View.VISIBLE);
                    tvCostVerifying.setVisibility(View.GONE);
                    tvCostInvoice.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } else {
            llCost.setVisibility(View.GONE);
        }

        // The photographer section depends only on whether a taker is assigned, and shows its name
        // and contact text as given.
        if (orderDetailReleasedBean.getTaker() != null) {
            llAssignedPhotographer.setVisibility(View.VISIBLE);
            tvPhotographerName.setText(orderDetailReleasedBean.getTaker().getName());
            tvPhotographerPhone.setText(orderDetailReleasedBean.getTaker().getContact());
        } else {
            llAssignedPhotographer.setVisibility(View.GONE);
        }
    }

    @Override
    public void cancelOrRejectShootingOrderRet(String action) {
        // Any action other than ACTION.CANCEL is reported as a rejection.
        if (ACTION.CANCEL.equals(action)) {
            showMsg("订单取消成功");
        } else {
            showMsg("拒收成功");
        }
        // The result code is set before reloading, so the caller is told even if the reload fails.
        setResult(ORDER_DETAIL_RELEASE_RESULT_CODE);
        updateInfo();
    }

    @Override
    public void evaluateShootingOrderRet() {
        // The commit button is hidden and the bar locked right away, so they stay that way while
        // updateInfo reloads.
        setResult(ORDER_DETAIL_RELEASE_RESULT_CODE);
        tvEvaluationCommit.setVisibility(View.GONE);
        mScoreBar.setEnabled(false);
        showMsg("提交成功");
        updateInfo();
    }

    @Override
    public void reorderShootingDemandRet() {
        // Marks the order as changed and reloads, which refreshes the status shown for the
        // reordered demand.
        showMsg("重新发布成功");
        setResult(ORDER_DETAIL_RELEASE_RESULT_CODE);
        updateInfo();
    }

    /**
     * Used for every reload except pull-to-refresh. It shows a loading dialog before requesting
     * the order with the stored id.
     */
    private void updateInfo() {
        ToolUtils.showLodaing(this);
        presenter.getOrderDetailReleased(mOrderId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only payment results are handled. A coupon result code just reloads, and a payment
        // result branches on the pay mode.
        if (requestCode == ORDER_DETAIL_RELEASED_REQUEST_CODE) {
            switch (resultCode) {
                case DiscountCouponActivity.DISCOUNT_COUPON_RESULT_CODE:
                    updateInfo();
                    break;
                case PayForShootingActivity.PAY_FOR_SHOOTING_RESULT_CODE:
                    // payMode: 1 = online, 2 = offline
                    switch (data.getIntExtra("payMode", 1)) {
                        case 1:
                            setResult(ORDER_DETAIL_RELEASE_RESULT_CODE);
                            // After online payment the caller is told at once. The screen reloads
                            // only once the evaluation dialog is committed or cancelled.
                            showEvaluationDialog();
                            break;
                        case 2:
                            updateInfo();
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stage strings compared with getCurrentStage when choosing which payment buttons to show.
     */
    private interface InternalStage {
        String OFFLINE_PAID = "offline_paid";
        String OFFLINE_PAID_REVIEWING = "offline_paid_reviewing";
        String EVALUATED = "evaluated";
        String COMPLETED = "completed";
        String OFFLINE_PAID_REJECTED = "offline_paid_rejected";
        String ALLOCATED = "allocated";
        String PUBLISHED = "published";
        String PAID = "paid";
    }

    /**
     * Stage numbers from Stage.getRn, mapped from left to right onto the four steps of the
     * progress bar.
     */
    private interface FlowStage {
        int RELEASE = 1;
        int ASSIGN = 2;
        int SHOOTING = 3;
        int EVALUATION = 4;
    }


    /**
     * Action strings sent to the presenter; the same string comes back in
     * cancelOrRejectShootingOrderRet to pick the message.
     */
    private interface ACTION {
        String CANCEL = "cancel";
        String REJECT  = "reject";
    }
}
