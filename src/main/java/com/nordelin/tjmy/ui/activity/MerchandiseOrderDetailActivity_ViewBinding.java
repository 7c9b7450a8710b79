/*
 * Connects MerchandiseOrderDetailActivity's annotated fields and click handler to its views. The
 * constructor finds each bound id under the given root, casts it to the field's type and writes it
 * into the activity. Six ids get a debouncing listener that forwards to target.onClick. Views that
 * carry a listener are also kept in this class's own fields so unbind can detach them. unbind
 * nulls every bound field and listener, and works only once.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchandiseOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. Null here marks the bindings as already cleared.
   */
  private MerchandiseOrderDetailActivity target;

  /**
   * These six view fields exist only so unbind can remove their click listeners. Three of them,
   * back, copy and protocol, have no matching activity field.
   */
  private View tvRefundView;
  private View tvConfirmView;
  private View tvPayView;
  private View btnBackView;
  private View tvOrderInfoNumCopyView;
  private View tvProtocolView;

  @UiThread
  public MerchandiseOrderDetailActivity_ViewBinding(MerchandiseOrderDetailActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchandiseOrderDetailActivity_ViewBinding(final MerchandiseOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlBaseInfo = Utils.findRequiredViewAsType(source, R.id.rl_base_info, "field 'rlBaseInfo'", RelativeLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    // A view bound both as a field and to onClick is found once, then cast. The same instance gets
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onClick'");
    target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    tvRefundView = view;
    // ButterKnife's debouncing listener ignores further clicks on bound views until the current
    // click has been handled. The activity adds its own ToolUtils.isInvalidClick check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Each listener passes the clicked view on, and onClick tells them apart by view.getId().
        target.onClick(clicked);
      }
    });
    target.tvOrderInfoName = Utils.findRequiredViewAsType(source, R.id.tv_order_info_name, "field 'tvOrderInfoName'", TextView.class);
    target.tvOrderInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_info_phone, "field 'tvOrderInfoPhone'", TextView.class);
    target.tvOrderInfoNum = Utils.findRequiredViewAsType(source, R.id.tv_order_info_num, "field 'tvOrderInfoNum'", TextView.class);
    target.tvOrderInfoTime = Utils.findRequiredViewAsType(source, R.id.tv_order_info_time, "field 'tvOrderInfoTime'", TextView.class);
    target.tvOrderInfoPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_info_price, "field 'tvOrderInfoPrice'", TextView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.tvTipContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tvTipContent'", TextView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.etConsigneeName = Utils.findRequiredViewAsType(source, R.id.et_consignee_name, "field 'etConsigneeName'", EditText.class);
    target.etConsigneePhone = Utils.findRequiredViewAsType(source, R.id.et_consignee_phone, "field 'etConsigneePhone'", EditText.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.rlActionConfirm = Utils.findRequiredViewAsType(source, R.id.rl_action_confirm, "field 'rlActionConfirm'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llActionPay = Utils.findRequiredViewAsType(source, R.id.ll_action_pay, "field 'llActionPay'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This id is bound only to the method, so it is looked up without a cast and has no activity
    // field.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_info_num_copy, "method 'onClick'");
    tvOrderInfoNumCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Protocol clicks reach onClick, which opens the agreement dialog.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchandiseOrderDetailActivity target = this.target;
    // A second call throws rather than failing on already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    // Nulling the activity's fields lets the views be collected while the activity object may
    // still be referenced.
    target.refreshLayout = null;
    target.rlBaseInfo = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvState = null;
    target.llOrderInfo = null;
    target.tvRefund = null;
    target.tvOrderInfoName = null;
    target.tvOrderInfoPhone = null;
    target.tvOrderInfoNum = null;
    target.tvOrderInfoTime = null;
    target.tvOrderInfoPrice = null;
    target.llTip = null;
    target.tvTipContent = null;
    target.llPay = null;
    target.etConsigneeName = null;
    target.etConsigneePhone = null;
    target.cbAgreement = null;
    target.rlActionConfirm = null;
    target.tvConfirm = null;
    target.llActionPay = null;
    target.tvTotal = null;
    target.tvPay = null;

    // Removing listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it alive.
    tvRefundView.setOnClickListener(null);
    tvRefundView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvOrderInfoNumCopyView.setOnClickListener(null);
    tvOrderInfoNumCopyView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
  }
}
