/*
 * Shows one day's income figures, one row per income kind. initDate reads the trade date from the
 * arguments and makes visible only the rows whose menu id appears in the logged-in user's menu
 * list; rows it does not enable keep their layout visibility. When the network is open, it asks
 * the presenter for that day's statistics, and setIncomeStatistic writes every figure, including
 * those in hidden rows. onClick sends some rows to a records screen with a numeric incomeType, and
 * the flow-promotion row to a tab of the host IncomesActivity.
 */
package com.nordelin.tjmy.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.bean.callback.IncomeStatisticBean;
import com.nordelin.tjmy.mvp.contract.TodayProfitContract;
import com.nordelin.tjmy.mvp.model.entity.UIPermissions;
import com.nordelin.tjmy.mvp.presenter.TodayProfitPresenter;
import com.nordelin.tjmy.ui.activity.CanWithdrawalSoonRecordsActivity;
import com.nordelin.tjmy.ui.activity.IncomesActivity;
import com.nordelin.tjmy.utils.ToolUtils;

import java.util.List;

/**
 * 收入明细：某一天各类收益的统计，按菜单权限显示对应的收益项
 */
public class IncomesSubFragment extends BaseFragment<TodayProfitContract.Presenter> implements TodayProfitContract.View {
    /**
     * Each income kind has a row container whose visibility is controlled by a menu id, and a text
     * view for its figure; the two groups pair up by their id suffix.
     */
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
     * 统计日期 yyyy-MM-dd
     */
    private String mTradeDate;

    /**
     * The date is stored in the arguments so it survives the system re-creating the fragment;
     * initDate reads it back from there.
     */
    public static IncomesSubFragment newInstance(String tradeDate) {
        IncomesSubFragment fragment = new IncomesSubFragment();
        Bundle args = new Bundle();
        args.putString("tradeDate", tradeDate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_incomes_sub;
    }

    @Override
    public TodayProfitContract.Presenter setPresenter() {
        return new TodayProfitPresenter(this);
    }

    @Override
    public void initDate() {
        // A fragment created without newInstance has no arguments and sends a null date to the
        // presenter.
        mTradeDate = getArguments() == null ? null : getArguments().getString("tradeDate");
        // Requires a logged-in user whose personal info is available, because the result is used
        // directly.
        List<Integer> menus = NordelinLoginManager.getInstance().getPersonalInfo().getMenus();
        showIfMenu(menus, UIPermissions.SPACE_MGT.INCOMES.PROJECT, llIncomeProject);
        showIfMenu(menus, UIPermissions.SPACE_MGT.INCOMES.TAKE_ORDERS, llIncomeReceipt);
        showIfMenu(menus, UIPermissions.SPACE_MGT.INCOMES.PROJECT_PROMOTION, llIncomeProjectPromotion);
        showIfMenu(menus, UIPermissions.SPACE_MGT.INCOMES.FLOW_PROMOTION, llIncomeFlowPromotion);
        showIfMenu(menus, UIPermissions.SPACE_MGT.INCOMES.MIDDLE_SALE, llIncomeMiddleSale);
        showIfMenu(menus, UIPermissions.SPACE_MGT.INCOMES.AD_POSITION_PROMOTION, llIncomeAdPromotion);
        // The task row is controlled by the literal id 134 rather than a UIPermissions constant.
        showIfMenu(menus, 134, llIncomeAdPromotionTask);
        showIfMenu(menus, UIPermissions.SPACE_MGT.INCOMES.MERCHANT_SALE, llIncomeGoodsSale);
        showIfMenu(menus, UIPermissions.SPACE_MGT.INCOMES.MERCHANT_PROMOTION, llIncomeMerchantPromotion);
        showIfMenu(menus, UIPermissions.SPACE_MGT.INCOMES.GOODS_PROMOTION, llIncomeGoodsPromotion);
        showIfMenu(menus, UIPermissions.SPACE_MGT.INCOMES.ALLIED_GOODS_PROMOTION, llIncomeUnionGoodsPromotion);
        showIfMenu(menus, UIPermissions.SPACE_MGT.INCOMES.ENTERPRISE_PROJECT, llIncomeEnterpriseProject);
        showIfMenu(menus, UIPermissions.SPACE_MGT.INCOMES.SM_GOODS_SALE, llIncomeSMGoodsSale);
        // Without network no request is made, and the figure texts keep whatever the layout gives
        // them.
        if (ToolUtils.isOpenNetwork(getContext())) {
            presenter.getIncomeStatistic(mTradeDate);
        }
    }

    /**
     * Only ever makes a row visible: with a null list or a missing id the row keeps its layout
     * visibility, so calling this twice is harmless.
     */
    private void showIfMenu(List<Integer> menus, int menuId, View row) {
        if (menus != null && menus.contains(menuId)) {
            row.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rows with no case below, such as project or receipt, do nothing when tapped.
     */
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            // Switching tabs happens only when the host is IncomesActivity; in any other host this
            // click does nothing.
            case R.id.ll_income_flow_promotion:
                // 流量推广收入的记录在收入页的“流量推广”页签
                if (getActivity() instanceof IncomesActivity) {
                    ((IncomesActivity) getActivity()).showFlowPromotionIncomes();
                }
                break;
            case R.id.ll_income_goods_sale:
                // Each records row opens the same CanWithdrawalSoonRecordsActivity and differs
                // only in the incomeType extra: 7 for goods sale, 8 for merchant promotion, 9 for
                // goods promotion, 10 for allied goods promotion and 12 for the sm goods sale row.
                startActivity(new Intent(getContext(), CanWithdrawalSoonRecordsActivity.class).putExtra("incomeType", 7));
                break;
            case R.id.ll_income_merchant_promotion:
                startActivity(new Intent(getContext(), CanWithdrawalSoonRecordsActivity.class).putExtra("incomeType", 8));
                break;
            case R.id.ll_income_goods_promotion:
                startActivity(new Intent(getContext(), CanWithdrawalSoonRecordsActivity.class).putExtra("incomeType", 9));
                break;
            case R.id.ll_income_allied_goods_promotion:
                startActivity(new Intent(getContext(), CanWithdrawalSoonRecordsActivity.class).putExtra("incomeType", 10));
                break;
            case R.id.ll_income_sm_goods_sale:
                startActivity(new Intent(getContext(), CanWithdrawalSoonRecordsActivity.class).putExtra("incomeType", 12));
                break;
            default:
                break;
        }
    }

    /**
     * The getter names do not match the row names one to one. The ad row shows getAdTotalRevenue
     * and the ad task row getScanTgRevenue. The goods-sale row shows the businessman total and
     * merchant promotion the businessman superior total. Goods promotion and allied goods
     * promotion show the consumer and union consumer superior totals, and the sm goods row the
     * shop product total. Values are shown as returned, without formatting.
     */
    @Override
    public void setIncomeStatistic(IncomeStatisticBean bean) {
        tvIncomeProject.setText(bean.getProjectRevenue());
        tvIncomeProjectPromotion.setText(bean.getProjectPromotionRevenue());
        tvIncomeFlowPromotion.setText(bean.getFlowPromotionRevenue());
        tvIncomeReceipt.setText(bean.getReceiptSaleRevenue());
        tvIncomeMiddleSale.setText(bean.getMiddleSaleRevenue());
        tvIncomeAdPromotion.setText(bean.getAdTotalRevenue());
        tvIncomeAdPromotionTask.setText(bean.getScanTgRevenue());
        tvIncomeGoodsSale.setText(bean.getBusinessmanTotalRevenue());
        tvIncomeMerchantPromotion.setText(bean.getBusinessmanSuperiorTotalRevenue());
        tvIncomeGoodsPromotion.setText(bean.getConsumerSuperiorTotalRevenue());
        tvIncomeUnionGoodsPromotion.setText(bean.getUnionConsumerSuperiorTotalRevenue());
        tvIncomeEnterpriseProject.setText(bean.getEnterpriseProjectTotalRevenue());
        tvIncomeSMGoodsSale.setText(bean.getShopProductTotalRevenue());
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    /**
     * A failed request leaves every figure as it was and shows no message.
     */
    @Override
    public void getError(Throwable error) {
    }
}
