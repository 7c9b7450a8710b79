/*
 * Connects TeamSpaceRentSettingActivity's view fields to the views in its layout and sends clicks
 * on the back, confirm and generate views to the activity's single onClick. The constructor looks
 * up each view by id under the given root view and fails if one is missing. unbind undoes both
 * steps and may run only once per binding.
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

public class TeamSpaceRentSettingActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value afterwards marks the bindings as released.
   */
  private TeamSpaceRentSettingActivity target;

  /**
   * The clickable view is kept so unbind can remove its listener. The next two fields serve the
   * same purpose.
   */
  private View view2131230880;

  private View view2131232307;

  private View view2131232416;

  @UiThread
  public TeamSpaceRentSettingActivity_ViewBinding(TeamSpaceRentSettingActivity target) {
    // The lookup searches the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamSpaceRentSettingActivity_ViewBinding(final TeamSpaceRentSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // This throws if the id is absent or the view has a different type. The string names the field
    // in that error.
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.etRentingPrice = Utils.findRequiredViewAsType(source, R.id.et_renting_price, "field 'etRentingPrice'", EditText.class);
    target.etRentingDiscountsCode = Utils.findRequiredViewAsType(source, R.id.et_renting_discounts_code, "field 'etRentingDiscountsCode'", EditText.class);
    target.llGenerateCoupon = Utils.findRequiredViewAsType(source, R.id.ll_generate_coupon, "field 'llGenerateCoupon'", LinearLayout.class);
    target.etGenerateDiscounts = Utils.findRequiredViewAsType(source, R.id.et_generate_discounts, "field 'etGenerateDiscounts'", EditText.class);
    target.tvCurDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_cur_discounts, "field 'tvCurDiscounts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131230880 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, then forwards the
    // click through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view2131232307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_generate, "method 'onClick'");
    view2131232416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamSpaceRentSettingActivity target = this.target;
    // A second call fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etArea = null;
    target.etRentingPrice = null;
    target.etRentingDiscountsCode = null;
    target.llGenerateCoupon = null;
    target.etGenerateDiscounts = null;
    target.tvCurDiscounts = null;

    // Removing the listeners releases the anonymous classes that hold a reference to the activity.
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131232307.setOnClickListener(null);
    view2131232307 = null;
    view2131232416.setOnClickListener(null);
    view2131232416 = null;
  }
}
