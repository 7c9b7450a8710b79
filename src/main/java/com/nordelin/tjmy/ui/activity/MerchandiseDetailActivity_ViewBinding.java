/*
 * Connects MerchandiseDetailActivity's view fields and click handlers to its inflated layout, and
 * undoes both on unbind. The constructor looks up each required view by id and assigns nineteen
 * fields. It also wires five clickable views so that every click goes to the single
 * target.onClick, which must tell them apart by view id. The clickable views are kept in private
 * fields so that unbind can remove their listeners. Unbind may run only once.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.nordelin.tjmy.R;

/**
 * Binds the views of MerchandiseDetailActivity and routes their clicks to onClick.
 */
public class MerchandiseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private MerchandiseDetailActivity target;

  /**
   * Kept so unbind can detach this view's listener; the same holds for the other four view fields
   * below.
   */
  private View view_btn_back;

  private View view_tv_share;

  private View view_iv_home;

  private View view_ll_contact;

  private View view_tv_service;

  @UiThread
  public MerchandiseDetailActivity_ViewBinding(MerchandiseDetailActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchandiseDetailActivity_ViewBinding(final MerchandiseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is absent or the view is not of the
    // expected class.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.vpImages = Utils.findRequiredViewAsType(source, R.id.vp_images, "field 'vpImages'", ViewPager.class);
    target.llNavigator = Utils.findRequiredViewAsType(source, R.id.ll_navigator, "field 'llNavigator'", LinearLayout.class);
    target.boundaryMark = Utils.findRequiredViewAsType(source, R.id.boundary_mark, "field 'boundaryMark'", View.class);
    target.mark = Utils.findRequiredViewAsType(source, R.id.mark, "field 'mark'", View.class);
    target.tvSoldOut = Utils.findRequiredViewAsType(source, R.id.tv_sold_out, "field 'tvSoldOut'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tvNotes'", TextView.class);
    target.tvDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.tv_discounted_price, "field 'tvDiscountedPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    // Here the field name and the id differ (tvDiscountedDesc and tv_discount_desc), so renaming
    // one needs the other checked.
    target.tvDiscountedDesc = Utils.findRequiredViewAsType(source, R.id.tv_discount_desc, "field 'tvDiscountedDesc'", TextView.class);
    target.tvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'tvInventory'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.llCountDown = Utils.findRequiredViewAsType(source, R.id.ll_count_down, "field 'llCountDown'", LinearLayout.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.llNotStart = Utils.findRequiredViewAsType(source, R.id.ll_not_start, "field 'llNotStart'", LinearLayout.class);
    target.tvNotStart = Utils.findRequiredViewAsType(source, R.id.tv_not_start, "field 'tvNotStart'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    // The description string goes into the exception if the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view_btn_back = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Share, home, contact and service are wired the same way, all into the one onClick.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    view_tv_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'onClick'");
    view_iv_home = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact, "method 'onClick'");
    view_ll_contact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    view_tv_service = view;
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
    MerchandiseDetailActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object no longer refers to the activity.
    this.target = null;

    // Nulling the fields leaves the activity holding none of these views after unbind.
    target.ivAvatar = null;
    target.vpImages = null;
    target.llNavigator = null;
    target.boundaryMark = null;
    target.mark = null;
    target.tvSoldOut = null;
    target.tvTitle = null;
    target.tvNotes = null;
    target.tvDiscountedPrice = null;
    target.tvOriginalPrice = null;
    target.tvDiscountedDesc = null;
    target.tvInventory = null;
    target.tvUsername = null;
    target.llCountDown = null;
    target.tvCountDown = null;
    target.llNotStart = null;
    target.tvNotStart = null;
    target.tvDetail = null;
    target.tvBuy = null;
    // Each anonymous listener captures target, so the listener is removed before the view
    // reference is dropped.
    view_btn_back.setOnClickListener(null);
    view_btn_back = null;
    view_tv_share.setOnClickListener(null);
    view_tv_share = null;
    view_iv_home.setOnClickListener(null);
    view_iv_home = null;
    view_ll_contact.setOnClickListener(null);
    view_ll_contact = null;
    view_tv_service.setOnClickListener(null);
    view_tv_service = null;
  }
}
