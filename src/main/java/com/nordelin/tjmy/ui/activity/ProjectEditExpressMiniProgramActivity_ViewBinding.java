/*
 * Connects ProjectEditExpressMiniProgramActivity to its layout. It looks up each required view
 * under a root view, assigns the activity's ImageView and EditText fields, and sends clicks on the
 * three type icons, back and confirm to the activity's onClick. Each view that gets a click
 * listener is also kept in a field, so unbind can detach the listener and clear every reference to
 * the activity's views. The lookups throw when a view is missing, so the layout must already be
 * set. unbind may run only once.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class ProjectEditExpressMiniProgramActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private ProjectEditExpressMiniProgramActivity target;

  /**
   * These fields hold only the views that got a click listener, so unbind can remove those
   * listeners.
   */
  private View view2131232307;

  private View view2131231378;

  private View view2131231356;

  private View view2131231288;

  private View view2131230880;

  @UiThread
  public ProjectEditExpressMiniProgramActivity_ViewBinding(
      ProjectEditExpressMiniProgramActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectEditExpressMiniProgramActivity_ViewBinding(
      final ProjectEditExpressMiniProgramActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the message names
    // the field and method. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_express, "field 'ivExpress' and method 'onClick'");
    target.ivExpress = Utils.castView(view, R.id.iv_express, "field 'ivExpress'", ImageView.class);
    view2131231288 = view;
    // Forwards the clicked view to onClick, which switches on its id. ButterKnife's
    // DebouncingOnClickListener shares one enabled flag across all its instances, so a click on
    // any bound view briefly blocks clicks on the others.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_store, "field 'ivStore' and method 'onClick'");
    target.ivStore = Utils.castView(view, R.id.iv_store, "field 'ivStore'", ImageView.class);
    view2131231378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reserve, "field 'ivReserve' and method 'onClick'");
    target.ivReserve = Utils.castView(view, R.id.iv_reserve, "field 'ivReserve'", ImageView.class);
    view2131231356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text fields and tips image have no listener. They only need the type-checked lookup and
    // are not kept in view fields.
    target.etAppId = Utils.findRequiredViewAsType(source, R.id.et_app_id, "field 'etAppId'", EditText.class);
    target.etOriginId = Utils.findRequiredViewAsType(source, R.id.et_origin_id, "field 'etOriginId'", EditText.class);
    target.etPath = Utils.findRequiredViewAsType(source, R.id.et_path, "field 'etPath'", EditText.class);
    target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    // Back and confirm have no field in the activity; only their listeners are set.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131230880 = view;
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
    ProjectEditExpressMiniProgramActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not touch these fields.
    target.ivExpress = null;
    target.ivStore = null;
    target.ivReserve = null;
    target.etAppId = null;
    target.etOriginId = null;
    target.etPath = null;
    target.ivTips = null;

    // Removing the listeners breaks the link from each view back to the activity that each
    // listener holds through its captured target.
    view2131232307.setOnClickListener(null);
    view2131232307 = null;
    view2131231378.setOnClickListener(null);
    view2131231378 = null;
    view2131231356.setOnClickListener(null);
    view2131231356 = null;
    view2131231288.setOnClickListener(null);
    view2131231288 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
  }
}
