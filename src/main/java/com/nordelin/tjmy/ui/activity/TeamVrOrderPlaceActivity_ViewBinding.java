/*
 * Connects TeamVrOrderPlaceActivity to its layout by looking up each annotated view by id in a
 * source view and assigning it to the activity's field. Five clickable views get listeners that
 * forward to the activity's single onClick, which switches on the view id. Those clickable views
 * are also kept here so that unbind can detach their listeners. unbind clears the activity's view
 * fields and listeners, and a second call throws.
 */
package com.nordelin.tjmy.ui.activity;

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

public class TeamVrOrderPlaceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; null marks the binding as already released.
   */
  private TeamVrOrderPlaceActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners; apart from tv_address,
   * none of them has a field in the activity.
   */
  private View tvAddressView;
  private View btnBackView;
  private View tvCommitView;
  private View llShootingTypeView;
  private View rlDiscountView;

  @UiThread
  public TeamVrOrderPlaceActivity_ViewBinding(TeamVrOrderPlaceActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamVrOrderPlaceActivity_ViewBinding(final TeamVrOrderPlaceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is missing or the view has
    // another type, so any layout change must keep every id bound here.
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    // tv_address is both a field and a click target, so it is looked up once, then cast for the
    // field and wired for clicks.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // The listener only forwards the clicked view to the activity. ButterKnife's debouncing base
    // class drops a click that arrives before the previous one has been dispatched.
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
    // The back button has no field, so only its click is bound.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shooting_type, "method 'onClick'");
    llShootingTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_discount, "method 'onClick'");
    rlDiscountView = view;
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
    TeamVrOrderPlaceActivity target = this.target;
    // Clearing the target first makes a repeated unbind fail here instead of touching the activity
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, activity code that reads these view fields gets null.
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

    // Removing the listeners stops the views from reaching the activity through the forwarding
    // listeners.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    llShootingTypeView.setOnClickListener(null);
    llShootingTypeView = null;
    rlDiscountView.setOnClickListener(null);
    rlDiscountView = null;
  }
}
