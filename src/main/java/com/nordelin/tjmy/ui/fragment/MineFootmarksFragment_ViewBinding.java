/*
 * Binds MineFootmarksFragment's recycler view, refresh layout and empty-state container by id, and
 * nulls those fields again in unbind. A lookup fails with an IllegalStateException naming the
 * field when an id is missing or its view has another type. unbind throws if the binding was
 * already cleared.
 */
package com.nordelin.tjmy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFootmarksFragment_ViewBinding implements Unbinder {
    private MineFootmarksFragment target;

    @UiThread
    public MineFootmarksFragment_ViewBinding(final MineFootmarksFragment target, View source) {
        this.target = target;

        // The view must be an EmptyRecyclerView, since the fragment calls setEmptyView on it.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", EmptyRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFootmarksFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.llEmpty = null;
    }
}
