/*
 * Connects the four views of MusicLibraryActivity to its fields by resource id and sends clicks on
 * the back and search buttons to its onClick method. Lookups fail at once if a view is absent or
 * of the wrong type. unbind clears the fields and removes both click listeners so the views no
 * longer hold the activity.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.AutoHeightViewPager;
import com.nordelin.tjmy.view.PagerSlidingTabStrip;

public class MusicLibraryActivity_ViewBinding implements Unbinder {
  private MusicLibraryActivity target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners, since the
   * activity has no fields for them.
   */
  private View btnBackView;

  private View ivSearchView;

  @UiThread
  public MusicLibraryActivity_ViewBinding(MusicLibraryActivity target) {
    // Looks up views in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicLibraryActivity_ViewBinding(final MusicLibraryActivity target, View source) {
    this.target = target;

    View view;
    target.vpBgms = Utils.findRequiredViewAsType(source, R.id.vp_bgms, "field 'vpBgms'", ViewPager.class);
    target.llNavigator = Utils.findRequiredViewAsType(source, R.id.ll_navigator, "field 'llNavigator'", LinearLayout.class);
    target.sliderTabTop = Utils.findRequiredViewAsType(source, R.id.slider_tab_top, "field 'sliderTabTop'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'viewPager'", AutoHeightViewPager.class);
    // The description "method 'onClick'" is used in the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so one
    // tap cannot open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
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
    MusicLibraryActivity target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpBgms = null;
    target.llNavigator = null;
    target.sliderTabTop = null;
    target.viewPager = null;

    // Removing the listeners drops the anonymous classes that refer to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
