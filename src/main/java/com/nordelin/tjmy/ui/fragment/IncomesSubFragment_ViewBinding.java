/*
 * Binds an IncomesSubFragment to its inflated layout. The constructor finds thirteen LinearLayout
 * rows and thirteen TextViews in the source view and writes them into the fragment's fields. It
 * routes a click on any row to the fragment's one onClick(View). Each clickable row is also kept
 * in a field here so unbind can later remove its listener. Binding happens once, in the
 * constructor; unbind may run once, and clears both the fragment's view fields and the row
 * listeners.
 */
package com.nordelin.tjmy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

/**
 * Implements Unbinder so whoever created this binding can release every view reference it set up
 * by calling unbind() once.
 */
public class IncomesSubFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, which is how a second unbind call is
   * detected and rejected.
   */
  private IncomesSubFragment target;

  /**
   * Each of the thirteen View fields named like this holds one clickable row whose listener was
   * set in the constructor. They are the only handles unbind has for removing those listeners,
   * because the fragment's own fields are nulled first.
   */
  private View view2131231578;

  private View view2131231580;

  private View view2131231579;

  private View view2131231573;

  private View view2131231577;

  private View view2131231569;

  private View view2131231570;

  private View view2131231575;

  private View view2131231576;

  private View view2131231574;

  private View view2131231571;

  private View view2131231572;

  private View view2131231581;

  /**
   * Must run on the main thread because it reads views and attaches click listeners.
   */
  @UiThread
  public IncomesSubFragment_ViewBinding(final IncomesSubFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source, and the description string names the
    // field and method in that error. Every lookup here is required, so a layout lacking any of
    // the twenty-six ids makes construction fail.
    view = Utils.findRequiredView(source, R.id.ll_income_project, "field 'llIncomeProject' and method 'onClick'");
    // castView reuses the view just found and fails with the field description if it is not a
    // LinearLayout.
    target.llIncomeProject = Utils.castView(view, R.id.ll_income_project, "field 'llIncomeProject'", LinearLayout.class);
    view2131231578 = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // runs. A fast double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every row calls the same onClick, so the fragment must tell rows apart by clickedView's
        // id. Adding a row means handling its id there.
        target.onClick(clickedView);
      }
    });
    // Same pattern as above for the receipt row: lookup, cast, remember for unbind, attach the
    // shared click handler.
    view = Utils.findRequiredView(source, R.id.ll_income_receipt, "field 'llIncomeReceipt' and method 'onClick'");
    target.llIncomeReceipt = Utils.castView(view, R.id.ll_income_receipt, "field 'llIncomeReceipt'", LinearLayout.class);
    view2131231580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income_project_promotion, "field 'llIncomeProjectPromotion' and method 'onClick'");
    target.llIncomeProjectPromotion = Utils.castView(view, R.id.ll_income_project_promotion, "field 'llIncomeProjectPromotion'", LinearLayout.class);
    view2131231579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income_flow_promotion, "field 'llIncomeFlowPromotion' and method 'onClick'");
    target.llIncomeFlowPromotion = Utils.castView(view, R.id.ll_income_flow_promotion, "field 'llIncomeFlowPromotion'", LinearLayout.class);
    view2131231573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income_middle_sale, "field 'llIncomeMiddleSale' and method 'onClick'");
    target.llIncomeMiddleSale = Utils.castView(view, R.id.ll_income_middle_sale, "field 'llIncomeMiddleSale'", LinearLayout.class);
    view2131231577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income_ad_promotion, "field 'llIncomeAdPromotion' and method 'onClick'");
    target.llIncomeAdPromotion = Utils.castView(view, R.id.ll_income_ad_promotion, "field 'llIncomeAdPromotion'", LinearLayout.class);
    view2131231569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income_ad_promotion_task, "field 'llIncomeAdPromotionTask' and method 'onClick'");
    target.llIncomeAdPromotionTask = Utils.castView(view, R.id.ll_income_ad_promotion_task, "field 'llIncomeAdPromotionTask'", LinearLayout.class);
    view2131231570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income_goods_sale, "field 'llIncomeGoodsSale' and method 'onClick'");
    target.llIncomeGoodsSale = Utils.castView(view, R.id.ll_income_goods_sale, "field 'llIncomeGoodsSale'", LinearLayout.class);
    view2131231575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income_merchant_promotion, "field 'llIncomeMerchantPromotion' and method 'onClick'");
    target.llIncomeMerchantPromotion = Utils.castView(view, R.id.ll_income_merchant_promotion, "field 'llIncomeMerchantPromotion'", LinearLayout.class);
    view2131231576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income_goods_promotion, "field 'llIncomeGoodsPromotion' and method 'onClick'");
    target.llIncomeGoodsPromotion = Utils.castView(view, R.id.ll_income_goods_promotion, "field 'llIncomeGoodsPromotion'", LinearLayout.class);
    view2131231574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The field is named llIncomeUnionGoodsPromotion but is bound to the
    // ll_income_allied_goods_promotion id. Renaming either side must keep this pairing.
    view = Utils.findRequiredView(source, R.id.ll_income_allied_goods_promotion, "field 'llIncomeUnionGoodsPromotion' and method 'onClick'");
    target.llIncomeUnionGoodsPromotion = Utils.castView(view, R.id.ll_income_allied_goods_promotion, "field 'llIncomeUnionGoodsPromotion'", LinearLayout.class);
    view2131231571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Enterprise project row, wired the same way. Its view is kept in view2131231572 for unbind.
    view = Utils.findRequiredView(source, R.id.ll_income_enterprise_project, "field 'llIncomeEnterpriseProject' and method 'onClick'");
    target.llIncomeEnterpriseProject = Utils.castView(view, R.id.ll_income_enterprise_project, "field 'llIncomeEnterpriseProject'", LinearLayout.class);
    view2131231572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Last clickable row. Any row added after it also needs a matching View field and a matching
    // release in unbind.
    view = Utils.findRequiredView(source, R.id.ll_income_sm_goods_sale, "field 'llIncomeSMGoodsSale' and method 'onClick'");
    target.llIncomeSMGoodsSale = Utils.castView(view, R.id.ll_income_sm_goods_sale, "field 'llIncomeSMGoodsSale'", LinearLayout.class);
    view2131231581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The TextViews are looked up and cast in one step and get no listener. That is why no extra
    // field keeps them and unbind only nulls them.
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
    // The field name and the allied id differ in the same way as the matching row above.
    target.tvIncomeUnionGoodsPromotion = Utils.findRequiredViewAsType(source, R.id.tv_income_allied_goods_promotion, "field 'tvIncomeUnionGoodsPromotion'", TextView.class);
    target.tvIncomeEnterpriseProject = Utils.findRequiredViewAsType(source, R.id.tv_income_enterprise_project, "field 'tvIncomeEnterpriseProject'", TextView.class);
    target.tvIncomeSMGoodsSale = Utils.findRequiredViewAsType(source, R.id.tv_income_sm_goods_sale, "field 'tvIncomeSMGoodsSale'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before anything else. A second call then throws
    // IllegalStateException at once, instead of failing later on the already-nulled view fields.
    IncomesSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the fragment's view fields are null. Fragment code that touches them after unbind
    // gets a NullPointerException, so unbind belongs where the fragment's views are being
    // destroyed.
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
    // Text fields are cleared in the same order they were bound in the constructor.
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

    // Removing the listener matters because each anonymous listener captures the final target
    // parameter. Without this the row would keep the fragment reachable after unbind.
    view2131231578.setOnClickListener(null);
    view2131231578 = null;
    view2131231580.setOnClickListener(null);
    view2131231580 = null;
    view2131231579.setOnClickListener(null);
    view2131231579 = null;
    view2131231573.setOnClickListener(null);
    view2131231573 = null;
    view2131231577.setOnClickListener(null);
    view2131231577 = null;
    view2131231569.setOnClickListener(null);
    view2131231569 = null;
    view2131231570.setOnClickListener(null);
    view2131231570 = null;
    view2131231575.setOnClickListener(null);
    view2131231575 = null;
    view2131231576.setOnClickListener(null);
    view2131231576 = null;
    view2131231574.setOnClickListener(null);
    view2131231574 = null;
    view2131231571.setOnClickListener(null);
    view2131231571 = null;
    view2131231572.setOnClickListener(null);
    view2131231572 = null;
    // The last of thirteen listener removals, one for each row bound in the constructor. The two
    // lists must stay in step when rows are added or removed.
    view2131231581.setOnClickListener(null);
    view2131231581 = null;
  }
}
