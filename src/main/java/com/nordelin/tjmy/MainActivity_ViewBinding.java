/*
 * Butter Knife binding for MainActivity. The constructor looks up six views by id in the decor
 * view or in a given root and assigns them to the activity's fields; if a view is missing or has
 * the wrong type, the error names the field. unbind sets those fields to null and refuses a second
 * call.
 */
package com.nordelin.tjmy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
    target.btnMainPanoramaPlus = Utils.findRequiredViewAsType(source, R.id.btn_main_panorama_plus, "field 'btnMainPanoramaPlus'", ImageButton.class);
    target.tvMainPanoramaMessage = Utils.findRequiredViewAsType(source, R.id.tv_main_panorama_message, "field 'tvMainPanoramaMessage'", TextView.class);
    target.tvMainPanoramaMall = Utils.findRequiredViewAsType(source, R.id.tv_main_panorama_mall, "field 'tvMainPanoramaMall'", TextView.class);
    target.tvMainPanoramaMall2 = Utils.findRequiredViewAsType(source, R.id.tv_main_panorama_mall2, "field 'tvMainPanoramaMall2'", TextView.class);
    target.tvMainMine = Utils.findRequiredViewAsType(source, R.id.tv_main_mine, "field 'tvMainMine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMain = null;
    target.btnMainPanoramaPlus = null;
    target.tvMainPanoramaMessage = null;
    target.tvMainPanoramaMall = null;
    target.tvMainPanoramaMall2 = null;
    target.tvMainMine = null;
  }
}
