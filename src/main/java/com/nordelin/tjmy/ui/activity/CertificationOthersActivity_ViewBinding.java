/*
 * Connects CertificationOthersActivity's three EditText fields and its onClick handler to views
 * found by id, and undoes this in unbind. btn_back and tv_commit get debouncing listeners that
 * forward to onClick. Their views are kept here so unbind can detach them.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class CertificationOthersActivity_ViewBinding implements Unbinder {
  private CertificationOthersActivity target;

  private View btnBackView;

  private View tvCommitView;

  @UiThread
  public CertificationOthersActivity_ViewBinding(CertificationOthersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationOthersActivity_ViewBinding(final CertificationOthersActivity target,
      View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIndustry = Utils.findRequiredViewAsType(source, R.id.et_industry, "field 'etIndustry'", EditText.class);
    // The activity field etNote is bound to id tv_note and cast to EditText.
    target.etNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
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
    CertificationOthersActivity target = this.target;
    // Throws if unbind runs a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields before removing the two click listeners.
    target.etName = null;
    target.etIndustry = null;
    target.etNote = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
