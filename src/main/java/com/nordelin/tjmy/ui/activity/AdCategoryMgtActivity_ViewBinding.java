/*
 * Binds AdCategoryMgtActivity's annotated view fields and its two click handlers to the inflated
 * layout, and undoes both on unbind. The constructor looks up each view by id and fails if one is
 * absent. Clicks on the back button and the new-category button go through debouncing listeners to
 * target.onClick. unbind clears the fields and listeners and may be called only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdCategoryMgtActivity_ViewBinding implements Unbinder {
    private AdCategoryMgtActivity target;

    /**
     * Kept so unbind can detach the click listeners installed on them.
     */
    private View btnBackView;
    private View newAdPositionView;


    @UiThread
    public AdCategoryMgtActivity_ViewBinding(AdCategoryMgtActivity target) {
        // Uses the window's decor view as the root, so lookups find only views already in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdCategoryMgtActivity_ViewBinding(AdCategoryMgtActivity target, View root) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(root, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout =  Utils.findRequiredViewAsType(root, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlEmpty = Utils.findRequiredViewAsType(root, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
        target.tvWifi = Utils.findRequiredViewAsType(root, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
        target.llWifi = Utils.findRequiredViewAsType(root, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
        // Looked up once as a plain View so it can both fill the field and receive the click
        // listener.
        View view = Utils.findRequiredView(root, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(root, R.id.et_search, "field 'etSearch'", EditText.class);
        target.btnSearchDelete = Utils.findRequiredViewAsType(root, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
        // This view has no field; it is bound only for its click.
        view = Utils.findRequiredView(root, R.id.tv_new_ad_position, "method 'onClick'");
        newAdPositionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AdCategoryMgtActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.rlEmpty = null;
        target.tvWifi = null;
        target.llWifi = null;
        target.btnBack = null;
        target.etSearch = null;
        target.btnSearchDelete = null;

        // Listeners are removed so these views no longer call back into the released activity.
        btnBackView.setOnClickListener(null);
        btnBackView = null;

        newAdPositionView.setOnClickListener(null);
        newAdPositionView = null;
    }
}
