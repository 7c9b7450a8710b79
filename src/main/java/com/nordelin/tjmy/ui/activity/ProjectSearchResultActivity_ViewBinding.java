/*
 * Connects the search result screen's views to its activity after layout. The constructor stores
 * the search field, clear icon, tab strip and view pager on the activity. It routes the back
 * view's clicks through a debouncing listener to the activity's onClick. unbind may run only once:
 * it nulls those four fields and detaches the listener.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.PagerSlidingTabStrip;

public class ProjectSearchResultActivity_ViewBinding implements Unbinder {
  private ProjectSearchResultActivity target;

  private View view1191;

  @UiThread
  public ProjectSearchResultActivity_ViewBinding(ProjectSearchResultActivity target) {
    // The decor view is the root, so the search covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectSearchResultActivity_ViewBinding(final ProjectSearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    // The activity's initFragment uses all four of these fields, so they must be set before it
    // runs.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    target.sliderTabTop = Utils.findRequiredViewAsType(source, R.id.slider_tab_top, "field 'sliderTabTop'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'viewPager'", ViewPager.class);
    // The clear icon is not wired here; the activity adds its own listener in initSearch.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view1191 = view;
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
    ProjectSearchResultActivity target = this.target;
    // Throws if bindings were already cleared, which catches a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.btnSearchDelete = null;
    target.sliderTabTop = null;
    target.viewPager = null;

    // Detaching the listener drops the last reference from this view to the activity held by the
    // binding.
    view1191.setOnClickListener(null);
    view1191 = null;
  }
}
