/*
 * Connects CertificationMerchantActivity's annotated fields and click handler to views in its
 * layout and releases them again. The constructor looks up each required view by id in the source
 * view, assigns it to the activity's package-private fields, and wires tv_commit, btn_back and
 * rl_image to the activity's onClick through debouncing listeners. It keeps its own references to
 * those three clickable views so that unbind can detach their listeners, and unbind may run only
 * once.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class CertificationMerchantActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which marks this binding as released.
   */
  private CertificationMerchantActivity target;

  private View tvCommitView;

  private View btnBackView;

  private View rlImageView;

  @UiThread
  public CertificationMerchantActivity_ViewBinding(CertificationMerchantActivity target) {
    // The one-argument form binds against the window's decor view, so every id is searched for in
    // the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationMerchantActivity_ViewBinding(final CertificationMerchantActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is absent, so a
    // layout missing any of these views fails at bind time instead of later in the activity.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_commit is both a field and a click source, so the view is fetched once, cast for the
    // field and also kept in tvCommitView.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // Clicks pass through the debouncing listener's doClick into the activity's onClick, which
    // then branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvImgAdd = Utils.findRequiredViewAsType(source, R.id.tv_img_add, "field 'tvImgAdd'", TextView.class);
    target.tvImgChange = Utils.findRequiredViewAsType(source, R.id.tv_img_change, "field 'tvImgChange'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCooperation = Utils.findRequiredViewAsType(source, R.id.et_cooperation, "field 'etCooperation'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.ivAds = Utils.findRequiredViewAsType(source, R.id.iv_ads, "field 'ivAds'", ImageView.class);
    // btn_back and rl_image are bound only for clicks; the activity holds no field for either.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_image, "method 'onClick'");
    rlImageView = view;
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
    CertificationMerchantActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer point into the layout after unbinding.
    target.tvTitle = null;
    target.tvCommit = null;
    target.ivImage = null;
    target.tvImgAdd = null;
    target.tvImgChange = null;
    target.etName = null;
    target.etCooperation = null;
    target.etPhone = null;
    target.ivAds = null;

    // Removes each stored listener so these views stop calling back into the activity.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    rlImageView.setOnClickListener(null);
    rlImageView = null;
  }
}
