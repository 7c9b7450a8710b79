/*
 * Binds a MapSearchActivity to its layout with ButterKnife helpers. The constructor looks up each
 * required view by id and stores the typed ones in the activity's fields. Clicks on four of the
 * views are routed to the activity's single onClick method through debouncing listeners. Those
 * four clicked views are also kept in this object so that unbind can detach their listeners.
 * unbind may run only once, and after it the activity's bound fields are null.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.amap.api.maps.MapView;

public class MapSearchActivity_ViewBinding implements Unbinder {
  private MapSearchActivity target;

  private View tvFilterView;

  private View tvSearchView;

  private View btnBackView;

  private View llLocationSwitchView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  @UiThread
  public MapSearchActivity_ViewBinding(MapSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapSearchActivity_ViewBinding(final MapSearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception that findRequiredView throws when the id is
    // missing from the layout, so a missing view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    tvFilterView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks that arrive in quick
    // succession before its shared flag is reset, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are only assigned to fields and get no listener, so unbind only has to null
    // their fields.
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    target.boundaryFilter = Utils.findRequiredView(source, R.id.boundary_filter, "field 'boundaryFilter'");
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    // btn_back and ll_location_switch are click targets only, with no field in the activity; the
    // field here is the only reference that unbind can use to detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    MapSearchActivity target = this.target;
    // The target is read and cleared first, so a second unbind call fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilter = null;
    target.tvSearch = null;
    target.btnSearchDelete = null;
    target.boundaryFilter = null;
    target.tvAddress = null;
    target.mMapView = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity, from the
    // views.
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llLocationSwitchView.setOnClickListener(null);
    llLocationSwitchView = null;
  }
}
