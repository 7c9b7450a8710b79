/*
 * Finds the three text views of a PersonalInfoInputActivity and wires its back and finish views to
 * the activity's onClick through debouncing listeners. unbind nulls those fields and detaches the
 * listeners, and it can run only once.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class PersonalInfoInputActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind therefore finds null and throws.
   */
  private PersonalInfoInputActivity target;

  /**
   * The activity has no fields for these two views, so these private references are the only way
   * unbind can reach them to remove their listeners.
   */
  private View btnBackView;
  private View tvFinishView;

  @UiThread
  public PersonalInfoInputActivity_ViewBinding(PersonalInfoInputActivity target) {
    // The decor view is the search root, so every view in the activity's window is reachable by
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoInputActivity_ViewBinding(final PersonalInfoInputActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    // The description names only the method, because this view is used only for its click and is
    // not stored in the activity.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    tvFinishView = view;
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
    PersonalInfoInputActivity target = this.target;
    // Guards against clearing twice, since the listener fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvHint = null;
    target.etText = null;

    // Detaching the listeners drops their captured reference to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
