/*
 * Connects the notes screen's views to the activity once the layout exists. The constructor finds
 * a required text field in the given root view and stores it on the activity. It also attaches
 * debouncing click listeners to the back and finish views, and both route to the activity's single
 * onClick. unbind must follow construction and may run only once: it nulls the field and detaches
 * both listeners.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class ProjectNotesActivity_ViewBinding implements Unbinder {
  private ProjectNotesActivity target;

  private View view1191;

  private View view1596;

  @UiThread
  public ProjectNotesActivity_ViewBinding(ProjectNotesActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectNotesActivity_ViewBinding(final ProjectNotesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails straight away if the id is missing or the view has another
    // type, so a layout mismatch shows up at bind time.
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view1191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    view1596 = view;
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
    ProjectNotesActivity target = this.target;
    // The target reference doubles as the "still bound" flag, so a second unbind throws instead of
    // detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etText = null;

    view1191.setOnClickListener(null);
    view1191 = null;
    view1596.setOnClickListener(null);
    view1596 = null;
  }
}
