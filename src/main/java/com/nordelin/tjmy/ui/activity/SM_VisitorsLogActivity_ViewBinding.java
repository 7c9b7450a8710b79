/*
 * Binds SM_VisitorsLogActivity's subscribe text, swipe refresh layout, empty-aware recycler view
 * and loading overlay with ButterKnife. The constructor assigns the four target fields from the
 * layout by id. unbind nulls them and marks the binding as cleared, and the activity sets up its
 * own listeners.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.EmptyRecyclerView;

public class SM_VisitorsLogActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so a later unbind can tell that the binding is
   * finished.
   */
  private SM_VisitorsLogActivity target;

  @UiThread
  public SM_VisitorsLogActivity_ViewBinding(SM_VisitorsLogActivity target) {
    // Uses the window's decor view, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SM_VisitorsLogActivity_ViewBinding(SM_VisitorsLogActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view is not of the expected class,
    // for example when recyclerview is not an EmptyRecyclerView.
    target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", EmptyRecyclerView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SM_VisitorsLogActivity target = this.target;
    // A second unbind throws "Bindings already cleared." instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code running later must not use them.
    target.tvSubscribe = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.rlLoading = null;
  }
}
