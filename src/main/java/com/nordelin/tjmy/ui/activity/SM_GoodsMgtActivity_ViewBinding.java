/*
 * Binds the goods-management activity's tab strip and pager fields and sends clicks on the back
 * and add views to the activity's onClick. The constructor looks up required views, which fails if
 * one is missing. unbind clears the fields and listeners and may run only once.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.PagerSlidingTabStrip;

public class SM_GoodsMgtActivity_ViewBinding implements Unbinder {
  private SM_GoodsMgtActivity target;

  /**
   * Kept so unbind can remove the back view's listener; the activity has no field for it.
   */
  private View btnBackView;

  /**
   * Kept so unbind can remove the add view's listener.
   */
  private View tvAddView;

  @UiThread
  public SM_GoodsMgtActivity_ViewBinding(SM_GoodsMgtActivity target) {
    // Uses the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SM_GoodsMgtActivity_ViewBinding(final SM_GoodsMgtActivity target, View source) {
    this.target = target;

    // Throws if the tab strip or pager id is missing or the view has the wrong class.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.tab_strip_types, "field 'indicator'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // Debounced so clicks in quick succession reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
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
    SM_GoodsMgtActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;

    // Removing listeners drops the inner classes that reference the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
