/*
 * Binds AdReleaseTaskActivity's annotated fields to views in its layout and routes clicks on the
 * release button, back button, end-time row and region row to target.onClick. Lookups use
 * ButterKnife's findRequiredView helpers, which throw with the field or method name when an id is
 * missing. The clicked views are kept so that unbind can later detach their listeners. unbind
 * clears everything once, and a second call throws.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class AdReleaseTaskActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It becomes null after unbind, which is how unbind detects a
   * repeat call.
   */
  private AdReleaseTaskActivity target;

  /**
   * Views that received click listeners; they are held only so that unbind can remove those
   * listeners.
   */
  private View tvReleaseView;

  private View btnBackView;

  private View llEndTimeView;

  private View llRegionView;

  @UiThread
  public AdReleaseTaskActivity_ViewBinding(AdReleaseTaskActivity target) {
    // Single-argument form binds against the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdReleaseTaskActivity_ViewBinding(final AdReleaseTaskActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etClickPrice = Utils.findRequiredViewAsType(source, R.id.et_click_price, "field 'etClickPrice'", EditText.class);
    target.etClickNum = Utils.findRequiredViewAsType(source, R.id.et_click_num, "field 'etClickNum'", EditText.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.etRange = Utils.findRequiredViewAsType(source, R.id.et_range, "field 'etRange'", EditText.class);
    // bRange is a plain View, so no cast type is given.
    target.bRange = Utils.findRequiredView(source, R.id.boundary_range, "field 'bRange'");
    target.llRange = Utils.findRequiredViewAsType(source, R.id.ll_range, "field 'llRange'", LinearLayout.class);
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tv_budget, "field 'tvBudget'", TextView.class);
    target.llBudget = Utils.findRequiredViewAsType(source, R.id.ll_budget, "field 'llBudget'", LinearLayout.class);
    // tv_release is both a bound field and a click target. The description names both, so an error
    // for a missing view mentions each.
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onClick'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
    tvReleaseView = view;
    // Each click goes through a DebouncingOnClickListener before reaching target.onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onClick'");
    llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_region, "method 'onClick'");
    llRegionView = view;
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
    AdReleaseTaskActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etClickPrice = null;
    target.etClickNum = null;
    target.tvEndTime = null;
    target.tvRegion = null;
    target.etRange = null;
    target.bRange = null;
    target.llRange = null;
    target.tvBudget = null;
    target.llBudget = null;
    target.tvRelease = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners hold.
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llEndTimeView.setOnClickListener(null);
    llEndTimeView = null;
    llRegionView.setOnClickListener(null);
    llRegionView = null;
  }
}
