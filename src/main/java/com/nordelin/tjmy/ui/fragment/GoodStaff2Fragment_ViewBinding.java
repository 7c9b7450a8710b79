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

/**
 * Connects GoodStaff2Fragment's view fields to views found by id, and routes taps on three views
 * to the fragment's onClick through debouncing listeners. The three clickable views are kept in
 * fields so unbind can detach their listeners and drop every reference.
 */
public class GoodStaff2Fragment_ViewBinding implements Unbinder {
  private GoodStaff2Fragment target;

  private View llLocationView;

  private View llSearchKeywordView;

  private View ivMapSearchView;

  @UiThread
  public GoodStaff2Fragment_ViewBinding(final GoodStaff2Fragment target, View source) {
    this.target = target;

    View view;
    target.tvOfflineExpStore = Utils.findRequiredViewAsType(source, R.id.tv_offline_exp_store, "field 'tvOfflineExpStore'", TextView.class);
    // The location row is both a bound field and a click source, so it is looked up once, cast,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onClick'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling onClick. The fragment
    // also runs its own invalid-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.tab_strip_types, "field 'indicator'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'viewPager'", ViewPager.class);
    // The search bar and the map icon have no fields in the fragment; they are looked up only to
    // attach the click handler.
    view = Utils.findRequiredView(source, R.id.ll_search_keyword, "method 'onClick'");
    llSearchKeywordView = view;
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
    GoodStaff2Fragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOfflineExpStore = null;
    target.llLocation = null;
    target.tvDistance = null;
    target.indicator = null;
    target.viewPager = null;

    // Listeners are removed before the saved views are released, so the views no longer call into
    // the fragment after unbind.
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    llSearchKeywordView.setOnClickListener(null);
    llSearchKeywordView = null;
    ivMapSearchView.setOnClickListener(null);
    ivMapSearchView = null;
  }
}
