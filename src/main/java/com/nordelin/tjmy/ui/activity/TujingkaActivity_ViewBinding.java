/*
 * Wires TujingkaActivity's views: the constructor finds each required view under the given root,
 * stores it in the activity's fields and, for the four rows and the back button, attaches a
 * debouncing click listener that forwards to the activity's onClick. The views that got listeners
 * are kept in private fields so unbind can detach them later. unbind clears the activity's fields
 * and those listeners, and it may run only once per binding.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class TujingkaActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it as the marker that bindings are
   * already cleared.
   */
  private TujingkaActivity target;

  /**
   * Each of these fields holds a view that received a click listener; the constructor sets it and
   * unbind removes the listener and nulls it.
   */
  private View view2131231652;

  private View view2131230880;

  private View view2131231659;

  private View view2131231707;

  private View view2131231477;

  @UiThread
  public TujingkaActivity_ViewBinding(TujingkaActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TujingkaActivity_ViewBinding(final TujingkaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the description
    // naming both the field and the method tells which binding failed.
    view = Utils.findRequiredView(source, R.id.ll_orders, "field 'llOrders' and method 'onClick'");
    // castView checks the found view really is a LinearLayout, failing with the field name in the
    // message otherwise.
    target.llOrders = Utils.castView(view, R.id.ll_orders, "field 'llOrders'", LinearLayout.class);
    view2131231659 = view;
    // The debouncing listener lets a fast double tap reach onClick only once, so the orders screen
    // is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Boundary views are held as plain View, so they need no cast.
    target.boundaryOrders = Utils.findRequiredView(source, R.id.boundary_orders, "field 'boundaryOrders'");
    view = Utils.findRequiredView(source, R.id.ll_renting, "field 'llRenting' and method 'onClick'");
    target.llRenting = Utils.castView(view, R.id.ll_renting, "field 'llRenting'", LinearLayout.class);
    view2131231707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.boundaryRenting = Utils.findRequiredView(source, R.id.boundary_renting, "field 'boundaryRenting'");
    view = Utils.findRequiredView(source, R.id.ll_buy_house, "field 'llBuyHouse' and method 'onClick'");
    target.llBuyHouse = Utils.castView(view, R.id.ll_buy_house, "field 'llBuyHouse'", LinearLayout.class);
    view2131231477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.boundaryBuyHouse = Utils.findRequiredView(source, R.id.boundary_buy_house, "field 'boundaryBuyHouse'");
    view = Utils.findRequiredView(source, R.id.ll_online_shopping, "field 'llOnlineShopping' and method 'onClick'");
    target.llOnlineShopping = Utils.castView(view, R.id.ll_online_shopping, "field 'llOnlineShopping'", LinearLayout.class);
    view2131231652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.boundaryOnlineShopping = Utils.findRequiredView(source, R.id.boundary_online_shopping, "field 'boundaryOnlineShopping'");
    // btn_back is bound only for its click listener; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131230880 = view;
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
    TujingkaActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing, because the first one nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.llOrders = null;
    target.boundaryOrders = null;
    target.llRenting = null;
    target.boundaryRenting = null;
    target.llBuyHouse = null;
    target.boundaryBuyHouse = null;
    target.llOnlineShopping = null;
    target.boundaryOnlineShopping = null;

    // Removing each listener drops the reference from the view back to the activity held by the
    // anonymous listener.
    view2131231659.setOnClickListener(null);
    view2131231659 = null;
    view2131231707.setOnClickListener(null);
    view2131231707 = null;
    view2131231477.setOnClickListener(null);
    view2131231477 = null;
    view2131231652.setOnClickListener(null);
    view2131231652 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
  }
}
