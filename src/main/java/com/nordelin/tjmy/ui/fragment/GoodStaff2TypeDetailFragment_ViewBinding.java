/*
 * Connects the fragment's annotated fields to views found under the given root view and sends
 * clicks on the three sort tabs and the to-top button to the fragment's onClick. Each lookup fails
 * if the view is missing or of the wrong type, and the error names the field. The constructor
 * keeps the four clickable views so that unbind can detach their listeners; unbind then nulls
 * every bound field and may run only once.
 */
package com.nordelin.tjmy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodStaff2TypeDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private GoodStaff2TypeDetailFragment target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131232809;

  private View view2131232807;

  private View view2131232806;

  private View view2131231393;

  @UiThread
  public GoodStaff2TypeDetailFragment_ViewBinding(final GoodStaff2TypeDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source; the description text is used in that error message.
    view = Utils.findRequiredView(source, R.id.tv_sort_by_sales_volume, "field 'tvSortBySalesVolume' and method 'onClick'");
    target.tvSortBySalesVolume = Utils.castView(view, R.id.tv_sort_by_sales_volume, "field 'tvSortBySalesVolume'", TextView.class);
    view2131232809 = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks, and the fragment
    // also filters them with ToolUtils.isInvalidClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_by_price, "field 'tvSortByPrice' and method 'onClick'");
    target.tvSortByPrice = Utils.castView(view, R.id.tv_sort_by_price, "field 'tvSortByPrice'", TextView.class);
    view2131232807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_by_all, "field 'tvSortByAll' and method 'onClick'");
    target.tvSortByAll = Utils.castView(view, R.id.tv_sort_by_all, "field 'tvSortByAll'", TextView.class);
    view2131232806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without click handling are found and cast in a single call, and no reference to them
    // is kept here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv_typedetail, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_typedetail_totop, "field 'ivTotop' and method 'onClick'");
    target.ivTotop = Utils.castView(view, R.id.iv_typedetail_totop, "field 'ivTotop'", ImageView.class);
    view2131231393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_typedetail_empty, "field 'rlEmpty'", LinearLayout.class);
    target.rlLv = Utils.findRequiredViewAsType(source, R.id.rl_typedetail_lv, "field 'rlLv'", RelativeLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.rel_loadding = Utils.findRequiredViewAsType(source, R.id.rel_loadding, "field 'rel_loadding'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodStaff2TypeDetailFragment target = this.target;
    // A second call to unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSortBySalesVolume = null;
    target.tvSortByPrice = null;
    target.tvSortByAll = null;
    target.recyclerView = null;
    target.ivTotop = null;
    target.refreshLayout = null;
    target.rlEmpty = null;
    target.rlLv = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.rel_loadding = null;

    // Detaching the listeners means the views no longer hold callbacks into the fragment after
    // unbinding.
    view2131232809.setOnClickListener(null);
    view2131232809 = null;
    view2131232807.setOnClickListener(null);
    view2131232807 = null;
    view2131232806.setOnClickListener(null);
    view2131232806 = null;
    view2131231393.setOnClickListener(null);
    view2131231393 = null;
  }
}
