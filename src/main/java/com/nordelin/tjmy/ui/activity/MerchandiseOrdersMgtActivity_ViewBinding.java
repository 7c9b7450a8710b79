/*
 * Binds MerchandiseOrdersMgtActivity's tab strip, pager and back-button fields to their views and
 * clears them again in unbind.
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

public class MerchandiseOrdersMgtActivity_ViewBinding implements Unbinder {
  private MerchandiseOrdersMgtActivity target;

  @UiThread
  public MerchandiseOrdersMgtActivity_ViewBinding(MerchandiseOrdersMgtActivity target) {
    // Searches from the decor view, so this must run after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchandiseOrdersMgtActivity_ViewBinding(MerchandiseOrdersMgtActivity target, View source) {
    this.target = target;

    // Throws, naming the field, when the id is missing or the view is not of the expected class.
    target.sliderTabTop = Utils.findRequiredViewAsType(source, R.id.slider_tab_top, "field 'sliderTabTop'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'viewPager'", ViewPager.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchandiseOrdersMgtActivity target = this.target;
    // Guards against unbinding twice; nulling the fields drops the activity's references to the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderTabTop = null;
    target.viewPager = null;
    target.btnBack = null;
  }
}
