/*
 * Looks up the product detail screen's views by resource id and stores them into the activity's
 * fields, and later clears those fields again. The one-argument constructor uses the activity
 * window's decor view as the search root and hands off to the two-argument constructor. That
 * constructor keeps the activity and fills each field through Butter Knife's Utils lookups, which
 * throw if a view is absent or has the wrong class. The caller keeps this object as an Unbinder
 * and calls unbind() exactly once, when the views should no longer be reachable through the
 * activity.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.PanoramaView;
import com.nordelin.tjmy.view.SlideScrollView;
import com.youth.banner.Banner;

/**
 * Holds the only reference back to the activity, so the same object that filled the fields is the
 * one that can empty them.
 */
public class UnionProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value is how unbind() detects that the
   * bindings were already cleared.
   */
  private UnionProductDetailActivity target;

  @UiThread
  public UnionProductDetailActivity_ViewBinding(UnionProductDetailActivity target) {
    // The decor view is the root of the whole window, so every id set by the activity's content
    // layout can be found under it; this only works after the content view has been set, otherwise
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnionProductDetailActivity_ViewBinding(UnionProductDetailActivity target, View source) {
    // Stored before any lookup, so the binding refers to its activity even while the fields are
    // being filled.
    this.target = target;

    // The quoted field name goes only into the exception message thrown when the id is missing or
    // the view is not of the given class, so a layout change shows up at bind time rather than as
    // a later null or cast failure.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ViewGroup.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_productdetail, "field 'vp'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_title, "field 'tvTitle'", TextView.class);
    target.tvDiscountpriceItem = Utils.findRequiredViewAsType(source, R.id.tv_discountprice_item, "field 'tvDiscountpriceItem'", TextView.class);
    target.tvSoled = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_soled, "field 'tvSoled'", TextView.class);
    target.tvOriginalprice = Utils.findRequiredViewAsType(source, R.id.tv_originalprice_item, "field 'tvOriginalprice'", TextView.class);
    target.tvGetcoupon = Utils.findRequiredViewAsType(source, R.id.tv_producdetail_getcoupon, "field 'tvGetcoupon'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_producdetail_share, "field 'tvShare'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_productdetail_include, "field 'ivBack'", ImageView.class);
    target.llProductdetailTitle = Utils.findRequiredViewAsType(source, R.id.ll_productdetail_title, "field 'llProductdetailTitle'", LinearLayout.class);
    target.tvProductdetailInclude = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_include, "field 'tvProductdetailInclude'", TextView.class);
    target.svProductdetail = Utils.findRequiredViewAsType(source, R.id.sv_productdetail, "field 'svProductdetail'", SlideScrollView.class);
    target.rlProductdetailButton = Utils.findRequiredViewAsType(source, R.id.rl_productdetail_button, "field 'rlProductdetailButton'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.llProductdetailHander = Utils.findRequiredViewAsType(source, R.id.ll_productdetail_hander, "field 'llProductdetailHander'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_productdetail_content, "field 'llContent'", RelativeLayout.class);
    target.tvEarn = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_earn, "field 'tvEarn'", TextView.class);
    target.tvGetmark = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_getmark, "field 'tvGetmark'", TextView.class);
    target.tvMoneysymbol = Utils.findRequiredViewAsType(source, R.id.tv_moneysymbol, "field 'tvMoneysymbol'", TextView.class);
    target.tvProductTopProduct = Utils.findRequiredViewAsType(source, R.id.tv_product_top_product, "field 'tvProductTopProduct'", TextView.class);
    // This lookup has no class argument, so the result is kept as a plain View; the only check is
    // that the id exists.
    target.lineProductTopProduct = Utils.findRequiredView(source, R.id.line_product_top_product, "field 'lineProductTopProduct'");
    target.llProductTopProduct = Utils.findRequiredViewAsType(source, R.id.ll_product_top_product, "field 'llProductTopProduct'", LinearLayout.class);
    target.tvProductTopDetail = Utils.findRequiredViewAsType(source, R.id.tv_product_top_detail, "field 'tvProductTopDetail'", TextView.class);
    target.lineProductTopDetail = Utils.findRequiredView(source, R.id.line_product_top_detail, "field 'lineProductTopDetail'");
    target.llProductTopDetail = Utils.findRequiredViewAsType(source, R.id.ll_product_top_detail, "field 'llProductTopDetail'", LinearLayout.class);
    target.llProductTop = Utils.findRequiredViewAsType(source, R.id.ll_product_top, "field 'llProductTop'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.ivProductdetailShoptype = Utils.findRequiredViewAsType(source, R.id.iv_productdetail_shoptype, "field 'ivProductdetailShoptype'", ImageView.class);
    target.tvProductdetailShopname = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_shopname, "field 'tvProductdetailShopname'", TextView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.flViewFactory = Utils.findRequiredViewAsType(source, R.id.fl_view_factory, "field 'flViewFactory'", FrameLayout.class);
    target.flFactoryVrContainer = Utils.findRequiredViewAsType(source, R.id.fl_factory_vr_container, "field 'flFactoryVrContainer'", FrameLayout.class);
    // The class check is against the app's own PanoramaView, so the layout must declare that exact
    // view type (or a subclass) under this id.
    target.panoramaView = Utils.findRequiredViewAsType(source, R.id.panorama_view, "field 'panoramaView'", PanoramaView.class);
    target.flPanoramaFullscreenContainer = Utils.findRequiredViewAsType(source, R.id.fl_panorama_fullscreen_container, "field 'flPanoramaFullscreenContainer'", FrameLayout.class);
    target.ivExitFullscreen = Utils.findRequiredViewAsType(source, R.id.iv_exit_fullscreen, "field 'ivExitFullscreen'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnionProductDetailActivity target = this.target;
    // A second call to unbind() ends here with an exception instead of silently repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the back reference first means any later call hits the check above, even if the
    // field clearing below were to stop partway.
    this.target = null;

    // Setting each field to null drops the activity's references to the views, so the view tree
    // can be collected while the activity object still exists; code that reads these fields after
    // unbind() gets null.
    target.layout = null;
    target.vp = null;
    target.tvTitle = null;
    target.tvDiscountpriceItem = null;
    target.tvSoled = null;
    target.tvOriginalprice = null;
    target.tvGetcoupon = null;
    target.tvShare = null;
    target.ivBack = null;
    target.llProductdetailTitle = null;
    target.tvProductdetailInclude = null;
    target.svProductdetail = null;
    target.rlProductdetailButton = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.llProductdetailHander = null;
    target.llContent = null;
    target.tvEarn = null;
    target.tvGetmark = null;
    target.tvMoneysymbol = null;
    target.tvProductTopProduct = null;
    target.lineProductTopProduct = null;
    target.llProductTopProduct = null;
    target.tvProductTopDetail = null;
    target.lineProductTopDetail = null;
    target.llProductTopDetail = null;
    target.llProductTop = null;
    target.loading = null;
    target.ivProductdetailShoptype = null;
    target.tvProductdetailShopname = null;
    target.llDetail = null;
    target.flViewFactory = null;
    target.flFactoryVrContainer = null;
    target.panoramaView = null;
    target.flPanoramaFullscreenContainer = null;
    // The fields cleared here are the same ones filled in the constructor; a field added there
    // needs a matching line here, or unbind() leaves that view still referenced.
    target.ivExitFullscreen = null;
  }
}
