/*
 * Binds SpaceResourceActivity's views for ButterKnife. The constructor looks up each required view
 * under the source root, stores it in the activity's fields, and routes clicks on the four
 * clickable views to onClick through debouncing listeners. unbind later clears those fields and
 * listeners, and it may run only once.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class SpaceResourceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SpaceResourceActivity target;

  private View viewIvAdd;
  private View viewTvCancel;
  private View viewBtnBack;
  private View viewTvDelete;

  @UiThread
  public SpaceResourceActivity_ViewBinding(SpaceResourceActivity target) {
    // The window's decor view is used as the root that views are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpaceResourceActivity_ViewBinding(final SpaceResourceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    // iv_add and tv_cancel are both stored in the activity and given listeners; btn_back and
    // tv_delete only get listeners, and all four are kept in the view* fields for unbind.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewIvAdd = view;
    // The debouncing listener drops repeated clicks in quick succession before onClick's own guard
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.fl_delete, "field 'rlDelete'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    viewTvDelete = view;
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
    SpaceResourceActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.rvContent = null;
    target.ivAdd = null;
    target.tvCancel = null;
    target.rlDelete = null;

    // Removing the listeners means these views no longer reference the activity.
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
  }
}
