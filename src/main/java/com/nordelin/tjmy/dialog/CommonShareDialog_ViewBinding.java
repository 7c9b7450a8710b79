/*
 * Connects seven clickable views in a dialog's layout to the dialog's single onClick handler, and
 * removes those connections again. The constructor finds each view in source, keeps it in a field
 * and gives it a debouncing listener that passes clicks on to target.onClick. unbind clears the
 * target, removes every listener and drops the view references. unbind can run only once, because
 * a second call finds target already null and throws.
 */
package com.nordelin.tjmy.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class CommonShareDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that null to detect a second call.
     */
    private CommonShareDialog target;

    /**
     * Each of these fields keeps a found view so that unbind can later take its listener off; they
     * are non-null only between the constructor and unbind.
     */
    private View view2131232285;
    private View view2131232922;
    private View view2131232923;
    private View view2131232708;
    private View view2131232709;
    private View view2131232928;
    private View view2131232319;

    @UiThread
    public CommonShareDialog_ViewBinding(final CommonShareDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id, and the string describes the
        // binding in that error.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        view2131232285 = view;
        // The debouncing listener ignores extra clicks that arrive before the main thread
        // re-enables it, so a double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven listeners call the same onClick with the clicked view, so the dialog
                // must tell them apart by v.getId().
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onClick'");
        view2131232922 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat_circle, "method 'onClick'");
        view2131232923 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onClick'");
        view2131232708 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qq_zone, "method 'onClick'");
        view2131232709 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_weibo, "method 'onClick'");
        view2131232928 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy_link, "method 'onClick'");
        view2131232319 = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The anonymous listeners capture target, so removing them below stops the views from
        // keeping the dialog reachable.
        target = null;

        view2131232285.setOnClickListener(null);
        view2131232285 = null;
        view2131232922.setOnClickListener(null);
        view2131232922 = null;
        view2131232923.setOnClickListener(null);
        view2131232923 = null;
        view2131232708.setOnClickListener(null);
        view2131232708 = null;
        view2131232709.setOnClickListener(null);
        view2131232709 = null;
        view2131232928.setOnClickListener(null);
        view2131232928 = null;
        view2131232319.setOnClickListener(null);
        view2131232319 = null;
    }
}
