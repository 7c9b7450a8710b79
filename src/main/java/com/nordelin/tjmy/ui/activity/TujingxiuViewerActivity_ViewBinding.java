/*
 * Binds TujingxiuViewerActivity's web view and title into its fields and routes back and share
 * button clicks through debouncing listeners to the activity's onClick. The two buttons are kept
 * only so unbind can detach their listeners; unbind also nulls both fields and throws if called
 * twice.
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
import com.nordelin.tjmy.view.PanoramaX5WebView;

public class TujingxiuViewerActivity_ViewBinding implements Unbinder {
  private TujingxiuViewerActivity target;

  private View view2131230880;

  private View view2131230899;

  @UiThread
  public TujingxiuViewerActivity_ViewBinding(TujingxiuViewerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TujingxiuViewerActivity_ViewBinding(final TujingxiuViewerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and type-checks, failing with the field name if the id is
    // missing or the view is not a PanoramaX5WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view_panorama, "field 'mWebView'", PanoramaX5WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    view2131230899 = view;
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
    TujingxiuViewerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind mWebView is null, which is why the activity's onDestroy checks it before
    // tearing the web view down.
    target.mWebView = null;
    target.tvTitle = null;

    // Detaching the listeners drops the buttons' references back to the activity.
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131230899.setOnClickListener(null);
    view2131230899 = null;
  }
}
