/*
 * Binds the views of an order-detail layout to fields of OrderDetailReleasedActivity and sends
 * taps on fourteen of those views to the activity's single onClick method. The two-argument
 * constructor looks up each view under the source root by its R.id and stores it in the activity.
 * For clickable views it also attaches a DebouncingOnClickListener and keeps its own reference to
 * that view. unbind reverses this: it nulls the activity's fields, then detaches every listener
 * and drops those references, so it must run exactly once after construction.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.ScoreBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Unbinder so the activity can hold this object and release all bindings through one
 * unbind call.
 */
public class OrderDetailReleasedActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set in the constructor and reset to null in unbind,
   * and that null is what makes a second unbind fail.
   */
  private OrderDetailReleasedActivity target;

  /**
   * Each of these fourteen fields keeps one clickable view so unbind can clear its listener later;
   * for views bound only for clicks, such as btn_back, this is the sole reference to them.
   */
  private View view2131231485;

  private View view2131232387;

  private View view2131232332;

  private View view2131232330;

  private View view2131231709;

  private View view2131230880;

  private View view2131231502;

  private View view2131231501;

  private View view2131231281;

  private View view2131232337;

  private View view2131232659;

  private View view2131232660;

  private View view2131232629;

  private View view2131231657;

  /**
   * Uses the window's decor view as the search root, so it must be called after the activity's
   * content view is set, or the required lookups below will throw.
   */
  @UiThread
  public OrderDetailReleasedActivity_ViewBinding(OrderDetailReleasedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in one fixed order: every view is looked up, stored and, if clickable, given its
   * listener; a missing or wrongly typed view throws at that step and stops the rest.
   */
  @UiThread
  public OrderDetailReleasedActivity_ViewBinding(final OrderDetailReleasedActivity target,
      View source) {
    this.target = target;

    // Reused holder for each view that is both stored and clicked, so the found view can be cast,
    // remembered and given a listener without a second lookup.
    View view;
    // findRequiredViewAsType throws if the id is absent from the hierarchy or the view is not the
    // given class; the quoted text names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llEvaluation = Utils.findRequiredViewAsType(source, R.id.ll_evaluation, "field 'llEvaluation'", LinearLayout.class);
    target.llCost = Utils.findRequiredViewAsType(source, R.id.ll_cost, "field 'llCost'", LinearLayout.class);
    target.llAssignedPhotographer = Utils.findRequiredViewAsType(source, R.id.ll_assigned_photographer, "field 'llAssignedPhotographer'", LinearLayout.class);
    target.llOrderFlow = Utils.findRequiredViewAsType(source, R.id.ll_order_flow, "field 'llOrderFlow'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvStep2 = Utils.findRequiredViewAsType(source, R.id.tv_step_2, "field 'tvStep2'", TextView.class);
    target.tvStep3 = Utils.findRequiredViewAsType(source, R.id.tv_step_3, "field 'tvStep3'", TextView.class);
    target.tvStep4 = Utils.findRequiredViewAsType(source, R.id.tv_step_4, "field 'tvStep4'", TextView.class);
    // The connector lines between steps are kept as plain View, since the activity only needs View
    // methods on them and no cast is done.
    target.line1Right = Utils.findRequiredView(source, R.id.line_1_right, "field 'line1Right'");
    target.line2Right = Utils.findRequiredView(source, R.id.line_2_right, "field 'line2Right'");
    target.line3Right = Utils.findRequiredView(source, R.id.line_3_right, "field 'line3Right'");
    target.line2Left = Utils.findRequiredView(source, R.id.line_2_left, "field 'line2Left'");
    target.line3Left = Utils.findRequiredView(source, R.id.line_3_left, "field 'line3Left'");
    target.line4Left = Utils.findRequiredView(source, R.id.line_4_left, "field 'line4Left'");
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time_2, "field 'tvTime2'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time_3, "field 'tvTime3'", TextView.class);
    target.tvTime4 = Utils.findRequiredViewAsType(source, R.id.tv_time_4, "field 'tvTime4'", TextView.class);
    // Found once with findRequiredView, then castView checks the type for the field; the
    // description mentions both the field and onClick so a failure names either use.
    view = Utils.findRequiredView(source, R.id.ll_cancel_order, "field 'llCancelOrder' and method 'onClick'");
    target.llCancelOrder = Utils.castView(view, R.id.ll_cancel_order, "field 'llCancelOrder'", LinearLayout.class);
    view2131231485 = view;
    // A DebouncingOnClickListener ignores clicks that arrive before its re-enable step has run, so
    // a rapid double tap, even across different bound views, reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same onClick, so the activity must
        // tell the source apart by p0's id.
        target.onClick(p0);
      }
    });
    // ScoreBar is a project view class; the type check here fails if the layout declares some
    // other class under score_bar.
    target.mScoreBar = Utils.findRequiredViewAsType(source, R.id.score_bar, "field 'mScoreBar'", ScoreBar.class);
    target.tvEvaluationScore = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_score, "field 'tvEvaluationScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_evaluation_commit, "field 'tvEvaluationCommit' and method 'onClick'");
    target.tvEvaluationCommit = Utils.castView(view, R.id.tv_evaluation_commit, "field 'tvEvaluationCommit'", TextView.class);
    view2131232387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cost section mixes stored-only views with tvCostRejection and tvCostPay, which are both
    // stored and clickable.
    target.llCostContainer = Utils.findRequiredViewAsType(source, R.id.ll_cost_container, "field 'llCostContainer'", LinearLayout.class);
    target.tvCostTotal = Utils.findRequiredViewAsType(source, R.id.tv_cost_total, "field 'tvCostTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cost_rejection, "field 'tvCostRejection' and method 'onClick'");
    target.tvCostRejection = Utils.castView(view, R.id.tv_cost_rejection, "field 'tvCostRejection'", TextView.class);
    view2131232332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cost_pay, "field 'tvCostPay' and method 'onClick'");
    target.tvCostPay = Utils.castView(view, R.id.tv_cost_pay, "field 'tvCostPay'", TextView.class);
    view2131232330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCostInvoice = Utils.findRequiredViewAsType(source, R.id.tv_cost_invoice, "field 'tvCostInvoice'", TextView.class);
    target.tvCostVerifying = Utils.findRequiredViewAsType(source, R.id.tv_cost_verifying, "field 'tvCostVerifying'", TextView.class);
    target.tvPhotographerName = Utils.findRequiredViewAsType(source, R.id.tv_photographer_name, "field 'tvPhotographerName'", TextView.class);
    target.tvPhotographerPhone = Utils.findRequiredViewAsType(source, R.id.tv_photographer_phone, "field 'tvPhotographerPhone'", TextView.class);
    target.tvOrderInfoState = Utils.findRequiredViewAsType(source, R.id.tv_order_info_state, "field 'tvOrderInfoState'", TextView.class);
    target.tvOrderInfoNum = Utils.findRequiredViewAsType(source, R.id.tv_order_info_num, "field 'tvOrderInfoNum'", TextView.class);
    target.tvOrderInfoAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_info_address, "field 'tvOrderInfoAddress'", TextView.class);
    target.tvOrderInfoVersion = Utils.findRequiredViewAsType(source, R.id.tv_order_info_version, "field 'tvOrderInfoVersion'", TextView.class);
    target.tvOrderInfoContacts = Utils.findRequiredViewAsType(source, R.id.tv_order_info_contacts, "field 'tvOrderInfoContacts'", TextView.class);
    target.tvOrderInfoCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_info_create_time, "field 'tvOrderInfoCreateTime'", TextView.class);
    target.tvOrderInfoDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_info_desc, "field 'tvOrderInfoDesc'", TextView.class);
    target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_reorder, "field 'llReorder' and method 'onClick'");
    target.llReorder = Utils.castView(view, R.id.ll_reorder, "field 'llReorder'", LinearLayout.class);
    view2131231709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_back is bound only for its click; the activity gets no field for it, so the description
    // mentions only onClick.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, the views get click handling only, each kept in its own private field for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_contact_service, "method 'onClick'");
    view2131231502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_complain, "method 'onClick'");
    view2131231501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The icon and the text for viewing the project are separate views, each with its own
    // listener, both leading to the same onClick.
    view = Utils.findRequiredView(source, R.id.iv_cost_view_project, "method 'onClick'");
    view2131231281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cost_view_project, "method 'onClick'");
    view2131232337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photographer_chat, "method 'onClick'");
    view2131232659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photographer_contact, "method 'onClick'");
    view2131232660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The copy control beside the order number is its own clickable view; tvOrderInfoNum itself is
    // bound only for display.
    view = Utils.findRequiredView(source, R.id.tv_order_info_num_copy, "method 'onClick'");
    view2131232629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_info_address, "method 'onClick'");
    view2131231657 = view;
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
    // Read into a local before clearing the field so the rest of the method can still reach the
    // activity.
    OrderDetailReleasedActivity target = this.target;
    // A second call finds target null and throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so even if a later step throws, a second unbind is
    // still refused.
    this.target = null;

    // Nulling each activity field lets the views be collected even while the activity object stays
    // reachable.
    target.refreshLayout = null;
    target.llEvaluation = null;
    target.llCost = null;
    target.llAssignedPhotographer = null;
    target.llOrderFlow = null;
    target.tvTips = null;
    target.tvStep2 = null;
    target.tvStep3 = null;
    target.tvStep4 = null;
    target.line1Right = null;
    target.line2Right = null;
    target.line3Right = null;
    target.line2Left = null;
    target.line3Left = null;
    target.line4Left = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tvTime3 = null;
    target.tvTime4 = null;
    target.llCancelOrder = null;
    target.mScoreBar = null;
    target.tvEvaluationScore = null;
    target.tvEvaluationCommit = null;
    target.llCostContainer = null;
    target.tvCostTotal = null;
    target.tvCostRejection = null;
    target.tvCostPay = null;
    target.tvCostInvoice = null;
    target.tvCostVerifying = null;
    target.tvPhotographerName = null;
    target.tvPhotographerPhone = null;
    target.tvOrderInfoState = null;
    target.tvOrderInfoNum = null;
    target.tvOrderInfoAddress = null;
    target.tvOrderInfoVersion = null;
    target.tvOrderInfoContacts = null;
    target.tvOrderInfoCreateTime = null;
    target.tvOrderInfoDesc = null;
    target.ivNavigation = null;
    target.llReorder = null;

    // Each anonymous listener captures the activity as target, so it is detached here; otherwise
    // any view still referenced elsewhere would keep the activity reachable.
    view2131231485.setOnClickListener(null);
    view2131231485 = null;
    view2131232387.setOnClickListener(null);
    view2131232387 = null;
    view2131232332.setOnClickListener(null);
    view2131232332 = null;
    view2131232330.setOnClickListener(null);
    view2131232330 = null;
    view2131231709.setOnClickListener(null);
    view2131231709 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131231502.setOnClickListener(null);
    view2131231502 = null;
    view2131231501.setOnClickListener(null);
    view2131231501 = null;
    view2131231281.setOnClickListener(null);
    view2131231281 = null;
    view2131232337.setOnClickListener(null);
    view2131232337 = null;
    view2131232659.setOnClickListener(null);
    view2131232659 = null;
    view2131232660.setOnClickListener(null);
    view2131232660 = null;
    view2131232629.setOnClickListener(null);
    view2131232629 = null;
    view2131231657.setOnClickListener(null);
    // After this last step every click-only view reference is null, and this binding holds no
    // views and no activity.
    view2131231657 = null;
  }
}
