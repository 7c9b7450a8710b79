/*
 * Connects RecommendedSpaceCoverActivity's annotated fields and click handler to views found under
 * a root view. The constructor looks up each required view, stores it on the activity, and routes
 * the back and confirm taps through a debouncing listener into the activity's onClick. unbind
 * reverses all of this exactly once.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class RecommendedSpaceCoverActivity_ViewBinding implements Unbinder {
  private RecommendedSpaceCoverActivity target;

  /**
   * Keeps the back button so unbind can detach its listener.
   */
  private View view2131230880;

  /**
   * Keeps the confirm view. It is only bound for clicks and never stored on the activity.
   */
  private View view2131232307;

  @UiThread
  public RecommendedSpaceCoverActivity_ViewBinding(RecommendedSpaceCoverActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendedSpaceCoverActivity_ViewBinding(final RecommendedSpaceCoverActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field in the quoted text if the id is
    // absent or has the wrong type.
    target.mListRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerview, "field 'mListRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131230880 = view;
    // Taps pass through a debouncing listener into onClick, which then dispatches by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPicIndex = Utils.findRequiredViewAsType(source, R.id.tv_pic_index, "field 'tvPicIndex'", TextView.class);
    target.rlPreview = Utils.findRequiredViewAsType(source, R.id.rl_preview, "field 'rlPreview'", RelativeLayout.class);
    target.mPreviewRecyclerView = Utils.findRequiredViewAsType(source, R.id.preview_recyclerview, "field 'mPreviewRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view2131232307 = view;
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
    RecommendedSpaceCoverActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListRecyclerView = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.tvPicIndex = null;
    target.rlPreview = null;
    target.mPreviewRecyclerView = null;

    // The anonymous listeners capture target, so detaching them stops these views from holding the
    // activity.
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131232307.setOnClickListener(null);
    view2131232307 = null;
  }
}
