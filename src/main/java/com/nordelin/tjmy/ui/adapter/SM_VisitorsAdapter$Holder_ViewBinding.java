/*
 * Connects one visitor row's views to the fields of SM_VisitorsAdapter.Holder and clears them
 * again through ButterKnife's Unbinder. The constructor finds each required view by id in the
 * row's root view, and unbind() releases them along with the holder reference.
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

public class SM_VisitorsAdapter$Holder_ViewBinding implements Unbinder {
  private SM_VisitorsAdapter.Holder target;

  @UiThread
  public SM_VisitorsAdapter$Holder_ViewBinding(SM_VisitorsAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another class.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEvent = Utils.findRequiredViewAsType(source, R.id.tv_event, "field 'tvEvent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SM_VisitorsAdapter.Holder target = this.target;
    // Clearing is allowed once, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvEvent = null;
  }
}
