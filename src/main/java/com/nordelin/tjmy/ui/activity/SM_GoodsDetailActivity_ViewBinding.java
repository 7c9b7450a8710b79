/*
 * Binds the goods-detail activity's views to its fields and sends clicks on three views to the
 * activity's onClick, then undoes all of it in unbind. The constructor looks up each required view
 * by id under the source view and casts it to the field's type, so a missing or mistyped view
 * fails at bind time rather than later. The binding keeps the target and the three clickable views
 * as its only state. unbind nulls them and detaches the listeners, and may run once per binding.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.PanoramaView;
import com.nordelin.tjmy.view.SlideScrollView;
import com.youth.banner.Banner;

/**
 * Construct it only after the activity's content view is set, because every lookup happens in the
 * constructor.
 */
public class SM_GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private SM_GoodsDetailActivity target;

  /**
   * Untyped reference to the clickable exhibit view, kept only so unbind can remove its listener.
   */
  private View tvExhibitView;

  /**
   * Kept for unbind only; the stick view has no matching field on the activity.
   */
  private View tvStickView;

  /**
   * Kept for unbind only; the delete view has no matching field on the activity.
   */
  private View tvDeleteView;

  @UiThread
  public SM_GoodsDetailActivity_ViewBinding(SM_GoodsDetailActivity target) {
    // Searches the whole window's decor view, which holds the layout set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SM_GoodsDetailActivity_ViewBinding(final SM_GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent or the view is not of the given
    // class. The quoted description names the field, so the error message points at it.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ViewGroup.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_productdetail, "field 'vp'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_title, "field 'tvTitle'", TextView.class);
    target.tvDiscountpriceItem = Utils.findRequiredViewAsType(source, R.id.tv_discountprice_item, "field 'tvDiscountpriceItem'", TextView.class);
    target.tvSoled = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_soled, "field 'tvSoled'", TextView.class);
    target.tvOriginalprice = Utils.findRequiredViewAsType(source, R.id.tv_originalprice_item, "field 'tvOriginalprice'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_productdetail_include, "field 'ivBack'", ImageView.class);
    target.llProductdetailTitle = Utils.findRequiredViewAsType(source, R.id.ll_productdetail_title, "field 'llProductdetailTitle'", LinearLayout.class);
    target.tvProductdetailInclude = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_include, "field 'tvProductdetailInclude'", TextView.class);
    target.svProductdetail = Utils.findRequiredViewAsType(source, R.id.sv_productdetail, "field 'svProductdetail'", SlideScrollView.class);
    target.rlProductdetailButton = Utils.findRequiredViewAsType(source, R.id.rl_productdetail_button, "field 'rlProductdetailButton'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.llProductdetailHander = Utils.findRequiredViewAsType(source, R.id.ll_productdetail_hander, "field 'llProductdetailHander'", LinearLayout.class);
    target.tvEarn = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_earn, "field 'tvEarn'", TextView.class);
    target.tvGetmark = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_getmark, "field 'tvGetmark'", TextView.class);
    target.tvMoneysymbol = Utils.findRequiredViewAsType(source, R.id.tv_moneysymbol, "field 'tvMoneysymbol'", TextView.class);
    target.tvProductTopProduct = Utils.findRequiredViewAsType(source, R.id.tv_product_top_product, "field 'tvProductTopProduct'", TextView.class);
    // Plain findRequiredView with no cast, because these line fields are typed as View.
    target.lineProductTopProduct = Utils.findRequiredView(source, R.id.line_product_top_product, "field 'lineProductTopProduct'");
    target.llProductTopProduct = Utils.findRequiredViewAsType(source, R.id.ll_product_top_product, "field 'llProductTopProduct'", LinearLayout.class);
    target.tvProductTopDetail = Utils.findRequiredViewAsType(source, R.id.tv_product_top_detail, "field 'tvProductTopDetail'", TextView.class);
    target.lineProductTopDetail = Utils.findRequiredView(source, R.id.line_product_top_detail, "field 'lineProductTopDetail'");
    target.llProductTopDetail = Utils.findRequiredViewAsType(source, R.id.ll_product_top_detail, "field 'llProductTopDetail'", LinearLayout.class);
    target.llProductTop = Utils.findRequiredViewAsType(source, R.id.ll_product_top, "field 'llProductTop'", LinearLayout.class);
    target.ivProductdetailShoptype = Utils.findRequiredViewAsType(source, R.id.iv_productdetail_shoptype, "field 'ivProductdetailShoptype'", ImageView.class);
    target.tvProductdetailShopname = Utils.findRequiredViewAsType(source, R.id.tv_productdetail_shopname, "field 'tvProductdetailShopname'", TextView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.flViewFactory = Utils.findRequiredViewAsType(source, R.id.fl_view_factory, "field 'flViewFactory'", FrameLayout.class);
    target.flFactoryVrContainer = Utils.findRequiredViewAsType(source, R.id.fl_factory_vr_container, "field 'flFactoryVrContainer'", FrameLayout.class);
    target.panoramaView = Utils.findRequiredViewAsType(source, R.id.panorama_view, "field 'panoramaView'", PanoramaView.class);
    target.flPanoramaFullscreenContainer = Utils.findRequiredViewAsType(source, R.id.fl_panorama_fullscreen_container, "field 'flPanoramaFullscreenContainer'", FrameLayout.class);
    target.ivExitFullscreen = Utils.findRequiredViewAsType(source, R.id.iv_exit_fullscreen, "field 'ivExitFullscreen'", ImageView.class);
    target.tvPrimeCostTitle = Utils.findRequiredViewAsType(source, R.id.tv_prime_cost_title, "field 'tvPrimeCostTitle'", TextView.class);
    target.tvPrimeCost = Utils.findRequiredViewAsType(source, R.id.tv_prime_cost, "field 'tvPrimeCost'", TextView.class);
    // The description names both the field and the method because this one view fills a field and
    // also carries a click handler.
    view = Utils.findRequiredView(source, R.id.tv_exhibit, "field 'tvExhibit' and method 'onClick'");
    // castView checks the type of the view already found instead of searching again.
    target.tvExhibit = Utils.castView(view, R.id.tv_exhibit, "field 'tvExhibit'", TextView.class);
    tvExhibitView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so the handler below
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share the activity's single onClick, which tells them apart by the view
        // it is given.
        target.onClick(p0);
      }
    });
    // This view only needs a handler, so it is looked up without casting or storing it on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_stick, "method 'onClick'");
    tvStickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    tvDeleteView = view;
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
    SM_GoodsDetailActivity target = this.target;
    // A second unbind call ends here with an exception, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding can't be reused and no longer holds the activity.
    this.target = null;

    // Nulling each bound field drops the activity's references to the views it got from this
    // binding.
    target.layout = null;
    target.vp = null;
    target.tvTitle = null;
    target.tvDiscountpriceItem = null;
    target.tvSoled = null;
    target.tvOriginalprice = null;
    target.ivBack = null;
    target.llProductdetailTitle = null;
    target.tvProductdetailInclude = null;
    target.svProductdetail = null;
    target.rlProductdetailButton = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.llProductdetailHander = null;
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
    target.ivProductdetailShoptype = null;
    target.tvProductdetailShopname = null;
    target.llDetail = null;
    target.flViewFactory = null;
    target.flFactoryVrContainer = null;
    target.panoramaView = null;
    target.flPanoramaFullscreenContainer = null;
    target.ivExitFullscreen = null;
    target.tvPrimeCostTitle = null;
    target.tvPrimeCost = null;
    // tvExhibit is the only clickable view that also has a field, so it is nulled here and its
    // listener is removed below.
    target.tvExhibit = null;

    // Removing the listeners drops the anonymous classes, which each keep a reference to target.
    tvExhibitView.setOnClickListener(null);
    tvExhibitView = null;
    tvStickView.setOnClickListener(null);
    tvStickView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
