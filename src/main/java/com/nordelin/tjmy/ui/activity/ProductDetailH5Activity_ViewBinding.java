/*
 * Connects ProductDetailH5Activity's seven view fields to the views in its layout, ButterKnife
 * style. The constructor looks each ID up in the source view and writes the result into the
 * activity's package-private fields; unbind clears those fields and drops the activity reference.
 * Each lookup throws if the ID is missing or the view is not of the stated class, so the layout
 * and field types must stay in step.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class ProductDetailH5Activity_ViewBinding implements Unbinder {
  private ProductDetailH5Activity target;

  @UiThread
  public ProductDetailH5Activity_ViewBinding(ProductDetailH5Activity target) {
    // With no explicit source, lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailH5Activity_ViewBinding(ProductDetailH5Activity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.wvPingduoduo = Utils.findRequiredViewAsType(source, R.id.wv_pingduoduo, "field 'wvPingduoduo'", WebView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_pingduoduo_buy, "field 'tvBuy'", TextView.class);
    target.rlPddh5 = Utils.findRequiredViewAsType(source, R.id.rl_pddh5, "field 'rlPddh5'", RelativeLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailH5Activity target = this.target;
    // A second unbind fails fast here, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.wvPingduoduo = null;
    target.tvBuy = null;
    target.rlPddh5 = null;
    target.tvWifi = null;
    target.llWifi = null;
  }
}
