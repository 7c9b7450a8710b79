/*
 * Connects FlowPromotionIncomesFragment's view fields to views found by id in the inflated layout,
 * and clears them again on unbind.
 */
package com.nordelin.tjmy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FlowPromotionIncomesFragment_ViewBinding implements Unbinder {
  private FlowPromotionIncomesFragment target;

  @UiThread
  public FlowPromotionIncomesFragment_ViewBinding(FlowPromotionIncomesFragment target,
      View source) {
    // The target is kept so unbind can null the same fragment's fields later.
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws at bind time
    // instead of leaving a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowPromotionIncomesFragment target = this.target;
    // A second unbind fails fast, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.rlEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;
  }
}
