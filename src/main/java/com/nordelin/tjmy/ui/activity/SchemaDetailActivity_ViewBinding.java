/*
 * Binds SchemaDetailActivity's back icon, title, web view and Wi-Fi notice views with ButterKnife.
 * The constructor assigns each field from the layout by id, and unbind nulls them. No listeners
 * are attached here, so any click handling belongs to the activity.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.X5WebView;

public class SchemaDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private SchemaDetailActivity target;

  @UiThread
  public SchemaDetailActivity_ViewBinding(SchemaDetailActivity target) {
    // Looks up views from the window's decor view, so views in an included title bar are found as
    // well.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchemaDetailActivity_ViewBinding(SchemaDetailActivity target, View source) {
    this.target = target;

    // Required lookups throw when an id is missing or the class does not match, so the reused
    // agreement layout must provide all five views, including the X5WebView.
    target.ivBackInclude = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBackInclude'", ImageView.class);
    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.wvAgreeservice = Utils.findRequiredViewAsType(source, R.id.wv_agreeservice, "field 'wvAgreeservice'", X5WebView.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchemaDetailActivity target = this.target;
    // A repeated unbind throws instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbound, the activity's view fields are null, so any later use of them would fail.
    target.ivBackInclude = null;
    target.tvTitleInclude = null;
    target.wvAgreeservice = null;
    target.tvWifi = null;
    target.llWifi = null;
  }
}
