/*
 * Binds the views of LookAround2Activity's window to its fields and routes their clicks to it. The
 * constructor finds each view by id under a root view and assigns it to a field on the activity.
 * Nine of the views get a debounced click listener that forwards to the activity's single
 * onClick(View). unbind() reverses all of this: it nulls the activity's fields, detaches every
 * listener and then refuses a second call.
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

public class LookAround2Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set in the constructor and cleared in unbind(), and null means
   * the bindings are already released.
   */
  private LookAround2Activity target;

  /**
   * This field and the eight below keep the views that got a click listener, only so that unbind()
   * can detach those listeners again.
   */
  private View view2131230880;

  private View view2131232870;

  private View view2131232400;

  private View view2131231259;

  private View view2131232371;

  private View view2131232401;

  private View view2131231596;

  private View view2131230899;

  private View view2131231314;

  @UiThread
  public LookAround2Activity_ViewBinding(LookAround2Activity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window; the content layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookAround2Activity_ViewBinding(final LookAround2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the id up under source and fails with the quoted description if
    // the view is missing or of the wrong type.
    target.sliderTabTop = Utils.findRequiredViewAsType(source, R.id.slider_tab_top, "field 'sliderTabTop'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_projects_fragment, "field 'viewPager'", ViewPager.class);
    // Views that are both a field and a click target are found once, cast for the field, kept for
    // unbind(), and then given a listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    view2131230880 = view;
    // Every listener forwards to the same target.onClick, so the activity tells the views apart by
    // id; the debouncing base class filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view2131232870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    view2131232400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    target.boundaryFilter = Utils.findRequiredView(source, R.id.boundary_filter, "field 'boundaryFilter'");
    view = Utils.findRequiredView(source, R.id.iv_ads, "field 'ivAds' and method 'onClick'");
    target.ivAds = Utils.castView(view, R.id.iv_ads, "field 'ivAds'", ImageView.class);
    view2131231259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'onClick'");
    target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    view2131232371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.boundaryFilter2 = Utils.findRequiredView(source, R.id.boundary_filter2, "field 'boundaryFilter2'");
    // This view and the three after it only get click handling and are not assigned to any
    // activity field.
    view = Utils.findRequiredView(source, R.id.tv_filter2, "method 'onClick'");
    view2131232401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location_switch, "method 'onClick'");
    view2131231596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    view2131230899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_search, "method 'onClick'");
    view2131231314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled before anything else, so a second call hits the
    // exception instead of clearing twice.
    LookAround2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views from the released layout.
    target.sliderTabTop = null;
    target.viewPager = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.tvFilter = null;
    target.tvSearch = null;
    target.btnSearchDelete = null;
    target.boundaryFilter = null;
    target.ivAds = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.boundaryFilter2 = null;

    // Each anonymous listener captures target, so clearing them removes those references from the
    // views before the view fields themselves are dropped.
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131232870.setOnClickListener(null);
    view2131232870 = null;
    view2131232400.setOnClickListener(null);
    view2131232400 = null;
    view2131231259.setOnClickListener(null);
    view2131231259 = null;
    view2131232371.setOnClickListener(null);
    view2131232371 = null;
    view2131232401.setOnClickListener(null);
    view2131232401 = null;
    view2131231596.setOnClickListener(null);
    view2131231596 = null;
    view2131230899.setOnClickListener(null);
    view2131230899 = null;
    view2131231314.setOnClickListener(null);
    view2131231314 = null;
  }
}
