/*
 * Wires HomeFragment to its layout: the constructor looks up each field by id and attaches click
 * listeners to four views, each of which forwards to HomeFragment.onClick. It keeps its own
 * references to those four views so that unbind can detach their listeners. It also nulls every
 * field it set. unbind may be called only once.
 */
package com.nordelin.tjmy.ui.fragment;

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

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Held only so that unbind can remove the listeners.
   */
  private View tvDistanceView;
  private View llSearchKeywordView;
  private View llLocationSwitchView;
  private View ivMapSearchView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing from the layout or the view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.classicheader = Utils.findRequiredViewAsType(source, R.id.classicheader, "field 'classicheader'", ClassicsHeader.class);
    target.vpCategories = Utils.findRequiredViewAsType(source, R.id.vp_categories, "field 'vpCategories'", ViewPager.class);
    target.llNavigator = Utils.findRequiredViewAsType(source, R.id.ll_navigator, "field 'llNavigator'", LinearLayout.class);
    target.sliderTabTop = Utils.findRequiredViewAsType(source, R.id.slider_tab_top, "field 'sliderTabTop'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'viewPager'", ViewPager.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // tv_distance serves as both a bound field and a click target, so it is looked up once and
    // cast separately.
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'onClick'");
    target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    tvDistanceView = view;
    // DebouncingOnClickListener drops clicks that follow too closely; onClick adds its own
    // isInvalidClick check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.ll_search_keyword, "method 'onClick'");
    llSearchKeywordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.ll_location_switch, "method 'onClick'");
    llLocationSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_map_search, "method 'onClick'");
    ivMapSearchView = view;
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
    HomeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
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

    // Listeners are detached so that the views no longer reference the fragment.
    tvDistanceView.setOnClickListener(null);
    tvDistanceView = null;
    llSearchKeywordView.setOnClickListener(null);
    llSearchKeywordView = null;
    llLocationSwitchView.setOnClickListener(null);
    llLocationSwitchView = null;
    ivMapSearchView.setOnClickListener(null);
    ivMapSearchView = null;
  }
}
