/*
 * Connects WxAddGoodsSkuActivity's annotated fields and click handler to the views in its layout,
 * and undoes that in unbind. Each field is looked up by resource id and must exist with the
 * declared type. The back, save and cancel views each get a DebouncingOnClickListener that passes
 * the clicked view to target.onClick. The three clickable views are kept so unbind can remove
 * their listeners.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class WxAddGoodsSkuActivity_ViewBinding implements Unbinder {
  private WxAddGoodsSkuActivity target;

  private View view2131230880;
  private View view2131232738;
  private View view2131232285;

  @UiThread
  public WxAddGoodsSkuActivity_ViewBinding(WxAddGoodsSkuActivity target) {
    // With no view given, lookups search the activity's whole window, starting from its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxAddGoodsSkuActivity_ViewBinding(final WxAddGoodsSkuActivity target, View source) {
    this.target = target;

    View view;
    target.llWarning = Utils.findRequiredViewAsType(source, R.id.ll_warning, "field 'llWarning'", LinearLayout.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", TextView.class);
    target.etAttrKey = Utils.findRequiredViewAsType(source, R.id.et_attr_key, "field 'etAttrKey'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The "method 'onClick'" text names the member that needs this view, for use in the error a
    // failed lookup raises.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view2131232738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    WxAddGoodsSkuActivity target = this.target;
    // A second unbind has no target left and fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWarning = null;
    target.tvWarning = null;
    target.etAttrKey = null;
    target.mRecyclerView = null;

    // Removing listeners ensures a tap arriving after unbind cannot call into the activity.
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131232738.setOnClickListener(null);
    view2131232738 = null;
    view2131232285.setOnClickListener(null);
    view2131232285 = null;
  }
}
