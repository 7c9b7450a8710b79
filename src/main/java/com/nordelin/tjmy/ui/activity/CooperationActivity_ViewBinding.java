/*
 * Butterknife binder for CooperationActivity that binds no fields, only clicks. One debounced
 * listener forwarding to target.onClick is attached to the back button and to fourteen entry rows.
 * Each view is kept in a field so unbind can detach the listener, and unbind is allowed only once.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class CooperationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null value marks the bindings as already released.
   */
  private CooperationActivity target;

  /**
   * Each field holds the view found for the id in its name, kept only so unbind can remove the
   * listener later.
   */
  private View view_btn_back;
  private View view_ll_promotion_recruit;
  private View view_ll_agency;
  private View view_ll_cameraman;
  private View view_ll_designer;
  private View view_ll_clerk;
  private View view_ll_agency_merchant;
  private View view_ll_weimei_clerk;
  private View view_ll_agent_joining;
  private View view_ll_decoration_league;
  private View view_ll_decoration_merchant;
  private View view_ll_ad_promotion;
  private View view_ll_ad_agency;
  private View view_ll_decoration_user;
  private View view_ll_merchant_settle;

  @UiThread
  public CooperationActivity_ViewBinding(CooperationActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All fifteen lookups run in this constructor; if any one of them fails, the views bound before
   * it keep their listener, because no binder is returned to unbind them.
   */
  @UiThread
  public CooperationActivity_ViewBinding(final CooperationActivity target, View source) {
    this.target = target;

    // One listener instance serves all fifteen views, so target.onClick has to tell them apart by
    // view id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // findRequiredView throws when an id is not in the layout, so every one of these rows has to
    // exist in the activity's layout.
    view_btn_back = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view_btn_back.setOnClickListener(listener);
    view_ll_promotion_recruit = Utils.findRequiredView(source, R.id.ll_promotion_recruit, "method 'onClick'");
    view_ll_promotion_recruit.setOnClickListener(listener);
    view_ll_agency = Utils.findRequiredView(source, R.id.ll_agency, "method 'onClick'");
    view_ll_agency.setOnClickListener(listener);
    view_ll_cameraman = Utils.findRequiredView(source, R.id.ll_cameraman, "method 'onClick'");
    view_ll_cameraman.setOnClickListener(listener);
    view_ll_designer = Utils.findRequiredView(source, R.id.ll_designer, "method 'onClick'");
    view_ll_designer.setOnClickListener(listener);
    view_ll_clerk = Utils.findRequiredView(source, R.id.ll_clerk, "method 'onClick'");
    view_ll_clerk.setOnClickListener(listener);
    view_ll_agency_merchant = Utils.findRequiredView(source, R.id.ll_agency_merchant, "method 'onClick'");
    view_ll_agency_merchant.setOnClickListener(listener);
    view_ll_weimei_clerk = Utils.findRequiredView(source, R.id.ll_weimei_clerk, "method 'onClick'");
    view_ll_weimei_clerk.setOnClickListener(listener);
    view_ll_agent_joining = Utils.findRequiredView(source, R.id.ll_agent_joining, "method 'onClick'");
    view_ll_agent_joining.setOnClickListener(listener);
    view_ll_decoration_league = Utils.findRequiredView(source, R.id.ll_decoration_league, "method 'onClick'");
    view_ll_decoration_league.setOnClickListener(listener);
    view_ll_decoration_merchant = Utils.findRequiredView(source, R.id.ll_decoration_merchant, "method 'onClick'");
    view_ll_decoration_merchant.setOnClickListener(listener);
    view_ll_ad_promotion = Utils.findRequiredView(source, R.id.ll_ad_promotion, "method 'onClick'");
    view_ll_ad_promotion.setOnClickListener(listener);
    view_ll_ad_agency = Utils.findRequiredView(source, R.id.ll_ad_agency, "method 'onClick'");
    view_ll_ad_agency.setOnClickListener(listener);
    view_ll_decoration_user = Utils.findRequiredView(source, R.id.ll_decoration_user, "method 'onClick'");
    view_ll_decoration_user.setOnClickListener(listener);
    // Adding another row needs a matching field, a lookup with its listener here, and a matching
    // clear in unbind.
    view_ll_merchant_settle = Utils.findRequiredView(source, R.id.ll_merchant_settle, "method 'onClick'");
    view_ll_merchant_settle.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only this binder's reference is cleared here; the listener keeps its own reference to the
    // final target parameter until it is detached below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each view loses its listener before its field is nulled, in the same order the views were
    // bound.
    view_btn_back.setOnClickListener(null);
    view_btn_back = null;
    view_ll_promotion_recruit.setOnClickListener(null);
    view_ll_promotion_recruit = null;
    view_ll_agency.setOnClickListener(null);
    view_ll_agency = null;
    view_ll_cameraman.setOnClickListener(null);
    view_ll_cameraman = null;
    view_ll_designer.setOnClickListener(null);
    view_ll_designer = null;
    view_ll_clerk.setOnClickListener(null);
    view_ll_clerk = null;
    view_ll_agency_merchant.setOnClickListener(null);
    view_ll_agency_merchant = null;
    view_ll_weimei_clerk.setOnClickListener(null);
    view_ll_weimei_clerk = null;
    view_ll_agent_joining.setOnClickListener(null);
    view_ll_agent_joining = null;
    view_ll_decoration_league.setOnClickListener(null);
    view_ll_decoration_league = null;
    view_ll_decoration_merchant.setOnClickListener(null);
    view_ll_decoration_merchant = null;
    view_ll_ad_promotion.setOnClickListener(null);
    view_ll_ad_promotion = null;
    view_ll_ad_agency.setOnClickListener(null);
    view_ll_ad_agency = null;
    view_ll_decoration_user.setOnClickListener(null);
    view_ll_decoration_user = null;
    // After the last row is cleared the binder holds nothing, and only the exception above is left
    // for a repeated call.
    view_ll_merchant_settle.setOnClickListener(null);
    view_ll_merchant_settle = null;
  }
}
