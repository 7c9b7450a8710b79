/*
 * Fills the activity's five view fields from its layout and sends clicks on the back button and
 * the add-from-local button to the activity's onClick. Clicks go through
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind clears the fields and
 * listeners and may be called only once.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMusicMgtActivity_ViewBinding implements Unbinder {
  private MyMusicMgtActivity target;

  private View btnBackView;

  private View tvAddMusicFormLocalView;

  @UiThread
  public MyMusicMgtActivity_ViewBinding(MyMusicMgtActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMusicMgtActivity_ViewBinding(final MyMusicMgtActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in the error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    // The clickable views are kept in fields so unbind can detach their listeners.
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_music_form_local, "method 'onClick'");
    tvAddMusicFormLocalView = view;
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
    MyMusicMgtActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views.
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.llEmpty = null;
    target.etSearch = null;
    target.btnSearchDelete = null;

    // Removes the listeners so the views no longer point back to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvAddMusicFormLocalView.setOnClickListener(null);
    tvAddMusicFormLocalView = null;
  }
}
