/*
 * Binds the success screen's back and back-home views by id, from the given root or from the
 * window's decor view. Their clicks are forwarded to AdOrderPlaceSuccessActivity.onClick through
 * DebouncingOnClickListener. The activity has no bound fields, so unbind only detaches these two
 * listeners and clears the stored views and the target.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class AdOrderPlaceSuccessActivity_ViewBinding implements Unbinder {
  private AdOrderPlaceSuccessActivity target;

  /**
   * Held only so that unbind can remove the listener.
   */
  private View view2131230880;

  private View view2131232255;

  @UiThread
  public AdOrderPlaceSuccessActivity_ViewBinding(AdOrderPlaceSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdOrderPlaceSuccessActivity_ViewBinding(final AdOrderPlaceSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_home, "method 'onClick'");
    view2131232255 = view;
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
    AdOrderPlaceSuccessActivity target = this.target;
    // Calling unbind a second time throws, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131232255.setOnClickListener(null);
    view2131232255 = null;
  }
}
