/*
 * Connects the views of the house search result screen to fields of HouseSearchRetActivity and
 * routes taps on seven views to the activity's single onClick method, then undoes both on unbind.
 * The constructor looks up each view by id in a source hierarchy and writes it into the matching
 * activity field. For each clickable view it also keeps its own reference, so the listener can be
 * removed later. unbind is meant to run once after construction: it clears the activity's fields
 * first and then detaches every listener through the kept references.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HouseSearchRetActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private HouseSearchRetActivity target;

  /**
   * References to the views that carry click listeners, kept only so unbind can detach those
   * listeners; the back button and the location switch have no matching field in the activity.
   */
  private View tvDistanceView;
  private View tvHouseTypeView;
  private View tvPriceView;
  private View tvIndividualView;
  private View tvIsVrView;
  private View btnBackView;
  private View tvLocationSwitchView;

  /**
   * Binds against the window's decor view, so any view in the activity's whole window hierarchy
   * can be found by id.
   */
  @UiThread
  public HouseSearchRetActivity_ViewBinding(HouseSearchRetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id throws with the quoted field or method description in
   * the message, and a view of the wrong class fails the cast, so the layout must contain all
   * listed ids with matching classes.
   */
  @UiThread
  public HouseSearchRetActivity_ViewBinding(final HouseSearchRetActivity target, View source) {
    this.target = target;

    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    View view;
    // The view is fetched untyped first because it is needed both as the plain View that gets the
    // listener and, after castView, as the typed field.
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'onClick'");
    target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    tvDistanceView = view;
    // The debouncing listener drops further taps, on this or any other debounced view, until the
    // main thread re-enables clicks after the current one; every clickable view forwards to the
    // same target.onClick, so the clicked view is the only thing that tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_type, "field 'tvHouseType' and method 'onClick'");
    target.tvHouseType = Utils.castView(view, R.id.tv_house_type, "field 'tvHouseType'", TextView.class);
    tvHouseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onClick'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_individual, "field 'tvIndividual' and method 'onClick'");
    target.tvIndividual = Utils.castView(view, R.id.tv_individual, "field 'tvIndividual'", TextView.class);
    tvIndividualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_is_vr, "field 'tvIsVR' and method 'onClick'");
    // The VR filter is bound as a CheckedTextView rather than a TextView, so this id must resolve
    // to that class.
    target.tvIsVR = Utils.castView(view, R.id.tv_is_vr, "field 'tvIsVR'", CheckedTextView.class);
    tvIsVrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.boundaryFilter = Utils.findRequiredView(source, R.id.boundary_filter, "field 'boundaryFilter'");
    target.llResultOverview = Utils.findRequiredViewAsType(source, R.id.ll_result_overview, "field 'llResultOverview'", LinearLayout.class);
    target.tvLandloadCount = Utils.findRequiredViewAsType(source, R.id.tv_landlord_count, "field 'tvLandloadCount'", TextView.class);
    target.tvHouseCount = Utils.findRequiredViewAsType(source, R.id.tv_house_count, "field 'tvHouseCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    // Bound for its click only; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location_switch, "method 'onClick'");
    tvLocationSwitchView = view;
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
    HouseSearchRetActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvDistance = null;
    target.tvHouseType = null;
    target.tvPrice = null;
    target.tvIndividual = null;
    target.tvIsVR = null;
    target.boundaryFilter = null;
    target.llResultOverview = null;
    target.tvLandloadCount = null;
    target.tvHouseCount = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.rlEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;

    // Listeners are removed because each anonymous listener holds the final target, so a view
    // still referenced elsewhere would otherwise keep the activity reachable.
    tvDistanceView.setOnClickListener(null);
    tvDistanceView = null;
    tvHouseTypeView.setOnClickListener(null);
    tvHouseTypeView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    tvIndividualView.setOnClickListener(null);
    tvIndividualView = null;
    tvIsVrView.setOnClickListener(null);
    tvIsVrView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvLocationSwitchView.setOnClickListener(null);
    tvLocationSwitchView = null;
  }
}
