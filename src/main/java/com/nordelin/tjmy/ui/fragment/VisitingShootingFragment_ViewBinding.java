/*
 * Binds the fragment's views by id and routes clicks on the address, close, commit, shooting type,
 * discount and cameraman views to its onClick. unbind undoes all of this. The constructor must run
 * with the fragment's root view before any bound field is used. unbind may run only once, since a
 * second call throws.
 */
package com.nordelin.tjmy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class VisitingShootingFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null afterwards marks the binding as already released.
   */
  private VisitingShootingFragment target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View view2131232228;

  private View view2131230881;

  private View view2131232305;

  private View view2131231742;

  private View view2131232007;

  private View view2131231482;

  /**
   * A missing id, or a view of the wrong type, fails here with the quoted field description in the
   * message.
   */
  @UiThread
  public VisitingShootingFragment_ViewBinding(final VisitingShootingFragment target, View source) {
    this.target = target;

    View view;
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    // The address view is both a bound field and a click target, so it is found once, cast, stored
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view2131232228 = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one is handled, so
    // rapid taps do not open a picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvShootingVersion = Utils.findRequiredViewAsType(source, R.id.tv_shooting_version, "field 'tvShootingVersion'", TextView.class);
    target.rgCalculationMode = Utils.findRequiredViewAsType(source, R.id.rg_calculation_mode, "field 'rgCalculationMode'", RadioGroup.class);
    target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.rlSiteNum = Utils.findRequiredViewAsType(source, R.id.rl_site_num, "field 'rlSiteNum'", RelativeLayout.class);
    target.etSiteNum = Utils.findRequiredViewAsType(source, R.id.et_site_num, "field 'etSiteNum'", EditText.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvTipsCalculation = Utils.findRequiredViewAsType(source, R.id.tv_tips_calculation, "field 'tvTipsCalculation'", TextView.class);
    target.tvTipsArea = Utils.findRequiredViewAsType(source, R.id.tv_tips_area, "field 'tvTipsArea'", TextView.class);
    target.tvCameraman = Utils.findRequiredViewAsType(source, R.id.tv_cameraman, "field 'tvCameraman'", TextView.class);
    // These views are click targets only and get no field in the fragment.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    view2131230881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    view2131232305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shooting_type, "method 'onClick'");
    view2131231742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_discount, "method 'onClick'");
    view2131232007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cameraman, "method 'onClick'");
    view2131231482 = view;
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
    VisitingShootingFragment target = this.target;
    // target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so that the fragment holds no views after its view is gone.
    target.etPhoneNum = null;
    target.tvAddress = null;
    target.etDescription = null;
    target.etName = null;
    target.tvShootingVersion = null;
    target.rgCalculationMode = null;
    target.rlArea = null;
    target.etArea = null;
    target.rlSiteNum = null;
    target.etSiteNum = null;
    target.tvDiscount = null;
    target.tvTipsCalculation = null;
    target.tvTipsArea = null;
    target.tvCameraman = null;

    // Listeners are detached before the references are dropped, so these views no longer call back
    // into the fragment.
    view2131232228.setOnClickListener(null);
    view2131232228 = null;
    view2131230881.setOnClickListener(null);
    view2131230881 = null;
    view2131232305.setOnClickListener(null);
    view2131232305 = null;
    view2131231742.setOnClickListener(null);
    view2131231742 = null;
    view2131232007.setOnClickListener(null);
    view2131232007 = null;
    view2131231482.setOnClickListener(null);
    view2131231482 = null;
  }
}
