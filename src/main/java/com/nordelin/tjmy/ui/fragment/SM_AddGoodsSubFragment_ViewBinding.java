/*
 * Connects SM_AddGoodsSubFragment to its layout. The constructor looks up each required view in
 * source, stores it in the fragment's bound fields, and routes clicks on the three sort headers to
 * the fragment's onClick. References to those three clickable views are kept here so that unbind
 * can remove their listeners after clearing the fragment's fields.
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

public class SM_AddGoodsSubFragment_ViewBinding implements Unbinder {
    private SM_AddGoodsSubFragment target;

    /**
     * Kept only so that unbind can detach the click listeners.
     */
    private View viewSortBySalesVolume;
    private View viewSortByPrice;
    private View viewSortByProfit;

    @UiThread
    public SM_AddGoodsSubFragment_ViewBinding(final SM_AddGoodsSubFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method, so a missing view produces a
        // readable error.
        view = Utils.findRequiredView(source, R.id.tv_sort_by_sales_volume, "field 'tvSortBySalesVolume' and method 'onClick'");
        target.tvSortBySalesVolume = Utils.castView(view, R.id.tv_sort_by_sales_volume, "field 'tvSortBySalesVolume'", TextView.class);
        viewSortBySalesVolume = view;
        // Clicks pass through ButterKnife's debouncing listener and then through the fragment's
        // own isInvalidClick check.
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
        // Views without click handlers are looked up and cast in one step.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", EmptyRecyclerView.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SM_AddGoodsSubFragment target = this.target;
        // target is cleared first, so a second call to unbind throws instead of touching null
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSortBySalesVolume = null;
        target.tvSortByPrice = null;
        target.tvSortByProfit = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.rlLoading = null;

        // Listeners are removed so the views no longer hold the fragment through the anonymous
        // listener classes.
        viewSortBySalesVolume.setOnClickListener(null);
        viewSortBySalesVolume = null;
        viewSortByPrice.setOnClickListener(null);
        viewSortByPrice = null;
        viewSortByProfit.setOnClickListener(null);
        viewSortByProfit = null;
    }
}
