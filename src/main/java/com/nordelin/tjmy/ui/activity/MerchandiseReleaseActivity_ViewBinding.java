/*
 * Links MerchandiseReleaseActivity to its layout. Twelve view fields are filled by id. Seven views
 * get click listeners that all call the activity's single onClick(View) with the tapped view: the
 * confirm button, the back button and five rows for detail, valid time, purchase limit, type and
 * purchase notes. The confirm button is both a field and a click target. The click views are kept
 * in this object's own fields so unbind can remove their listeners before dropping them.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class MerchandiseReleaseActivity_ViewBinding implements Unbinder {
  private MerchandiseReleaseActivity target;

  /**
   * Kept only so unbind can detach listeners; apart from tvConfirm, this binding never stores
   * these views in the activity.
   */
  private View tvConfirmView;
  private View btnBackView;
  private View llDetailView;
  private View llValidTimeView;
  private View llPurchaseLimitedNumView;
  private View llTypeView;
  private View llPurchaseNotesView;

  @UiThread
  public MerchandiseReleaseActivity_ViewBinding(MerchandiseReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it.
   */
  @UiThread
  public MerchandiseReleaseActivity_ViewBinding(final MerchandiseReleaseActivity target,
      View source) {
    this.target = target;

    // Reused for each click view in turn; each value is copied into a field before being
    // overwritten.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.gvCovers = Utils.findRequiredViewAsType(source, R.id.gv_covers, "field 'gvCovers'", GridView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.etOriginalPrice = Utils.findRequiredViewAsType(source, R.id.et_original_price, "field 'etOriginalPrice'", EditText.class);
    target.etDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.et_discounted_price, "field 'etDiscountedPrice'", EditText.class);
    target.tvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'tvValidTime'", TextView.class);
    target.tvPurchaseLimitedNum = Utils.findRequiredViewAsType(source, R.id.tv_purchase_limited_num, "field 'tvPurchaseLimitedNum'", TextView.class);
    target.etInventory = Utils.findRequiredViewAsType(source, R.id.et_inventory, "field 'etInventory'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPuchaseNotes = Utils.findRequiredViewAsType(source, R.id.tv_purchase_notes, "field 'tvPuchaseNotes'", TextView.class);
    // Looked up untyped first so the same view can take a listener, then cast for the tvConfirm
    // field; both steps throw with the quoted text if the id is missing or the class differs.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener ignores clicks that arrive while a previous click is still being
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view, so onClick must tell the seven sources apart by
        // id.
        target.onClick(p0);
      }
    });
    // The back button is bound for clicks only and gets no activity field.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five rows here follow one pattern: found by id, stored here, routed to onClick.
    view = Utils.findRequiredView(source, R.id.ll_detail, "method 'onClick'");
    llDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_valid_time, "method 'onClick'");
    llValidTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_purchase_limited_num, "method 'onClick'");
    llPurchaseLimitedNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onClick'");
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_purchase_notes, "method 'onClick'");
    llPurchaseNotesView = view;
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
    MerchandiseReleaseActivity target = this.target;
    // Throws on a second call; target is nulled before the fields so a repeat is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the twelve view fields leaves the activity holding no bound views.
    target.tvTitle = null;
    target.gvCovers = null;
    target.etTitle = null;
    target.tvDetail = null;
    target.etOriginalPrice = null;
    target.etDiscountedPrice = null;
    target.tvValidTime = null;
    target.tvPurchaseLimitedNum = null;
    target.etInventory = null;
    target.tvType = null;
    target.tvPuchaseNotes = null;
    target.tvConfirm = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llDetailView.setOnClickListener(null);
    llDetailView = null;
    llValidTimeView.setOnClickListener(null);
    llValidTimeView = null;
    llPurchaseLimitedNumView.setOnClickListener(null);
    llPurchaseLimitedNumView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    llPurchaseNotesView.setOnClickListener(null);
    llPurchaseNotesView = null;
  }
}
