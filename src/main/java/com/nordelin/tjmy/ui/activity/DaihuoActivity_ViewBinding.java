/*
 * Connects DaihuoActivity's annotated fields and its click handler to views in the layout, and
 * tears those links down again. The constructor looks up each view under the given root, stores it
 * in the activity's field, and gives the three clickable views listeners that forward to
 * DaihuoActivity.onClick. unbind then nulls those fields and removes the listeners, so it must run
 * after the constructor and only once.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.PagerSlidingTabStrip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class DaihuoActivity_ViewBinding implements Unbinder {
  private DaihuoActivity target;

  /**
   * Kept only so that unbind can remove the listener from the distance view; the next two fields
   * do the same for the search and location views.
   */
  private View view2131232371;

  private View view2131231724;

  private View view2131231596;

  @UiThread
  public DaihuoActivity_ViewBinding(DaihuoActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaihuoActivity_ViewBinding(final DaihuoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.classicheader = Utils.findRequiredViewAsType(source, R.id.classicheader, "field 'classicheader'", ClassicsHeader.class);
    target.vpCategories = Utils.findRequiredViewAsType(source, R.id.vp_categories, "field 'vpCategories'", ViewPager.class);
    target.llNavigator = Utils.findRequiredViewAsType(source, R.id.ll_navigator, "field 'llNavigator'", LinearLayout.class);
    target.sliderTabTop = Utils.findRequiredViewAsType(source, R.id.slider_tab_top, "field 'sliderTabTop'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'viewPager'", ViewPager.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The distance view is both a bound field and a click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'onClick'");
    target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    view2131232371 = view;
    // DebouncingOnClickListener passes clicks to doClick, which hands the view to onClick, where
    // the switch on its id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_keyword, "method 'onClick'");
    view2131231724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location_switch, "method 'onClick'");
    view2131231596 = view;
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
    DaihuoActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.classicheader = null;
    target.vpCategories = null;
    target.llNavigator = null;
    target.sliderTabTop = null;
    target.viewPager = null;
    target.tvAddress = null;
    target.tvDistance = null;

    view2131232371.setOnClickListener(null);
    view2131232371 = null;
    view2131231724.setOnClickListener(null);
    view2131231724 = null;
    view2131231596.setOnClickListener(null);
    view2131231596 = null;
  }
}
