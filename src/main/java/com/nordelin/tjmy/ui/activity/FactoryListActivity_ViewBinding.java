/*
 * Binds the view fields of FactoryListActivity from a root view and clears them again later. The
 * constructor looks up each id in the given view tree and stores the typed view straight into the
 * activity's fields, so those fields must be reachable from this package. unbind drops the
 * activity reference and nulls every field, and it may run only once per binding.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FactoryListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null here marks the binding as already cleared.
     */
    private FactoryListActivity target;

    @UiThread
    public FactoryListActivity_ViewBinding(FactoryListActivity target) {
        // Searches the window's decor view, so it must run after the activity's content view is
        // set, or the required lookups find nothing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FactoryListActivity_ViewBinding(final FactoryListActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id, or a view of another class, throws with the
        // quoted field text in the message.
        target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
        target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FactoryListActivity target = this.target;
        // A second unbind fails here instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding stops referring to the activity.
        this.target = null;

        target.btnSearchDelete = null;
        target.etSearch = null;
        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.rlEmpty = null;
        target.btnBack = null;
        target.tvWifi = null;
        target.llWifi = null;

    }
}
