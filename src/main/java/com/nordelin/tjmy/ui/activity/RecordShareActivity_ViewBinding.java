/*
 * Connects RecordShareActivity's eight annotated fields and its nine click targets to views found
 * under a root view. Every click target goes through a debouncing listener into the single
 * onClick, which chooses the action by view id. Only two clickable views, ivPlayState and
 * tvFinish, are also stored as fields; the rest are kept here just so their listeners can be
 * removed. unbind clears the fields and listeners once and throws if called again.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class RecordShareActivity_ViewBinding implements Unbinder {
  private RecordShareActivity target;

  /**
   * Keeps the play/pause toggle so unbind can detach its listener.
   */
  private View view2131231341;

  /**
   * Keeps the finish button for the same reason.
   */
  private View view2131232404;

  /**
   * Keeps the back button, which has no field on the activity.
   */
  private View view2131230880;

  /**
   * Keeps the first of the five share buttons, in the same order they are bound below.
   */
  private View view2131232922;

  private View view2131232923;

  private View view2131232708;

  private View view2131232709;

  private View view2131232928;

  /**
   * Keeps the cancel button.
   */
  private View view2131232285;

  @UiThread
  public RecordShareActivity_ViewBinding(RecordShareActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordShareActivity_ViewBinding(final RecordShareActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field in the quoted text if the id is
    // absent or has the wrong type.
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", FrameLayout.class);
    target.tvPlayStatus = Utils.findRequiredViewAsType(source, R.id.tv_play_status, "field 'tvPlayStatus'", TextView.class);
    // This view is used twice: cast into the activity's field and given a click listener.
    view = Utils.findRequiredView(source, R.id.iv_play_state, "field 'ivPlayState' and method 'onClick'");
    target.ivPlayState = Utils.castView(view, R.id.iv_play_state, "field 'ivPlayState'", ImageView.class);
    view2131231341 = view;
    // A tap toggles playback through onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlControlPanel = Utils.findRequiredViewAsType(source, R.id.rl_control_panel, "field 'rlControlPanel'", FrameLayout.class);
    target.ivScreenshot = Utils.findRequiredViewAsType(source, R.id.iv_screenshot, "field 'ivScreenshot'", ImageView.class);
    target.llSharePanel = Utils.findRequiredViewAsType(source, R.id.ll_share_panel, "field 'llSharePanel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    view2131232404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back view is found only to receive clicks.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each of the five share buttons calls onClick, which maps its id to a share platform.
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onClick'");
    view2131232922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_circle, "method 'onClick'");
    view2131232923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onClick'");
    view2131232708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq_zone, "method 'onClick'");
    view2131232709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weibo, "method 'onClick'");
    view2131232928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel either closes with the result code or just finishes, depending on the activity's
    // type.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131232285 = view;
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
    RecordShareActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding these views.
    target.rlContainer = null;
    target.tvPlayStatus = null;
    target.ivPlayState = null;
    target.rlControlPanel = null;
    target.ivScreenshot = null;
    target.llSharePanel = null;
    target.tvFinish = null;
    target.tvTitle = null;

    // The anonymous listeners capture target, so detaching them stops these views from holding the
    // activity.
    view2131231341.setOnClickListener(null);
    view2131231341 = null;
    view2131232404.setOnClickListener(null);
    view2131232404 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131232922.setOnClickListener(null);
    view2131232922 = null;
    view2131232923.setOnClickListener(null);
    view2131232923 = null;
    view2131232708.setOnClickListener(null);
    view2131232708 = null;
    view2131232709.setOnClickListener(null);
    view2131232709 = null;
    view2131232928.setOnClickListener(null);
    view2131232928 = null;
    view2131232285.setOnClickListener(null);
    view2131232285 = null;
  }
}
