/*
 * Binds WalletRechargeActivity's views and click handlers. The constructor looks up each required
 * view, stores it in the activity's annotated fields, and routes the back, pay and help views to
 * its onClick through debouncing listeners. unbind reverses all of this and may run only once per
 * binding.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class WalletRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds null and throws.
   */
  private WalletRechargeActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View view2131230880;

  private View view2131232654;

  private View view2131232314;

  @UiThread
  public WalletRechargeActivity_ViewBinding(WalletRechargeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletRechargeActivity_ViewBinding(final WalletRechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the view is absent or of another type, naming the field in
    // its message.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.gvPackages = Utils.findRequiredViewAsType(source, R.id.gv_packages, "field 'gvPackages'", GridView.class);
    target.rgPayMode = Utils.findRequiredViewAsType(source, R.id.rg_pay_mode, "field 'rgPayMode'", RadioGroup.class);
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    target.rbWechatPay = Utils.findRequiredViewAsType(source, R.id.rb_wechat_pay, "field 'rbWechatPay'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131230880 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, then forwards to the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    view2131232654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consumption_help, "method 'onClick'");
    view2131232314 = view;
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
    WalletRechargeActivity target = this.target;
    // Guards against a second call, since the fields it would clear are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.tvTotal = null;
    target.gvPackages = null;
    target.rgPayMode = null;
    target.rbAlipay = null;
    target.rbWechatPay = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131232654.setOnClickListener(null);
    view2131232654 = null;
    view2131232314.setOnClickListener(null);
    view2131232314 = null;
  }
}
