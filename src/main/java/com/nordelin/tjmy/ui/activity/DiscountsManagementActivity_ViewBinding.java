/*
 * Connects a DiscountsManagementActivity to its layout: the description EditText is looked up by
 * id and stored in the activity's field, and the back and finish views get debounced click
 * listeners that both forward to the activity's onClick, which branches on the view id. A required
 * lookup fails at once when its id is absent from the layout. unbind reverses all of this once; a
 * second call throws.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class DiscountsManagementActivity_ViewBinding implements Unbinder {
  private DiscountsManagementActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity holds no reference to this view.
   */
  private View btnBack;

  private View tvFinish;

  @UiThread
  public DiscountsManagementActivity_ViewBinding(DiscountsManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountsManagementActivity_ViewBinding(final DiscountsManagementActivity target, View source) {
    this.target = target;

    View view;
    target.etDiscountDesc = Utils.findRequiredViewAsType(source, R.id.et_discount_desc, "field 'etDiscountDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    tvFinish = view;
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
    DiscountsManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDiscountDesc = null;

    btnBack.setOnClickListener(null);
    btnBack = null;
    tvFinish.setOnClickListener(null);
    tvFinish = null;
  }
}
