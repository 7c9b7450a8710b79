/*
 * Binds FindHouseActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up six views by id and stores them in the activity's fields. It also attaches
 * a debouncing listener to each of five clickable views; every listener forwards to
 * target.onClick, which tells the views apart by id. unbind reverses both steps, and a second call
 * throws because target is already null.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.PagerSlidingTabStrip;

public class FindHouseActivity_ViewBinding implements Unbinder {
  private FindHouseActivity target;

  private View btnBackView;
  private View llHouseRentingView;
  private View llHouseSecondHandView;
  private View llLandlordsRentingView;
  private View tvSwitchView;

  @UiThread
  public FindHouseActivity_ViewBinding(FindHouseActivity target) {
    // Searches the activity's decor view, so it must run after the content view has been set, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindHouseActivity_ViewBinding(final FindHouseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.sliderTabTop = Utils.findRequiredViewAsType(source, R.id.slider_tab_top, "field 'sliderTabTop'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_projects_fragment, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    target.tvCurrentLocation = Utils.findRequiredViewAsType(source, R.id.tv_current_location, "field 'tvCurrentLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    // Kept in a field so that unbind can later remove this listener.
    btnBackView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_house_renting, "method 'onClick'");
    llHouseRentingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_house_second_hand, "method 'onClick'");
    llHouseSecondHandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_landlords_renting, "method 'onClick'");
    llLandlordsRentingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch, "method 'onClick'");
    tvSwitchView = view;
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
    // Reading and nulling target first makes a repeated unbind fail with IllegalStateException
    // instead of clearing things twice.
    FindHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null and must not be used until the activity is
    // bound again.
    target.sliderTabTop = null;
    target.viewPager = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.btnSearchDelete = null;
    target.tvCurrentLocation = null;

    // Removing each listener drops the anonymous class's reference to the activity held by the
    // view.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llHouseRentingView.setOnClickListener(null);
    llHouseRentingView = null;
    llHouseSecondHandView.setOnClickListener(null);
    llHouseSecondHandView = null;
    llLandlordsRentingView.setOnClickListener(null);
    llLandlordsRentingView = null;
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
  }
}
