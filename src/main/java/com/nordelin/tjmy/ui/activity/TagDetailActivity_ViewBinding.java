/*
 * Attaches the tag page's views to the activity's fields and routes taps on eight views to the
 * activity's single onClick, each through a debouncing listener. Twelve views become fields. Four
 * of them (back button, filter, ads image, distance) are also click targets and are looked up
 * twice. unbind reverses both halves and can run only once.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.PagerSlidingTabStrip;

/**
 * Binds the tag page views and routes its buttons to one onClick, which switches on the view id.
 */
public class TagDetailActivity_ViewBinding implements Unbinder {
  private TagDetailActivity target;

  /**
   * Each view_ field holds a clicked view only so that unbind can remove its listener; none of
   * them is handed to the activity.
   */
  private View view_btn_back;

  private View view_tv_look_around;

  private View view_tv_filter;

  private View view_iv_ads;

  private View view_tv_distance;

  private View view_ll_location_switch;

  private View view_tv_filter2;

  private View view_btn_share;

  @UiThread
  public TagDetailActivity_ViewBinding(TagDetailActivity target) {
    // With the decor view as root, every lookup searches the activity's whole window, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagDetailActivity_ViewBinding(final TagDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type. A layout that drops or retypes any of these ids therefore
    // fails at bind time.
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_projects_fragment, "field 'viewPager'", ViewPager.class);
    // The two boundary views are bound as plain View, so any view type in the layout passes the
    // check.
    target.boundaryFilter = Utils.findRequiredViewAsType(source, R.id.boundary_filter, "field 'boundaryFilter'", View.class);
    target.boundaryFilter2 = Utils.findRequiredViewAsType(source, R.id.boundary_filter2, "field 'boundaryFilter2'", View.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.ivAds = Utils.findRequiredViewAsType(source, R.id.iv_ads, "field 'ivAds'", ImageView.class);
    target.sliderTabTop = Utils.findRequiredViewAsType(source, R.id.slider_tab_top, "field 'sliderTabTop'", PagerSlidingTabStrip.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    // btn_back was already bound as btnBack above; this second lookup finds the same view and
    // keeps it only for its listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view_btn_back = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_around, "method 'onClick'");
    view_tv_look_around = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_filter is also the tvFilter field, while tv_filter2 below gets a listener but no field.
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onClick'");
    view_tv_filter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ads image both shows content through ivAds and acts as a click target.
    view = Utils.findRequiredView(source, R.id.iv_ads, "method 'onClick'");
    view_iv_ads = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distance, "method 'onClick'");
    view_tv_distance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_location_switch, like tv_look_around, is a click target only; the activity has no field
    // for it.
    view = Utils.findRequiredView(source, R.id.ll_location_switch, "method 'onClick'");
    view_ll_location_switch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter2, "method 'onClick'");
    view_tv_filter2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_share is also a click target only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    view_btn_share = view;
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
    TagDetailActivity target = this.target;
    // target is cleared before anything else, so a second call throws rather than touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity keeps no view after unbind; code that reads them
    // afterwards gets null.
    target.tvFilter = null;
    target.viewPager = null;
    target.boundaryFilter = null;
    target.boundaryFilter2 = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.ivAds = null;
    target.sliderTabTop = null;
    target.tvSearch = null;
    target.btnSearchDelete = null;
    target.btnBack = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the old activity.
    view_btn_back.setOnClickListener(null);
    view_btn_back = null;

    view_tv_look_around.setOnClickListener(null);
    view_tv_look_around = null;

    view_tv_filter.setOnClickListener(null);
    view_tv_filter = null;

    view_iv_ads.setOnClickListener(null);
    view_iv_ads = null;

    view_tv_distance.setOnClickListener(null);
    view_tv_distance = null;

    view_ll_location_switch.setOnClickListener(null);
    view_ll_location_switch = null;

    view_tv_filter2.setOnClickListener(null);
    view_tv_filter2 = null;

    view_btn_share.setOnClickListener(null);
    view_btn_share = null;
  }
}
