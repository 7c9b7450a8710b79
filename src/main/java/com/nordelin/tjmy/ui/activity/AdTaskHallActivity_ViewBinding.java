/*
 * Binds AdTaskHallActivity's tab strip, pager and back button from its layout, and each lookup
 * throws when its id is missing. No click handlers are wired here; the activity sets the back
 * button's listener itself. unbind clears the three fields once and throws if it is called again.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.PagerSlidingTabStrip;

public class AdTaskHallActivity_ViewBinding implements Unbinder {
  private AdTaskHallActivity target;

  @UiThread
  public AdTaskHallActivity_ViewBinding(AdTaskHallActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdTaskHallActivity_ViewBinding(AdTaskHallActivity target, View source) {
    this.target = target;

    target.sliderTabTop = Utils.findRequiredViewAsType(source, R.id.slider_tab_top, "field 'sliderTabTop'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'viewPager'", ViewPager.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdTaskHallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderTabTop = null;
    target.viewPager = null;
    target.btnBack = null;
  }
}
