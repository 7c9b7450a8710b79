/*
 * Binds TeamNotesActivity's text field and routes clicks on the back and finish buttons to the
 * activity's onClick through debouncing listeners. unbind clears the field, detaches both
 * listeners and throws on a second call.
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

public class TeamNotesActivity_ViewBinding implements Unbinder {
  private TeamNotesActivity target;

  /**
   * The button views are kept only so unbind can remove their listeners.
   */
  private View btnBackView;

  private View finishView;

  @UiThread
  public TeamNotesActivity_ViewBinding(TeamNotesActivity target) {
    // Views are looked up from the activity window's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamNotesActivity_ViewBinding(final TeamNotesActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an EditText, naming the field in the error.
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    finishView = view;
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
    TeamNotesActivity target = this.target;
    // target is null after the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etText = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
