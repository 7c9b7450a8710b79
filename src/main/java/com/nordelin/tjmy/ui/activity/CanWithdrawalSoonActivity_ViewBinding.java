/*
 * Connects CanWithdrawalSoonActivity's annotated fields and click handler to the views in its
 * layout. The constructor binds the total and the five amount TextViews as typed fields. It binds
 * the five income rows as LinearLayout fields that also get click listeners, and the back button
 * as a click source only. Every listener passes the clicked view to the activity's onClick. The
 * six clickable views are also kept here so that unbind, which may run only once, can remove their
 * listeners after clearing the activity's fields.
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

public class CanWithdrawalSoonActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which reads it first to reject a second call.
     */
    private CanWithdrawalSoonActivity target;
    /**
     * There is one field for each view that has a listener. llIncomeAlliedGoodsPromotionView pairs
     * with the activity's llIncomeUnionGoodsPromotion field.
     */
    private View llIncomeGoodsSaleView;
    private View llIncomeMerchantPromotionView;
    private View llIncomeGoodsPromotionView;
    private View llIncomeAlliedGoodsPromotionView;
    private View llIncomeSmGoodsSaleView;
    /**
     * The back button is held only here, because the activity has no field for it.
     */
    private View btnBackView;

    @UiThread
    public CanWithdrawalSoonActivity_ViewBinding(CanWithdrawalSoonActivity target) {
        // Searches the whole decor view, so no separate root view is needed to bind the activity's
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CanWithdrawalSoonActivity_ViewBinding(final CanWithdrawalSoonActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and type-checks the view in one step. A missing id, or a
        // view that is not a TextView, throws IllegalStateException with the field description.
        target.tvCanWithdrawalSoon = Utils.findRequiredViewAsType(source, R.id.tv_can_withdrawal_soon, "field 'tvCanWithdrawalSoon'", TextView.class);
        // Each row needs both a field and a listener. The view is found once, cast for the
        // activity field, and kept untyped here for unbind.
        view = Utils.findRequiredView(source, R.id.ll_income_goods_sale, "field 'llIncomeGoodsSale' and method 'onClick'");
        target.llIncomeGoodsSale = Utils.castView(view, R.id.ll_income_goods_sale, "field 'llIncomeGoodsSale'", LinearLayout.class);
        llIncomeGoodsSaleView = view;
        // Forwards only the clicks the debouncing listener lets through. The activity's onClick
        // then applies its own ToolUtils.isInvalidClick check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        view = Utils.findRequiredView(source, R.id.ll_income_merchant_promotion, "field 'llIncomeMerchantPromotion' and method 'onClick'");
        target.llIncomeMerchantPromotion = Utils.castView(view, R.id.ll_income_merchant_promotion, "field 'llIncomeMerchantPromotion'", LinearLayout.class);
        llIncomeMerchantPromotionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        view = Utils.findRequiredView(source, R.id.ll_income_goods_promotion, "field 'llIncomeGoodsPromotion' and method 'onClick'");
        target.llIncomeGoodsPromotion = Utils.castView(view, R.id.ll_income_goods_promotion, "field 'llIncomeGoodsPromotion'", LinearLayout.class);
        llIncomeGoodsPromotionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        view = Utils.findRequiredView(source, R.id.ll_income_allied_goods_promotion, "field 'llIncomeUnionGoodsPromotion' and method 'onClick'");
        target.llIncomeUnionGoodsPromotion = Utils.castView(view, R.id.ll_income_allied_goods_promotion, "field 'llIncomeUnionGoodsPromotion'", LinearLayout.class);
        llIncomeAlliedGoodsPromotionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        view = Utils.findRequiredView(source, R.id.ll_income_sm_goods_sale, "field 'llIncomeSMGoodsSale' and method 'onClick'");
        target.llIncomeSMGoodsSale = Utils.castView(view, R.id.ll_income_sm_goods_sale, "field 'llIncomeSMGoodsSale'", LinearLayout.class);
        llIncomeSmGoodsSaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        // The amount views are bound after the rows. Their order does not matter, because every
        // lookup starts from source.
        target.tvIncomeGoodsSale = Utils.findRequiredViewAsType(source, R.id.tv_income_goods_sale, "field 'tvIncomeGoodsSale'", TextView.class);
        target.tvIncomeMerchantPromotion = Utils.findRequiredViewAsType(source, R.id.tv_income_merchant_promotion, "field 'tvIncomeMerchantPromotion'", TextView.class);
        target.tvIncomeGoodsPromotion = Utils.findRequiredViewAsType(source, R.id.tv_income_goods_promotion, "field 'tvIncomeGoodsPromotion'", TextView.class);
        target.tvIncomeUnionGoodsPromotion = Utils.findRequiredViewAsType(source, R.id.tv_income_allied_goods_promotion, "field 'tvIncomeUnionGoodsPromotion'", TextView.class);
        target.tvIncomeSMGoodsSale = Utils.findRequiredViewAsType(source, R.id.tv_income_sm_goods_sale, "field 'tvIncomeSMGoodsSale'", TextView.class);
        // The back button is bound for clicks only, matching its place in the activity's @OnClick
        // list with no @BindView.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CanWithdrawalSoonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are cleared first, then each listener is removed before its stored
        // view is dropped. After that the anonymous listeners, which captured target, can no
        // longer reach the activity.
        target.tvCanWithdrawalSoon = null;
        target.llIncomeGoodsSale = null;
        target.llIncomeMerchantPromotion = null;
        target.llIncomeGoodsPromotion = null;
        target.llIncomeUnionGoodsPromotion = null;
        target.llIncomeSMGoodsSale = null;
        target.tvIncomeGoodsSale = null;
        target.tvIncomeMerchantPromotion = null;
        target.tvIncomeGoodsPromotion = null;
        target.tvIncomeUnionGoodsPromotion = null;
        target.tvIncomeSMGoodsSale = null;

        llIncomeGoodsSaleView.setOnClickListener(null);
        llIncomeGoodsSaleView = null;
        llIncomeMerchantPromotionView.setOnClickListener(null);
        llIncomeMerchantPromotionView = null;
        llIncomeGoodsPromotionView.setOnClickListener(null);
        llIncomeGoodsPromotionView = null;
        llIncomeAlliedGoodsPromotionView.setOnClickListener(null);
        llIncomeAlliedGoodsPromotionView = null;
        llIncomeSmGoodsSaleView.setOnClickListener(null);
        llIncomeSmGoodsSaleView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
