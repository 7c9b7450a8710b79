/*
 * Connects WithdrawalApplyActivity to its layout. The constructor looks up each annotated view
 * under the source view and assigns it to the activity's field, then attaches click listeners that
 * send the back, way and commit views to the activity's onClick. unbind reverses this by clearing
 * the fields and listeners, and it may run only once per binding.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class WithdrawalApplyActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; it is set to null in unbind, which is how a
   * second unbind is detected.
   */
  private WithdrawalApplyActivity target;

  /**
   * Views that received listeners are kept so unbind can detach exactly those listeners.
   */
  private View btnBackView;
  private View llWithdrawalWayView;
  private View tvCommitView;

  @UiThread
  public WithdrawalApplyActivity_ViewBinding(WithdrawalApplyActivity target) {
    // Searches from the window's decor view, so every bound id must exist somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalApplyActivity_ViewBinding(final WithdrawalApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails on a missing id or a wrong type and puts the quoted field name
    // in its message, so the layout and the field types must agree.
    target.tvTotalWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_total_withdrawal, "field 'tvTotalWithdrawal'", TextView.class);
    target.tvWithdrawalWay = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_way, "field 'tvWithdrawalWay'", TextView.class);
    target.llByWechat = Utils.findRequiredViewAsType(source, R.id.ll_by_wechat, "field 'llByWechat'", LinearLayout.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.llByBank = Utils.findRequiredViewAsType(source, R.id.ll_by_bank, "field 'llByBank'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'etIdNum'", EditText.class);
    target.etCreditCardNum = Utils.findRequiredViewAsType(source, R.id.et_credit_card_num, "field 'etCreditCardNum'", EditText.class);
    target.etOpeningBank = Utils.findRequiredViewAsType(source, R.id.et_opening_bank, "field 'etOpeningBank'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // which adds to the ToolUtils.isInvalidClick check inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, which tells the views apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdrawal_way, "method 'onClick'");
    llWithdrawalWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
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
    WithdrawalApplyActivity target = this.target;
    // A second unbind on the same object throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvTotalWithdrawal = null;
    target.tvWithdrawalWay = null;
    target.llByWechat = null;
    target.etRealName = null;
    target.ivAvatar = null;
    target.tvUsername = null;
    target.llByBank = null;
    target.etName = null;
    target.etPhone = null;
    target.etIdNum = null;
    target.etCreditCardNum = null;
    target.etOpeningBank = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llWithdrawalWayView.setOnClickListener(null);
    llWithdrawalWayView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
