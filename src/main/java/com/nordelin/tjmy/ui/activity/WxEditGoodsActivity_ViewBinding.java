/*
 * Connects eighteen view fields of WxEditGoodsActivity to views in its layout, and sends clicks on
 * eight views to the activity's single onClick. Each clickable view goes through a
 * DebouncingOnClickListener. Five of these views are also fields (SKU row, freight template, add
 * SKU, add detail, add notes). Three are bound for clicks only: back button, category row and
 * confirm. The one-argument constructor searches the window's decor view, and unbind reverses
 * every assignment and listener and may run only once.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class WxEditGoodsActivity_ViewBinding implements Unbinder {
  private WxEditGoodsActivity target;

  /**
   * Each of these View fields keeps one clickable view, so that unbind can detach its listener
   * after the activity's fields are cleared.
   */
  private View view2131231751;

  private View view2131232414;

  private View view2131232226;

  private View view2131232223;

  private View view2131232225;

  private View view2131230880;

  private View view2131231486;

  private View view2131232307;

  @UiThread
  public WxEditGoodsActivity_ViewBinding(WxEditGoodsActivity target) {
    // Uses the whole window's view tree as the search root, so each id must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxEditGoodsActivity_ViewBinding(final WxEditGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id and casts the result to the given class. The string
    // names the field in the failure message if the view is missing or of another type.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    // The field nestedScrollView is bound to the layout id scrollView; field names and ids don't
    // have to match.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.llWarning = Utils.findRequiredViewAsType(source, R.id.ll_warning, "field 'llWarning'", LinearLayout.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvTitleWordCount = Utils.findRequiredViewAsType(source, R.id.tv_title_word_count, "field 'tvTitleWordCount'", TextView.class);
    target.rvGoodsPics = Utils.findRequiredViewAsType(source, R.id.rv_goods_pics, "field 'rvGoodsPics'", RecyclerView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etInventory = Utils.findRequiredViewAsType(source, R.id.et_inventory, "field 'etInventory'", EditText.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    // This view is both assigned to a field and given a click listener, so it is fetched once as a
    // plain View and then cast.
    view = Utils.findRequiredView(source, R.id.ll_sku, "field 'llSku' and method 'onClick'");
    target.llSku = Utils.castView(view, R.id.ll_sku, "field 'llSku'", LinearLayout.class);
    view2131231751 = view;
    // Every click listener here forwards to the same target.onClick. The activity tells the
    // sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvGoodsSkus = Utils.findRequiredViewAsType(source, R.id.rv_goods_skus, "field 'rvGoodsSkus'", RecyclerView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.rvGoodsDetails = Utils.findRequiredViewAsType(source, R.id.rv_goods_details, "field 'rvGoodsDetails'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_freight_template, "field 'tvFreightTemplate' and method 'onClick'");
    target.tvFreightTemplate = Utils.castView(view, R.id.tv_freight_template, "field 'tvFreightTemplate'", TextView.class);
    view2131232414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_sku, "field 'tvAddSku' and method 'onClick'");
    target.tvAddSku = Utils.castView(view, R.id.tv_add_sku, "field 'tvAddSku'", TextView.class);
    view2131232226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_detail, "field 'tvAddDetail' and method 'onClick'");
    target.tvAddDetail = Utils.castView(view, R.id.tv_add_detail, "field 'tvAddDetail'", TextView.class);
    view2131232223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_notes, "field 'tvAddNotes' and method 'onClick'");
    target.tvAddNotes = Utils.castView(view, R.id.tv_add_notes, "field 'tvAddNotes'", TextView.class);
    view2131232225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button, category row and confirm button have no fields, so only their listeners and
    // the references kept for unbind are set.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category, "method 'onClick'");
    view2131231486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view2131232307 = view;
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
    WxEditGoodsActivity target = this.target;
    // Throws on a second call, because target was already nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eighteen fields are cleared, so the activity no longer holds onto the views.
    target.layout = null;
    target.nestedScrollView = null;
    target.llWarning = null;
    target.tvWarning = null;
    target.etTitle = null;
    target.tvTitleWordCount = null;
    target.rvGoodsPics = null;
    target.etPrice = null;
    target.etInventory = null;
    target.tvCategory = null;
    target.llSku = null;
    target.rvGoodsSkus = null;
    target.llDetail = null;
    target.rvGoodsDetails = null;
    target.tvFreightTemplate = null;
    target.tvAddSku = null;
    target.tvAddDetail = null;
    target.tvAddNotes = null;

    // Each of the eight listeners is removed, so the views no longer reference this binding or the
    // activity.
    view2131231751.setOnClickListener(null);
    view2131231751 = null;
    view2131232414.setOnClickListener(null);
    view2131232414 = null;
    view2131232226.setOnClickListener(null);
    view2131232226 = null;
    view2131232223.setOnClickListener(null);
    view2131232223 = null;
    view2131232225.setOnClickListener(null);
    view2131232225 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131231486.setOnClickListener(null);
    view2131231486 = null;
    view2131232307.setOnClickListener(null);
    view2131232307 = null;
  }
}
