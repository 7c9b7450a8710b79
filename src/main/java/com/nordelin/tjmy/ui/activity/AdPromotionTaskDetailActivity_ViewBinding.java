/*
 * Connects AdPromotionTaskDetailActivity to its layout with ButterKnife: it fills sixteen view
 * fields and makes btn_back, ll_region and tv_save call the activity's onClick, which tells them
 * apart by view id. Every lookup is required, so the constructor must run after the layout is set.
 * unbind nulls the fields and detaches the three listeners, and it may be called only once.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdPromotionTaskDetailActivity_ViewBinding implements Unbinder {
  private AdPromotionTaskDetailActivity target;

  /**
   * The three click views are kept only here, since the activity has no fields for them, so unbind
   * can remove their listeners.
   */
  private View btnBackView;

  private View llRegionView;

  private View tvSaveView;

  @UiThread
  public AdPromotionTaskDetailActivity_ViewBinding(AdPromotionTaskDetailActivity target) {
    // Searches the window decor view, so the layout must be in place before construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdPromotionTaskDetailActivity_ViewBinding(final AdPromotionTaskDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view type differs. The quoted text
    // names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    target.tvClickPrice = Utils.findRequiredViewAsType(source, R.id.tv_click_price, "field 'tvClickPrice'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvBudgetSurplusNum = Utils.findRequiredViewAsType(source, R.id.tv_budget_surplus_num, "field 'tvBudgetSurplusNum'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.llQrCode = Utils.findRequiredViewAsType(source, R.id.ll_qr_code, "field 'llQrCode'", LinearLayout.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    // boundary_range is used only for visibility, so it is found as a plain View with no cast.
    target.boundaryRange = Utils.findRequiredView(source, R.id.boundary_range, "field 'boundaryRange'");
    target.llRange = Utils.findRequiredViewAsType(source, R.id.ll_range, "field 'llRange'", LinearLayout.class);
    // The three buttons share target.onClick, which switches on the view id, so a new click id
    // must also get a case there.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // The debouncing listener ignores further clicks until it is re-enabled on the main thread, so
    // a double tap on save runs saveQrCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_region, "method 'onClick'");
    llRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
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
    // Clearing target first makes a second unbind throw instead of repeating the cleanup.
    AdPromotionTaskDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so later code that uses them after unbind fails instead of
    // touching detached views.
    target.refreshLayout = null;
    target.rlEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.tvTitle = null;
    target.tvPosition = null;
    target.tvRegion = null;
    target.tvRange = null;
    target.tvClickPrice = null;
    target.tvIncome = null;
    target.tvBudgetSurplusNum = null;
    target.ivQrCode = null;
    target.llQrCode = null;
    target.tvEnd = null;
    target.boundaryRange = null;
    target.llRange = null;

    // Detaching the listeners releases the anonymous classes that capture the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llRegionView.setOnClickListener(null);
    llRegionView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
