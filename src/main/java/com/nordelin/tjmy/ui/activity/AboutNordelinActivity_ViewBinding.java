/*
 * Binds AboutNordelinActivity's btnBack and tvVersionName to views found by id, and unbind clears
 * them again so the activity no longer holds those views.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class AboutNordelinActivity_ViewBinding implements Unbinder {
  private AboutNordelinActivity target;

  @UiThread
  public AboutNordelinActivity_ViewBinding(AboutNordelinActivity target) {
    // With no source view given, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutNordelinActivity_ViewBinding(AboutNordelinActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutNordelinActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvVersionName = null;
  }
}
