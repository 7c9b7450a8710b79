/*
 * Looks up the four views of GoodStaff2SearchActivity by id and stores them in its fields, then
 * sets those fields back to null on unbind.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class GoodStaff2SearchActivity_ViewBinding implements Unbinder {
  private GoodStaff2SearchActivity target;

  @UiThread
  public GoodStaff2SearchActivity_ViewBinding(GoodStaff2SearchActivity target) {
    // The activity's window decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodStaff2SearchActivity_ViewBinding(GoodStaff2SearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, and it names the
    // field in the message.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodStaff2SearchActivity target = this.target;
    // A second unbind throws instead of clearing twice; the target reference is dropped before the
    // view fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.etSearch = null;
    target.btnSearchDelete = null;
    target.mRecyclerView = null;
  }
}
