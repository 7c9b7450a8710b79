/*
 * Connects ProductShareFragment's four view fields to the views in source and sets them back to
 * null in unbind, after which the fragment must not use them.
 */
package com.nordelin.tjmy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class ProductShareFragment_ViewBinding implements Unbinder {
  private ProductShareFragment target;

  @UiThread
  public ProductShareFragment_ViewBinding(ProductShareFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the requested type; ll_copy_txt
    // must be a LinearLayout because the fragment's field has that type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.tvShareContent = Utils.findRequiredViewAsType(source, R.id.tv_share_content, "field 'tvShareContent'", TextView.class);
    target.llCopyTxt = Utils.findRequiredViewAsType(source, R.id.ll_copy_txt, "field 'llCopyTxt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductShareFragment target = this.target;
    // Guards against a second unbind, since the first call sets this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvShareContent = null;
    target.llCopyTxt = null;
  }
}
