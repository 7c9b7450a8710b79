/*
 * Connects MusicTagDetailActivity to its layout: the constructor fills tvTitle and routes
 * back-button clicks to onClick, and unbind undoes both so the activity and its views can be
 * released.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.nordelin.tjmy.R;

/**
 * Binds the views the class looks up; a missing view throws.
 */
public class MusicTagDetailActivity_ViewBinding implements Unbinder {
  private MusicTagDetailActivity target;

  private View view_btn_back;

  @UiThread
  public MusicTagDetailActivity_ViewBinding(MusicTagDetailActivity target) {
    // With no explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicTagDetailActivity_ViewBinding(final MusicTagDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view_btn_back = view;
    // ButterKnife's debouncing listener drops clicks that arrive before it resets, so a fast
    // double tap calls onClick once.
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
    MusicTagDetailActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    view_btn_back.setOnClickListener(null);
    view_btn_back = null;
  }
}
