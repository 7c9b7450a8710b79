/*
 * Connects WxCategoriesSelectorActivity's view fields to its layout, and sends clicks on the back
 * button and the search row to the activity's onClick through DebouncingOnClickListener. The
 * one-argument constructor looks the views up from the window's decor view. unbind clears the
 * fields and listeners and may run only once.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class WxCategoriesSelectorActivity_ViewBinding implements Unbinder {
  private WxCategoriesSelectorActivity target;

  /**
   * Kept so that unbind can detach the back button's click listener.
   */
  private View view2131230880;

  private View view2131231717;

  @UiThread
  public WxCategoriesSelectorActivity_ViewBinding(WxCategoriesSelectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxCategoriesSelectorActivity_ViewBinding(final WxCategoriesSelectorActivity target,
      View source) {
    this.target = target;

    View view;
    // If the layout lacks this view, the lookup fails with a message that uses the description
    // string to name the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvFirst = Utils.findRequiredViewAsType(source, R.id.rv_first, "field 'rvFirst'", RecyclerView.class);
    target.rvOthers = Utils.findRequiredViewAsType(source, R.id.rv_others, "field 'rvOthers'", RecyclerView.class);
    // The search row has no field on the activity, only a click binding, so only this reference is
    // kept.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    view2131231717 = view;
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
    WxCategoriesSelectorActivity target = this.target;
    // Nulling target first makes a second call throw instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.rvFirst = null;
    target.rvOthers = null;

    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131231717.setOnClickListener(null);
    view2131231717 = null;
  }
}
