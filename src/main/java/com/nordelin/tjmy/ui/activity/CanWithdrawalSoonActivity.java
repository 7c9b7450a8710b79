/*
 * Shows the amounts waiting to be withdrawn, split by income source, and opens a records list for
 * each source. initFragment reveals only the income rows whose menu permission the logged-in user
 * holds. If the network is available, it then asks the presenter for the statistics. The presenter
 * answers through getCanWithdrawalSoonStatisticRet, which fills in the total and the five
 * per-source amounts. Tapping a row starts CanWithdrawalSoonRecordsActivity with that source's
 * incomeType code.
 */
package com.nordelin.tjmy.ui.activity;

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
import com.nordelin.tjmy.mvp.contract.CanWithdrawalSoonContract;
import com.nordelin.tjmy.mvp.model.entity.UIPermissions;
import com.nordelin.tjmy.mvp.presenter.CanWithdrawalSoonPresenter;
import com.nordelin.tjmy.utils.ToolUtils;

/**
 * 待提现
 */
public class CanWithdrawalSoonActivity
        extends BaseActivity<CanWithdrawalSoonContract.Presenter>
        implements CanWithdrawalSoonContract.View {


    @BindView(R.id.tv_can_withdrawal_soon)
    TextView tvCanWithdrawalSoon;
    @BindView(R.id.ll_income_goods_sale)
    LinearLayout llIncomeGoodsSale;
    @BindView(R.id.ll_income_merchant_promotion)
    LinearLayout llIncomeMerchantPromotion;
    @BindView(R.id.ll_income_goods_promotion)
    LinearLayout llIncomeGoodsPromotion;
    @BindView(R.id.ll_income_allied_goods_promotion)
    LinearLayout llIncomeUnionGoodsPromotion;
    @BindView(R.id.ll_income_sm_goods_sale)
    LinearLayout llIncomeSMGoodsSale;
    @BindView(R.id.tv_income_goods_sale)
    TextView tvIncomeGoodsSale;
    @BindView(R.id.tv_income_merchant_promotion)
    TextView tvIncomeMerchantPromotion;
    @BindView(R.id.tv_income_goods_promotion)
    TextView tvIncomeGoodsPromotion;
    @BindView(R.id.tv_income_allied_goods_promotion)
    TextView tvIncomeUnionGoodsPromotion;
    @BindView(R.id.tv_income_sm_goods_sale)
    TextView tvIncomeSMGoodsSale;
    /**
     * 统计的缓存
     */
    private WithdrawalStatisticBean mWithdrawalStatisticBean;

    /**
     * Each permission check can only make a row VISIBLE, never hide one, so a row without its
     * permission keeps the visibility the layout gave it. The personal info and its menu list are
     * fetched again for every check and must not be null, or this method throws.
     */
    @Override
    public void initFragment() {
        //根据菜单权限显示对应的收益项
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.INCOMES.MERCHANT_SALE)) {
            llIncomeGoodsSale.setVisibility(View.VISIBLE);
        }
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.INCOMES.MERCHANT_PROMOTION)) {
            llIncomeMerchantPromotion.setVisibility(View.VISIBLE);
        }
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.INCOMES.GOODS_PROMOTION)) {
            llIncomeGoodsPromotion.setVisibility(View.VISIBLE);
        }

        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.INCOMES.ALLIED_GOODS_PROMOTION)) {
            llIncomeUnionGoodsPromotion.setVisibility(View.VISIBLE);
        }

        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.INCOMES.SM_GOODS_SALE)) {
            llIncomeSMGoodsSale.setVisibility(View.VISIBLE);
        }

        // With no network no request is sent, and the amount views keep the layout's initial text.
        // Nothing in this class retries the request later.
        if (ToolUtils.checkNetwork(this)) {
            presenter.getCanWithdrawalSoonStatistic();
        }
    }

    /**
     * Each call builds a new CanWithdrawalSoonPresenter with this activity as its view.
     */
    @Override
    public CanWithdrawalSoonContract.Presenter setPresenter() {
        return new CanWithdrawalSoonPresenter(this);
    }

    /**
     * Result callback for the statistics request. bean must not be null, because a getter is
     * called on it for every amount. Amounts are written even for rows that are hidden.
     */
    @Override
    public void getCanWithdrawalSoonStatisticRet(WithdrawalStatisticBean bean) {
        mWithdrawalStatisticBean = bean;
        tvCanWithdrawalSoon.setText(bean.getAccumulatedRevenue());
        tvIncomeGoodsSale.setText(bean.getBusinessmanTotalRevenue());
        tvIncomeMerchantPromotion.setText(bean.getBusinessmanSuperiorTotalRevenue());
        tvIncomeGoodsPromotion.setText(bean.getConsumerSuperiorTotalRevenue());
        tvIncomeUnionGoodsPromotion.setText(bean.getUnionConsumerSuperiorTotalRevenue());
        tvIncomeSMGoodsSale.setText(bean.getShopProductTotalRevenue());
    }

    @OnClick({
            R.id.btn_back
            , R.id.ll_income_goods_sale
            , R.id.ll_income_merchant_promotion
            , R.id.ll_income_goods_promotion
            , R.id.ll_income_allied_goods_promotion
            , R.id.ll_income_sm_goods_sale
    })
    public void onClick(View view) {
        // Returns without doing anything when ToolUtils.isInvalidClick reports true. This check
        // comes on top of the debouncing done by the binding's listeners.
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            // The five rows map to fixed incomeType extras, 7, 8, 9, 10 and 12, in the order they
            // appear here. They are plain int literals with no named constants behind them.
            case R.id.ll_income_goods_sale:
                //商品销售收益（309）
                startActivity(new Intent(this, CanWithdrawalSoonRecordsActivity.class)
                        .putExtra("incomeType", 7));
                break;
            case R.id.ll_income_merchant_promotion:
                //商家推广收益（311）
                startActivity(new Intent(this, CanWithdrawalSoonRecordsActivity.class)
                        .putExtra("incomeType", 8));
                break;
            case R.id.ll_income_goods_promotion:
                //商品推广收益（312）
                startActivity(new Intent(this, CanWithdrawalSoonRecordsActivity.class)
                        .putExtra("incomeType", 9));
                break;
            case R.id.ll_income_allied_goods_promotion:
                //联盟商品推广收益(397)
                startActivity(new Intent(this, CanWithdrawalSoonRecordsActivity.class)
                        .putExtra("incomeType", 10));
                break;
            case R.id.ll_income_sm_goods_sale:
                //自营商城商品销售收益(521)
                startActivity(new Intent(this, CanWithdrawalSoonRecordsActivity.class)
                        .putExtra("incomeType", 12));
                break;
            // Any other id does nothing. The binding wires only the six ids listed in @OnClick to
            // this method.
            default:
                break;
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_canwithdrawalsoon;
    }
}
