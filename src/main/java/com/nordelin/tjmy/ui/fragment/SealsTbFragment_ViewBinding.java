/*
 * Binds SealsTbFragment's grid, tab strip and pager from the layout through ButterKnife, and
 * unbind clears them again. A view missing from the layout, or of another type, makes the
 * constructor throw.
 */
package com.nordelin.tjmy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.PagerSlidingTabStrip;

public class SealsTbFragment_ViewBinding implements Unbinder {
  private SealsTbFragment target;

  @UiThread
  public SealsTbFragment_ViewBinding(SealsTbFragment target, View source) {
    this.target = target;

    target.gvType = Utils.findRequiredViewAsType(source, R.id.gv_sealstype, "field 'gvType'", GridView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.tab_strip_types, "field 'indicator'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SealsTbFragment target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null until it is bound again.
    target.gvType = null;
    target.indicator = null;
    target.viewPager = null;
  }
}
