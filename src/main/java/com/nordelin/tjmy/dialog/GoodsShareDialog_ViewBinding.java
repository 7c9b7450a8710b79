/*
 * Connects the five TextViews of the inflated share layout to GoodsShareDialog's fields, routes
 * each view's clicks to its onClick, and then undoes both in unbind. The constructor runs through
 * ButterKnife.bind from onCreateView, and unbind is reached from the dialog's onDestroy through
 * the stored Unbinder.
 */
package com.nordelin.tjmy.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class GoodsShareDialog_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the bindings as already released.
   */
  private GoodsShareDialog target;

  /**
   * Each view is kept so that unbind can remove the click listener it was given.
   */
  private View view2131232285;

  private View view2131232420;

  private View view2131232423;

  private View view2131232424;

  private View view2131232922;

  @UiThread
  public GoodsShareDialog_ViewBinding(GoodsShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and castView throws when the
    // view is not a TextView, so a layout mismatch fails at bind time instead of on click.
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onClick'");
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    view2131232922 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks and then forwards to onClick,
    // which chooses the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_generate_mini_code, "field 'tvGenerateMiniCode' and method 'onClick'");
    target.tvGenerateMiniCode = Utils.castView(view, R.id.tv_generate_mini_code, "field 'tvGenerateMiniCode'", TextView.class);
    view2131232423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_generate_mini_poster, "field 'tvGenerateMiniPoster' and method 'onClick'");
    target.tvGenerateMiniPoster = Utils.castView(view, R.id.tv_generate_mini_poster, "field 'tvGenerateMiniPoster'", TextView.class);
    view2131232424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_generate_goods_poster, "field 'tvGenerateGoodsPoster' and method 'onClick'");
    target.tvGenerateGoodsPoster = Utils.castView(view, R.id.tv_generate_goods_poster, "field 'tvGenerateGoodsPoster'", TextView.class);
    view2131232420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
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
    GoodsShareDialog target = this.target;
    // Calling unbind twice throws, because the first call nulls target before it clears anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWechat = null;
    target.tvGenerateMiniCode = null;
    target.tvGenerateMiniPoster = null;
    target.tvGenerateGoodsPoster = null;
    target.tvCancel = null;

    // Detaching the listeners drops the anonymous classes that hold the dialog, so the views no
    // longer reach it.
    view2131232922.setOnClickListener(null);
    view2131232922 = null;
    view2131232423.setOnClickListener(null);
    view2131232423 = null;
    view2131232424.setOnClickListener(null);
    view2131232424 = null;
    view2131232420.setOnClickListener(null);
    view2131232420 = null;
    view2131232285.setOnClickListener(null);
    view2131232285 = null;
  }
}
