/*
 * Connects the search entry screen's views to its activity after layout. The constructor stores
 * the history flow layout, the popular-words grid, the search field and the clear icon on the
 * activity. It routes clicks on the cancel and delete views through debouncing listeners to the
 * activity's onClick, which tells them apart by view id. unbind may run only once and reverses all
 * of this.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.FlowLayout;

public class ProjectSearchActivity_ViewBinding implements Unbinder {
  private ProjectSearchActivity target;

  private View view1593;

  private View view1254;

  @UiThread
  public ProjectSearchActivity_ViewBinding(ProjectSearchActivity target) {
    // The decor view is the root, so views anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectSearchActivity_ViewBinding(final ProjectSearchActivity target, View source) {
    this.target = target;

    View view;
    // The activity reads all four of these fields in initFragment, so binding has to finish before
    // that runs.
    target.flHistory = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'flHistory'", FlowLayout.class);
    target.glHottestSearch = Utils.findRequiredViewAsType(source, R.id.gl_hottest_search, "field 'glHottestSearch'", GridLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    // The clear icon gets no listener here; the activity attaches its own in initSearch.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view1593 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps on delete opens the
    // confirm dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
    view1254 = view;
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
    ProjectSearchActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flHistory = null;
    target.glHottestSearch = null;
    target.etSearch = null;
    target.btnSearchDelete = null;

    // Listeners are detached so these views no longer point back to the activity.
    view1593.setOnClickListener(null);
    view1593 = null;
    view1254.setOnClickListener(null);
    view1254 = null;
  }
}
