/*
 * Binds the fragment's refresh layout and recycler view by id from the given root view, and unbind
 * clears both fields again. Each lookup fails when its view is missing or has the wrong type, and
 * the field name is part of the message.
 */
package com.nordelin.tjmy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ModelFullscreenFragment_ViewBinding implements Unbinder {
    private ModelFullscreenFragment target;

    @UiThread
    public ModelFullscreenFragment_ViewBinding(ModelFullscreenFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", EmptyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModelFullscreenFragment target = this.target;
        // Only one unbind is allowed, because the target is cleared here and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
