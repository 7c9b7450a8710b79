/*
 * Binds the certification screen's title and three input fields to the activity. unbind nulls them
 * and marks the binding as cleared.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class SM_CertificationActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind.
   */
  private SM_CertificationActivity target;

  @UiThread
  public SM_CertificationActivity_ViewBinding(SM_CertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SM_CertificationActivity_ViewBinding(SM_CertificationActivity target, View source) {
    this.target = target;

    // Each lookup is required; a missing id or a wrong view class throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SM_CertificationActivity target = this.target;
    // Repeating unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etShopName = null;
    target.etAddress = null;
    target.etContact = null;
  }
}
