/*
 * Assigns three WxAddWorksActivity fields from views found by id and gives the back button a
 * debounced click listener. Only that button is wired for clicks, and its view is kept so unbind
 * can detach the listener as well as null the fields.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.nordelin.tjmy.R;

/**
 * Binds the views of WxAddWorksActivity and routes their clicks to onClick.
 */
public class WxAddWorksActivity_ViewBinding implements Unbinder {
  private WxAddWorksActivity target;

  /**
   * Kept only so unbind can remove the listener installed on it.
   */
  private View view_btn_back;

  @UiThread
  public WxAddWorksActivity_ViewBinding(WxAddWorksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxAddWorksActivity_ViewBinding(final WxAddWorksActivity target, View source) {
    this.target = target;

    View view;
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The required lookup throws when the id is missing, and "method 'onClick'" names what needed
    // the view.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view_btn_back = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the main thread has
    // handled the current one, so rapid taps reach onClick once.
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
    WxAddWorksActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSearchDelete = null;
    target.etSearch = null;
    target.mRecyclerView = null;
    // Detaching the listener removes the back button's path to the activity's onClick.
    view_btn_back.setOnClickListener(null);
    view_btn_back = null;
  }
}
