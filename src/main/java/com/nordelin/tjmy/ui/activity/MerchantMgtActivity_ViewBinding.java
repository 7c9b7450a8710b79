/*
 * Wires MerchantMgtActivity's three count TextViews by id and sends clicks from the back button
 * and six rows to the activity's onClick, which switches on the view id. The click views are kept
 * here so unbind can detach their listeners, and every listener is debounced.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class MerchantMgtActivity_ViewBinding implements Unbinder {
  private MerchantMgtActivity target;

  /**
   * References kept only for unbind; the activity never receives these views from this binding.
   */
  private View btnBackView;
  private View llOnOfferView;
  private View llInWarehouseView;
  private View llSoldOutView;
  private View llReleaseMerchantView;
  private View llOrderMgtView;
  private View llClerkMgtView;

  @UiThread
  public MerchantMgtActivity_ViewBinding(MerchantMgtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantMgtActivity_ViewBinding(final MerchantMgtActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a view of another class throws with the quoted field name.
    target.tvOnOfferCount = Utils.findRequiredViewAsType(source, R.id.tv_on_offer_count, "field 'tvOnOfferCount'", TextView.class);
    target.tvInWarehouseCount = Utils.findRequiredViewAsType(source, R.id.tv_in_warehouse_count, "field 'tvInWarehouseCount'", TextView.class);
    target.tvSoldOutCount = Utils.findRequiredViewAsType(source, R.id.tv_sold_out_count, "field 'tvSoldOutCount'", TextView.class);
    // Back button: onClick answers by calling onBackPressed.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // On-offer row: onClick opens MerchandiseMgtActivity with index 0.
    view = Utils.findRequiredView(source, R.id.ll_on_offer, "method 'onClick'");
    llOnOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // In-warehouse row: onClick opens the same list with index 1.
    view = Utils.findRequiredView(source, R.id.ll_in_warehouse, "method 'onClick'");
    llInWarehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Sold-out row: onClick passes index 2.
    view = Utils.findRequiredView(source, R.id.ll_sold_out, "method 'onClick'");
    llSoldOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Release row: onClick starts MerchandiseReleaseActivity for a result, which later drives the
    // stats refresh.
    view = Utils.findRequiredView(source, R.id.ll_release_merchant, "method 'onClick'");
    llReleaseMerchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Order-management row: onClick opens MerchandiseOrdersMgtActivity.
    view = Utils.findRequiredView(source, R.id.ll_order_mgt, "method 'onClick'");
    llOrderMgtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clerk_mgt, "method 'onClick'");
    llClerkMgtView = view;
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
    MerchantMgtActivity target = this.target;
    // Fails on a second call; target is cleared first so repeat calls are caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the count views so the activity no longer refers to them.
    target.tvOnOfferCount = null;
    target.tvInWarehouseCount = null;
    target.tvSoldOutCount = null;

    // Each listener is removed before its reference is dropped, so the views stop calling onClick
    // on this activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llOnOfferView.setOnClickListener(null);
    llOnOfferView = null;
    llInWarehouseView.setOnClickListener(null);
    llInWarehouseView = null;
    llSoldOutView.setOnClickListener(null);
    llSoldOutView = null;
    llReleaseMerchantView.setOnClickListener(null);
    llReleaseMerchantView = null;
    llOrderMgtView.setOnClickListener(null);
    llOrderMgtView = null;
    llClerkMgtView.setOnClickListener(null);
    llClerkMgtView = null;
  }
}
