/*
 * Assigns ProjectPageFragment's refreshLayout, recyclerView and rlEmpty from source on
 * construction and sets them back to null in unbind. ProjectPageFragment is abstract, so the
 * target passed in is always a subclass instance.
 */
package com.nordelin.tjmy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.nordelin.tjmy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views the class looks up; a missing view throws.
 */
public class ProjectPageFragment_ViewBinding implements Unbinder {
  private ProjectPageFragment target;

  @UiThread
  public ProjectPageFragment_ViewBinding(final ProjectPageFragment target, View source) {
    this.target = target;

    // Each lookup also checks the view's type, so an id bound to another widget class fails here
    // rather than at first use.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectPageFragment target = this.target;
    // unbind may run only once; a second call finds target already cleared and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.rlEmpty = null;
  }
}
