/*
 * Wires AddMainProjectActivity's list, refresh layout, empty and offline panels, and retry text
 * from the layout. The back and search buttons route to the activity's onClick through a
 * debouncing listener. unbind nulls every bound field and removes both listeners, and a second
 * call throws.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddMainProjectActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; a null value marks the bindings as cleared.
     */
    private AddMainProjectActivity target;

    private View view2131230880;
    private View view2131231360;

    @UiThread
    public AddMainProjectActivity_ViewBinding(AddMainProjectActivity target) {
        // Binds under the window decor view, which requires the content view to be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddMainProjectActivity_ViewBinding(final AddMainProjectActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or has a different view type, naming the field in
        // the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.projects_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
        target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
        target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view2131230880 = view;
        // The debouncing listener ignores a click that comes right after another one, before the
        // main thread has handled it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        view2131231360 = view;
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
        AddMainProjectActivity target = this.target;
        // Guards against unbinding twice, before any field is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.rlEmpty = null;
        target.tvWifi = null;
        target.llWifi = null;

        // The listeners are removed so the views stop referencing the activity through the
        // anonymous classes.
        view2131230880.setOnClickListener(null);
        view2131230880 = null;
        view2131231360.setOnClickListener(null);
        view2131231360 = null;
    }
}
