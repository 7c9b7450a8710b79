/*
 * Fills the five view fields of CanWithdrawalSoonRecordsActivity by resource id and clears them on
 * unbind; the one-argument constructor searches the activity's decor view, the other any root it
 * is given.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CanWithdrawalSoonRecordsActivity_ViewBinding implements Unbinder {
  private CanWithdrawalSoonRecordsActivity target;

  @UiThread
  public CanWithdrawalSoonRecordsActivity_ViewBinding(CanWithdrawalSoonRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CanWithdrawalSoonRecordsActivity_ViewBinding(CanWithdrawalSoonRecordsActivity target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, naming the
    // field in its message.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CanWithdrawalSoonRecordsActivity target = this.target;
    // Unbinding is allowed once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners are set here, so unbinding only clears the fields.
    target.btnBack = null;
    target.tvTitle = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.llEmpty = null;
  }
}
