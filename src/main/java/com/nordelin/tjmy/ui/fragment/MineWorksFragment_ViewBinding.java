/*
 * Binds MineWorksFragment's list, its pull-to-refresh container and its empty-state and Wi-Fi
 * placeholder views from the layout, then clears them in unbind. The constructor must run first,
 * on the main thread, and unbind may then be called once, since a second call throws.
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

/**
 * 我，作品，生成的绑定类
 */
public class MineWorksFragment_ViewBinding implements Unbinder {
  private MineWorksFragment target;

  @UiThread
  public MineWorksFragment_ViewBinding(MineWorksFragment target, View source) {
    this.target = target;

    // The list uses the project's EmptyRecyclerView and the refresh wrapper is SmartRefreshLayout
    // from the smartrefresh library. Each lookup throws IllegalStateException when the id is
    // missing or the view there is of another class.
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
    MineWorksFragment target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.llEmpty = null;
    target.tvStatement = null;
    target.tvWifi = null;
    target.llWifi = null;
  }
}
