/*
 * Connects ProjectEditExpressQrCodeActivity to its layout. It looks up each required view under a
 * root view, assigns the five ImageView fields, and sends clicks on the three type icons, the QR
 * image, the delete button, back and confirm to the activity's onClick. Each of the seven
 * click-bound views is kept in a field, so unbind can detach its listener. The lookups throw when
 * a view is missing, so the layout must already be set. unbind clears the fields and may run only
 * once.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class ProjectEditExpressQrCodeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private ProjectEditExpressQrCodeActivity target;

  /**
   * These fields hold only the views that got a click listener, so unbind can remove those
   * listeners.
   */
  private View view2131231354;

  private View view2131232307;

  private View view2131231378;

  private View view2131231356;

  private View view2131231288;

  private View view2131231284;

  private View view2131230880;

  @UiThread
  public ProjectEditExpressQrCodeActivity_ViewBinding(ProjectEditExpressQrCodeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectEditExpressQrCodeActivity_ViewBinding(
      final ProjectEditExpressQrCodeActivity target, View source) {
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
    // The QR image is both a field and a click target. The field lets the activity load or clear
    // the picture, and the click opens the photo sheet.
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onClick'");
    target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    view2131231354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The delete button is a field as well, because the activity shows and hides it.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view2131231284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    ProjectEditExpressQrCodeActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not touch these fields, including within dialog or photo
    // callbacks that arrive late.
    target.ivExpress = null;
    target.ivStore = null;
    target.ivReserve = null;
    target.ivQrCode = null;
    target.ivDelete = null;

    // Removing the listeners breaks the link from each view back to the activity that each
    // listener holds through its captured target.
    view2131232307.setOnClickListener(null);
    view2131232307 = null;
    view2131231378.setOnClickListener(null);
    view2131231378 = null;
    view2131231356.setOnClickListener(null);
    view2131231356 = null;
    view2131231354.setOnClickListener(null);
    view2131231354 = null;
    view2131231284.setOnClickListener(null);
    view2131231284 = null;
    view2131231288.setOnClickListener(null);
    view2131231288 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
  }
}
