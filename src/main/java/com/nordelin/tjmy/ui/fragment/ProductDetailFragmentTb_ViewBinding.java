/*
 * Connects ProductDetailFragmentTb's view fields to views in an inflated layout and later clears
 * them. The constructor looks up each of the ten ids in source and assigns the result to the
 * matching field. unbind sets those fields back to null and drops the target, so the fragment must
 * not touch its views after unbind.
 */
package com.nordelin.tjmy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class ProductDetailFragmentTb_ViewBinding implements Unbinder {
  private ProductDetailFragmentTb target;

  @UiThread
  public ProductDetailFragmentTb_ViewBinding(ProductDetailFragmentTb target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_productdetail_include, "field 'ivBack'", ImageView.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_title, "field 'tvTitle'", TextView.class);
    target.tvShopname = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_shopname, "field 'tvShopname'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginalprice = Utils.findRequiredViewAsType(source, R.id.tv_originalprice, "field 'tvOriginalprice'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvEarn = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_earn, "field 'tvEarn'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_producdetail_share, "field 'tvShare'", TextView.class);
    target.tvGetcoupon = Utils.findRequiredViewAsType(source, R.id.tv_producdetail_getcoupon, "field 'tvGetcoupon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailFragmentTb target = this.target;
    // A second unbind throws instead of passing silently, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the fragment from holding views after its view hierarchy is
    // released.
    target.ivBack = null;
    target.ivProduct = null;
    target.tvTitle = null;
    target.tvShopname = null;
    target.tvPrice = null;
    target.tvOriginalprice = null;
    target.tvCoupon = null;
    target.tvEarn = null;
    target.tvShare = null;
    target.tvGetcoupon = null;
  }
}
