/*
 * Shows the user's withdrawable balance, total withdrawn and a breakdown of income by source, and
 * opens the withdrawal apply and records screens. initFragment first reveals only the breakdown
 * rows whose menu ids the logged-in user holds. It then asks the presenter for statistics if the
 * network check passes. The presenter answers through getWithdrawalStatisticRet, which caches the
 * bean and fills every amount. The cached bean gates the withdraw button and is handed to the
 * apply screen, and an OK result from that screen triggers a fresh statistics request that
 * replaces the cache.
 */
package com.nordelin.tjmy.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.WithdrawalStatisticBean;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.mvp.contract.WithdrawalContract;
import com.nordelin.tjmy.mvp.model.entity.UIPermissions;
import com.nordelin.tjmy.mvp.presenter.WithdrawalPresenter;
import com.nordelin.tjmy.utils.ToolUtils;

/**
 * 提现首页
 */
public class WithdrawalActivity extends BaseActivity<WithdrawalContract.Presenter> implements WithdrawalContract.View {

    /**
     * Request code for the apply screen; onActivityResult refetches statistics only for results
     * carrying this code, so results from other launched screens never trigger a refresh.
     */
    private static final int REQUEST_CODE_WITHDRAWAL_APPLY = 0x33;
    @BindView(R.id.tv_withdrawable_income)
    TextView tvWithdrawableIncome;
    @BindView(R.id.tv_total_withdrawal)
    TextView tvTotalWithdrawal;
    @BindView(R.id.ll_income_project)
    LinearLayout llIncomeProject;
    @BindView(R.id.ll_income_receipt)
    LinearLayout llIncomeReceipt;
    @BindView(R.id.ll_income_project_promotion)
    LinearLayout llIncomeProjectPromotion;
    @BindView(R.id.ll_income_flow_promotion)
    LinearLayout llIncomeFlowPromotion;
    @BindView(R.id.ll_income_middle_sale)
    LinearLayout llIncomeMiddleSale;
    @BindView(R.id.ll_income_ad_promotion)
    LinearLayout llIncomeAdPromotion;
    @BindView(R.id.ll_income_ad_promotion_task)
    LinearLayout llIncomeAdPromotionTask;
    @BindView(R.id.ll_income_goods_sale)
    LinearLayout llIncomeGoodsSale;
    @BindView(R.id.ll_income_merchant_promotion)
    LinearLayout llIncomeMerchantPromotion;
    @BindView(R.id.ll_income_goods_promotion)
    LinearLayout llIncomeGoodsPromotion;
    @BindView(R.id.ll_income_allied_goods_promotion)
    LinearLayout llIncomeUnionGoodsPromotion;
    @BindView(R.id.ll_income_enterprise_project)
    LinearLayout llIncomeEnterpriseProject;
    @BindView(R.id.ll_income_sm_goods_sale)
    LinearLayout llIncomeSMGoodsSale;

    @BindView(R.id.tv_income_project)
    TextView tvIncomeProject;
    @BindView(R.id.tv_income_project_promotion)
    TextView tvIncomeProjectPromotion;
    @BindView(R.id.tv_income_flow_promotion)
    TextView tvIncomeFlowPromotion;
    @BindView(R.id.tv_income_receipt)
    TextView tvIncomeReceipt;
    @BindView(R.id.tv_income_middle_sale)
    TextView tvIncomeMiddleSale;
    @BindView(R.id.tv_income_ad_promotion)
    TextView tvIncomeAdPromotion;
    @BindView(R.id.tv_income_ad_promotion_task)
    TextView tvIncomeAdPromotionTask;
    @BindView(R.id.tv_income_goods_sale)
    TextView tvIncomeGoodsSale;
    @BindView(R.id.tv_income_merchant_promotion)
    TextView tvIncomeMerchantPromotion;
    @BindView(R.id.tv_income_goods_promotion)
    TextView tvIncomeGoodsPromotion;
    @BindView(R.id.tv_income_allied_goods_promotion)
    TextView tvIncomeUnionGoodsPromotion;
    @BindView(R.id.tv_income_enterprise_project)
    TextView tvIncomeEnterpriseProject;
    @BindView(R.id.tv_income_sm_goods_sale)
    TextView tvIncomeSMGoodsSale;

    /**
     * Stays null until the first statistics response arrives, and the withdraw branch of onClick
     * does nothing while it is null.
     */
    private WithdrawalStatisticBean mWithdrawalStatisticBean;// 缓存数据，重新申请提交完成后重新请求。

    /**
     * Runs the permission checks before the statistics request, so rows are already shown or left
     * as laid out when amounts arrive; the menu list is fetched again from the login manager for
     * each check.
     */
    @Override
    public void initFragment() {
        // contains(int) boxes the id to Integer, so these checks match only if getMenus holds
        // Integer ids. Rows are only ever made visible here, never hidden, so any row without its
        // id keeps whatever visibility the layout gives it.
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.INCOMES.PROJECT)) {//项目收益
            llIncomeProject.setVisibility(View.VISIBLE);
        }
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.INCOMES.TAKE_ORDERS)) {//回执销售
            llIncomeReceipt.setVisibility(View.VISIBLE);
        }
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.INCOMES.PROJECT_PROMOTION)) {//项目推广
            llIncomeProjectPromotion.setVisibility(View.VISIBLE);
        }
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.INCOMES.FLOW_PROMOTION)) {//流量推广
            llIncomeFlowPromotion.setVisibility(View.VISIBLE);
        }
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.INCOMES.MIDDLE_SALE)) {//中间销售
            llIncomeMiddleSale.setVisibility(View.VISIBLE);
        }
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.INCOMES.AD_POSITION_PROMOTION)) {//广告推广
            llIncomeAdPromotion.setVisibility(View.VISIBLE);
        }
        // This row is tested against a literal id rather than a UIPermissions constant, so changes
        // to those constants leave this check untouched.
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(134)) {// 广告推广任务
            llIncomeAdPromotionTask.setVisibility(View.VISIBLE);
        }
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.INCOMES.MERCHANT_SALE)) {// 商品销售
            llIncomeGoodsSale.setVisibility(View.VISIBLE);
        }
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.INCOMES.MERCHANT_PROMOTION)) {// 商家推广
            llIncomeMerchantPromotion.setVisibility(View.VISIBLE);
        }
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.INCOMES.GOODS_PROMOTION)) {// 商品推广
            llIncomeGoodsPromotion.setVisibility(View.VISIBLE);
        }
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.INCOMES.ALLIED_GOODS_PROMOTION)) {// 联盟商品推广
            llIncomeUnionGoodsPromotion.setVisibility(View.VISIBLE);
        }
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.INCOMES.ENTERPRISE_PROJECT)) {// 企业项目
            llIncomeEnterpriseProject.setVisibility(View.VISIBLE);
        }
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.INCOMES.SM_GOODS_SALE)) {// 自定义商品销售（商铺）
            llIncomeSMGoodsSale.setVisibility(View.VISIBLE);
        }

        // Without a network the request is skipped entirely: every amount keeps its layout text
        // and the cached bean stays null, so the withdraw button does nothing.
        if (ToolUtils.checkNetwork(this)) {
            presenter.getWithdrawalStatistic();
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    public WithdrawalContract.Presenter setPresenter() {
        return new WithdrawalPresenter(this);
    }

    /**
     * Handles each statistics response, both the first load and the refresh after a successful
     * apply. The cache is overwritten before any view is touched, so the withdraw check always
     * sees the newest balance. Every text view is filled whether or not its row is visible.
     */
    @Override
    public void getWithdrawalStatisticRet(final WithdrawalStatisticBean bean) {
        mWithdrawalStatisticBean = bean;

        // The withdrawable amount shown here is the same string the withdraw click parses for its
        // minimum check.
        tvWithdrawableIncome.setText(bean.getAccumulatedRevenue());
        tvTotalWithdrawal.setText(bean.getHasWithdrawalAccumulatedRevenue());

        tvIncomeProject.setText(bean.getProjectRevenue());
        tvIncomeProjectPromotion.setText(bean.getProjectPromotionRevenue());
        tvIncomeFlowPromotion.setText(bean.getFlowPromotionRevenue());
        tvIncomeReceipt.setText(bean.getReceiptSaleRevenue());
        tvIncomeMiddleSale.setText(bean.getMiddleSaleRevenue());
        tvIncomeAdPromotion.setText(bean.getAdTotalRevenue());

        // Getter names differ from the view names from here on; these lines are the only link
        // between a bean field and its row, so keep them in step with the layout ids.
        tvIncomeAdPromotionTask.setText(bean.getScanTgRevenue());
        tvIncomeGoodsSale.setText(bean.getBusinessmanTotalRevenue());
        tvIncomeMerchantPromotion.setText(bean.getBusinessmanSuperiorTotalRevenue());
        tvIncomeGoodsPromotion.setText(bean.getConsumerSuperiorTotalRevenue());
        tvIncomeUnionGoodsPromotion.setText(bean.getUnionConsumerSuperiorTotalRevenue());
        tvIncomeEnterpriseProject.setText(bean.getEnterpriseProjectTotalRevenue());
        tvIncomeSMGoodsSale.setText(bean.getShopProductTotalRevenue());
    }

    /**
     * Handles the three clickable views wired in WithdrawalActivity_ViewBinding; an id added here
     * also needs a listener there.
     */
    @OnClick({R.id.btn_back, R.id.tv_withdraw, R.id.tv_withdrawal_records})
    public void onClick(View view) {

        // When ToolUtils.isInvalidClick returns true, the click is dropped before any branch runs.
        if (ToolUtils.isInvalidClick()) return;

        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_withdraw:
                // Before the first statistics response there is nothing to pass on, so the click
                // is ignored.
                if (mWithdrawalStatisticBean == null) return;
                // The minimum is checked on the parsed amount: "0.85" gives 0.85 < 1 and shows the
                // tip dialog, while "1.00" passes. A null amount skips the check and opens the
                // apply screen anyway.
                if (mWithdrawalStatisticBean.getAccumulatedRevenue() != null && Float.parseFloat(mWithdrawalStatisticBean.getAccumulatedRevenue())<1) {
                    NordelinDialogs.showTipDialog(this, "提现说明", "可提现收入低于1元无法提现，请累计至1元以上再申请提现", "我知道了");
                    return;
                }
                // The cached bean travels as the "bean" extra, so its class must be Serializable
                // or Parcelable; the request code lets onActivityResult recognise the return.
                startActivityForResult(new Intent(this, WithdrawalApplyActivity.class).putExtra("bean", mWithdrawalStatisticBean), REQUEST_CODE_WITHDRAWAL_APPLY);
                break;
            case R.id.tv_withdrawal_records:
                startActivity(new Intent(this, WithdrawalRecordsActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the apply screen refreshes; a cancelled apply leaves the cached
        // amounts as they are. The loading indicator is shown before the request, and the response
        // replaces the cache through getWithdrawalStatisticRet.
        if (requestCode == REQUEST_CODE_WITHDRAWAL_APPLY && resultCode == Activity.RESULT_OK) {
            ToolUtils.showLoadingCanCancel(this);
            presenter.getWithdrawalStatistic();
        }
    }
}
