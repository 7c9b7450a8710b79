/*
 * Binds the six views of MineLikedProjectsFragment's layout into its @BindView fields and clears
 * them again on unbind. The constructor fails with an IllegalStateException if any id is missing
 * or has the wrong type, and unbind can run only once.
 */
package com.nordelin.tjmy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineLikedProjectsFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is rejected.
   */
  private MineLikedProjectsFragment target;

  @UiThread
  public MineLikedProjectsFragment_ViewBinding(MineLikedProjectsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvStatement = Utils.findRequiredViewAsType(source, R.id.tv_statement, "field 'tvStatement'", TextView.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineLikedProjectsFragment target = this.target;
    // The first call set target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Frees the views so the fragment holds none of them after its view is destroyed.
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.llEmpty = null;
    target.tvStatement = null;
    target.tvWifi = null;
    target.llWifi = null;
  }
}
