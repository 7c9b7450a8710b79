/*
 * Binds a MarketProjectDetailActivity to its layout. Eight views are found by id and stored in the
 * activity's annotated fields. Clicks on the avatar, username, back button and buy button all go
 * to the activity's one onClick method, through debouncing listeners that ignore rapid repeat
 * taps. The four clicked views are also kept here so unbind can remove their listeners. unbind
 * clears the activity's fields and may be called only once.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.PanoramaX5WebView;

public class MarketProjectDetailActivity_ViewBinding implements Unbinder {
  private MarketProjectDetailActivity target;

  private View ivUserIconView;

  private View tvUsernameView;

  private View btnBackView;

  private View tvBuyView;

  /**
   * Binds against the window's decor view, so setContentView must already have run.
   */
  @UiThread
  public MarketProjectDetailActivity_ViewBinding(MarketProjectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketProjectDetailActivity_ViewBinding(final MarketProjectDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The avatar and the username are both fields and click targets. The description names both,
    // so the exception thrown for a missing view says what needed it.
    view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon' and method 'onClick'");
    target.ivUserIcon = Utils.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    ivUserIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onClick'");
    target.tvUsername = Utils.castView(view, R.id.tv_username, "field 'tvUsername'", TextView.class);
    tvUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity's onDestroy also sets mWebView to null, so when unbind runs afterwards it
    // simply writes null again.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view_panorama, "field 'mWebView'", PanoramaX5WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tagsRecyclerview = Utils.findRequiredViewAsType(source, R.id.tags_recyclerview, "field 'tagsRecyclerview'", RecyclerView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // btn_back and tv_buy are only click targets; the activity has no fields for them, so these
    // references exist only so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    tvBuyView = view;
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
    MarketProjectDetailActivity target = this.target;
    // The target is cleared before any view is touched, so a repeated unbind throws instead of
    // working on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserIcon = null;
    target.tvUsername = null;
    target.mWebView = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tagsRecyclerview = null;
    target.ivCover = null;
    target.tvPrice = null;

    // Each listener holds the activity, so removing them breaks the link from the views back to
    // it.
    ivUserIconView.setOnClickListener(null);
    ivUserIconView = null;
    tvUsernameView.setOnClickListener(null);
    tvUsernameView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}
