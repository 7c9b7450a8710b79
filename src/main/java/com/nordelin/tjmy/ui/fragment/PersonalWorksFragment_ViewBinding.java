/*
 * Butter Knife binding for PersonalWorksFragment. The constructor looks up five views in source by
 * id and stores them in the fragment's fields, and unbind clears them. Each lookup is required, so
 * the layout must contain every id.
 */
package com.nordelin.tjmy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the fragment only between construction and unbind.
 */
public class PersonalWorksFragment_ViewBinding implements Unbinder {
    private PersonalWorksFragment target;

    @UiThread
    public PersonalWorksFragment_ViewBinding(final PersonalWorksFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not the stated type;
        // the quoted field name is used in that message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", EmptyRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        // tvWifi and llWifi belong to the network hint that loadFirstPage shows or hides.
        target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
        target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalWorksFragment target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.llEmpty = null;
        target.tvWifi = null;
        target.llWifi = null;
    }
}
