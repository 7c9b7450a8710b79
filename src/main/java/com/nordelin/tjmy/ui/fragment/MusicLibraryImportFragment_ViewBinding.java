/*
 * Binds the fragment's view pager and local tab text view by id from the given root view, and
 * unbind sets both fields back to null.
 */
package com.nordelin.tjmy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.AutoHeightViewPager;

public class MusicLibraryImportFragment_ViewBinding implements Unbinder {
    private MusicLibraryImportFragment target;

    @UiThread
    public MusicLibraryImportFragment_ViewBinding(MusicLibraryImportFragment target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", AutoHeightViewPager.class);
        target.tvLocal = Utils.findRequiredViewAsType(source, R.id.tv_local, "field 'tvLocal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MusicLibraryImportFragment target = this.target;
        // Only one unbind is allowed, because the target is cleared here and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tvLocal = null;
    }
}
