/*
 * Binds the shop-menu activity's title field and sends clicks on the back view and the three menu
 * rows to the activity's single onClick. Each required view is looked up in the constructor, which
 * fails at once if an id is missing or a type is wrong. The four clicked views are kept only so
 * unbind can detach their listeners. unbind clears the target first and throws if called again.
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

public class SM_MenuActivity_ViewBinding implements Unbinder {
  private SM_MenuActivity target;

  private View btnBackView;

  /**
   * Kept for unbind; the activity has no field for the shop-management row.
   */
  private View llShopManagementView;

  /**
   * Kept for unbind; the activity has no field for the shop-income row.
   */
  private View llShopIncomeView;

  /**
   * Kept for unbind; the activity has no field for the visitors-log row.
   */
  private View llVisitorsLogView;

  @UiThread
  public SM_MenuActivity_ViewBinding(SM_MenuActivity target) {
    // The lookups search the window's decor view, so call this only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SM_MenuActivity_ViewBinding(final SM_MenuActivity target, View source) {
    this.target = target;

    // Bound before the click views, so tvTitle is set before the activity reads it in
    // initFragment.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // Each clickable view is found without a cast because only its listener is needed.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // Debounced listener that forwards to the activity's onClick, which picks the action by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_management, "method 'onClick'");
    llShopManagementView = view;
    // All four listeners call the same onClick, so adding a row means adding a case there as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_income, "method 'onClick'");
    llShopIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_visitors_log, "method 'onClick'");
    llVisitorsLogView = view;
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
    SM_MenuActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the only bound field so the activity no longer holds the title view.
    target.tvTitle = null;

    // Detaching each listener releases the inner class that references the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llShopManagementView.setOnClickListener(null);
    llShopManagementView = null;
    llShopIncomeView.setOnClickListener(null);
    llShopIncomeView = null;
    llVisitorsLogView.setOnClickListener(null);
    llVisitorsLogView = null;
  }
}
