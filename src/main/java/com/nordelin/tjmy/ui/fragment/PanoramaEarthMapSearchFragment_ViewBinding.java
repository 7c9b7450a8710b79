/*
 * Binds the search dialog's views to the fragment's fields by id and routes clicks on the back
 * icon to onClick through a DebouncingOnClickListener. Any missing view or view of the wrong type
 * makes binding fail. unbind undoes both the field assignments and the click listener.
 */
package com.nordelin.tjmy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.EmptyRecyclerView;

public class PanoramaEarthMapSearchFragment_ViewBinding implements Unbinder {
  private PanoramaEarthMapSearchFragment target;

  private View ivBackView;

  @UiThread
  public PanoramaEarthMapSearchFragment_ViewBinding(PanoramaEarthMapSearchFragment target,
      View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'ivSearchDelete'", ImageView.class);
    target.rvCategories = Utils.findRequiredViewAsType(source, R.id.rv_categories, "field 'rvCategories'", EmptyRecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", EmptyRecyclerView.class);
    View view;
    // The back view is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    PanoramaEarthMapSearchFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivSearchDelete = null;
    target.rvCategories = null;
    target.recyclerView = null;

    // Removing the listener ensures the back view no longer calls into the fragment after
    // unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
