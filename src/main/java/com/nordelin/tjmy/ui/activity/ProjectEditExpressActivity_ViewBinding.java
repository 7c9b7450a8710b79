/*
 * Wires the back, mini program and QR code views of ProjectEditExpressActivity to its onClick
 * through debouncing listeners. The activity has no bound view fields, so only the three click
 * sources are stored. unbind removes their listeners once and throws IllegalStateException on a
 * repeated call.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class ProjectEditExpressActivity_ViewBinding implements Unbinder {
  private ProjectEditExpressActivity target;

  private View view2131230880;

  private View view2131231636;

  private View view2131231695;

  @UiThread
  public ProjectEditExpressActivity_ViewBinding(ProjectEditExpressActivity target) {
    // Looks views up from the window's decor view, so the activity's layout must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectEditExpressActivity_ViewBinding(final ProjectEditExpressActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the given description
    // names the method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mini_program, "method 'onClick'");
    view2131231636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qr_code, "method 'onClick'");
    view2131231695 = view;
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
    ProjectEditExpressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared, even though no fields of the activity are
    // reset.
    this.target = null;

    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131231636.setOnClickListener(null);
    view2131231636 = null;
    view2131231695.setOnClickListener(null);
    view2131231695 = null;
  }
}
