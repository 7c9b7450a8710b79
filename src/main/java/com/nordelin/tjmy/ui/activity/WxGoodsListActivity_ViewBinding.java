/*
 * Binds WxGoodsListActivity's back button, search field, clear button, pager and tab strip fields
 * to their views, and clears them again on unbind. The one-argument constructor searches the
 * window's decor view, and unbind may run only once, since a second call throws.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.PagerSlidingTabStrip;

/**
 * Binds the views of WxGoodsListActivity.
 */
public class WxGoodsListActivity_ViewBinding implements Unbinder {
  private WxGoodsListActivity target;

  @UiThread
  public WxGoodsListActivity_ViewBinding(WxGoodsListActivity target) {
    // Uses the whole window as the search root, so each id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxGoodsListActivity_ViewBinding(final WxGoodsListActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id fails here, during binding, rather than at first use
    // of the field.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'viewPager'", ViewPager.class);
    target.sliderTabTop = Utils.findRequiredViewAsType(source, R.id.slider_tab_top, "field 'sliderTabTop'", PagerSlidingTabStrip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.btnBack = null;
    target.etSearch = null;
    target.btnSearchDelete = null;
    target.viewPager = null;
    target.sliderTabTop = null;
  }
}
