/*
 * Binds AdWalletActivity's balance text and wires five clickable views (back, recharge, expense
 * record, orders and coupon exchange) to target.onClick through debouncing listeners. Each lookup
 * throws when its id is missing. The clicked views are held in fields so that unbind can remove
 * their listeners, and unbind clears the target once and throws on a second call.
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

public class AdWalletActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a null here is how unbind detects a repeat call.
   */
  private AdWalletActivity target;

  /**
   * These views are kept only so that unbind can detach their listeners.
   */
  private View btnBackView;

  private View tvRechargeView;

  private View llExpenseRecordView;

  private View llAdOrdersView;

  private View llAdCouponExchangeView;

  @UiThread
  public AdWalletActivity_ViewBinding(AdWalletActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdWalletActivity_ViewBinding(final AdWalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // Back is bound only as a click target and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_expense_record, "method 'onClick'");
    llExpenseRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ad_orders, "method 'onClick'");
    llAdOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ad_coupon_exchange, "method 'onClick'");
    llAdCouponExchangeView = view;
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
    AdWalletActivity target = this.target;
    // Throws on a second unbind instead of ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;

    // Clearing each listener drops the views' references to the activity, which the anonymous
    // listeners hold.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    llExpenseRecordView.setOnClickListener(null);
    llExpenseRecordView = null;
    llAdOrdersView.setOnClickListener(null);
    llAdOrdersView = null;
    llAdCouponExchangeView.setOnClickListener(null);
    llAdCouponExchangeView = null;
  }
}
