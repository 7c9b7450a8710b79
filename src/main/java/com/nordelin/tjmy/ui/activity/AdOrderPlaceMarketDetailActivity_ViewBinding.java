/*
 * Connects AdOrderPlaceMarketDetailActivity to its layout through ButterKnife. The constructor
 * looks up each required view by id, stores the eight view fields on the activity, and hooks the
 * back, date-row and pay views to its onClick through DebouncingOnClickListener. unbind reverses
 * this by nulling the activity's fields and detaching the listeners. It can run only once, because
 * a second call finds target null and throws.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class AdOrderPlaceMarketDetailActivity_ViewBinding implements Unbinder {
  private AdOrderPlaceMarketDetailActivity target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131230880;

  private View view2131231781;

  private View view2131232654;

  @UiThread
  public AdOrderPlaceMarketDetailActivity_ViewBinding(AdOrderPlaceMarketDetailActivity target) {
    // Without a given root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdOrderPlaceMarketDetailActivity_ViewBinding(final AdOrderPlaceMarketDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view cannot be bound.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTagsRecyclerView = Utils.findRequiredViewAsType(source, R.id.tags_recyclerview, "field 'mTagsRecyclerView'", RecyclerView.class);
    target.mLocationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.locations_recyclerview, "field 'mLocationsRecyclerView'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.etPeriod = Utils.findRequiredViewAsType(source, R.id.et_period, "field 'etPeriod'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvTotalCost = Utils.findRequiredViewAsType(source, R.id.tv_total_cost, "field 'tvTotalCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131230880 = view;
    // Each accepted click is forwarded to target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onClick'");
    view2131231781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    view2131232654 = view;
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
    AdOrderPlaceMarketDetailActivity target = this.target;
    // A second unbind throws, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mTagsRecyclerView = null;
    target.mLocationsRecyclerView = null;
    target.tvDate = null;
    target.tvWeek = null;
    target.etPeriod = null;
    target.tvTips = null;
    target.tvTotalCost = null;

    // Removing the listeners stops these views from referencing the activity.
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131231781.setOnClickListener(null);
    view2131231781 = null;
    view2131232654.setOnClickListener(null);
    view2131232654 = null;
  }
}
