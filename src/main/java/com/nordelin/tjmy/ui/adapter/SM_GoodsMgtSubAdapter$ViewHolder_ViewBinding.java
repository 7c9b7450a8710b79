/*
 * Connects one goods row's views to the fields of SM_GoodsMgtSubAdapter.ViewHolder, and later
 * disconnects them, through ButterKnife's Unbinder contract. The constructor finds each view by id
 * inside the row's root view and stores it on the holder. unbind() clears those fields and the
 * held reference, so each binding can be cleared only once.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class SM_GoodsMgtSubAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SM_GoodsMgtSubAdapter.ViewHolder target;

  @UiThread
  public SM_GoodsMgtSubAdapter$ViewHolder_ViewBinding(SM_GoodsMgtSubAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent from source or the view
    // has another class. The quoted text names the field in that error.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStorePrice = Utils.findRequiredViewAsType(source, R.id.tv_store_price, "field 'tvStorePrice'", TextView.class);
    target.tvOnlinePrice = Utils.findRequiredViewAsType(source, R.id.tv_online_price, "field 'tvOnlinePrice'", TextView.class);
    target.tvCostPrice = Utils.findRequiredViewAsType(source, R.id.tv_cost_price, "field 'tvCostPrice'", TextView.class);
    target.tvStick = Utils.findRequiredViewAsType(source, R.id.tv_stick, "field 'tvStick'", TextView.class);
    target.tvExhibit = Utils.findRequiredViewAsType(source, R.id.tv_exhibit, "field 'tvExhibit'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SM_GoodsMgtSubAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so unbind() works once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
    target.tvStorePrice = null;
    target.tvOnlinePrice = null;
    target.tvCostPrice = null;
    target.tvStick = null;
    target.tvExhibit = null;
    target.tvDelete = null;
  }
}
