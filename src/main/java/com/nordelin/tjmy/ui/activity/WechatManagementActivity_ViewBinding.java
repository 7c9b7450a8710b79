/*
 * Binds the phone field and the contact switch of WechatManagementActivity and sends back and
 * confirm clicks to its onClick through debouncing listeners. unbind clears both fields, detaches
 * both listeners and throws if called a second time.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class WechatManagementActivity_ViewBinding implements Unbinder {
  private WechatManagementActivity target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View view2131230880;

  private View view2131232307;

  @UiThread
  public WechatManagementActivity_ViewBinding(WechatManagementActivity target) {
    // Looks views up from the decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WechatManagementActivity_ViewBinding(final WechatManagementActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the field name in its message if the view is missing or has another type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.switchWechat = Utils.findRequiredViewAsType(source, R.id.switch_wechat, "field 'switchWechat'", Switch.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view2131232307 = view;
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
    WechatManagementActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.switchWechat = null;

    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131232307.setOnClickListener(null);
    view2131232307 = null;
  }
}
