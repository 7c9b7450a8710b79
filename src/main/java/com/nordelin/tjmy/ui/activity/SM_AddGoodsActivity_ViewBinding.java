/*
 * Binds the add-goods screen's title, tab strip and pager to the activity's fields. The
 * constructor fills them, and unbind nulls them and marks the binding as cleared.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.TextView;
import com.nordelin.tjmy.view.PagerSlidingTabStrip;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class SM_AddGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeated unbind detectable.
   */
  private SM_AddGoodsActivity target;

  @UiThread
  public SM_AddGoodsActivity_ViewBinding(SM_AddGoodsActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SM_AddGoodsActivity_ViewBinding(SM_AddGoodsActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.tab_strip_types, "field 'indicator'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SM_AddGoodsActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.indicator = null;
    target.viewPager = null;
  }
}
