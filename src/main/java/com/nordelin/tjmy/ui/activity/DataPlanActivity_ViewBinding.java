/*
 * Looks up each of DataPlanActivity's bound views by id, assigns them to its fields, and routes
 * clicks on six views to its single onClick, which switches on the view id. The constructor must
 * run after the layout is set, because it searches the given root view and the required lookups
 * fail when an id is absent. unbind reverses both steps.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class DataPlanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private DataPlanActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View tvPayView;
  private View btnBackView;
  private View llDiscountsView;
  private View tvZoneDescView;
  private View tvAreaTitleView;
  private View ivTipsView;

  @UiThread
  public DataPlanActivity_ViewBinding(DataPlanActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataPlanActivity_ViewBinding(final DataPlanActivity target, View source) {
    this.target = target;

    View view;
    target.llPanel = Utils.findRequiredViewAsType(source, R.id.ll_panel, "field 'llPanel'", LinearLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvStateDesc = Utils.findRequiredViewAsType(source, R.id.tv_state_desc, "field 'tvStateDesc'", TextView.class);
    target.gvDuration = Utils.findRequiredViewAsType(source, R.id.gv_duration, "field 'gvDuration'", GridView.class);
    target.gvMode = Utils.findRequiredViewAsType(source, R.id.gv_mode, "field 'gvMode'", GridView.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    target.llarea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llarea'", LinearLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvDiscountDesc = Utils.findRequiredViewAsType(source, R.id.tv_discount_desc, "field 'tvDiscountDesc'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.llActionPay = Utils.findRequiredViewAsType(source, R.id.ll_action_pay, "field 'llActionPay'", LinearLayout.class);
    target.tvCostTotal = Utils.findRequiredViewAsType(source, R.id.tv_cost_total, "field 'tvCostTotal'", TextView.class);
    // tv_pay is bound both as a field and as a click source; the other five click sources get no
    // field.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    // The debouncing listener guards against rapid repeat clicks before forwarding to the
    // activity.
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
    view = Utils.findRequiredView(source, R.id.ll_discounts, "method 'onClick'");
    llDiscountsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zone_desc, "method 'onClick'");
    tvZoneDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area_title, "method 'onClick'");
    tvAreaTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tips, "method 'onClick'");
    ivTipsView = view;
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
    DataPlanActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are cleared so the activity no longer holds the views.
    target.llPanel = null;
    target.tvEndTime = null;
    target.tvStateDesc = null;
    target.gvDuration = null;
    target.gvMode = null;
    target.llInput = null;
    target.llarea = null;
    target.tvArea = null;
    target.tvDiscountDesc = null;
    target.tvTips = null;
    target.llActionPay = null;
    target.tvCostTotal = null;
    target.tvPay = null;

    // Listeners are removed so the views no longer call back into the activity.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llDiscountsView.setOnClickListener(null);
    llDiscountsView = null;
    tvZoneDescView.setOnClickListener(null);
    tvZoneDescView = null;
    tvAreaTitleView.setOnClickListener(null);
    tvAreaTitleView = null;
    ivTipsView.setOnClickListener(null);
    ivTipsView = null;
  }
}
