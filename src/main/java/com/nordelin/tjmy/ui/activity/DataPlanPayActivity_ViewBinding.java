/*
 * Connects a DataPlanPayActivity to its layout. The constructor finds six views and stores them in
 * the activity's fields. tv_protocol and tv_pay also get click listeners, and btn_back gets a
 * click listener only; each listener forwards to the activity's onClick. unbind clears the fields
 * and listeners and throws if called a second time.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class DataPlanPayActivity_ViewBinding implements Unbinder {
  private DataPlanPayActivity target;

  private View tvProtocolView;

  private View tvPayView;

  private View btnBackView;

  @UiThread
  public DataPlanPayActivity_ViewBinding(DataPlanPayActivity target) {
    // The window's decor view is searched, so it must already hold the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataPlanPayActivity_ViewBinding(final DataPlanPayActivity target, View source) {
    this.target = target;

    View view;
    target.tvPackageDuration = Utils.findRequiredViewAsType(source, R.id.tv_package_duration, "field 'tvPackageDuration'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    // A view that is both a field and a click target is found once; castView then checks its type
    // for the field.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onClick'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    // The view is kept here so unbind can remove its listener even after the activity field is
    // nulled.
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCostTotal = Utils.findRequiredViewAsType(source, R.id.tv_cost_total, "field 'tvCostTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    // Clicks on tv_pay reach onClick whether or not the view is enabled; only a disabled view
    // stops Android from delivering them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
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
    DataPlanPayActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPackageDuration = null;
    target.tvCost = null;
    target.cbAgreement = null;
    target.tvProtocol = null;
    target.tvCostTotal = null;
    target.tvPay = null;

    // Detaching the listeners releases their captured reference to the activity.
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
