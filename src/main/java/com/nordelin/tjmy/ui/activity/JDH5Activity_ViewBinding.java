/*
 * ButterKnife view binding for JDH5Activity that finds eleven views under a root view and stores
 * them in the activity's fields. It clears those fields again when unbind is called. The
 * constructor must run on the UI thread after the activity's layout is inflated, and unbind is
 * allowed once.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.X5WebView;

public class JDH5Activity_ViewBinding implements Unbinder {
  private JDH5Activity target;

  @UiThread
  public JDH5Activity_ViewBinding(JDH5Activity target) {
    // Using the window's decor view as the root lets the lookups search the whole activity window,
    // not a single sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JDH5Activity_ViewBinding(JDH5Activity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if the id is absent from the layout or
    // the view is not of the given class, so a layout change that drops or retypes a view fails
    // here rather than later.
    target.ivBackInclude = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBackInclude'", ImageView.class);
    target.wvPingduoduo = Utils.findRequiredViewAsType(source, R.id.wv_pingduoduo, "field 'wvPingduoduo'", X5WebView.class);
    target.rlPddh5 = Utils.findRequiredViewAsType(source, R.id.rl_pddh5, "field 'rlPddh5'", RelativeLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    target.llRef = Utils.findRequiredViewAsType(source, R.id.ll_ref, "field 'llRef'", LinearLayout.class);
    target.progressBarTop = Utils.findRequiredViewAsType(source, R.id.progress_bar_top, "field 'progressBarTop'", ProgressBar.class);
    target.tvWebviewBottombuy = Utils.findRequiredViewAsType(source, R.id.tv_webview_bottombuy, "field 'tvWebviewBottombuy'", TextView.class);
    target.llWebviewBottombuy = Utils.findRequiredViewAsType(source, R.id.ll_webview_bottombuy, "field 'llWebviewBottombuy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JDH5Activity target = this.target;
    // Only one unbind is allowed, because the reference is nulled below; a second call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackInclude = null;
    target.wvPingduoduo = null;
    target.rlPddh5 = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.tvTitleInclude = null;
    target.llClose = null;
    target.llRef = null;
    target.progressBarTop = null;
    target.tvWebviewBottombuy = null;
    target.llWebviewBottombuy = null;
  }
}
