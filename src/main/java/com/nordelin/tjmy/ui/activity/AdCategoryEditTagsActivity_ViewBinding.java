/*
 * Binds the tags screen's RecyclerView field and forwards clicks on btn_back and tv_confirm to its
 * onClick; unbind clears the field and both listeners, and throws if called twice.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class AdCategoryEditTagsActivity_ViewBinding implements Unbinder {
  private AdCategoryEditTagsActivity target;

  /**
   * Kept only so unbind can detach its listener.
   */
  private View btnBackView;

  private View tvConfirmView;

  @UiThread
  public AdCategoryEditTagsActivity_ViewBinding(AdCategoryEditTagsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdCategoryEditTagsActivity_ViewBinding(final AdCategoryEditTagsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // Both listeners route to the same onClick, which branches on the view id.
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
    AdCategoryEditTagsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Removing the listeners releases their hold on the activity before the references are
    // dropped.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
