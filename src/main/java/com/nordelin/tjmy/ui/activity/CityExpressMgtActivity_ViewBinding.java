/*
 * Connects CityExpressMgtActivity's three clickable views to its onClick method and later
 * disconnects them. The constructor looks up each required view in the source view, keeps it in a
 * field and installs a debouncing listener that forwards the tapped view to the activity. unbind
 * must then run once, clearing the listeners and references so the activity can be released.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class CityExpressMgtActivity_ViewBinding implements Unbinder {
    private CityExpressMgtActivity target;

    private View view2131230880;
    private View view2131231636;
    private View view2131231654;

    @UiThread
    public CityExpressMgtActivity_ViewBinding(CityExpressMgtActivity target) {
        // With no source given, views are searched from the activity window's decor view, so the
        // content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CityExpressMgtActivity_ViewBinding(final CityExpressMgtActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks btn_back; the description string names the
        // binding in that error.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view2131230880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mini_program, "method 'onClick'");
        view2131231636 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order_assistant, "method 'onClick'");
        view2131231654 = view;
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
        // A second unbind call fails here instead of reaching the already nulled view fields.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view2131230880.setOnClickListener(null);
        view2131230880 = null;
        view2131231636.setOnClickListener(null);
        view2131231636 = null;
        view2131231654.setOnClickListener(null);
        view2131231654 = null;
    }
}
