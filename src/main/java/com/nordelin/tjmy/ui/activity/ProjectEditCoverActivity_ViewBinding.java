/*
 * Connects ProjectEditCoverActivity to its layout for ButterKnife. It looks up the image, video
 * and poster views and the play icon, and it sends clicks from the play icon, back, album and
 * camera views to the activity's onClick. Each clicked view is kept in a field so unbind can
 * remove its listener. unbind may run only once: it clears the activity's view fields and the
 * listeners, and a second call throws IllegalStateException.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class ProjectEditCoverActivity_ViewBinding implements Unbinder {
  private ProjectEditCoverActivity target;

  private View view2131231341;

  private View view2131230880;

  private View view2131232229;

  private View view2131232282;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set.
   */
  @UiThread
  public ProjectEditCoverActivity_ViewBinding(ProjectEditCoverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectEditCoverActivity_ViewBinding(final ProjectEditCoverActivity target, View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivVideoCover'", ImageView.class);
    // The play icon is both a bound field and a click source, so it is looked up once,
    // type-checked by castView and then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_play_state, "field 'ivPlayState' and method 'onClick'");
    target.ivPlayState = Utils.castView(view, R.id.iv_play_state, "field 'ivPlayState'", ImageView.class);
    view2131231341 = view;
    // The debouncing listener ignores a click that comes in right after another one, so a fast
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_album, "method 'onClick'");
    view2131232229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onClick'");
    view2131232282 = view;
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
    ProjectEditCoverActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.videoView = null;
    target.ivVideoCover = null;
    target.ivPlayState = null;

    view2131231341.setOnClickListener(null);
    view2131231341 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131232229.setOnClickListener(null);
    view2131232229 = null;
    view2131232282.setOnClickListener(null);
    view2131232282 = null;
  }
}
