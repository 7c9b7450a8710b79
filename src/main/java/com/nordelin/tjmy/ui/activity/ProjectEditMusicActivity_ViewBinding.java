/*
 * Connects the nine view fields of ProjectEditMusicActivity to views in a layout tree and clears
 * them again. The one-argument constructor uses the activity window's decor view as the root. The
 * two-argument constructor looks up each id with Utils.findRequiredViewAsType, which throws if a
 * view is missing or has the wrong type. unbind sets every field back to null and may be called
 * only once.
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

public class ProjectEditMusicActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound. unbind uses it to detect a second call.
     */
    private ProjectEditMusicActivity target;

    @UiThread
    public ProjectEditMusicActivity_ViewBinding(ProjectEditMusicActivity target) {
        // Searches the whole window, so each id must exist somewhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectEditMusicActivity_ViewBinding(ProjectEditMusicActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the error message when a lookup fails.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvEmptynotice = Utils.findRequiredViewAsType(source, R.id.tv_emptynotice, "field 'tvEmptynotice'", TextView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
        target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
        target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectEditMusicActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to the views once unbinding is
        // done.
        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.tvEmptynotice = null;
        target.rlEmpty = null;
        target.tvWifi = null;
        target.llWifi = null;
        target.etSearch = null;
        target.btnSearchDelete = null;
        target.tvCancel = null;
    }
}
