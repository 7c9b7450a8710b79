/*
 * Binds the gyroscope, scene and rotation switches of ProjectEditDefaultSettingActivity and sends
 * clicks from the back and finish views to its onClick. The clicks go through debouncing
 * listeners, so a fast double tap runs once. The two clicked views are kept so unbind can detach
 * their listeners. unbind also clears the switch fields and throws IllegalStateException if called
 * again.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class ProjectEditDefaultSettingActivity_ViewBinding implements Unbinder {
  private ProjectEditDefaultSettingActivity target;

  private View view2131230880;

  private View view2131232404;

  @UiThread
  public ProjectEditDefaultSettingActivity_ViewBinding(ProjectEditDefaultSettingActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectEditDefaultSettingActivity_ViewBinding(
      final ProjectEditDefaultSettingActivity target, View source) {
    this.target = target;

    View view;
    target.switchGyroscope = Utils.findRequiredViewAsType(source, R.id.switch_gyroscope, "field 'switchGyroscope'", Switch.class);
    target.switchScene = Utils.findRequiredViewAsType(source, R.id.switch_scene, "field 'switchScene'", Switch.class);
    target.switchRotation = Utils.findRequiredViewAsType(source, R.id.switch_rotation, "field 'switchRotation'", Switch.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    view2131232404 = view;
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
    ProjectEditDefaultSettingActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchGyroscope = null;
    target.switchScene = null;
    target.switchRotation = null;

    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131232404.setOnClickListener(null);
    view2131232404 = null;
  }
}
