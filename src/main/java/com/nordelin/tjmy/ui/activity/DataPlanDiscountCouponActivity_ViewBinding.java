/*
 * Connects a DataPlanDiscountCouponActivity to its layout. The constructor finds five views by id
 * and stores them in the activity's fields. It then puts debounced click listeners on three more
 * views, and every listener forwards to the activity's single onClick. unbind undoes all of this
 * and may run only once.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class DataPlanDiscountCouponActivity_ViewBinding implements Unbinder {
  private DataPlanDiscountCouponActivity target;

  private View btnBackView;

  private View tvConfirmView;

  private View tvGenerateView;

  @UiThread
  public DataPlanDiscountCouponActivity_ViewBinding(DataPlanDiscountCouponActivity target) {
    // The decor view is the search root, so every id is looked up across the whole window; the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataPlanDiscountCouponActivity_ViewBinding(final DataPlanDiscountCouponActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the member in that error.
    target.etCouponNum = Utils.findRequiredViewAsType(source, R.id.et_coupon_num, "field 'etCouponNum'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.llGenerateCoupon = Utils.findRequiredViewAsType(source, R.id.ll_generate_coupon, "field 'llGenerateCoupon'", LinearLayout.class);
    target.etGenerateDiscounts = Utils.findRequiredViewAsType(source, R.id.et_generate_discounts, "field 'etGenerateDiscounts'", EditText.class);
    // Click-only views are not stored in the activity; they are kept here only so unbind can
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // ButterKnife's debouncing listener ignores further clicks on any bound view until a re-enable
    // posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_generate, "method 'onClick'");
    tvGenerateView = view;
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
    DataPlanDiscountCouponActivity target = this.target;
    // The target is cleared on the first call, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCouponNum = null;
    target.tvTitle = null;
    target.tvTips = null;
    target.llGenerateCoupon = null;
    target.etGenerateDiscounts = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvGenerateView.setOnClickListener(null);
    tvGenerateView = null;
  }
}
