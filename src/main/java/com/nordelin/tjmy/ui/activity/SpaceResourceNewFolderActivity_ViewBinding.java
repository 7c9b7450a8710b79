/*
 * Connects SpaceResourceNewFolderActivity to its layout. The constructor looks up the text field
 * and both buttons in the given view tree and stores them. It also routes each button's clicks to
 * the activity's onClick. unbind undoes this by clearing the field and the listeners, and it may
 * run only once.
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

public class SpaceResourceNewFolderActivity_ViewBinding implements Unbinder {
  private SpaceResourceNewFolderActivity target;

  private View btnBack;

  private View tvConfirm;

  @UiThread
  public SpaceResourceNewFolderActivity_ViewBinding(SpaceResourceNewFolderActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpaceResourceNewFolderActivity_ViewBinding(final SpaceResourceNewFolderActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail at once if an id is missing from the layout, and the string names the
    // member in that error.
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBack = view;
    // The debouncing listener ignores rapid repeat clicks before passing the view on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirm = view;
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
    SpaceResourceNewFolderActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etText = null;

    // Listeners are removed so the buttons no longer hold references back to the activity.
    btnBack.setOnClickListener(null);
    btnBack = null;
    tvConfirm.setOnClickListener(null);
    tvConfirm = null;
  }
}
