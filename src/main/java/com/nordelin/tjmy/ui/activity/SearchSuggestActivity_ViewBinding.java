/*
 * Wires the suggestion screen's search box, clear icon and suggestion list into the activity's
 * fields, and sends taps on the cancel text to the activity's onClick. unbind undoes both.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.nordelin.tjmy.R;

/**
 * Binds the views the class looks up; a missing view throws.
 */
public class SearchSuggestActivity_ViewBinding implements Unbinder {
  private SearchSuggestActivity target;

  private View view_tv_cancel;

  @UiThread
  public SearchSuggestActivity_ViewBinding(SearchSuggestActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window;
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchSuggestActivity_ViewBinding(final SearchSuggestActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    target.lvSuggestions = Utils.findRequiredViewAsType(source, R.id.lv_suggestions, "field 'lvSuggestions'", ListView.class);
    // tv_cancel gets no field in the activity; the view is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view_tv_cancel = view;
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
    SearchSuggestActivity target = this.target;
    // Clearing target first means a second unbind fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.btnSearchDelete = null;
    target.lvSuggestions = null;

    view_tv_cancel.setOnClickListener(null);
    view_tv_cancel = null;
  }
}
