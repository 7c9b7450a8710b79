/*
 * Binds ReceivingProjectsActivity's view fields to a layout by id: the constructor finds each
 * required view, checks its type and stores it in the activity's field. unbind nulls those fields
 * once and throws IllegalStateException on a repeat call. No click listeners are attached here,
 * because the activity sets the back button's listener itself in initFragment.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReceivingProjectsActivity_ViewBinding implements Unbinder {
    private ReceivingProjectsActivity target;

    @UiThread
    public ReceivingProjectsActivity_ViewBinding(ReceivingProjectsActivity target) {
        // Searches the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceivingProjectsActivity_ViewBinding(ReceivingProjectsActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has a different
        // type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.projects_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvEmptynotice = Utils.findRequiredViewAsType(source, R.id.tv_emptynotice, "field 'tvEmptynotice'", TextView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
        target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
        target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceivingProjectsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a second unbind fails at the guard.
        this.target = null;

        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.tvEmptynotice = null;
        target.rlEmpty = null;
        target.tvWifi = null;
        target.llWifi = null;
        target.btnBack = null;
    }
}
