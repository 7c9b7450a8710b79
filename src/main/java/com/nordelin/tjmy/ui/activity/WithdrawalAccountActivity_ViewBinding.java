/*
 * Binds WithdrawalAccountActivity's avatar image and name text and sends back and WeChat-row
 * clicks to its onClick through debouncing listeners. unbind clears both fields and detaches both
 * listeners, and throws if called a second time.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class WithdrawalAccountActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the bindings are already released.
   */
  private WithdrawalAccountActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view2131230880;

  private View view2131231805;

  @UiThread
  public WithdrawalAccountActivity_ViewBinding(WithdrawalAccountActivity target) {
    // Uses the decor view as the root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalAccountActivity_ViewBinding(final WithdrawalAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with the field name in its message when the view is missing or of the wrong type.
    target.ivWechatAvatar = Utils.findRequiredViewAsType(source, R.id.iv_wechat_avatar, "field 'ivWechatAvatar'", ImageView.class);
    target.tvWechatName = Utils.findRequiredViewAsType(source, R.id.tv_wechat_name, "field 'tvWechatName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onClick'");
    view2131231805 = view;
    // Both clickable views share the activity's onClick, which tells them apart by view id.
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
    WithdrawalAccountActivity target = this.target;
    // Guards against a second unbind, since the fields and listeners are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWechatAvatar = null;
    target.tvWechatName = null;

    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131231805.setOnClickListener(null);
    view2131231805 = null;
  }
}
