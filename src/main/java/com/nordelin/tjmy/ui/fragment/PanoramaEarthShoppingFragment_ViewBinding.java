/*
 * Binds the shopping sheet's close icon, title, goods grid and loading overlay to the fragment's
 * fields by id, and fails if any of them is missing or has the wrong type. No listeners are
 * attached here, so unbind only clears the four fields, and a second unbind throws.
 */
package com.nordelin.tjmy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.EmptyRecyclerView;

public class PanoramaEarthShoppingFragment_ViewBinding implements Unbinder {
  private PanoramaEarthShoppingFragment target;

  @UiThread
  public PanoramaEarthShoppingFragment_ViewBinding(PanoramaEarthShoppingFragment target,
      View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'recyclerView'", EmptyRecyclerView.class);
    target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'flLoading'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PanoramaEarthShoppingFragment target = this.target;
    // target is cleared before the fields, so a repeated call fails at this check instead of
    // writing into a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.flLoading = null;
  }
}
