/*
 * Connects AdCostRecordsActivity to its layout: the constructor looks up each view by id under a
 * root view, stores it in the matching activity field, and routes clicks on tv_time, tv_position
 * and btn_back to target.onClick through a debouncing listener that ignores fast repeated clicks.
 * These three clickable views are kept in fields so unbind can remove their listeners. unbind
 * clears every bound field and can run only once.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class AdCostRecordsActivity_ViewBinding implements Unbinder {
  private AdCostRecordsActivity target;

  /**
   * view2131232860, view2131232670 and view2131230880 hold the views that got click listeners, so
   * unbind can detach those listeners.
   */
  private View view2131232860;

  private View view2131232670;

  private View view2131230880;

  @UiThread
  public AdCostRecordsActivity_ViewBinding(AdCostRecordsActivity target) {
    // With no root given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdCostRecordsActivity_ViewBinding(final AdCostRecordsActivity target, View source) {
    this.target = target;

    View view;
    // A findRequired lookup throws when the id is missing or the view has another type, so a
    // layout change shows up here at once.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mExpandableListView'", ExpandableListView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.vBoundary = Utils.findRequiredView(source, R.id.view_boundary, "field 'vBoundary'");
    // tv_time is both stored as a field and given a click listener, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view2131232860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_position, "field 'tvPosition' and method 'onClick'");
    target.tvPosition = Utils.castView(view, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view2131232670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivPosition = Utils.findRequiredViewAsType(source, R.id.iv_position, "field 'ivPosition'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131230880 = view;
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
    AdCostRecordsActivity target = this.target;
    // A second call throws, because target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mExpandableListView = null;
    target.rlEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.vBoundary = null;
    target.tvTime = null;
    target.ivTime = null;
    target.tvPosition = null;
    target.ivPosition = null;

    // Removing the listeners keeps the views from calling onClick on an activity that is no longer
    // bound.
    view2131232860.setOnClickListener(null);
    view2131232860 = null;
    view2131232670.setOnClickListener(null);
    view2131232670 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
  }
}
