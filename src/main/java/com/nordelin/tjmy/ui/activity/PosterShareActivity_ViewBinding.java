/*
 * Binds PosterShareActivity to its layout with ButterKnife. It looks up ten views in the source
 * view, stores ivPoster in the activity, and sends every click on those views to the activity's
 * onClick. Each view is kept in a field so unbind can detach its listener and drop the reference.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

/**
 * butterknife视图绑定
 */
public class PosterShareActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a second unbind is detected.
   */
  private PosterShareActivity target;

  /**
   * These view fields are kept only so unbind can remove the listeners set here.
   */
  private View viewIvPoster;
  private View viewLlSharePanel;
  private View viewTvCancel;
  private View viewMask;
  private View viewTvWechat;
  private View viewTvWechatCircle;
  private View viewTvQq;
  private View viewTvQqZone;
  private View viewTvWeibo;
  private View viewTvSave;

  @UiThread
  public PosterShareActivity_ViewBinding(PosterShareActivity target) {
    // With no source view the window's decor view is searched, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosterShareActivity_ViewBinding(final PosterShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_poster, "field 'ivPoster' and method 'onClick'");
    // castView checks that the found view is an ImageView before storing it in the activity field.
    target.ivPoster = Utils.castView(view, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    viewIvPoster = view;
    // DebouncingOnClickListener drops a click that comes right after another, then forwards to
    // onClick, whose switch picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining nine views only get a click listener; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.ll_share_panel, "method 'onClick'");
    viewLlSharePanel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mask, "method 'onClick'");
    viewMask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onClick'");
    viewTvWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_circle, "method 'onClick'");
    viewTvWechatCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onClick'");
    viewTvQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq_zone, "method 'onClick'");
    viewTvQqZone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weibo, "method 'onClick'");
    viewTvWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewTvSave = view;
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
    // Clears the target first and throws on a second call, then removes the listeners so the views
    // no longer reference the activity.
    PosterShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;

    viewIvPoster.setOnClickListener(null);
    viewIvPoster = null;
    viewLlSharePanel.setOnClickListener(null);
    viewLlSharePanel = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewMask.setOnClickListener(null);
    viewMask = null;
    viewTvWechat.setOnClickListener(null);
    viewTvWechat = null;
    viewTvWechatCircle.setOnClickListener(null);
    viewTvWechatCircle = null;
    viewTvQq.setOnClickListener(null);
    viewTvQq = null;
    viewTvQqZone.setOnClickListener(null);
    viewTvQqZone = null;
    viewTvWeibo.setOnClickListener(null);
    viewTvWeibo = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
