/*
 * Connects WxAddGoodsSkuV2Activity's warning views and its two lists to the layout, and sends four
 * clickable views to the activity's onClick. Each view is found by resource id and must be present
 * with the declared type. The back, cancel, edit-keys and save views share one
 * DebouncingOnClickListener pattern that passes the clicked view to target.onClick. unbind clears
 * the four fields and the four stored listener views, and a second call throws.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class WxAddGoodsSkuV2Activity_ViewBinding implements Unbinder {
  private WxAddGoodsSkuV2Activity target;

  private View view2131230880;
  private View view2131232285;
  private View view2131232376;
  private View view2131232738;

  @UiThread
  public WxAddGoodsSkuV2Activity_ViewBinding(WxAddGoodsSkuV2Activity target) {
    // Uses the window's decor view as the root for every lookup in the two-argument constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxAddGoodsSkuV2Activity_ViewBinding(final WxAddGoodsSkuV2Activity target, View source) {
    this.target = target;

    View view;
    target.llWarning = Utils.findRequiredViewAsType(source, R.id.ll_warning, "field 'llWarning'", LinearLayout.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", TextView.class);
    // rvKeys and rvKeyValue are two separate lists; both must be found in the layout, or the
    // lookup fails.
    target.rvKeys = Utils.findRequiredViewAsType(source, R.id.rv_keys, "field 'rvKeys'", RecyclerView.class);
    target.rvKeyValue = Utils.findRequiredViewAsType(source, R.id.rv_key_value, "field 'rvKeyValue'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131230880 = view;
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
    // The edit-keys view has no field on the activity and is reached only through onClick, so it
    // is kept here only so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_edit_keys, "method 'onClick'");
    view2131232376 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    WxAddGoodsSkuV2Activity target = this.target;
    // target is cleared on the first call, so this throws on any later one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWarning = null;
    target.tvWarning = null;
    target.rvKeys = null;
    target.rvKeyValue = null;

    // Each stored view loses its listener and the reference is dropped, so the binding no longer
    // points into the layout.
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131232285.setOnClickListener(null);
    view2131232285 = null;
    view2131232376.setOnClickListener(null);
    view2131232376 = null;
    view2131232738.setOnClickListener(null);
    view2131232738 = null;
  }
}
