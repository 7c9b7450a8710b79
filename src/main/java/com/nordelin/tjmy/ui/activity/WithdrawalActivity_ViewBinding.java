/*
 * Connects WithdrawalActivity's annotated fields and click handler to views found under a root
 * view, and undoes the connection in unbind. The one-argument constructor uses the activity's
 * decor view as that root. Each field is looked up by id and type. The three clickable views then
 * get listeners that forward to the activity's onClick, and are kept so unbind can detach them.
 * unbind nulls the activity reference, every view field and those listeners, and may run only
 * once.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks bindings as already
   * cleared.
   */
  private WithdrawalActivity target;

  /**
   * Held only so unbind can remove the listener set on it; the same holds for the two fields
   * below.
   */
  private View viewBtnBack;

  private View viewTvWithdraw;

  private View viewTvWithdrawalRecords;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Uses the whole window's view tree as the search root, so every bound id must exist somewhere
    // in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or its view is not of the given class; the quoted
    // field name only labels that error. Declaring one of these fields as another widget type
    // makes the call fail at bind time.
    target.tvWithdrawableIncome = Utils.findRequiredViewAsType(source, R.id.tv_withdrawable_income, "field 'tvWithdrawableIncome'", TextView.class);
    target.tvTotalWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_total_withdrawal, "field 'tvTotalWithdrawal'", TextView.class);
    target.llIncomeProject = Utils.findRequiredViewAsType(source, R.id.ll_income_project, "field 'llIncomeProject'", LinearLayout.class);
    target.llIncomeReceipt = Utils.findRequiredViewAsType(source, R.id.ll_income_receipt, "field 'llIncomeReceipt'", LinearLayout.class);
    target.llIncomeProjectPromotion = Utils.findRequiredViewAsType(source, R.id.ll_income_project_promotion, "field 'llIncomeProjectPromotion'", LinearLayout.class);
    target.llIncomeFlowPromotion = Utils.findRequiredViewAsType(source, R.id.ll_income_flow_promotion, "field 'llIncomeFlowPromotion'", LinearLayout.class);
    target.llIncomeMiddleSale = Utils.findRequiredViewAsType(source, R.id.ll_income_middle_sale, "field 'llIncomeMiddleSale'", LinearLayout.class);
    target.llIncomeAdPromotion = Utils.findRequiredViewAsType(source, R.id.ll_income_ad_promotion, "field 'llIncomeAdPromotion'", LinearLayout.class);
    target.llIncomeAdPromotionTask = Utils.findRequiredViewAsType(source, R.id.ll_income_ad_promotion_task, "field 'llIncomeAdPromotionTask'", LinearLayout.class);
    target.llIncomeGoodsSale = Utils.findRequiredViewAsType(source, R.id.ll_income_goods_sale, "field 'llIncomeGoodsSale'", LinearLayout.class);
    target.llIncomeMerchantPromotion = Utils.findRequiredViewAsType(source, R.id.ll_income_merchant_promotion, "field 'llIncomeMerchantPromotion'", LinearLayout.class);
    target.llIncomeGoodsPromotion = Utils.findRequiredViewAsType(source, R.id.ll_income_goods_promotion, "field 'llIncomeGoodsPromotion'", LinearLayout.class);
    target.llIncomeUnionGoodsPromotion = Utils.findRequiredViewAsType(source, R.id.ll_income_allied_goods_promotion, "field 'llIncomeUnionGoodsPromotion'", LinearLayout.class);
    target.llIncomeEnterpriseProject = Utils.findRequiredViewAsType(source, R.id.ll_income_enterprise_project, "field 'llIncomeEnterpriseProject'", LinearLayout.class);
    target.llIncomeSMGoodsSale = Utils.findRequiredViewAsType(source, R.id.ll_income_sm_goods_sale, "field 'llIncomeSMGoodsSale'", LinearLayout.class);
    target.tvIncomeProject = Utils.findRequiredViewAsType(source, R.id.tv_income_project, "field 'tvIncomeProject'", TextView.class);
    target.tvIncomeProjectPromotion = Utils.findRequiredViewAsType(source, R.id.tv_income_project_promotion, "field 'tvIncomeProjectPromotion'", TextView.class);
    target.tvIncomeFlowPromotion = Utils.findRequiredViewAsType(source, R.id.tv_income_flow_promotion, "field 'tvIncomeFlowPromotion'", TextView.class);
    target.tvIncomeReceipt = Utils.findRequiredViewAsType(source, R.id.tv_income_receipt, "field 'tvIncomeReceipt'", TextView.class);
    target.tvIncomeMiddleSale = Utils.findRequiredViewAsType(source, R.id.tv_income_middle_sale, "field 'tvIncomeMiddleSale'", TextView.class);
    target.tvIncomeAdPromotion = Utils.findRequiredViewAsType(source, R.id.tv_income_ad_promotion, "field 'tvIncomeAdPromotion'", TextView.class);
    target.tvIncomeAdPromotionTask = Utils.findRequiredViewAsType(source, R.id.tv_income_ad_promotion_task, "field 'tvIncomeAdPromotionTask'", TextView.class);
    target.tvIncomeGoodsSale = Utils.findRequiredViewAsType(source, R.id.tv_income_goods_sale, "field 'tvIncomeGoodsSale'", TextView.class);
    target.tvIncomeMerchantPromotion = Utils.findRequiredViewAsType(source, R.id.tv_income_merchant_promotion, "field 'tvIncomeMerchantPromotion'", TextView.class);
    target.tvIncomeGoodsPromotion = Utils.findRequiredViewAsType(source, R.id.tv_income_goods_promotion, "field 'tvIncomeGoodsPromotion'", TextView.class);
    target.tvIncomeUnionGoodsPromotion = Utils.findRequiredViewAsType(source, R.id.tv_income_allied_goods_promotion, "field 'tvIncomeUnionGoodsPromotion'", TextView.class);
    target.tvIncomeEnterpriseProject = Utils.findRequiredViewAsType(source, R.id.tv_income_enterprise_project, "field 'tvIncomeEnterpriseProject'", TextView.class);
    target.tvIncomeSMGoodsSale = Utils.findRequiredViewAsType(source, R.id.tv_income_sm_goods_sale, "field 'tvIncomeSMGoodsSale'", TextView.class);
    // Click views need only exist, not be of a given type; the label names the handler in the
    // error.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables clicks
    // after the previous one, so rapid taps reach onClick once; the activity's own isInvalidClick
    // check runs after this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners forward the clicked view, so onClick tells them apart by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
    viewTvWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_records, "method 'onClick'");
    viewTvWithdrawalRecords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding keeps no reference to the activity afterwards.
    this.target = null;

    // Nulling the fields drops the activity's hold on the views; activity code that touches them
    // after unbind gets a NullPointerException.
    target.tvWithdrawableIncome = null;
    target.tvTotalWithdrawal = null;
    target.llIncomeProject = null;
    target.llIncomeReceipt = null;
    target.llIncomeProjectPromotion = null;
    target.llIncomeFlowPromotion = null;
    target.llIncomeMiddleSale = null;
    target.llIncomeAdPromotion = null;
    target.llIncomeAdPromotionTask = null;
    target.llIncomeGoodsSale = null;
    target.llIncomeMerchantPromotion = null;
    target.llIncomeGoodsPromotion = null;
    target.llIncomeUnionGoodsPromotion = null;
    target.llIncomeEnterpriseProject = null;
    target.llIncomeSMGoodsSale = null;
    target.tvIncomeProject = null;
    target.tvIncomeProjectPromotion = null;
    target.tvIncomeFlowPromotion = null;
    target.tvIncomeReceipt = null;
    target.tvIncomeMiddleSale = null;
    target.tvIncomeAdPromotion = null;
    target.tvIncomeAdPromotionTask = null;
    target.tvIncomeGoodsSale = null;
    target.tvIncomeMerchantPromotion = null;
    target.tvIncomeGoodsPromotion = null;
    target.tvIncomeUnionGoodsPromotion = null;
    target.tvIncomeEnterpriseProject = null;
    target.tvIncomeSMGoodsSale = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity through them.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewTvWithdraw.setOnClickListener(null);
    viewTvWithdraw = null;
    viewTvWithdrawalRecords.setOnClickListener(null);
    viewTvWithdrawalRecords = null;
  }
}
