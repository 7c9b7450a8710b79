/*
 * Connects the merchant-management activity's layout to its view fields and its single click
 * handler. The constructor finds each required view by resource id under a root view, stores typed
 * references in the activity, and attaches debounced click listeners that all forward to the
 * activity's onClick. The twelve clickable views are also kept in this object's own fields so that
 * unbind can detach their listeners. Construct on the UI thread after the activity's content view
 * is set, then call unbind exactly once to release the activity's views and listeners.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class WxMerchantMgtActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its marker that the bindings
   * were already cleared.
   */
  private WxMerchantMgtActivity target;

  /**
   * Kept only so unbind can remove the listener from this view; the activity's llAddGoods field
   * holds the same view after casting.
   */
  private View llAddGoodsView;

  private View llGoodsListView;

  private View llOrderMgtView;

  private View llSalesIncomeView;

  private View llNoticeView;

  private View llGoodsPromotionMgtView;

  private View llStoreShowMgtView;

  private View llDaihuoView;

  private View llShareGoodsListView;

  private View llDepponView;

  private View llWanshifuView;

  /**
   * The back button has no field on the activity, so this is the only reference to it and to its
   * listener.
   */
  private View btnBackView;

  @UiThread
  public WxMerchantMgtActivity_ViewBinding(WxMerchantMgtActivity target) {
    // Uses the window's decor view as the search root so any id in the activity's content can be
    // found; the lookups below fail if the content view has not been set yet.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxMerchantMgtActivity_ViewBinding(final WxMerchantMgtActivity target, View source) {
    this.target = target;

    // Scratch slot reused for each clickable view between the lookup, the cast, the listener field
    // and setOnClickListener.
    View view;
    // Throws if the id is absent or the view is not a LinearLayout; the quoted text only names the
    // field in that error message.
    target.llMenuBase = Utils.findRequiredViewAsType(source, R.id.ll_menu_base, "field 'llMenuBase'", LinearLayout.class);
    target.llMenuMarketing = Utils.findRequiredViewAsType(source, R.id.ll_menu_marketing, "field 'llMenuMarketing'", LinearLayout.class);
    target.llThirdPartyServices = Utils.findRequiredViewAsType(source, R.id.ll_third_party_services, "field 'llThirdPartyServices'", LinearLayout.class);
    target.llMenuBaseRow1 = Utils.findRequiredViewAsType(source, R.id.ll_menu_base_row_1, "field 'llMenuBaseRow1'", LinearLayout.class);
    // Lookup and cast are two steps because the uncast View is also needed for the listener field
    // and the listener; the message names both the field and onClick, since either depends on this
    // view.
    view = Utils.findRequiredView(source, R.id.ll_add_goods, "field 'llAddGoods' and method 'onClick'");
    target.llAddGoods = Utils.castView(view, R.id.ll_add_goods, "field 'llAddGoods'", LinearLayout.class);
    llAddGoodsView = view;
    // Debouncing drops a rapid repeat click before it reaches onClick; the listener captures
    // target, so it keeps the activity reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through, so the one onClick must tell the twelve sources apart,
        // for example by v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_list, "field 'llGoodsList' and method 'onClick'");
    target.llGoodsList = Utils.castView(view, R.id.ll_goods_list, "field 'llGoodsList'", LinearLayout.class);
    llGoodsListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_mgt, "field 'llOrderMgt' and method 'onClick'");
    target.llOrderMgt = Utils.castView(view, R.id.ll_order_mgt, "field 'llOrderMgt'", LinearLayout.class);
    llOrderMgtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Row containers are looked up for layout control only and get no listener, so unbind just
    // clears their fields.
    target.llMenuBaseRow2 = Utils.findRequiredViewAsType(source, R.id.ll_menu_base_row_2, "field 'llMenuBaseRow2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_sales_income, "field 'llSalesIncome' and method 'onClick'");
    target.llSalesIncome = Utils.castView(view, R.id.ll_sales_income, "field 'llSalesIncome'", LinearLayout.class);
    llSalesIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notice, "field 'llNotice' and method 'onClick'");
    target.llNotice = Utils.castView(view, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    llNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llMenuMarketingRow1 = Utils.findRequiredViewAsType(source, R.id.ll_menu_marketing_row_1, "field 'llMenuMarketingRow1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_promotion_mgt, "field 'llGoodsPromotionMgt' and method 'onClick'");
    target.llGoodsPromotionMgt = Utils.castView(view, R.id.ll_goods_promotion_mgt, "field 'llGoodsPromotionMgt'", LinearLayout.class);
    llGoodsPromotionMgtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_show_mgt, "field 'llStoreShowMgt' and method 'onClick'");
    target.llStoreShowMgt = Utils.castView(view, R.id.ll_store_show_mgt, "field 'llStoreShowMgt'", LinearLayout.class);
    llStoreShowMgtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daihuo, "field 'llDaihuo' and method 'onClick'");
    target.llDaihuo = Utils.castView(view, R.id.ll_daihuo, "field 'llDaihuo'", LinearLayout.class);
    llDaihuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llMenuMarketingRow2 = Utils.findRequiredViewAsType(source, R.id.ll_menu_marketing_row_2, "field 'llMenuMarketingRow2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_share_goods_list, "field 'llShareGoodsList' and method 'onClick'");
    target.llShareGoodsList = Utils.castView(view, R.id.ll_share_goods_list, "field 'llShareGoodsList'", LinearLayout.class);
    llShareGoodsListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_deppon, "field 'llDeppon' and method 'onClick'");
    target.llDeppon = Utils.castView(view, R.id.ll_deppon, "field 'llDeppon'", LinearLayout.class);
    llDepponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wanshifu, "field 'llWanshifu' and method 'onClick'");
    target.llWanshifu = Utils.castView(view, R.id.ll_wanshifu, "field 'llWanshifu'", LinearLayout.class);
    llWanshifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound only for its click, so the message names just the method and no castView step follows.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * CallSuper requires any subclass override to call this, or the fields and listeners below would
   * stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    WxMerchantMgtActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing, which exposes a double
    // release in the lifecycle code.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the instance already counts as unbound.
    this.target = null;

    // All eighteen view fields the constructor assigned on the activity are nulled, so code that
    // reads them after unbind gets null rather than a detached view.
    target.llMenuBase = null;
    target.llMenuMarketing = null;
    target.llThirdPartyServices = null;
    target.llMenuBaseRow1 = null;
    target.llAddGoods = null;
    target.llGoodsList = null;
    target.llOrderMgt = null;
    target.llMenuBaseRow2 = null;
    target.llSalesIncome = null;
    target.llNotice = null;
    target.llMenuMarketingRow1 = null;
    target.llGoodsPromotionMgt = null;
    target.llStoreShowMgt = null;
    target.llDaihuo = null;
    target.llMenuMarketingRow2 = null;
    target.llShareGoodsList = null;
    target.llDeppon = null;
    target.llWanshifu = null;

    // Each listener is removed before its reference is dropped; the views may outlive this object,
    // and a listener left attached would keep the activity reachable through the captured target.
    llAddGoodsView.setOnClickListener(null);
    llAddGoodsView = null;
    llGoodsListView.setOnClickListener(null);
    llGoodsListView = null;
    llOrderMgtView.setOnClickListener(null);
    llOrderMgtView = null;
    llSalesIncomeView.setOnClickListener(null);
    llSalesIncomeView = null;
    llNoticeView.setOnClickListener(null);
    llNoticeView = null;
    llGoodsPromotionMgtView.setOnClickListener(null);
    llGoodsPromotionMgtView = null;
    llStoreShowMgtView.setOnClickListener(null);
    llStoreShowMgtView = null;
    llDaihuoView.setOnClickListener(null);
    llDaihuoView = null;
    llShareGoodsListView.setOnClickListener(null);
    llShareGoodsListView = null;
    llDepponView.setOnClickListener(null);
    llDepponView = null;
    llWanshifuView.setOnClickListener(null);
    llWanshifuView = null;
    // The back button is released last, in the same order its listener was attached in the
    // constructor.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
