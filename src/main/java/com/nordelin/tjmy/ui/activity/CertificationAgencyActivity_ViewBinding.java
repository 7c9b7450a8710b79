/*
 * Binds eight fields of CertificationAgencyActivity by resource id and attaches click listeners to
 * five views, each of which forwards to the activity's single onClick. Each clickable view is kept
 * in its own field so unbind can detach its listener as well as clear the bound fields. The
 * one-argument constructor searches the activity's decor view, the other any root it is given.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class CertificationAgencyActivity_ViewBinding implements Unbinder {
  private CertificationAgencyActivity target;

  /**
   * Each of these five fields holds one clickable view from the constructor until unbind.
   */
  private View view2131230880;

  private View view2131232001;

  private View view2131231493;

  private View view2131231458;

  private View view2131232305;

  @UiThread
  public CertificationAgencyActivity_ViewBinding(CertificationAgencyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationAgencyActivity_ViewBinding(final CertificationAgencyActivity target,
      View source) {
    this.target = target;

    // Reused as the current clickable view while each listener is attached.
    View view;
    // Each required lookup fails at once if the id is missing or the view has another type, so
    // tv_shop must be an EditText in the layout.
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.tvImgAdd = Utils.findRequiredViewAsType(source, R.id.tv_img_add, "field 'tvImgAdd'", TextView.class);
    target.tvImgChange = Utils.findRequiredViewAsType(source, R.id.tv_img_change, "field 'tvImgChange'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCooperation = Utils.findRequiredViewAsType(source, R.id.et_cooperation, "field 'etCooperation'", EditText.class);
    target.etShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'etShop'", EditText.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    // The description string names the handler in the failure message when the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131230880 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
    // with the previous one, and doClick hands the view to onClick, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card, "method 'onClick'");
    view2131232001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onClick'");
    view2131231493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'onClick'");
    view2131231458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    view2131232305 = view;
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
    CertificationAgencyActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCard = null;
    target.tvImgAdd = null;
    target.tvImgChange = null;
    target.tvCity = null;
    target.etName = null;
    target.etCooperation = null;
    target.etShop = null;
    target.cbAgreement = null;

    // Listeners are removed so the views stop calling into the activity, then each view field is
    // cleared.
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131232001.setOnClickListener(null);
    view2131232001 = null;
    view2131231493.setOnClickListener(null);
    view2131231493 = null;
    view2131231458.setOnClickListener(null);
    view2131231458 = null;
    view2131232305.setOnClickListener(null);
    view2131232305 = null;
  }
}
