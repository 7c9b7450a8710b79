package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds SM_ShopListActivity's list, refresh, empty-state, Wi-Fi notice, search and back views with
 * ButterKnife. The constructor assigns each target field from the layout by id, and unbind sets
 * the same fields back to null. No click listeners are attached here, so every tap handler must be
 * set up by the activity itself.
 */
public class SM_ShopListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; it is null afterwards.
   */
  private SM_ShopListActivity target;

  @UiThread
  public SM_ShopListActivity_ViewBinding(SM_ShopListActivity target) {
    // Searching from the decor view covers the whole window, including any included title bar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SM_ShopListActivity_ViewBinding(SM_ShopListActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent from the layout or the view has another class, so
    // all eight ids must exist. Here refreshLayout is a SmartRefreshLayout, not the
    // SwipeRefreshLayout used by the visitors log screen.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SM_ShopListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field after unbind means the activity must not touch these views later, or
    // they will be null.
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.rlEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.etSearch = null;
    target.btnSearchDelete = null;
    target.btnBack = null;
  }
}
