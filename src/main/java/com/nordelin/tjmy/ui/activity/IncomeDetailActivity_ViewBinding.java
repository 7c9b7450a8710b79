/*
 * Binds the view fields of IncomeDetailActivity from a root view and clears them again on unbind.
 * The constructor resolves every id in the given tree and assigns the typed view straight into the
 * activity's fields, so those fields must stay non-private and in this package. unbind drops the
 * activity reference and nulls the same fields, and it may run only once.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.nordelin.tjmy.R;

public class IncomeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private IncomeDetailActivity target;

  @UiThread
  public IncomeDetailActivity_ViewBinding(IncomeDetailActivity target) {
    // Looks up views in the window's decor view, so the content view must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeDetailActivity_ViewBinding(final IncomeDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required: if the id is absent from the tree, or the view found is not of the
    // given class, ButterKnife throws and the message names the quoted field.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    // Seller and buyer each get a container row here and a name view further down, with separators
    // bound as boundarySeller and boundaryBuyer.
    target.llSeller = Utils.findRequiredViewAsType(source, R.id.ll_seller, "field 'llSeller'", LinearLayout.class);
    target.llBuyer = Utils.findRequiredViewAsType(source, R.id.ll_buyer, "field 'llBuyer'", LinearLayout.class);
    target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'tvPriceName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSellerTitle = Utils.findRequiredViewAsType(source, R.id.tv_seller_title, "field 'tvSellerTitle'", TextView.class);
    target.tvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'tvSellerName'", TextView.class);
    target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_buyer_name, "field 'tvBuyerName'", TextView.class);
    // The two income type items are bound the same way: each has a container, a label view and a
    // value view.
    target.llIncomeTypeItem1 = Utils.findRequiredViewAsType(source, R.id.ll_income_type_item1, "field 'llIncomeTypeItem1'", LinearLayout.class);
    target.tvIncomeTypeItem1 = Utils.findRequiredViewAsType(source, R.id.tv_income_type_item1, "field 'tvIncomeTypeItem1'", TextView.class);
    target.tvIncomeTypeItem1Value = Utils.findRequiredViewAsType(source, R.id.tv_income_type_item1_value, "field 'tvIncomeTypeItem1Value'", TextView.class);
    target.llIncomeTypeItem2 = Utils.findRequiredViewAsType(source, R.id.ll_income_type_item2, "field 'llIncomeTypeItem2'", LinearLayout.class);
    target.tvIncomeTypeItem2 = Utils.findRequiredViewAsType(source, R.id.tv_income_type_item2, "field 'tvIncomeTypeItem2'", TextView.class);
    target.tvIncomeTypeItem2Value = Utils.findRequiredViewAsType(source, R.id.tv_income_type_item2_value, "field 'tvIncomeTypeItem2Value'", TextView.class);
    target.tvIncomeTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_income_type_title, "field 'tvIncomeTypeTitle'", TextView.class);
    target.tvIncomeTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_income_type_value, "field 'tvIncomeTypeValue'", TextView.class);
    target.tvTradeNo = Utils.findRequiredViewAsType(source, R.id.tv_trade_no, "field 'tvTradeNo'", TextView.class);
    // Separators are bound as plain View, so any view class in the layout is accepted for these
    // ids.
    target.boundaryBuyer = Utils.findRequiredViewAsType(source, R.id.boundary_buyer, "field 'boundaryBuyer'", View.class);
    target.boundarySeller = Utils.findRequiredViewAsType(source, R.id.boundary_seller, "field 'boundarySeller'", View.class);
    target.llWorks = Utils.findRequiredViewAsType(source, R.id.ll_works, "field 'llWorks'", LinearLayout.class);
    target.tvWorks = Utils.findRequiredViewAsType(source, R.id.tv_works, "field 'tvWorks'", TextView.class);
    target.boundaryWorks = Utils.findRequiredViewAsType(source, R.id.boundary_works, "field 'boundaryWorks'", View.class);
    // Price, photographer cost and marketing cost each have a container and a separator bound
    // apart from their text views; the discount has a container and a text view but no separator.
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.boundaryPrice = Utils.findRequiredViewAsType(source, R.id.boundary_price, "field 'boundaryPrice'", View.class);
    target.llDiscountDesc = Utils.findRequiredViewAsType(source, R.id.ll_discount_desc, "field 'llDiscountDesc'", LinearLayout.class);
    target.tvDiscountDesc = Utils.findRequiredViewAsType(source, R.id.tv_discount_desc, "field 'tvDiscountDesc'", TextView.class);
    target.llPhotographerCost = Utils.findRequiredViewAsType(source, R.id.ll_photographer_cost, "field 'llPhotographerCost'", LinearLayout.class);
    target.llMarketingCost = Utils.findRequiredViewAsType(source, R.id.ll_marketing_cost, "field 'llMarketingCost'", LinearLayout.class);
    target.boundaryPhotographerCost = Utils.findRequiredViewAsType(source, R.id.boundary_photographer_cost, "field 'boundaryPhotographerCost'", View.class);
    target.boundaryMarketingCost = Utils.findRequiredViewAsType(source, R.id.boundary_marketing_cost, "field 'boundaryMarketingCost'", View.class);
    target.tvMarketingCost = Utils.findRequiredViewAsType(source, R.id.tv_marketing_cost, "field 'tvMarketingCost'", TextView.class);
    target.tvPhotographerCost = Utils.findRequiredViewAsType(source, R.id.tv_photographer_cost, "field 'tvPhotographerCost'", TextView.class);
  }

  /**
   * Marked CallSuper: a subclass that overrides unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailActivity target = this.target;
    // Throws if the binding was already cleared, so unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer refers to the activity.
    this.target = null;

    // Nulls exactly the fields set in the constructor; a field added there must also be cleared
    // here.
    target.btnBack = null;
    target.tvTime = null;
    target.tvIncome = null;
    target.llSeller = null;
    target.llBuyer = null;
    target.tvPriceName = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvSellerTitle = null;
    target.tvSellerName = null;
    target.tvBuyerName = null;
    target.llIncomeTypeItem1 = null;
    target.tvIncomeTypeItem1 = null;
    target.tvIncomeTypeItem1Value = null;
    target.llIncomeTypeItem2 = null;
    target.tvIncomeTypeItem2 = null;
    target.tvIncomeTypeItem2Value = null;
    target.tvIncomeTypeTitle = null;
    target.tvIncomeTypeValue = null;
    target.tvTradeNo = null;
    target.boundaryBuyer = null;
    target.boundarySeller = null;
    target.llWorks = null;
    target.tvWorks = null;
    target.boundaryWorks = null;
    target.llPrice = null;
    target.boundaryPrice = null;
    target.llDiscountDesc = null;
    target.tvDiscountDesc = null;
    target.llPhotographerCost = null;
    target.llMarketingCost = null;
    target.boundaryPhotographerCost = null;
    target.boundaryMarketingCost = null;
    target.tvMarketingCost = null;
    target.tvPhotographerCost = null;
  }
}
