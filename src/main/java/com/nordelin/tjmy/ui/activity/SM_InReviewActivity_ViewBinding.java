/*
 * Sends clicks on the back and confirm views of the under-review activity to its onClick. There
 * are no fields to bind, so the binding keeps only the two clicked views and its target. unbind
 * detaches both listeners, and a second call throws.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class SM_InReviewActivity_ViewBinding implements Unbinder {
  private SM_InReviewActivity target;

  /**
   * Kept only so unbind can detach the back view's listener.
   */
  private View btnBackView;

  /**
   * Kept only so unbind can detach the confirm view's listener.
   */
  private View tvConfirmView;

  @UiThread
  public SM_InReviewActivity_ViewBinding(SM_InReviewActivity target) {
    // Lookups search the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SM_InReviewActivity_ViewBinding(final SM_InReviewActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no back view, rather than failing silently later.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // Debounced so a burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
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
    SM_InReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding stops holding the activity and a later unbind is rejected.
    this.target = null;

    // Detaching the listener drops the anonymous class that references target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
