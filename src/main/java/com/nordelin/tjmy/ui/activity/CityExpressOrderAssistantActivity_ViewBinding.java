/*
 * Binds six view fields of CityExpressOrderAssistantActivity and routes taps on iv_tips1, btn_back
 * and tv_edit to its onClick through debouncing listeners. iv_tips1 is both a field and a click
 * source, so one lookup serves both. unbind runs once: it nulls the activity's fields, removes the
 * three listeners and drops its references.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class CityExpressOrderAssistantActivity_ViewBinding implements Unbinder {
    private CityExpressOrderAssistantActivity target;

    private View view2131231381;
    private View view2131230880;
    private View view2131232374;

    @UiThread
    public CityExpressOrderAssistantActivity_ViewBinding(CityExpressOrderAssistantActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set on
        // the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CityExpressOrderAssistantActivity_ViewBinding(final CityExpressOrderAssistantActivity target, View source) {
        this.target = target;

        View view;
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.svTips = Utils.findRequiredViewAsType(source, R.id.sv_tips, "field 'svTips'", ScrollView.class);
        target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
        // For iv_tips1 the view is found once; castView then checks that it is an ImageView before
        // it is stored in ivTips1 and given a listener, and a wrong type throws there.
        view = Utils.findRequiredView(source, R.id.iv_tips1, "field 'ivTips1' and method 'onClick'");
        target.ivTips1 = Utils.castView(view, R.id.iv_tips1, "field 'ivTips1'", ImageView.class);
        view2131231381 = view;
        // The debouncing listener may drop rapid repeat taps before doClick runs; the activity's
        // onClick also checks ToolUtils.isInvalidClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivTips2 = Utils.findRequiredViewAsType(source, R.id.iv_tips2, "field 'ivTips2'", ImageView.class);
        target.ivTips3 = Utils.findRequiredViewAsType(source, R.id.iv_tips3, "field 'ivTips3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view2131230880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
        view2131232374 = view;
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
        CityExpressOrderAssistantActivity target = this.target;
        // A repeated unbind throws here; the local copy keeps the activity reachable so its fields
        // can be nulled after this.target is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContent = null;
        target.svTips = null;
        target.ivContent = null;
        target.ivTips1 = null;
        target.ivTips2 = null;
        target.ivTips3 = null;

        // Listeners are removed so the views no longer reference the anonymous classes that hold
        // the activity.
        view2131231381.setOnClickListener(null);
        view2131231381 = null;
        view2131230880.setOnClickListener(null);
        view2131230880 = null;
        view2131232374.setOnClickListener(null);
        view2131232374 = null;
    }
}
