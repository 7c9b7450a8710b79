/*
 * Connects a DataPlanPaySuccessActivity to its layout. The constructor attaches debounced click
 * listeners to two views, and both forward to the activity's onClick. No view is stored in the
 * activity. unbind detaches both listeners and throws if called again.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class DataPlanPaySuccessActivity_ViewBinding implements Unbinder {
  private DataPlanPaySuccessActivity target;

  private View btnBackView;

  private View tvViewView;

  @UiThread
  public DataPlanPaySuccessActivity_ViewBinding(DataPlanPaySuccessActivity target) {
    // The decor view covers the whole window, so both ids must exist in the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataPlanPaySuccessActivity_ViewBinding(final DataPlanPaySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    // The view is held only so unbind can later remove its listener.
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view, "method 'onClick'");
    tvViewView = view;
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
    DataPlanPaySuccessActivity target = this.target;
    // The target is nulled on the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners releases the anonymous classes that capture the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvViewView.setOnClickListener(null);
    tvViewView = null;
  }
}
