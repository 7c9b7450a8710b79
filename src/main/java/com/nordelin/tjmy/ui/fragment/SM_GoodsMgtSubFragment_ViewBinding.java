/*
 * Connects the fragment's fields to views in the inflated layout and routes clicks on the three
 * sort headers to the fragment's onClick. Each click listener is a DebouncingOnClickListener from
 * ButterKnife. The constructor fills in the fields, and unbind clears them and removes the
 * listeners. A second call to unbind throws IllegalStateException.
 */
package com.nordelin.tjmy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.EmptyRecyclerView;

public class SM_GoodsMgtSubFragment_ViewBinding implements Unbinder {
  private SM_GoodsMgtSubFragment target;

  /**
   * Header views are kept here so unbind can remove their click listeners after the fragment's own
   * fields are set to null.
   */
  private View viewSortByProfit;

  private View viewSortByPrice;

  private View viewSortBySalesVolume;

  @UiThread
  public SM_GoodsMgtSubFragment_ViewBinding(final SM_GoodsMgtSubFragment target, View source) {
    this.target = target;

    View view;
    // The view is required, so a layout without this id fails when binding. It is checked as a
    // TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.tv_sort_by_sales_volume, "field 'tvSortBySalesVolume' and method 'onClick'");
    target.tvSortBySalesVolume = Utils.castView(view, R.id.tv_sort_by_sales_volume, "field 'tvSortBySalesVolume'", TextView.class);
    viewSortBySalesVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_by_price, "field 'tvSortByPrice' and method 'onClick'");
    target.tvSortByPrice = Utils.castView(view, R.id.tv_sort_by_price, "field 'tvSortByPrice'", TextView.class);
    viewSortByPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_by_profit, "field 'tvSortByProfit' and method 'onClick'");
    target.tvSortByProfit = Utils.castView(view, R.id.tv_sort_by_profit, "field 'tvSortByProfit'", TextView.class);
    viewSortByProfit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", EmptyRecyclerView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SM_GoodsMgtSubFragment target = this.target;
    // Clearing target first makes any later call to unbind fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSortBySalesVolume = null;
    target.tvSortByPrice = null;
    target.tvSortByProfit = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.rlLoading = null;

    // Removing the listeners stops a later click from calling onClick on a fragment whose views
    // are already null.
    viewSortBySalesVolume.setOnClickListener(null);
    viewSortBySalesVolume = null;
    viewSortByPrice.setOnClickListener(null);
    viewSortByPrice = null;
    viewSortByProfit.setOnClickListener(null);
    viewSortByProfit = null;
  }
}
