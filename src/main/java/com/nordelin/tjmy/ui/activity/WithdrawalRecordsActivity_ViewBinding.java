/*
 * Looks up six views of WithdrawalRecordsActivity by id and assigns them to its fields, and unbind
 * sets those fields back to null. The one-argument constructor searches the window's decor view,
 * and unbind may run once per binding.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordelin.tjmy.R;

public class WithdrawalRecordsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind sees null and throws.
   */
  private WithdrawalRecordsActivity target;

  @UiThread
  public WithdrawalRecordsActivity_ViewBinding(WithdrawalRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalRecordsActivity_ViewBinding(final WithdrawalRecordsActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the id is missing or the view has another
    // type, naming the field in the message.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails fast instead of touching the activity
    // again.
    this.target = null;

    // Dropping the view references lets the activity's views be released once it is gone.
    target.btnBack = null;
    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.rlEmpty = null;
    target.llWifi = null;
    target.tvWifi = null;
  }
}
