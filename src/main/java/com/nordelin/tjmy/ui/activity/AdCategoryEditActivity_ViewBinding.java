/*
 * Connects AdCategoryEditActivity's fields to views by id and routes clicks on five views to the
 * activity's onClick through ButterKnife's debouncing listener. The clickable views are also held
 * here so unbind can detach their listeners; unbind then nulls both the activity's fields and
 * these references, and may run only once.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class AdCategoryEditActivity_ViewBinding implements Unbinder {
  private AdCategoryEditActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View tvConfirmView;

  private View btnBackView;

  private View llTagsView;

  private View llAddressView;

  private View llIntroView;

  @UiThread
  public AdCategoryEditActivity_ViewBinding(AdCategoryEditActivity target) {
    // Without an explicit source, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdCategoryEditActivity_ViewBinding(final AdCategoryEditActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_confirm is both a field and a click target, so it is found as a plain View and then cast,
    // letting the same reference carry the listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // Each listener forwards to the single onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tvTags'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    // btn_back, ll_tags, ll_address and ll_intro are click targets only and get no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tags, "method 'onClick'");
    llTagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_intro, "method 'onClick'");
    llIntroView = view;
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
    AdCategoryEditActivity target = this.target;
    // Target is nulled right away, so any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvConfirm = null;
    target.etName = null;
    target.tvTags = null;
    target.tvAddress = null;
    target.tvIntro = null;

    // Clearing each listener drops its reference to the activity before the view itself is
    // released.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llTagsView.setOnClickListener(null);
    llTagsView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llIntroView.setOnClickListener(null);
    llIntroView = null;
  }
}
